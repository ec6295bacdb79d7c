/*
 * Asks VersionInfoModel for the newest app version and passes the answer to the view while it is
 * attached; a failed call toasts a network error through SuccessListener.
 */
package com.cy.itelring.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import com.cy.itelring.bean.AppInfoBean;
import com.cy.itelring.mvp.model.VersionInfoModel;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IVersionInfoView;

/** Asks the backend for the newest app version. */
public class VersionInfoPresenter<T extends IVersionInfoView> extends BasePresenter<T> {
    private final VersionInfoModel versionInfoModel;

    public VersionInfoPresenter(T view) {
        super(view);
        // The model is scoped to the view's activity, so presenters of the same activity share one
        // instance.
        versionInfoModel = new ViewModelProvider(view.getSelfActivity()).get(VersionInfoModel.class);
    }

    public void checkAppVersion() {
        versionInfoModel.checkAppVersion(viewRef.get().getSelfContext(), new SuccessListener<AppInfoBean>() {
            @Override
            public void onSuccess(AppInfoBean data) {
                if (isBaseView()) viewRef.get().checkAppVersionInfo(data);
            }
        });
    }
}
