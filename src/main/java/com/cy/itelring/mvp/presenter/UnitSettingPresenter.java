package com.cy.itelring.mvp.presenter;

import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IUnitSettingView;

/** Applies the saved units to what is shown. */
public class UnitSettingPresenter<T extends IUnitSettingView> extends BasePresenter<T> {

    public UnitSettingPresenter(T view) {
        super(view);
    }

    /** The day's sport record is shown again, so its distance takes the chosen length unit. */
    public void syncUnitSettings() {
        if (MyLiveData.getInstance().sportDataLiveData.getValue() != null) {
            MyLiveData.getInstance().sportDataLiveData.setValue(MyLiveData.getInstance().sportDataLiveData.getValue());
        }
    }
}
