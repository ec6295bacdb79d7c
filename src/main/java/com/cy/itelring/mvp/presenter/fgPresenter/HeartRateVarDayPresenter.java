/*
 * Loads one calendar day of stored heart rate variability records and shows them the same way as
 * the heart rate day screen: a current value, a max/average/min summary and a 1441-point minute
 * chart. The public loadDayHeart queries the HRV manager through RXJavaUtils.backProcessor, and
 * the private overload computes the summary before calling setLineChartData. The summary is
 * delivered in a HeartDataTb, reusing its max, average and min heart fields for HRV numbers.
 * heartEntrys and dataSets are cleared and refilled on each load. A device message handled in
 * OnDataReceived reloads the current day.
 */
package com.cy.itelring.mvp.presenter.fgPresenter;

import android.graphics.Color;
import android.os.Message;

import androidx.core.content.ContextCompat;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.HeartEntry;
import com.cy.itelring.bluetooth.BaseFmBlueTooth;
import com.cy.itelring.mvp.view.viewInterface.fg.IHeartRateDayView;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.HeartRVDataTb;
import com.cy.itelring.utils.ThemeStyleUtils;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class HeartRateVarDayPresenter<T extends IHeartRateDayView> extends BaseFmBlueTooth<T> {
    /**
     * Holds one point per minute of the loaded day, 1441 in all; cleared and refilled by
     * setLineChartData on each load.
     */
    public List<Entry> heartEntrys = new ArrayList<>();
    private List<ILineDataSet> dataSets = new ArrayList<>();

    public HeartRateVarDayPresenter(T view) {
        super(view);
    }

    /**
     * The query window runs from DateUtils.long2NoHMS(nowDayTime) to 86,400,000 ms later, so any
     * time inside the wanted day selects that whole day.
     */
    public void loadDayHeart(long nowDayTime) {
        long dayStart = DateUtils.long2NoHMS(nowDayTime);
        long dayEnd = dayStart + 1000 * 60 * 60 * 24;
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartRVDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartRVDataTb>> emitter) {
                List<HeartRVDataTb> heartRVDataList = DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRVDataList(dayStart, dayEnd);
                // Replacing null with an empty list lets the summary step report zeros instead of
                // handling a missing list.
                if (heartRVDataList == null) heartRVDataList = new ArrayList<>();
                emitter.onNext(heartRVDataList);
            }

            @Override
            public void onNext(List<HeartRVDataTb> heartDataTbs) {
                loadDayHeart(heartDataTbs, dayStart);
            }

            // Errors from the query are dropped, leaving the view unchanged.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void loadDayHeart(List<HeartRVDataTb> deviceHeartList, long dayStart) {
        // One pass over the records: max grows from 0, min takes the first reading and then any
        // smaller one, and heartNum sums all readings. HRV values 40, 55, 48 give max 55, min 40
        // and sum 143.
        int heartNum = 0;//数据总和
        int max = 0;
        int min = 0;
        int heartCount = 0;//数据个数
        for (HeartRVDataTb tb : deviceHeartList) {
            tb.setStartTime((tb.getStartTime()));
            //取最大值
            if (max < tb.getHeartRvNumber()) {
                max = tb.getHeartRvNumber();
            }
            //先给最小值赋值 再取最小值
            if (heartCount == 0) {
                min = tb.getHeartRvNumber();
            }
            if (min > tb.getHeartRvNumber()) {
                min = tb.getHeartRvNumber();
            }
            heartNum = heartNum + tb.getHeartRvNumber();
            heartCount += 1;
        }
        // The current value is the last record in list order, shown with its "HH:mm" time only.
        // With no records, or a sum of 0, the view gets 0 and the current time.
        if (heartNum > 0 && deviceHeartList.size() > 0) {
            if (viewRef != null)
                viewRef.get().showCurrentValue(deviceHeartList.get(heartCount - 1).getHeartRvNumber(),
                        DateUtils.formatDataTime(deviceHeartList.get(heartCount - 1).getStartTime(), "HH:mm"));
        } else {
            if (viewRef != null) viewRef.get().showCurrentValue(0, DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm"));
        }

        HeartDataTb deliverTb = new HeartDataTb();
        // No records give all zeros. One record fills every field with max, which equals its
        // reading. Otherwise the average is the integer quotient, e.g. 143 / 3 = 47.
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
        viewRef.get().updateUi(deliverTb);
        // The chart is built only after updateUi, from the same dayStart used for the query.
        setLineChartData(dayStart, deviceHeartList);
    }


    /**
     * 心率变异今日数据
     * 设置曲线数据 * 24h
     */
    private void setLineChartData(long time, List<HeartRVDataTb> heartDataTbList) {
        if (heartEntrys == null) heartEntrys = new ArrayList<>();
        heartEntrys.clear();
        // i counts minutes from dayStart, 0 to 1440 inclusive, so a full day plus its closing
        // minute. i*1000*60 peaks at 86,400,000, which stays within int range.
        for (int i = 0; i < 24*60+1; i++) {
            boolean isHaveRateData = false;
            for (int j = 0; j < heartDataTbList.size(); j++) {
                // Only records whose start time lands exactly on dayStart + i minutes are plotted.
                // A record a few seconds off a minute gets no point, and for duplicate times the
                // earliest in the list is used.
                if (heartDataTbList.get(j).getStartTime() == (i*1000*60 + time)) {
                    heartEntrys.add(new HeartEntry(i, heartDataTbList.get(j).getHeartRvNumber(), DateUtils.formatDataTime(heartDataTbList.get(j).getStartTime(),"HH:mm")));
                    isHaveRateData = true;
                    break;
                }
            }
            // Minutes with no record still get a zero-valued point with their own "HH:mm" label,
            // keeping one point per minute.
            if (!isHaveRateData)
                heartEntrys.add(new HeartEntry(i, 0, DateUtils.formatDataTime(i*1000*60 + time,"HH:mm")));
        }
        if (dataSets == null) dataSets = new ArrayList<>();
        dataSets.clear();
        if (heartEntrys.size() > 0) {
             LineDataSet set = new LineDataSet(heartEntrys, "");
            // Unlike the heart rate chart, the line uses color C23 and the highlight color comes
            // from ThemeStyleUtils.getSureThemeStyle(), while the fill, circles and curve mode
            // match.
            set.setColors(new int[]{MyApplication.getInstance().getResources().getColor(R.color.C23)});
            set.setHighLightColor(MyApplication.getInstance().getResources().getColor(ThemeStyleUtils.getSureThemeStyle()));
            set.setHighlightEnabled(true);
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setDrawFilled(true);
            set.setCircleColor(Color.parseColor("#0A84FF"));
            set.setDrawCircleHole(false);
            set.setCircleRadius(1.2f);
            set.setLineWidth(1f);
            set.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.fade_red));
            dataSets.add(set);
        }
        LineData data = new LineData(dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);//不画点上的值
        // The point count passed along is always 1441, since the loop adds one entry per minute.
        if (viewRef != null)
            viewRef.get().invalidateLineChart(data, heartEntrys.size());
    }


    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        switch (msg.what) {
            // HRV data (the code MainPresenter passes to heartRvLiveData) reloads the current day.
            case -157464393:
               loadDayHeart(System.currentTimeMillis());
                break;
        }
    }
}
