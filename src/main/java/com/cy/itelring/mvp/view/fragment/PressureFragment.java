/*
 * Shows one day of pressure readings: a bar chart of each reading, the current value with its time
 * and status, the day's max, average and min, and a pie chart plus percentages for four pressure
 * bands. The day start goes to PressureDayPresenter.loadPressureData from onStart (today) or from
 * the calendar listener (a picked day). The presenter then calls back upPressureBarUi and
 * upPressurePieUi. Tapping a bar reaches onValueSelected, which shows that bar's value and time in
 * the same views that upPressureBarUi fills. The check button opens the measuring screen only
 * while the device is connected.
 */
package com.cy.itelring.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.bean.HrvEntry;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.databinding.FragmentPressureBinding;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.PressureDayPresenter;
import com.cy.itelring.mvp.view.activity.HiCheckDataActivity;
import com.cy.itelring.mvp.view.activity.PressureIntroductionVActivity;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.fg.IPressureDayView;
import com.cy.itelring.room.table.HeartRVDataTb;
import com.cy.itelring.utils.AppUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.xuexiang.xui.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PressureFragment extends MultipleFragment implements IPressureDayView, OnChartValueSelectedListener {


    public static final int defaultCode = 0;
    /**
     * Created in createView, which must run before initView, onStart and the update callbacks,
     * because all of them reach views through this binding.
     */
    private FragmentPressureBinding binding;

    @Override
    public BaseFmPresenter createPresenter() {
        return new PressureDayPresenter<IPressureDayView>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The screen starts on today, and there is no later day to step to, so the forward arrow
        // starts hidden.
        binding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);

        initBarChart();
        binding.includeCalender.csvCalender.setListener((type, start, end) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Midnight of today in local time, built from today's year, month and day. Comparing
            // it with the picked day's start tells whether the picker is on today.
            long nowTimeStart = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0],
                    TimeUtil.c2ymd(calendar)[1],
                    TimeUtil.c2ymd(calendar)[2]).getTime();

            // The forward arrow is hidden only when the picked day is today. For example, picking
            // yesterday shows it again so the user can step back to today.
            binding.includeCalender.csvCalender.setNextVisibility(start == nowTimeStart ? View.INVISIBLE : View.VISIBLE);
            ((PressureDayPresenter) mPresenter).loadPressureData(start);
        });

        binding.includeCalender.csvCalender.setOnSelectDateListener(this::showDateDialog);
        binding.rlUnderstandingPressure.setOnClickListener(v -> openActivity(PressureIntroductionVActivity.class));

        binding.tvCheck.setOnClickListener(v -> {
            // The measuring screen is opened only with a live device connection; otherwise the
            // user gets the unconnected-device dialog.
            if (K6BlueTools.isConnectOk()) {
                Intent intent = new Intent(getContext(), HiCheckDataActivity.class);
                intent.putExtra("CHECKTYPE", 3);
                getContext().startActivity(intent);
            } else {
                AppUtils.showUnconnectedDevDialog(mContext);
            }
        });

    }


    private void showDateDialog() {

    }

    @Override
    public View createView() {
        binding = FragmentPressureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void onStart() {
        // Every start shows today's data, replacing any day picked earlier, in the picker too.
        super.onStart();
        binding.includeCalender.csvCalender.setTime(System.currentTimeMillis());
        binding.includeCalender.csvCalender.setNextVisibility(View.INVISIBLE);
        ((PressureDayPresenter) mPresenter).loadPressureData(TimeUtil.getNowLongDayStart());
    }


    /**
     * 点击图表的X轴的当前的值 (点击bar)
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The cast requires every entry in the bar data from the presenter to be an HrvEntry; any
        // other Entry type would throw ClassCastException here.
        HrvEntry entry = (HrvEntry) e;
        // The value is truncated to int, so a bar whose value is 0 shows "--" through
        // showCurrentValue.
        showCurrentValue((int) entry.getY(), entry.hrvBean.getTimeStr());
    }

    @Override
    public void onNothingSelected() {

    }


    /**
     * 柱状图初始化
     */
    private void initBarChart() {
        binding.preBarChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        binding.preBarChart.setDrawGridBackground(false);
        // Touch and drag stay on so bars can be tapped and the chart can be panned. All zoom
        // gestures are turned off below.
        binding.preBarChart.setTouchEnabled(true);
        binding.preBarChart.setDragEnabled(true);
        binding.preBarChart.setScaleMinima(1f, 0f);
        binding.preBarChart.setScaleEnabled(false);
        binding.preBarChart.setScaleXEnabled(false);
        binding.preBarChart.setScaleYEnabled(false);
        binding.preBarChart.setAutoScaleMinMaxEnabled(false);
        binding.preBarChart.setPinchZoom(false);
        binding.preBarChart.setDrawGridBackground(false);
        binding.preBarChart.getLegend().setEnabled(false);
        binding.preBarChart.getAxisRight().setEnabled(false);
        binding.preBarChart.setBorderColor(Color.parseColor("#00000000"));
        binding.preBarChart.setDrawBorders(false);
        binding.preBarChart.getViewPortHandler().setMaximumScaleX(4f);


        binding.preBarChart.getDescription().setEnabled(false);
        //Legend:标签
        Legend l = binding.preBarChart.getLegend();
        l.setForm(Legend.LegendForm.EMPTY);
        // This re-enables the legend that was disabled above, because the later call wins. With
        // the EMPTY form, no colour keys are drawn next to the labels.
        l.setEnabled(true);

        //XLabels:坐标轴
        XAxis xl = binding.preBarChart.getXAxis();//获取X轴线
        xl.setTextColor(getResources().getColor(R.color.white));//颜色
        xl.setGridColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴显示位置在底部
        xl.setDrawGridLines(false);//不绘制网格线
        xl.setGranularity(1f);//间距最小间距
        // Thirteen labels with a granularity of 1 let whole hours from 0 to 24 be candidates. The
        // formatter below leaves most of them blank.
        xl.setLabelCount(12 + 1);
        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                Logger.e("aaa", "v =" + v);
                String timeString = "";
                // The cast truncates, so a label value of 6.0 or 6.9 both print "06:00" and 7.0
                // prints nothing. Only the 0, 6, 12, 18 and 24 hour marks get text.
                switch ((int) v) {
                    case 0:
                        timeString = "00:00";
                        break;
                    case 6:
                        timeString = "06:00";
                        break;
                    case 12:
                        timeString = "12:00";
                        break;
                    case 18:
                        timeString = "18:00";
                        break;
                    case 24:
                        timeString = "24:00";
                        break;
                    default:
                        timeString = "";
                }
                return timeString;
            }
        });


        YAxis axisLeft_empty = binding.preBarChart.getAxisLeft();
        axisLeft_empty.setTextColor(MyApplication.getInstance().getResources().getColor(R.color.white));// 字体颜色
        axisLeft_empty.setGridColor(MyApplication.getInstance().getResources().getColor(R.color.white));
        axisLeft_empty.setDrawGridLines(true);
        // The left axis is fixed at 0 to 100, the range pressure values take, so the scale stays
        // the same from day to day whatever the data.
        axisLeft_empty.setAxisMinimum(0);// 设置Y轴正方向上最小值
        axisLeft_empty.setAxisMaximum(100f);
        axisLeft_empty.setSpaceTop(40f);// 设置Y轴正方向最大值超出真实值的百分比 这样子 柱形的位置就不会超出坐标轴
        axisLeft_empty.setLabelCount(5); //设置Y轴刻度数量
        axisLeft_empty.setDrawAxisLine(false); // 不绘制坐标轴
        axisLeft_empty.setDrawZeroLine(false);
        axisLeft_empty.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axis) {
                return "" + (int) v;
            }
        });
        // Registers this fragment so a tap on a bar reaches onValueSelected.
        binding.preBarChart.setOnChartValueSelectedListener(this);
    }


    /**
     * 设置数据
     */
    private void setPieChartData(PieChart chart, Map<String, Float> yData) {
        // Each map entry becomes one slice, labelled by its key, in the map's iteration order.
        // That order decides which colour from PIE_COLORS each slice gets.
        ArrayList<PieEntry> values = new ArrayList<>();
        for (Map.Entry<String, Float> entry : yData.entrySet()) {
            values.add(new PieEntry(Float.valueOf(entry.getValue().toString()), entry.getKey().toString()));
        }
        PieDataSet dataSet = new PieDataSet(values, "");

        dataSet.setSelectionShift(5f);//点击突出多少
        // Colours are applied to slices by position and repeat if there are fewer colours than
        // slices.
        dataSet.setColors(PressureDayPresenter.PIE_COLORS);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.3f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(Color.BLUE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);


        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        // Slice percentages are drawn in a transparent colour, so none show on the chart. The
        // percentages appear in the separate text views filled by upPressurePieUi.
        data.setValueTextColor(Color.TRANSPARENT);
        chart.setData(data);
        // Clears any slice that was highlighted in the previous day's data.
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * 配置PieChart表格
     */
    public void setPieChart(PieChart chart, Map<String, Float> yData, String centerText, boolean needLegend) {
        //使用百分比显示
        chart.setUsePercentValues(true);
        // With percent values on, each slice is drawn as its share of the total. The percentages
        // the caller passes in therefore keep the same shares even if rounding makes them sum to
        // slightly more or less than 100.
        chart.getDescription().setEnabled(false);
        chart.setCenterText(centerText);//饼状图中间可以添加文字
        chart.setCenterTextColor(getResources().getColor(R.color.white));//中间文字的颜色

        chart.setDrawSliceText(false);//设置饼图上面是否展示文字
        chart.setHoleColor(getResources().getColor(com.nortaro.commonlib.R.color.transparent)); // 设置圆孔颜色  如果不想显示绘制成透明即可
        // The translucent ring has the same radius as the hole, so no translucent band shows
        // between the hole and the slices.
        chart.setHoleRadius(60f);  //半径
        chart.setTransparentCircleRadius(60f);             // 半透明圈的比例
        chart.setCenterTextSize(12);//中间字体大小

        chart.setRotationAngle(120f);// 初始旋转角度

        Legend legend = chart.getLegend();
        // The only caller in this class passes false, so the pie here is drawn without a legend.
        if (needLegend) {  //是否需要展示图例
            legend.setEnabled(true);
            //图例水平对其
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            //图例垂直对其
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
            //相对图表的方向  水平；横向
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setDirection(Legend.LegendDirection.LEFT_TO_RIGHT);
        } else
            legend.setEnabled(false);

        // Data is set last, after all styling, and setPieChartData then redraws the chart.
        setPieChartData(chart, yData);
    }

    @SuppressLint("SetTextI18n")
    private void showCurrentValue(int value, String time) {
        binding.tvStartTime.setText(time);
        // A value of 0 is shown as no reading. The status row is made INVISIBLE rather than GONE,
        // so the layout keeps its space and does not shift.
        if (value == 0) {
            binding.tvPressure.setText("--");
            binding.llOp.setVisibility(View.INVISIBLE);
            binding.tvPressureStatus.setText("");
        } else {
            binding.tvPressure.setText(value + "");
            binding.llOp.setVisibility(View.VISIBLE);
            binding.tvPressureStatus.setText(AppUtils.getPressureStateStr(value));
        }
    }


    @Override
    public void upPressureBarUi(BarData data, List<HeartRVDataTb> list) {
        binding.preBarChart.setData(data);
        binding.preBarChart.invalidate();

        // The last element of the list is shown as the current reading, with its start time
        // formatted as HH:mm. An empty list shows "--" and an empty time.
        if (list.size() > 0)
            showCurrentValue(list.get(list.size() - 1).getPressureNumber(), DateUtils.formatDataTime(list.get(list.size() - 1).getStartTime(), "HH:mm"));
        else
            showCurrentValue(0, "");


    }

    @SuppressLint("SetTextI18n")
    @Override
    public void upPressurePieUi(HeartRVDataTb allDaysInfo, List<HeartRVDataTb> list) {
        //0-100
        binding.tvMaxPre.setText(allDaysInfo == null ? "--" : "" + allDaysInfo.getMaxPressure());
        // A null summary shows "--" for all three figures, whatever the list holds.
        binding.tvAvgPre.setText(allDaysInfo == null ? "--" : "" + allDaysInfo.getAvgPressure());
        binding.tvMinPre.setText(allDaysInfo == null ? "--" : "" + allDaysInfo.getMinPressure());
        //放松阶段0~29
        //普通阶段 30~59
        //媒介阶段 60~79
        //高阶段 80~100

        float lowTime = 0;
        // Each counter is a number of readings, not a duration. middleTime counts the 30 to 59
        // band, and mediumTime counts the 60 to 79 band.
        float middleTime = 0;
        float highTime = 0;
        float mediumTime = 0;
        // Example: readings 25, 45, 85 and 90 give lowTime 1, middleTime 1, mediumTime 0 and
        // highTime 2.
        for (HeartRVDataTb dataTb : list) {
            if (dataTb.getPressureNumber() < 30) {
                lowTime += 1;
            } else if (dataTb.getPressureNumber() < 60) {
                middleTime += 1;
            } else if (dataTb.getPressureNumber() < 80) {
                mediumTime += 1;
            } else {
                highTime += 1;
            }
        }

        // A TreeMap iterates keys in sorted order, so the A_, B_, C_, D_ prefixes fix the slice
        // order as relax, normal, medium, high. This order matches the order of PIE_COLORS.
        Map<String, Float> yData = new java.util.TreeMap<>();
        // With no readings, the chart data is cleared so the chart draws its no-data text in the
        // colour and size set here.
        if (list.isEmpty()) {
            binding.pressurePieChart.setNoDataText(WordUtil.getString(com.nortaro.commonlib.R.string.no_data_available)); // 设置没有数据时提示文字显示
            binding.pressurePieChart.setNoDataTextColor(ContextCompat.getColor(getContext(), com.nortaro.commonlib.R.color.C110));
            binding.pressurePieChart.getPaint(Chart.PAINT_INFO).setTextSize(DensityUtils.dp2px(getContext(), 14)); // 设置提示文字大小
            binding.pressurePieChart.setData(null);
            binding.pressurePieChart.invalidate();

        } else {
            // With the four readings above, the shares are 25, 25, 0 and 50 percent.
            yData.put("A_relax", (lowTime / list.size()) * 100f);
            yData.put("B_normal", (middleTime / list.size()) * 100f);
            yData.put("C_medium", (mediumTime / list.size()) * 100f);
            yData.put("D_high", (highTime / list.size()) * 100f);
            setPieChart(binding.pressurePieChart, yData, "", false);
        }

        // Each percentage is truncated to int. Three bands of one reading each out of three show
        // 33% each, which sums to 99%. For an empty list, 0f/0 is NaN and (int) NaN is 0, so every
        // band shows "0%".
        binding.tvRelaxPt.setText((int) ((lowTime / list.size()) * 100) + "%");
        binding.tvNormalPt.setText((int) ((middleTime / list.size()) * 100) + "%");
        binding.tvMediumPt.setText((int) ((mediumTime / list.size()) * 100) + "%");
        binding.tvHighPt.setText((int) ((highTime / list.size()) * 100) + "%");
    }


}
