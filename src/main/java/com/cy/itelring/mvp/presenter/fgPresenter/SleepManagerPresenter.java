package com.cy.itelring.mvp.presenter.fgPresenter;

import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.view.viewInterface.fg.ISleepManagerView;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.SleepDataTb;
import com.cy.itelring.widget.SleepDataViewNew;

import java.util.List;

/**
 * Loads one night from Room: its sessions merged into one record, or null when it has none.
 */
public class SleepManagerPresenter<T extends ISleepManagerView> extends BaseFmPresenter<T> {

    public SleepManagerPresenter(T view) {
        super(view);
    }

    /**
     * @param daySec start of the night in seconds (20:00 of the day before, as
     *               TimeUtil.getNowLongDaySleepTimeStart gives it); the night's sessions carry the
     *               midnight that follows as their sleep day.
     */
    public void getSleepData(long daySec) {
        List<SleepDataTb> list = DataManagerFactory.getInstance().getSleepDataManager().getSleepByDay(daySec);
        SleepDataTb night = list.isEmpty() ? null : SleepDataViewNew.transSleepData(list);
        if (isBaseView()) viewRef.get().setSleepData(night);
    }
}
