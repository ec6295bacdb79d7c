/*
 * Loads a month's sport sessions from Room on a background thread through
 * RXJavaUtils.backProcessor and pages them in memory. loadSportRecord stores year, month and page.
 * loadMixSportByAllCount reads those same fields, so its totals follow the month last requested. A
 * refresh that finds data also starts the totals load.
 */
package com.cy.itelring.mvp.presenter;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.ISportRecordView;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.DevMixSportTb;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * A month's sport sessions, newest first, in pages of PAGE_SIZE, and the month's totals.
 */
public class SportRecordPresenter<T extends ISportRecordView> extends BasePresenter<T> {
    public static final int PAGE_SIZE = 10;
    /**
     * Shared by both loaders. page is the index of the next page to fetch, and it advances only
     * after a page reaches a live view.
     */
    private int year, month, page;

    public SportRecordPresenter(T view) {
        super(view);
    }

    /** refresh: the month's first page (and its totals); otherwise the next page. month is 1-12. */
    public void loadSportRecord(int year, int month, boolean refresh) {
        this.year = year;
        this.month = month;
        if (refresh) {
            page = 0;
        }
        // Captured before the background work starts. For example, page 2 gives from 20, which
        // covers items 20 to 29.
        final int from = page * PAGE_SIZE;
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevMixSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevMixSportTb>> e) {
                List<DevMixSportTb> list = monthList(year, month);
                // Both ends are clamped to the list size, so a page past the end yields an empty
                // list instead of an exception. The sublist is copied into its own list.
                e.onNext(new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + PAGE_SIZE, list.size()))));
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onNext(List<DevMixSportTb> data) {
                if (!isBaseView()) {
                    return;
                }
                // page is derived from from rather than incremented, so a repeated callback for
                // the same page cannot skip a page.
                page = from / PAGE_SIZE + 1;
                if (!refresh) {
                    viewRef.get().loadMoreData(data);
                } else if (data.isEmpty()) {
                    viewRef.get().setEmptyData();
                } else {
                    viewRef.get().loadData(data);
                    // Totals are loaded only on a refresh that returned data.
                    loadMixSportByAllCount();
                }
                // A short page, including an empty one, ends paging.
                if (data.size() < PAGE_SIZE) {
                    viewRef.get().setLoadMoreComplete();
                }
            }
        });
    }

    /** Totals of the month last loaded. */
    public void loadMixSportByAllCount() {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<DevMixSportTb>() {
            @Override
            public void subscribe(ObservableEmitter<DevMixSportTb> e) {
                // Reads the year and month fields when the background work runs, not when the call
                // is made.
                e.onNext(total(monthList(year, month)));
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onNext(DevMixSportTb data) {
                if (isBaseView()) {
                    viewRef.get().setSportCount(data);
                }
            }
        });
    }

    /**
     * count is the number of sessions. The duration, distance, calorie and step totals add up each
     * session's fields, with steps taken from getCount.
     */
    public static DevMixSportTb total(List<DevMixSportTb> list) {
        DevMixSportTb total = new DevMixSportTb();
        total.setCount(list.size());
        for (DevMixSportTb tb : list) {
            total.countDuration += tb.getTotalTime();
            total.countDistance += tb.getDistance();
            total.countCalorie += tb.getCalorie();
            total.countStep += tb.getCount();
        }
        return total;
    }

    private static List<DevMixSportTb> monthList(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months start at 0, so month 3 becomes 2. clear() zeroes the time fields first,
        // so start is midnight on the 1st.
        c.set(year, month - 1, 1);
        long start = c.getTimeInMillis();
        // The end is the first instant of the next month, so a December query rolls over to
        // January of the next year.
        c.add(Calendar.MONTH, 1);
        List<DevMixSportTb> list = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(start, c.getTimeInMillis());
        // Reversed to give the newest-first order that the pages rely on.
        Collections.reverse(list);
        return list;
    }
}
