/*
 * Reads every stored sleep day from Room and turns each one into a coloured calendar scheme. Each
 * scheme is keyed by the calendar's string form, and the map goes to showSchemeDate.
 */
package com.cy.itelring.mvp.presenter;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.ISleepCalendarView;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.SleepDataTb;
import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks the days whose night has a sleep record in Room.
 */
public class SleepCalendarPresenter<T extends ISleepCalendarView> extends BasePresenter<T> {

    public SleepCalendarPresenter(T view) {
        super(view);
    }

    public void getSleepData() {
        if (!isBaseView()) return;
        int color = viewRef.get().getSelfContext().getResources().getColor(R.color.C_c89);
        Map<String, Calendar> map = new HashMap<>();
        // The range 0 to Long.MAX_VALUE takes every stored record.
        for (SleepDataTb tb : DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(0, Long.MAX_VALUE)) {
            // getSleepDay is in seconds. Multiplying by the long 1000L keeps the product in long
            // range, so 1700000000 becomes 1700000000000 ms.
            long ms = tb.getSleepDay() * 1000L;
            Calendar c = new Calendar();
            c.setYear(DateUtils.getYear(ms));
            c.setMonth(DateUtils.getMonth(ms));
            c.setDay(DateUtils.getDay(ms));
            c.setSchemeColor(color);
            // The scheme text carries the night's sleep time.
            c.setScheme(String.valueOf(tb.getSleepTime()));
            // Keys come from Calendar.toString, so two records on the same day leave only the
            // later one in list order.
            map.put(c.toString(), c);
        }
        viewRef.get().showSchemeDate(map);
    }
}
