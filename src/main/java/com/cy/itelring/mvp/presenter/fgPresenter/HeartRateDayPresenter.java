/*
 * Loads one calendar day of stored heart rate records, reduces them to current, max, average and
 * min values, and turns them into a minute-by-minute line chart for the view. The public
 * loadDayHeart runs the database query through RXJavaUtils.backProcessor and passes the list to
 * the private overload. That overload updates the value display and summary first, then calls
 * setLineChartData. The heartEntrys and dataSets lists are cleared and refilled on every load, so
 * each chart replaces the previous one. A device message handled in OnDataReceived reloads the
 * current day.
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

public class HeartRateDayPresenter<T extends IHeartRateDayView> extends BaseFmBlueTooth<T> {
    /**
     * Filled with exactly 1441 points by setLineChartData; the same list object is cleared and
     * refilled between loads rather than replaced.
     */
    public List<Entry> heartEntrys = new ArrayList<>();
    private List<ILineDataSet> dataSets = new ArrayList<>();

    public HeartRateDayPresenter(T view) {
        super(view);
    }

    /**
     * Any timestamp within the wanted day works: the window starts at
     * DateUtils.long2NoHMS(nowDayTime) and spans 86,400,000 ms (24 h) after it.
     */
    public void loadDayHeart(long nowDayTime) {
        long dayStart = DateUtils.long2NoHMS(nowDayTime);
        long dayEnd = dayStart + 1000 * 60 * 60 * 24;
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartDataTb>> emitter) {
                List<HeartDataTb> heartDataList = DataManagerFactory.getInstance().getHeartDataManager().getHeartDataList(dayStart, dayEnd);
                // A null result from the manager becomes an empty list, so the summary code always
                // receives a list and reports zeros for a day without data.
                if (heartDataList == null) heartDataList = new ArrayList<>();
                emitter.onNext(heartDataList);
            }

            @Override
            public void onNext(List<HeartDataTb> heartDataTbs) {
                loadDayHeart(heartDataTbs, dayStart);
            }

            // Query errors are ignored here, so on failure the view keeps whatever it showed
            // before.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    private void loadDayHeart(List<HeartDataTb> deviceHeartList, long dayStart) {
        // The summary is computed in one pass: max starts at 0 and only grows, min is seeded from
        // the first record, and heartNum sums all readings. Readings 70, 85, 80 give max 85, min
        // 70 and sum 235.
        int heartNum = 0;//数据总和
        int max = 0;
        int min = 0;
        int heartCount = 0;//数据个数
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
        // The last record in list order is shown as the current value with its "MM/dd HH:mm" time.
        // If there are no records, or the readings sum to 0, the view shows 0 with the current
        // clock time in "HH:mm".
        if (heartNum > 0 && deviceHeartList.size() > 0) {
            if (viewRef != null)
                viewRef.get().showCurrentValue(deviceHeartList.get(heartCount - 1).getHeartNumber(),
                        DateUtils.formatDataTime(deviceHeartList.get(heartCount - 1).getStartTime(), "MM/dd HH:mm"));
        } else {
            if (viewRef != null) viewRef.get().showCurrentValue(0, DateUtils.formatDataTime(System.currentTimeMillis(), "HH:mm"));
        }

        HeartDataTb deliverTb = new HeartDataTb();
        // With one record, max already equals that reading, so it fills all three fields. With
        // more, the average uses integer division, e.g. 235 / 3 = 78.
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
        // The chart is built after the summary and uses the same dayStart as the query.
        setLineChartData(dayStart, deviceHeartList);
    }


    /**
     * 心率今日数据
     * 设置心率曲线数据 * 24h
     */
    private void setLineChartData(long time, List<HeartDataTb> heartDataTbList) {
        if (heartEntrys == null) heartEntrys = new ArrayList<>();
        heartEntrys.clear();
        // Index i is the minute offset from dayStart. Values 0 through 1440 inclusive give 1441
        // points, the last at dayStart + 24 h. The largest product, 1440 * 60,000 = 86,400,000,
        // still fits in an int.
        for (int i = 0; i < 24 * 60 + 1; i++) {
            boolean isHaveRateData = false;
            for (int j = 0; j < heartDataTbList.size(); j++) {
                // A record is plotted only if its start time equals dayStart plus exactly i
                // minutes in milliseconds. When several records share that time, the first in the
                // list wins because of the break.
                if (heartDataTbList.get(j).getStartTime() == (i * 1000 * 60 + time)) {
                    heartEntrys.add(new HeartEntry(i, heartDataTbList.get(j).getHeartNumber(), DateUtils.formatDataTime(heartDataTbList.get(j).getStartTime(), "HH:mm")));
                    isHaveRateData = true;
                    break;
                }
            }
            // Minutes without a matching record get a zero point labeled with that minute's
            // "HH:mm", so the x axis stays continuous.
            if (!isHaveRateData)
                heartEntrys.add(new HeartEntry(i, 0, DateUtils.formatDataTime(i * 1000 * 60 + time, "HH:mm")));
        }
        if (dataSets == null) dataSets = new ArrayList<>();
        dataSets.clear();
        if (heartEntrys.size() > 0) {
             // The line and highlight use the same color resource, the area under the curve is
             // filled with the fade_red drawable, and CUBIC_BEZIER smooths the curve between
             // minutes.
             LineDataSet set = new LineDataSet(heartEntrys, "");
            set.setColors(new int[]{MyApplication.getInstance().getResources().getColor(R.color.C_c72)});
            set.setHighLightColor(MyApplication.getInstance().getResources().getColor(R.color.C_c72));
            set.setHighlightEnabled(true);
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            set.setDrawFilled(true);
            set.setCircleColor(Color.parseColor("#0A84FF"));
            set.setDrawCircleHole(false);
            set.setCircleRadius(1.2f);
            set.setLineWidth(1f);
            set.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(),
                    R.drawable.fade_red));
            dataSets.add(set);
        }
        LineData data = new LineData(dataSets);
        data.setValueTextSize(10f);
        data.setDrawValues(false);//不画点上的值
        // The view also receives the point count, which is always 1441 here.
        if (viewRef != null)
            viewRef.get().invalidateLineChart(data, heartEntrys.size());
    }


    @Override
    public void OnDataReceived(Message msg) {
        super.OnDataReceived(msg);
        switch (msg.what) {
            // A message with this code reloads the day that contains the current time, replacing
            // whichever day was loaded before.
            case 1143804682:
               loadDayHeart(System.currentTimeMillis());
                break;
        }
    }
}
