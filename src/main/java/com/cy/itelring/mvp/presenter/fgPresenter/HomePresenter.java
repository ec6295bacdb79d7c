/*
 * Feeds the home view from three sources: a device message carrying function-control settings, two
 * HTTP queries whose results go to the view, and a static report builder. The report builder
 * summarizes the previous day's local sleep, sport, heart rate and blood oxygen records for a
 * listener. The HTTP calls run on RxJava's io scheduler and deliver on the Android main thread,
 * and check that the view reference still holds a view before using it. The report builder has no
 * view and reports only through its OnLoadDataListener, so it can be called without a presenter
 * instance.
 */
package com.cy.itelring.mvp.presenter.fgPresenter;

import android.os.Message;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_FUNCTION_CONTROL;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.bean.MenstrualCycleBean;
import com.cy.itelring.bean.MentalHealthBean;
import com.cy.itelring.bean.ReportEntry;
import com.cy.itelring.bluetooth.BaseFmBlueTooth;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.view.viewInterface.fg.IHomeView;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.BloodOxygenTb;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.DevSportTb;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.SleepDataTb;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.widget.SleepDataViewNew;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.ToastUtil;

import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomePresenter<T extends IHomeView> extends BaseFmBlueTooth<T> {
    public HomePresenter(T view) {
        super(view);
    }

    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        switch (msg.what) {
            case -1817426170://功能设置开关
                // The settings arrive as a Serializable under the "data" key of the message bundle
                // and are forwarded only when isBaseView() returns true.
                K6_DATA_TYPE_FUNCTION_CONTROL serializable = (K6_DATA_TYPE_FUNCTION_CONTROL)
                        msg.getData().getSerializable("data");
                if (isBaseView())
                    viewRef.get().functionControl(serializable);
                break;
        }
    }

    //获取心理数据
    public void findPsychologyData(long sleepTime) {
        // Requests mental health data for the given sleepTime. Callbacks run on the Android main
        // thread, so the view can be updated directly.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .findPsychologyData(sleepTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object value) {
                        // The GeneralObserver value is cast to MentalHealthBean, and refreshData
                        // is skipped when the view reference has been cleared.
                        MentalHealthBean mentalHealthBean = (MentalHealthBean) value;
                        if (viewRef.get() != null) {
                            viewRef.get().refreshData(mentalHealthBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Failures only show a toast with the exception message; the view is not
                        // refreshed.
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        // A response carrying an error code refreshes the view with null instead
                        // of leaving earlier data in place.
                        if (viewRef.get() != null) {
                            viewRef.get().refreshData(null);
                        }
                    }
                });

    }

    //前一天数据
    public static void loadDayBeforeReportData(OnLoadDataListener<ReportEntry> dataListener) {
        // Builds a ReportEntry for the day before today and hands it to dataListener, which may be
        // null, in which case the result is discarded.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<ReportEntry>() {
            @Override
            public void subscribe(ObservableEmitter<ReportEntry> emitter) {
                try {
                    ReportEntry reportEntry = new ReportEntry();
                    // daystart is today's start minus 86,400,000 ms, so the sport and heart
                    // queries cover yesterday from daystart to daystart + 24 h.
                    long daystart = TimeUtil.getNowLongDayStart() - 86400000L;
                    long dayEnd = daystart + 1000 * 60 * 60 * 24;
                    //睡眠
                    SleepDataTb sleepDataTb;
                    // When AppUtils.isUseSleepTestData is set, stored sleep records are bypassed
                    // and fixed test data is used.
                    if (AppUtils.isUseSleepTestData)
                        sleepDataTb = AppUtils.getSleepTestData();
                    else {
                        // The sleep window is in seconds, not milliseconds. The start from
                        // TimeUtil.getNowLongDaySleepTimeStart is divided by 1000, the end is
                        // 86,400 s later, and SleepDataViewNew.transSleepData reduces the records
                        // to one SleepDataTb.
                        long sleepTimeStart = TimeUtil.getNowLongDaySleepTimeStart() / 1000;
                        long sleepTimeEnd = sleepTimeStart + 24 * 60 * 60;
                        sleepDataTb = SleepDataViewNew.transSleepData(DataManagerFactory.getInstance().getSleepDataManager().getSleepDayList(sleepTimeStart, sleepTimeEnd));
                    }
                    reportEntry.setSleepData(sleepDataTb);
                    //活动强度、时长等
                    reportEntry.setSportDayBeforeList(DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(daystart, dayEnd));
                    // Totals start from the mixed sport records of the day, summing their total
                    // time, count as steps, and calories.
                    int sportTime = 0;
                    int sportStep = 0;
                    int sportCalorie = 0;
                    for (DevMixSportTb tb : reportEntry.getSportDayBeforeList()) {
                        sportTime += tb.getTotalTime();
                        sportStep += tb.getCount();
                        sportCalorie += tb.getCalorie();
                    }
                    List<DevSportTb> sportTbDayBeforeList = DataManagerFactory.getInstance().getDevSportDataManager().getSportDetailList(daystart, dayEnd);
                    // From the detail sport list, only its last element is added to the totals.
                    if (sportTbDayBeforeList != null && sportTbDayBeforeList.size() > 0) {
                        DevSportTb devSportTb = sportTbDayBeforeList.get(sportTbDayBeforeList.size() - 1);
                        sportTime += devSportTb.getDuration();
                        sportStep += devSportTb.getWalkSteps();
                        sportCalorie += devSportTb.getCalories();
                    }
                    reportEntry.setExerciseDuration(sportTime);
                    // Frequency counts mixed sport records only; the detail record added above
                    // does not raise it.
                    reportEntry.setExerciseFrequency(reportEntry.getSportDayBeforeList().size());
                    reportEntry.setActivitySteps(sportStep);
                    reportEntry.setActivityConsumption(sportCalorie);
                    //运动强度
                    float activityScore = ((float) sportTime) / (90 * 60) * 100;
                    reportEntry.setActivityScore(activityScore);

                    //心率
                    List<HeartDataTb> deviceHeartList = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(daystart, dayEnd);
                    // This uses the same reduction as the heart rate day screen. max grows from 0,
                    // min is seeded from the first reading, a single reading fills all three
                    // fields, and the average is the integer sum divided by the count.
                    int heartNum = 0;
                    int max = 0;
                    int min = 0;
                    int heartCount = 0;
                    for (HeartDataTb tb : deviceHeartList) {
                        tb.setStartTime((tb.getStartTime()));
                        //取最大值
                        if (max < tb.getHeartNumber()) {
                            max = tb.getHeartNumber();
                        }
                        //先给最小值赋值 再取最小值
                        if (heartCount == 0) {
                            min = tb.getHeartNumber();
                        }
                        if (min > tb.getHeartNumber()) {
                            min = tb.getHeartNumber();
                        }
                        heartNum = heartNum + tb.getHeartNumber();
                        heartCount += 1;
                    }

                    HeartDataTb deliverTb = new HeartDataTb();
                    if (deviceHeartList.size() == 0) {
                        deliverTb.setMaxHeart(0);
                        deliverTb.setAvgHeart(0);
                        deliverTb.setMinHeart(0);
                    } else if (deviceHeartList.size() == 1) {
                        deliverTb.setMaxHeart(max);
                        deliverTb.setAvgHeart(max);
                        deliverTb.setMinHeart(max);
                    } else {
                        deliverTb.setMaxHeart(max);
                        deliverTb.setAvgHeart(heartNum / deviceHeartList.size());
                        deliverTb.setMinHeart(min);
                    }
                    reportEntry.setHeartData(deliverTb);

                    //血氧
                    List<BloodOxygenTb> boDayList = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayNList(daystart);
                    // min and max keep the record objects, not just the values, and strict
                    // comparisons let the first record win on ties. The average uses integer
                    // division, e.g. 95, 97, 98 give 290 / 3 = 96.
                    if (boDayList != null && boDayList.size() > 0) {
                        BloodOxygenTb minBoTb = boDayList.get(0);
                        BloodOxygenTb maxBoTb = boDayList.get(0);
                        int avgBoNumber = 0;
                        for (BloodOxygenTb devBoTb : boDayList) {
                            if (devBoTb.getBoValue() < minBoTb.getBoValue())
                                minBoTb = devBoTb;
                            if (devBoTb.getBoValue() > maxBoTb.getBoValue())
                                maxBoTb = devBoTb;
                            avgBoNumber += devBoTb.getBoValue();
                        }
                        avgBoNumber = avgBoNumber / boDayList.size();
                        reportEntry.setMaxBo(maxBoTb);
                        reportEntry.setMinBo(minBoTb);
                        reportEntry.setAvgBo(avgBoNumber);
                    } else {
                        // With no readings max and min stay null and the report shows no value.
                        reportEntry.setMaxBo(null);
                        reportEntry.setMinBo(null);
                        reportEntry.setAvgBo(0);
                    }

                    emitter.onNext(reportEntry);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }

            @Override
            public void onNext(ReportEntry reportEntry) {
                // onSuccess only ever receives a fully built report, since emitter.onNext is the
                // last step of subscribe.
                if (dataListener != null)
                    dataListener.onSuccess(reportEntry);
            }

            @Override
            public void onError(Throwable e) {
                if (dataListener != null)
                    dataListener.onFailure();
            }
        });
    }

    //月经周期状态查询
    public void selFirstState() {
        // Queries the menstrual cycle state with the same io and main-thread scheduling as
        // findPsychologyData. A success is cast to MenstrualCycleBean and sent to refreshMcState
        // if the view is still present.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .selFirstState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onSuccess(Object value) {
                        MenstrualCycleBean menBean = (MenstrualCycleBean) value;
                        if (viewRef.get() != null) {
                            viewRef.get().refreshMcState(menBean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // Failures only show a toast. Unlike findPsychologyData, there is no
                        // onCodeError override here, so error-code responses do not reach the view
                        // from this class.
                        ToastUtil.show(e.getMessage());
                    }
                });

    }

}
