/*
 * Builds the set of calendar days that have sport sessions and hands it to the view as a map.
 * getSportsData runs through RXJavaUtils.backProcessor: subscribe reads every stored mixed sport
 * session, makes one marked day per start date with the session count as its scheme text, and
 * emits the map once. onNext passes the map on only while the view is attached.
 */
package com.cy.itelring.mvp.presenter;

import com.cy.itelring.MyApplication;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.ISportsCalendarView;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.DevMixSportTb;
import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

/**
 * Marks each day with sport sessions; the scheme text is the day's number of sessions.
 */
public class SportsCalendarPresenter<T extends ISportsCalendarView> extends BasePresenter<T> {

    public SportsCalendarPresenter(T view) {
        super(view);
    }

    public void getSportsData() {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<Map<String, Calendar>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Calendar>> e) {
                Map<String, Calendar> map = new HashMap<>();
                int color = MyApplication.getInstance().getResources().getColor(R.color.C50);
                // The range 0 to Long.MAX_VALUE asks for sessions of all times, not one month.
                for (DevMixSportTb tb : DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(0, Long.MAX_VALUE)) {
                    Calendar day = new Calendar();
                    day.setYear(DateUtils.getYear(tb.getStartTime()));
                    day.setMonth(DateUtils.getMonth(tb.getStartTime()));
                    day.setDay(DateUtils.getDay(tb.getStartTime()));
                    day.setSchemeColor(color);
                    // The key is the day's toString, so sessions on the same date share one entry.
                    // The count is read back from the earlier entry's scheme: the first session of
                    // a date gives "1", and a second gives Integer.parseInt("1") + 1 = "2".
                    Calendar old = map.get(day.toString());
                    day.setScheme(String.valueOf(old == null ? 1 : Integer.parseInt(old.getScheme()) + 1));
                    // The new Calendar replaces the earlier one under the same key, carrying the
                    // updated count.
                    map.put(day.toString(), day);
                }
                // The whole map is emitted in one go; with no sessions the view receives an empty
                // map.
                e.onNext(map);
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are only printed, so the view keeps whatever marks it already had.
                throwable.printStackTrace();
            }

            @Override
            public void onNext(Map<String, Calendar> data) {
                if (isBaseView()) {
                    viewRef.get().showSchemeDate(data);
                }
            }
        });
    }
}
