/*
 * Shows one day of heart-rate records as a minute-by-minute line chart, plus a text readout of the
 * latest reading and a button that starts a measurement. The constructor inflates the layout,
 * binds the views, configures the chart and loads the current day at once. loadDayHeart(long) runs
 * the day query through RXJavaUtils.backProcessor and hands the list to the private loadDayHeart.
 * That method rebuilds the chart through setLineChartData and invalidateLineChart, then updates
 * the text through upHeartText. The entry and data-set lists are fields that are cleared on every
 * load, so each load replaces the previous day entirely.
 */
package com.cy.itelring.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.bean.HeartEntry;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.mvp.view.activity.HiCheckDataActivity;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.manager.HeartDataManager;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.utils.AppUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.ToastUtil;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class HearRateView extends LinearLayout {
    /**
     * Set by every constructor; it is used only to show the unconnected-device dialog.
     */
    private Context context;
    private LineChart mLineChart;
    /**
     * Reused by each setLineChartData call, which clears it and refills it with exactly 1440
     * HeartEntry objects, one per minute.
     */
    private List<Entry> heartEntrys = new ArrayList<>();
    private List<ILineDataSet> dataSets = new ArrayList<>();

    private TextView tv_avgHeart, tv_avgHeart_unit, tv_time, tv_check;
    private ImageView iv_hear;
    private View empty_view;


    /**
     * Delegates to the three-argument constructor, so the layout is inflated and the day's load
     * has started before this assignment runs.
     */
    public HearRateView(Context context) {
        this(context, null);
        this.context = context;
    }

    public HearRateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HearRateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflated with no parent and then added, so the layout root's own layout attributes are
        // not applied; findViews must run after addView because it searches this view's children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_home_hear_rate, null);
        addView(view);
        findViews();
        initLineChar();

        // Loads today on construction; loadDayHeart normalises any time to the start of its day,
        // so the current time selects today.
        loadDayHeart(System.currentTimeMillis());
    }

    private void findViews() {
        mLineChart = findViewById(R.id.lineChart);
        empty_view = findViewById(R.id.empty_view);

        tv_avgHeart = findViewById(R.id.tv_avgHeart);
        tv_avgHeart_unit = findViewById(R.id.tv_avgHeart_unit);
        iv_hear = findViewById(R.id.iv_hear);
        tv_time = findViewById(R.id.tv_time);
        tv_check = findViewById(R.id.tv_check);
        tv_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A measurement needs a connected device with a battery level above 10; a level of
                // exactly 10 or less shows the low-battery toast instead.
                if (K6BlueTools.isConnectOk()) {
                    // The battery level is stored as a string in the SDK preferences and is parsed
                    // again on each click.
                    int battery = Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY());
                    if (battery > 10) {
                        Intent intent = new Intent(getContext(), HiCheckDataActivity.class);
                        // This view sends CHECKTYPE 0; HeartRateVHomeItem opens the same activity
                        // with 2.
                        intent.putExtra("CHECKTYPE", 0);
                        getContext().startActivity(intent);
                    } else {
                        ToastUtil.showToast(com.nortaro.commonlib.R.string.battery_low_tip);
                    }
                } else {
                    AppUtils.showUnconnectedDevDialog(context);
                }


            }
        });
    }

    private void initLineChar() {
        mLineChart.setDrawGridBackground(false);
        mLineChart.setTouchEnabled(true);
        // enable dragging
        mLineChart.setDragEnabled(true);
        // A minimum X scale of 1 keeps the full-width view as the smallest zoom; with scaling
        // turned off below, dragging is the only way to move along the day.
        mLineChart.setScaleMinima(1f, 0f);

        mLineChart.setScaleEnabled(false);
        mLineChart.setScaleXEnabled(false);
        mLineChart.setScaleYEnabled(false);
        mLineChart.setAutoScaleMinMaxEnabled(false);

        mLineChart.setPinchZoom(false);
        mLineChart.setDrawGridBackground(false);
        mLineChart.getLegend().setEnabled(false);
        mLineChart.getAxisRight().setEnabled(false);
        mLineChart.setBorderColor(Color.parseColor("#00000000"));
        mLineChart.setDrawBorders(false);

        //最大缩放倍数
        mLineChart.getViewPortHandler().setMaximumScaleX(4f);

        mLineChart.getDescription().setEnabled(false);
        Legend l = mLineChart.getLegend();
        // The legend was disabled above and is enabled again just below; with an EMPTY form it
        // draws no symbol beside the data set's empty label.
        l.setForm(Legend.LegendForm.EMPTY);

        l.setEnabled(true);
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextColor(getResources().getColor(R.color.chart_axis_text));
        xAxis.setAxisLineColor(0xFF000000);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

        // Granularity 1 keeps ticks on whole minutes, since X values are minute indices 0 to 1439.
        xAxis.setGranularity(1);
        xAxis.setLabelCount(7);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The axis ends are fixed: any value at or below 0 shows "00", and any value from
                // 1440 (24 × 60 minutes) upward shows "23:59".
                if (value <= 0 || value >= (24f * 60)) {
                    return value <= 0 ? "00" : "23:59";
                }

                // Truncation means fractional positions match too: 600.7 becomes 600 and shows
                // "10", and 0.5 becomes 0 and shows "00". Each label is the tick's hour.
                int mValue = (int) value;

                if (mValue == 0) {
                    return "00";
                }
                // For example, position 200 is minute 200, which is 03:20, so it is labelled "03".
                if (mValue == 200) {
                    return "03";
                }
                if (mValue == 400) {
                    return "06";
                }
                if (mValue == 600) {
                    return "10";
                }
                if (mValue == 800) {
                    return "13";
                }
                if (mValue == 1000) {
                    return "16";
                }
                if (mValue == 1200) {
                    return "20";
                }
                if (mValue == 1400) {
                    return "23";
                }

                // Only the eight positions 0, 200, …, 1400 get label text.
                return "";
            }
        });

        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setAxisLineColor(0x00FFFFFF);
        leftAxis.setGridColor(0xFF343434);
        leftAxis.enableGridDashedLine(5f, 5f, 0f);
        leftAxis.setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C09));


        // The Y range is fixed at 10 to 220, so minutes with no record, which are plotted at 0,
        // fall below the axis minimum.
        leftAxis.setAxisMinimum(10f);
        // Y labels are hidden, so the dashed grid lines are the only Y-axis marks drawn.
        leftAxis.setDrawLabels(false);


        leftAxis.setAxisMaximum(220f);
        leftAxis.setSpaceBottom(0f);
        leftAxis.setSpaceTop(40f);

        leftAxis.setLabelCount(5);


        // Truncates to a whole number, e.g. 112.6 becomes "112"; this only shows if labels are
        // turned back on.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int mValue = (int) value;
                return mValue + "";
            }
        });

        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                if (null == e) {
                    return;
                }
                try {

                    int currentValue = (int) e.getY();

                    // Every entry built by setLineChartData is a HeartEntry whose mHeartDate holds
                    // the "HH" hour of its minute; the catch covers a failed cast from any other
                    // Entry type.
                    HeartEntry heartEntry = (HeartEntry) e;
                    String sTime = heartEntry.mHeartDate;
                    showCurrentValue(currentValue, sTime);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    private void showCurrentValue(int currentValue, String sTime) {
    }

    /**
     * Called with the entry count, 1440, so moveViewToX scrolls to the end of the day before the
     * redraw.
     */
    private void invalidateLineChart(LineData data, int scaleIndex) {
        mLineChart.setData(data);
        mLineChart.moveViewToX(scaleIndex);
        mLineChart.invalidate();
    }

    /**
     * Minute i matches a record only when the record's start time equals timeStart + i × 60,000 ms
     * exactly; for example, minute 615 needs timeStart + 36,900,000, which is 10:15 and is
     * labelled "10". Minutes with no exact match get value 0, with the hour computed from the
     * minute itself.
     */
    private void setLineChartData(long timeStart, List<HeartDataTb> heartListTb) {

        if (null == heartEntrys) {
            heartEntrys = new ArrayList<>();
        }
        heartEntrys.clear();
        for (int i = 0; i < 24 * 60; i++) {
            boolean isContain = false;

            int position = 0;
            // A linear scan runs for each of the 1440 minutes, and the first matching record wins,
            // so a duplicate start time only plots the first one.
            for (int ii = 0; ii < heartListTb.size(); ii++) {
                HeartDataTb heartDataTb = heartListTb.get(ii);
                long time = heartDataTb.getStartTime();
                // one entry per minute of the day
                if (time == ((i * 60L * 1000L) + timeStart)) {
                    isContain = true;
                    position = ii;
                    break;
                }
            }
            if (isContain) {

                heartEntrys.add(new HeartEntry(i, heartListTb.get(position).getHeartNumber(), DateUtils.formatDataTime(heartListTb.get(position).getStartTime(), "HH")));
            } else {
                heartEntrys.add(new HeartEntry(i, 0, DateUtils.formatDataTime((i * 60L * 1000L) + timeStart, "HH")));
            }

        }
        if (null == dataSets) {
            dataSets = new ArrayList<>();
        }
        dataSets.clear();
        // Always true after the 1440-entry loop, so the data set is always built.
        if (heartEntrys.size() > 0) {
            LineDataSet dataSet = new LineDataSet(heartEntrys, "");
            dataSet.setColors(new int[]{MyApplication.getInstance().getResources().getColor(com.nortaro.commonlib.R.color.C23)});
            dataSet.setHighlightEnabled(false);

            // Cubic smoothing with the fade_red fill beneath the line; circles are off, so the
            // 1440 points draw as one curve.
            dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            dataSet.setDrawFilled(true);
            dataSet.setDrawCircles(false);

            dataSet.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), com.nortaro.commonlib.R.drawable.fade_red));
            dataSets.add(dataSet);
        }
        LineData lineData = new LineData(dataSets);

        lineData.setValueTextSize(10f);
        lineData.setDrawValues(false);
        invalidateLineChart(lineData, heartEntrys.size());
    }

    public void loadDayHeart(long timeStart) {
        final long finalStartDayTime = DateUtils.long2NoHMS(timeStart);//0点0时

        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartDataTb>> e) {
                HeartDataManager heartDataManager = DataManagerFactory.getInstance().getHeartDataManager();
                // Fetches the 86,400,000 ms (24 h) window from the day start; a null result
                // becomes an empty list, so onNext always receives a list.
                List<HeartDataTb> heartDataTbs = heartDataManager.getHeartDataList(finalStartDayTime, finalStartDayTime + 86400000L);
                if (null == heartDataTbs) {
                    heartDataTbs = new ArrayList<>();
                }
                e.onNext(heartDataTbs);
            }

            @Override
            public void onNext(List<HeartDataTb> heartDataTbs) {
                // Passes the normalised day start, which is the base the chart's minute indices
                // are counted from.
                loadDayHeart(heartDataTbs, finalStartDayTime);
            }

            // Errors are ignored, so the chart and text from the previous load stay in place.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    private void loadDayHeart(List<HeartDataTb> dayHeartList, long dayStartTime) {
        // The chart is rebuilt first, so the chart and the summary come from the same list.
        setLineChartData(dayStartTime, dayHeartList);

        // avg holds the running sum of heart numbers, e.g. readings 60, 70 and 80 give 210 and an
        // average of 70 passed on; maxHeart is the largest reading.
        int avg = 0, maxHeart = 0;
        for (HeartDataTb heartDataTb : dayHeartList) {
            heartDataTb.setStartTime(heartDataTb.getStartTime());
            if (maxHeart < heartDataTb.getHeartNumber()) {
                maxHeart = heartDataTb.getHeartNumber();
            }
            avg += heartDataTb.getHeartNumber();
        }

        // A sum of 0, from an empty list or all-zero readings, is shown as no data.
        if (avg > 0 && dayHeartList.size() > 0) {
            // The list's last element is passed as the reading to display.
            upHeartText(avg / dayHeartList.size(), maxHeart, dayHeartList.get(dayHeartList.size() - 1));
        } else {

            upHeartText(0, 0, null);
        }

    }

    /**
     * Displays heartDataTb's own heart number rather than avg or maxHeart; a record from a day
     * other than today shows "--" with the current time.
     */
    private void upHeartText(int avg, int maxHeart, HeartDataTb heartDataTb) {
        if (null == heartDataTb) {
            tv_avgHeart.setText("--");
            tv_time.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        } else {
            long nowDay = DateUtils.long2NoHMS(System.currentTimeMillis());
            long day = DateUtils.long2NoHMS(heartDataTb.getStartTime());
            if (nowDay == day) {
                // Only this branch hides the empty view and shows the value; the other branches
                // leave visibility unchanged.
                empty_view.setVisibility(View.GONE);
                tv_avgHeart.setVisibility(View.VISIBLE);
                tv_avgHeart.setText(heartDataTb.getHeartNumber() + "");
                tv_avgHeart_unit.setText("bpm");
                tv_time.setText(DateUtils.formatDataTime(heartDataTb.getStartTime(), "yyyy/MM/dd HH:mm"));
            } else {
                tv_avgHeart.setText("--");
                tv_time.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            }

        }

    }


}
