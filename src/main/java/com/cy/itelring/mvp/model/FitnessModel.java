/*
 * Loads stored sport records from the local data managers and hands them to an OnLoadDataListener.
 * Every method uses the same pattern with RXJavaUtils.backProcessor. Its subscribe step queries
 * DataManagerFactory and emits the list, and its onNext step forwards that list to the callback.
 * Two queries cover the current day: mixed sport records or per-device sport details. A third
 * covers a seven-day window ending with a given day, and a fourth takes an explicit time range.
 * Query exceptions go to an empty onError, so the listener only ever hears about successes.
 */
package com.cy.itelring.mvp.model;

import android.app.Application;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseFitnessModel;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.DevSportTb;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class FitnessModel extends BaseModel implements IBaseFitnessModel {

    public FitnessModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadDaySportData(final OnLoadDataListener<List<DevMixSportTb>> callback) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevMixSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevMixSportTb>> e) {
                try {
                    List<DevMixSportTb> devSportTbList = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 24 * 3600 * 1000);
                    // A null or empty result is replaced by a fresh empty list, so onNext never
                    // receives null and callers can iterate without a check.
                    if (devSportTbList != null && devSportTbList.size() > 0) {
                        e.onNext(devSportTbList);
                    } else {
                        e.onNext(new ArrayList<>());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // The error travels to the onError override below, which is empty, so a failed
                    // query reaches no callback.
                    e.onError(e1);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(List<DevMixSportTb> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });

    }

    @Override
    public void loadSportData(final OnLoadDataListener<List<DevSportTb>> callback) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevSportTb>> e) {
                try {
                    List<DevSportTb> devSportTbList = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(TimeUtil.getNowLongDayStart(), TimeUtil.getNowLongDayStart() + 24 * 3600 * 1000);
                    if (devSportTbList != null && devSportTbList.size() > 0) {
                        e.onNext(devSportTbList);
                    } else {
                        e.onNext(new ArrayList<>());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onError(e1);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(List<DevSportTb> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    @Override
    public void loadWeekSportData(long time, OnLoadDataListener<List<DevMixSportTb>> callback) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevMixSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevMixSportTb>> e) {
                try {
                    // If time is a day start T, end is T + 86,399,000, one second before the next
                    // day. The start is end - 604,800,000 + 1000 = T - 518,400,000, which is six
                    // days before T. So the window covers seven whole days ending on the day of
                    // time. Both int products stay below Integer.MAX_VALUE before being added to
                    // the long.
                    long end = time - 1000 + 24 * 3600 * 1000;
                    List<DevMixSportTb> devSportTbList = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(end - 7 * 24 * 3600 * 1000 + 1000, end);
                    if (devSportTbList != null && devSportTbList.size() > 0) {
                        e.onNext(devSportTbList);
                    } else {
                        e.onNext(new ArrayList<>());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onError(e1);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(List<DevMixSportTb> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    @Override
    public void loadDaySportData(long start, long end, OnLoadDataListener<List<DevMixSportTb>> callback) {
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<DevMixSportTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DevMixSportTb>> e) {
                try {
                    List<DevMixSportTb> devSportTbList = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(start, end);
                    if (devSportTbList != null && devSportTbList.size() > 0) {
                        e.onNext(devSportTbList);
                    } else {
                        e.onNext(new ArrayList<>());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    e.onError(e1);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNext(List<DevMixSportTb> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }
}
