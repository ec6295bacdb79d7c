package com.cy.itelring.mvp.presenter.fgPresenter;

import android.app.Activity;

import com.cy.itelring.bean.NapDataListBean;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.view.viewInterface.fg.ISleepCoachView;

/**
 * The naps of a day from the backend (for an ISleepCoachView), and adding, editing and deleting one
 * (for the nap screens, activities). A change is announced on MyLiveData.napSleepLiveData, which the
 * nap page reloads on, and closes the screen that made it.
 */
public class SleepCoachPresenter<T> extends BaseFmPresenter<T> {

    public SleepCoachPresenter(T view) {
        super(view);
    }

    /** @param date any time (ms) of the day */
    public void getNapData(long date) {
        call(api().getNapData(date), data -> ((ISleepCoachView) viewRef.get()).refreshData((NapDataListBean) data));
    }

    public void addNapData(long startTime, long endTime) {
        call(api().addNapData(startTime, endTime), this::changed);
    }

    public void editNapData(int napId, long startTime, long endTime) {
        call(api().editNapData(napId, startTime, endTime), this::changed);
    }

    public void delNapData(int napId) {
        call(api().delNapData(napId), this::changed);
    }

    private void changed(Object ignored) {
        MyLiveData.getInstance().napSleepLiveData.setValue(0);
        ((Activity) viewRef.get()).finish();
    }
}
