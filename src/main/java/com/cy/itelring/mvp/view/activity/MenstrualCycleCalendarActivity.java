/*
 * Shows a month calendar of menstrual cycle data and lets the user mark or unmark period days.
 * Each reload, from onResume or from modifyRefresh with type 1, asks the presenter for cycle
 * records. refreshData, the view callback that receives them, turns each record into day entries
 * in the presenter's menstrualDurationDate map, tagged with period, ovulation, fertile or
 * predicted-period scheme text, and also fills this class's lookup maps. Selecting a day stores it
 * in clickCalendar; checkOn then sets the switch, and setPredictTip writes a day count chosen by
 * that day's scheme. Flipping the switch finds the surrounding period with getPeriodStartTime and
 * getPeriodEndTime and asks the presenter to insert, update or delete a cycle, so those lookups
 * only find recorded days after refreshData has run.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;
import ce.com.cenewbluesdk.uitl.Logger;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.bean.MenstrualCycleBean;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.MenstrualCalendarModel;
import com.cy.itelring.mvp.presenter.MenstrualCalendarPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IMenstrualCalendarView;
import com.cy.itelring.widget.IosSwitchButton;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SpannableStringHelper;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorView;
import com.nortaro.commonlib.widget.FitLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 生理周期日历
 */
public class MenstrualCycleCalendarActivity extends MultipleActivity
        implements IMenstrualCalendarView, CalendarView.OnCalendarInterceptListener, CalendarView.OnCalendarRangeSelectListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.calendarView)
    public CalendarView calendarView;

    @BindView(R.id.includeCalender)
    public View calenderView;

    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;

    @BindView(R.id.tv_mc_day)
    public TextView tvMcDay;
    @BindView(R.id.tv_avg_day)
    public TextView tvAvgDay;

    @BindView(R.id.tv_predict_day)
    public TextView tvPredictDay;
    @BindView(R.id.tv_predict_day_title)
    public TextView tvPredictDayTitle;
    @BindView(R.id.ll_period_day)
    public LinearLayout llPredictDay;

    /**
     * On means the selected day is one of the recorded period days in mList; toggling it by hand
     * edits the cycle records through the presenter.
     */
    @BindView(R.id.sw_start_day)
    public IosSwitchButton switchButton;

    /**
     * Month selector inside the included header; its arrows scroll calendarView, and
     * calendarView's month changes write back to its displayed time.
     */
    private CalenderSelectorView csvCalender;

    /**
     * Day key of the first day of each recorded period, mapped to that day's Calendar;
     * getPeriodStartTime searches it backwards from a clicked day.
     */
    private Map<String, Calendar> periodStartMap = new HashMap<>();
    /**
     * Day key of the last day of each recorded period; getPeriodEndTime searches it forwards from
     * a clicked day.
     */
    private Map<String, Calendar> periodEndMap = new HashMap<>();
    /**
     * Ovulation days of the loaded records, filled before fertile days in the same pass, so
     * fertile-day painting can tell when the two share a day.
     */
    private Map<String, Calendar> oDayMap = new HashMap<>();

    /**
     * Day last selected or acted on; read by checkOn, setPredictTip and the switch listener, and
     * replaced by setPredictTip's argument each time it runs.
     */
    private Calendar clickCalendar;
    /**
     * Both are set inside refreshData's period loop, so each ends up holding the value from the
     * last record with a period longer than one day; they are the fallbacks when the start and end
     * searches find nothing.
     */
    private long periodStartTime;//开始时间（时间戳）
    private long periodEndTime;//结束时间（时间戳）
    /**
     * eppStartTime keeps only the first fertile start seen since it was last zeroed, while
     * eppEndTime is overwritten by every record; onResume zeroes both before reloading.
     */
    private long eppStartTime;//开始时间（时间戳）
    private long eppEndTime;//结束时间（时间戳）

    /**
     * Record passed in the launching intent under the key BEAN and handed to the presenter in
     * initView.
     */
    private K6_DATA_TYPE_WOMAN_STAGE_INFO k6_data_type_woman_stage_info;
    private boolean isOperate = true;

    /**
     * Midnight timestamps from TimeUtil.ymd2Date of every recorded period day, without duplicates;
     * checkOn compares the selected day's midnight against it to decide the switch state.
     */
    private List<Long> mList = new ArrayList<>();
    /**
     * This is the id of the last cycle with a positive id. Switch updates and deletes act on this
     * record when the clicked day's period is not in periodIdMap.
     */
    private int cycleId;
    /** The cycle id of each recorded period, by its start day. */
    private Map<String, Integer> periodIdMap = new HashMap<>();

    @Override
    public BasePresenter createPresenter() {
        return new MenstrualCalendarPresenter<>(this);
    }

    @Override
    public void initData(@NonNull Bundle bundle) {
        // Runs before initView, where the presenter receives this value.
        k6_data_type_woman_stage_info = (K6_DATA_TYPE_WOMAN_STAGE_INFO) getIntent().getSerializableExtra("BEAN");
    }

    @Override
    public View getTitleView() {
        return llTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstrualcalendar;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.menstrual_cycle));
        setRightButton("", com.nortaro.commonlib.R.mipmap.ic_menstrual_setting, 12);
        setTitleBackground(R.color.white);
        ((MenstrualCalendarPresenter) mPresenter).setMenstrualData(k6_data_type_woman_stage_info);
        // Paints whatever entries the presenter already holds, before the first reload returns.
        calendarView.setSchemeDate(((MenstrualCalendarPresenter) mPresenter).getMenstrualDurationDate());
        int[] c2ymd = TimeUtil.c2ymd(java.util.Calendar.getInstance());
        // The range starts on January of the current year (same day number) and its upper month is
        // the month value from c2ymd plus four.
        calendarView.setRange(c2ymd[0], 1, c2ymd[2], c2ymd[0], c2ymd[1] + 4, c2ymd[2]);
        ((MenstrualCalendarModel) ((MenstrualCalendarPresenter) mPresenter).menstrualCalendarModel).menstrualData.observe(this, new Observer<Map<String, Calendar>>() {
            @Override
            public void onChanged(Map<String, Calendar> map) {
                // Any new map published by the model's LiveData replaces all scheme entries on the
                // calendar.
                calendarView.setSchemeDate(map);
                map.get(DateUtils.formatDataTime(System.currentTimeMillis(), "yyyyMMdd"));
            }
        });

        csvCalender = calenderView.findViewById(R.id.csv_calender);

        calendarView.setOnCalendarRangeSelectListener(this);

        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarInterceptListener(this);

        // The selector is given type 2 and a year-month template for its label.
        csvCalender.setType(2);
        csvCalender.setTemplate("yyyy年MM月");

        // The selector's upper limit is three months ahead at 23:59:59.999; lenient
        // java.util.Calendar rolls a month past December into the next year, so MONTH 10 plus 3
        // gives January of the following year.
        java.util.Calendar maxCalendar = java.util.Calendar.getInstance();
        maxCalendar.setTimeInMillis(System.currentTimeMillis());
        maxCalendar.set(java.util.Calendar.MONTH, maxCalendar.get(java.util.Calendar.MONTH) + 3);
        maxCalendar.set(java.util.Calendar.HOUR_OF_DAY, 23);
        maxCalendar.set(java.util.Calendar.MINUTE, 59);
        maxCalendar.set(java.util.Calendar.SECOND, 59);
        maxCalendar.set(java.util.Calendar.MILLISECOND, 999);

        csvCalender.setMaxTime(maxCalendar.getTimeInMillis());

        // Opens on today's month with today selected.
        calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);

        csvCalender.setListener((type, time, minMilliseconds) -> {
            // Start of the month three ahead of the current c2ymd month; when the selector reaches
            // it the next arrow is hidden so it cannot step further.
            long maxMilliseconds = TimeUtil.ymd2Date(c2ymd[0], c2ymd[1] + 3, 1).getTime();
            csvCalender.setNextVisibility(time == maxMilliseconds ? View.INVISIBLE : View.VISIBLE);
            // Type -1 is the previous arrow; any other type scrolls forward.
            if (type == -1) {
                calendarView.scrollToPre();
            } else {
                calendarView.scrollToNext();
            }
        });
        calendarView.setOnMonthChangeListener((year, month) -> {
            SystemUtils.getSystemLanguage().contains("it");
            // Converts the calendar's month back to the value ymd2Date takes by subtracting one,
            // so the selector's label follows swipes.
            csvCalender.setTime(TimeUtil.ymd2Date(year, month - 1, 1).getTime());
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // A day selection stores the day and refreshes the switch and the day-count text
                // through checkOn.
                if (calendar != null) {
                    clickCalendar = calendar;

                    checkOn();
                }
            }
        });

        switchButton.setOnSwitchButtonChangedListener(isChecked -> {
            // Reads the selection again so the edit always targets the day the calendar currently
            // shows as selected.
            clickCalendar = calendarView.getSelectedCalendar();

            // Start is searched up to 14 days back and end up to 9 days ahead of the selected day;
            // each falls back to the last loaded period's field when nothing is found.
            long startTime = getPeriodStartTime(clickCalendar);
            long endTime = getPeriodEndTime(clickCalendar);
            // The record changed is the cycle of the period found around the clicked day.
            Integer clickedCycleId = periodIdMap.get(getCurrentDay(startTime).toString());
            // Falls back to the field holding the last positive-id cycle when the found start is
            // not a recorded period start.
            int cycleId = clickedCycleId == null ? this.cycleId : clickedCycleId;

            if (isChecked) {
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.setTimeInMillis(clickCalendar.getTimeInMillis());
                // All times here are reduced to their day's midnight via c2ymd and ymd2Date so the
                // day differences below are whole days.
                long startClickTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2]).getTime();
                cal.setTimeInMillis(endTime);
                long endClickTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2]).getTime();

                // Days between the selected day and the period end; e.g. period 1st to 5th,
                // clicking the 8th gives 3, clicking the 20th gives 15.
                int currentDays = Math.abs((int) ((endClickTime - startClickTime) / 1000 / 60 / 60 / 24));
                cal.setTimeInMillis(startTime);
                long dayStartTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2]).getTime();
                int sDay = Math.abs((int) ((startClickTime - dayStartTime) / 1000 / 60 / 60 / 24));//与开始时间的天数差
                // A new cycle starting on the clicked day is inserted only when it lies more than
                // 5 days from the end and either after the end or more than 5 days from the start.
                // Clicking the 20th after a 1st–5th period inserts; clicking the 8th falls through
                // and extends the end to the 8th.
                if (currentDays > 5 && (startClickTime > endTime || sDay > 5)) {
                    ((MenstrualCalendarPresenter) mPresenter).istWomanCycleData(clickCalendar.getTimeInMillis());
                } else {
                    // After the end, the end moves to the clicked day; otherwise the clicked day
                    // becomes the new start and the end is kept.
                    if (startClickTime > endClickTime) {
                        ((MenstrualCalendarPresenter) mPresenter).updWomanCycleData(cycleId, startTime, clickCalendar.getTimeInMillis());
                    } else
                        ((MenstrualCalendarPresenter) mPresenter).updWomanCycleData(cycleId, clickCalendar.getTimeInMillis(), endTime);
                }
            } else {
                // Turning off compares the clicked day with the period's first and last day: the
                // last day cannot be removed, the first day removes the whole cycle, and any
                // middle day shortens the period to end there.
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.setTimeInMillis(clickCalendar.getTimeInMillis());
                long startClickTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2]).getTime();
                cal.setTimeInMillis(startTime);
                long startDbTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2]).getTime();

                cal.setTimeInMillis(endTime);
                long endStartTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2]).getTime();

                // Unmarking the end day is refused with a tip, and the switch is turned back on so
                // it still matches the record.
                if (startClickTime == endStartTime) {
                    ((MenstrualCalendarPresenter) mPresenter).showTextToast(getSelfContext(), WordUtil.getString(com.nortaro.commonlib.R.string.menstruation_operate_tip));
                    switchButton.open();
                    return;
                } else if (startClickTime == startDbTime) {
                    ((MenstrualCalendarPresenter) mPresenter).delWomanCycleData(cycleId);
                } else
                    ((MenstrualCalendarPresenter) mPresenter).updWomanCycleData(cycleId, startTime, clickCalendar.getTimeInMillis());
            }
        });

        // When the shared flag reports true, a loading dialog is shown and closed by a delayed
        // post on the application handler three seconds later.
        MyLiveData.getInstance().mentalCycleUpLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isUp) {
                if (isUp) {
                    FitLoader.showStyleLoading(mContext);
                    MyApplication.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FitLoader.stopLoading(mContext);
                        }
                    }, 3000L);
                }
            }
        });
    }

    /**
     * Right title button opens the cycle settings screen after hiding the keyboard.
     */
    @Override
    public void onSettingClick(View view) {
        SystemUtils.hideKeyboardSafe(mContext);
        readyGo(MenstrualCycleSettingActivity.class);
    }

    @Override
    public void modifyRefresh(int type) {
        // Only type 1 triggers a reload, querying the records around the current time.
        if (type == 1) {
            ((MenstrualCalendarPresenter) mPresenter).findCycleIdealData(System.currentTimeMillis());
        }
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false intercepts no day.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarRangeSelect(Calendar calendar, boolean isEnd) {

    }

    @Override
    public void onCalendarSelectOutOfRange(Calendar calendar) {
        Logger.e("aaa", "超出范围提示");
    }

    @OnClick({R.id.rl_understanding_mc})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_understanding_mc:
                readyGo(UnderstandingMenstrualCycleActivity.class);
                calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), 15, true);
                break;
        }
    }

    @Override
    public void onMonthChange(int year, int month) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Zeroed before each reload because refreshData only sets eppStartTime while it is 0, so
        // stale values would otherwise survive into the new data.
        periodStartTime = 0;
        periodEndTime = 0;
        eppStartTime = 0;
        eppEndTime = 0;
        ((MenstrualCalendarPresenter) mPresenter).findCycleIdealData(System.currentTimeMillis());
    }

    @Override
    public void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange) {

    }

    /**
     * Rebuilds all day entries from scratch: the presenter map and every local lookup are cleared
     * before the records are walked, so entries from a previous load never remain.
     */
    @Override
    public void refreshData(List<MenstrualCycleBean> list) {
        periodEndTime = 0;
        ((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.clear();
        periodStartMap.clear();
        periodEndMap.clear();
        periodIdMap.clear();
        oDayMap.clear();
        mList.clear();

        // For each record, the ovulation day is painted first, then the period days,
        // predicted-period days and fertile days; later passes merge into or replace entries
        // already in the map for the same day.
        for (MenstrualCycleBean menstrualCycle : list) {
            //排卵日
            Calendar oDay;
            // The key is the day Calendar's toString; every lookup in this class builds it through
            // getSchemeCalendar with a scheme that differs from the stored one, so the code relies
            // on the key depending only on the date.
            String ooDay = ((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getOvulation()), DateUtils.getMonth(menstrualCycle.getOvulation()), DateUtils.getDay(menstrualCycle.getOvulation()),
                    0xFFFFC0CB, "排卵日").toString();
            // When the day already has an entry, the ovulation label is appended to its scheme
            // text instead of replacing it.
            if (((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.get(ooDay) != null) {//有此天已含有的样式通知
                oDay = (Calendar) ((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.get(ooDay);
                oDay.setScheme(oDay.getScheme() + "、排卵日");
            } else {
                oDay = ((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getOvulation()), DateUtils.getMonth(menstrualCycle.getOvulation()), DateUtils.getDay(menstrualCycle.getOvulation()),
                        0xFFFFC0CB, "排卵日");
            }
            ((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.put(ooDay, oDay);
            oDayMap.put(ooDay, oDay);

            //经期
            java.util.Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(menstrualCycle.getPeriodStartTime());
            // Start and end are reduced to midnights so their difference is a whole number of
            // days.
            long checkStartTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime();
            long checkEndTime;
            calendar.setTimeInMillis(menstrualCycle.getPeriodEndTime());
            checkEndTime = checkEndTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime() - checkStartTime;
            // A period whose start and end fall on the same day gives 0 and is skipped, so it gets
            // no entries, no id mapping and no days in mList.
            if (checkEndTime > 0) {
                periodIdMap.put(getCurrentDay(menstrualCycle.getPeriodStartTime()).toString(), menstrualCycle.getId());
                // Number of days after the start; period 1st to 5th gives 4, so the loop paints 5
                // days, tagging the 1st START and the 5th END and leaving the middle three
                // untagged.
                int mElse = (int) (checkEndTime / 1000 / 60 / 60 / 24);
                for (int i = 0; i <= mElse; i++) {
                    String spot = "";
                    calendar.setTimeInMillis(menstrualCycle.getPeriodStartTime() + i * 86400000L);
                    long checkTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(calendar)[0], TimeUtil.c2ymd(calendar)[1], TimeUtil.c2ymd(calendar)[2]).getTime();
                    // Days are stepped from the raw start time in 86400000 ms steps and then
                    // reduced to midnight before being stored.
                    if (!mList.contains(checkTime))
                        mList.add(checkTime);
                    if (i == 0) {
                        spot = "START";
                        periodStartTime = menstrualCycle.getPeriodStartTime();
                    } else if (i == mElse) {
                        spot = "END";
                        periodEndTime = menstrualCycle.getPeriodEndTime();
                    }
                    Calendar periodDay;
                    // An existing entry for the day gets the period label appended after a
                    // separator, so a day shared with ovulation ends up with combined text that
                    // setPredictTip matches as whole strings.
                    if (((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.containsKey(((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getPeriodStartTime() + i * 86400000L), DateUtils.getMonth(menstrualCycle.getPeriodStartTime() + i * 86400000L),
                            DateUtils.getDay(menstrualCycle.getPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "经期" + spot).toString())) {//有此天已含有的样式通知
                        periodDay = (Calendar) ((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.get(((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getPeriodStartTime() + i * 86400000L), DateUtils.getMonth(menstrualCycle.getPeriodStartTime() + i * 86400000L),
                                DateUtils.getDay(menstrualCycle.getPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "经期" + spot).toString());
                        periodDay.setScheme(periodDay.getScheme() + "、经期" + spot);
                    } else {
                        periodDay = ((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getPeriodStartTime() + i * 86400000L), DateUtils.getMonth(menstrualCycle.getPeriodStartTime() + i * 86400000L),
                                DateUtils.getDay(menstrualCycle.getPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "经期" + spot);
                    }
                    ((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.put(((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getPeriodStartTime() + i * 86400000L), DateUtils.getMonth(menstrualCycle.getPeriodStartTime() + i * 86400000L),
                            DateUtils.getDay(menstrualCycle.getPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "经期" + spot).toString(), periodDay);
                    // Only the first and last period days are stored here, each as a fresh
                    // Calendar built with the tagged scheme.
                    if (i == 0)
                        periodStartMap.put(((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getPeriodStartTime() + i * 86400000L), DateUtils.getMonth(menstrualCycle.getPeriodStartTime() + i * 86400000L),
                                DateUtils.getDay(menstrualCycle.getPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "经期" + spot).toString(), ((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getPeriodStartTime()
                                + i * 86400000L), DateUtils.getMonth(menstrualCycle.getPeriodStartTime() + i * 86400000L), DateUtils.getDay(menstrualCycle.getPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "经期" + spot));
                    else if (i == mElse)
                        periodEndMap.put(((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getPeriodStartTime() + i * 86400000L), DateUtils.getMonth(menstrualCycle.getPeriodStartTime() + i * 86400000L),
                                DateUtils.getDay(menstrualCycle.getPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "经期" + spot).toString(), ((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getPeriodStartTime()
                                + i * 86400000L), DateUtils.getMonth(menstrualCycle.getPeriodStartTime() + i * 86400000L), DateUtils.getDay(menstrualCycle.getPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "经期" + spot));
                }
            }
            //预测经期
            long pmStartTime;
            long pmEndTime;
            pmStartTime = menstrualCycle.getPremenstrualPeriodStartTime();
            pmEndTime = menstrualCycle.getPremenstrualPeriodEndTime() - pmStartTime;
            if (pmEndTime > 0) {
                // Long division truncates to whole days before 0.5 is added, so the cast keeps
                // that whole count; 4 days 20 hours gives 4 and the loop paints 5 days.
                int pmElse = (int) (pmEndTime / 1000 / 60 / 60 / 24 + 0.5f);
                // Predicted-period entries are put without merging, replacing any entry already on
                // that day.
                for (int i = 0; i <= pmElse; i++) {
                    //经期map
                    ((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.put(((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getPremenstrualPeriodStartTime() + i * 86400000L),
                            DateUtils.getMonth(menstrualCycle.getPremenstrualPeriodStartTime() + i * 86400000L), DateUtils.getDay(menstrualCycle.getPremenstrualPeriodStartTime() + i * 86400000L),
                            0xFFFFC0CB, "预测经期").toString(), ((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getPremenstrualPeriodStartTime() + i * 86400000L),
                            DateUtils.getMonth(menstrualCycle.getPremenstrualPeriodStartTime() + i * 86400000L), DateUtils.getDay(menstrualCycle.getPremenstrualPeriodStartTime() + i * 86400000L), 0xFFFFC0CB,
                            "预测经期"));
                }
            }
            //易孕期
            Calendar eppDay;
            long eppStartTime;
            long eppEndTime;
            eppStartTime = menstrualCycle.getEasyPregnancyPeriodStartTime();
            eppEndTime = menstrualCycle.getEasyPregnancyPeriodEndTime() - eppStartTime;
            // The fertile range uses raw times, not midnights, and counts days the same way as the
            // predicted range.
            if (eppEndTime > 0) {
                int eppElse = (int) (eppEndTime / 1000 / 60 / 60 / 24 + 0.5f);
                for (int i = 0; i <= eppElse; i++) {
                    String hSpot = "";
                    if (i == 0) {
                        // Only the first fertile start after a reset is kept, while the end is
                        // overwritten by each record.
                        if (this.eppStartTime == 0)
                            this.eppStartTime = menstrualCycle.getEasyPregnancyPeriodStartTime();
                        hSpot = "START";
                    } else if (i == eppElse) {
                        hSpot = "END";
                        this.eppEndTime = menstrualCycle.getEasyPregnancyPeriodEndTime();
                    }
                    String ePre = ((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L), DateUtils.getMonth(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L),
                            DateUtils.getDay(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "易孕期" + hSpot).toString();
                    // A fertile day that is also an ovulation day gets a new combined entry with
                    // the tag added twice in its scheme, replacing the merged entry.
                    if (oDayMap.containsKey(ePre)) {
                        ((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.put(((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L), DateUtils.getMonth(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L),
                                DateUtils.getDay(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "易孕期、排卵日" + hSpot).toString(),
                                ((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L), DateUtils.getMonth(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L),
                                        DateUtils.getDay(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "易孕期、排卵日" + hSpot + hSpot));
                    } else {
                        // Other fertile days merge like the ovulation and period days, but the
                        // appended label carries no START or END tag.
                        if (((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.containsKey(ePre)) {//有此天已含有的样式通知
                            eppDay = (Calendar) ((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.get(ePre);
                            eppDay.setScheme(eppDay.getScheme() + "、易孕期");
                        } else {
                            eppDay = ((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L), DateUtils.getMonth(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L),
                                    DateUtils.getDay(menstrualCycle.getEasyPregnancyPeriodStartTime() + i * 86400000L), 0xFFFFC0CB, "易孕期" + hSpot);
                        }
                        ((MenstrualCalendarPresenter) mPresenter).menstrualDurationDate.put(ePre, eppDay);
                    }
                }
            }
            // Records with a positive id set the fallback cycle id and the two day-count labels;
            // the last such record in the list wins.
            if (menstrualCycle.getId() > 0) {
                cycleId = menstrualCycle.getId();
                tvMcDay.setText(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.days), menstrualCycle.getSustain()));
                tvAvgDay.setText(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.days), menstrualCycle.getCycle()));
            }
        }

        // The calendar is repainted only once, after all records are merged.
        calendarView.setSchemeDate(((MenstrualCalendarPresenter) mPresenter).getMenstrualDurationDate());

        checkOn();

        // With no day selected yet, the tip is computed for today.
        setPredictTip(clickCalendar == null ? getCurrentDay(System.currentTimeMillis()) : clickCalendar);
    }

    /**
     * Syncs the switch and the tip area to clickCalendar; it does nothing until a day has been
     * selected or set.
     */
    private void checkOn() {
        if (clickCalendar == null) return;
        // Future days hide the tip area and leave the switch untouched, but the tip text is still
        // recomputed below.
        if (clickCalendar.getTimeInMillis() > getCurrentDay(System.currentTimeMillis()).getTimeInMillis()) {
            llPredictDay.setVisibility(View.GONE);
        } else {
            java.util.Calendar cal = java.util.Calendar.getInstance();
            cal.setTimeInMillis(periodStartTime);
            long startClickTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2]).getTime();
            cal.setTimeInMillis(periodEndTime);
            long endClickTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2]).getTime();

            cal.setTimeInMillis(clickCalendar.getTimeInMillis());
            long sClickTime = TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2]).getTime();
            // The switch is on exactly when the selected day's midnight is among the recorded
            // period days.
            if (mList.contains(sClickTime)) {
                switchButton.open();
            } else switchButton.close();
            llPredictDay.setVisibility(View.VISIBLE);
        }
        setPredictTip(clickCalendar);
    }

    /**
     * Chooses a reference day from the scheme of the given day and writes the day count into
     * tvPredictDay; the branch also sets the title.
     */
    private void setPredictTip(Calendar calendarTemp) {
        clickCalendar = calendarTemp;
        // The lookup uses the given day's key, so a day without an entry leaves calendar null and
        // goes straight to the forward search near the end.
        Calendar calendar = (Calendar) ((MenstrualCalendarPresenter) mPresenter).getMenstrualDurationDate().get(calendarTemp.toString());
        Map<String, Calendar> cdate = new HashMap<>();
        // These are the exact scheme strings produced when period days merge with fertile or
        // ovulation labels; any other combination does not enter this branch.
        if (calendar != null && ("经期".equals(calendar.getScheme()) || "经期START".equals(calendar.getScheme()) || "经期END".equals(calendar.getScheme()) || "易孕期、经期、经期".equals(calendar.getScheme()) || "易孕期、排卵日、经期END、经期".equals(calendar.getScheme())
                || "经期、易孕期".equals(calendar.getScheme()) || "经期END、易孕期".equals(calendar.getScheme()) || "易孕期、排卵日、经期END、经期END".equals(calendar.getScheme()))) {//点击到月经期间
            tvPredictDayTitle.setText(WordUtil.getString(com.nortaro.commonlib.R.string.menstruation));
            for (int i = 1; i < 35; i++) {
                // 86400000 * 14 is int arithmetic; 1,209,600,000 stays below the int maximum. With
                // i from 1 to 34 the scan covers 13 days before to 20 days after the clicked day.
                long tempDate = calendarTemp.getTimeInMillis() - 86400000 * 14;
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.setTimeInMillis(tempDate);
                String acTime = getCurrentDay(TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2] + i).getTime()).toString();
                calendar = (Calendar) ((MenstrualCalendarPresenter) mPresenter).getMenstrualDurationDate().get(acTime);
                if (calendar != null && ("经期START".equals(calendar.getScheme()) || "易孕期START、经期START、经期START".equals(calendar.getScheme()))) {
                    cdate.put(calendar.toString(), calendar);
                }
            }
            // HashMap iteration has no fixed order, so when several starts lie on or before the
            // click, the one kept is whichever the iteration reaches last.
            if (cdate.size() > 1) {//点击在两次经期之间，预测最近一天
                for (Map.Entry<String, Calendar> date : cdate.entrySet()) {
                    Calendar cald = date.getValue();
                    if (cald.getTimeInMillis() <= calendarTemp.getTimeInMillis())
                        calendar = cald;
                }
            } else {
                // With exactly one start it is taken; with none, calendar still holds the scan's
                // last lookup, the day 20 days after the click, which may be null and then leads
                // to the forward search.
                for (Map.Entry<String, Calendar> date : cdate.entrySet()) {
                    calendar = date.getValue();
                }
            }
        } else if (calendar != null && ("易孕期".equals(calendar.getScheme()) || "易孕期START".equals(calendar.getScheme()) || "易孕期END".equals(calendar.getScheme()) || "易孕期、排卵日".equals(calendar.getScheme())
                || "易孕期、排卵日START".equals(calendar.getScheme()) || "易孕期、排卵日END".equals(calendar.getScheme()) || "易孕期、经期END".equals(calendar.getScheme()) || "易孕期START、经期START、经期".equals(calendarTemp.getScheme()))) {
            // Fertile branch: the same window is scanned and stops at the first day whose scheme
            // marks a fertile start or a period day merged with the fertile label.
            tvPredictDayTitle.setText(WordUtil.getString(com.nortaro.commonlib.R.string.fertility_period));
            for (int i = 1; i < 35; i++) {
                long tempDate = calendarTemp.getTimeInMillis() - 86400000 * 14;
                java.util.Calendar cal = java.util.Calendar.getInstance();
                cal.setTimeInMillis(tempDate);
                String acTime = getCurrentDay(TimeUtil.ymd2Date(TimeUtil.c2ymd(cal)[0], TimeUtil.c2ymd(cal)[1], TimeUtil.c2ymd(cal)[2] + i).getTime()).toString();
                calendar = (Calendar) ((MenstrualCalendarPresenter) mPresenter).getMenstrualDurationDate().get(acTime);
                if (calendar != null && ("易孕期、排卵日START".equals(calendar.getScheme()) || "易孕期START".equals(calendar.getScheme()) || "易孕期START、经期START、经期START".equals(calendar.getScheme()) || "经期、易孕期".equals(calendar.getScheme()) || "经期END、易孕期".equals(calendar.getScheme()) || "易孕期START、经期START、经期".equals(calendar.getScheme()))) {
                    break;
                }
            }
            // Without a match, calendar holds the lookup for 20 days after the click; if that is
            // empty the first fertile start kept in eppStartTime is used.
            if (calendar == null) {
                String acTime = getCurrentDay(eppStartTime).toString();
                calendar = (Calendar) ((MenstrualCalendarPresenter) mPresenter).getMenstrualDurationDate().get(acTime);
            }
        } else if (calendar != null && "预测经期".equals(calendar.getScheme())) {//点击到预测月经期间
            // Predicted branch: scans days 1 to 34 of the clicked day's month and stops at the
            // first predicted-period day.
            tvPredictDayTitle.setText(WordUtil.getString(com.nortaro.commonlib.R.string.predicting_period));
            for (int i = 1; i < 35; i++) {
                String acTime = getCurrentDay(TimeUtil.ymd2Date(calendarTemp.getYear(), calendarTemp.getMonth() - 1, i).getTime()).toString();
                calendar = (Calendar) ((MenstrualCalendarPresenter) mPresenter).getMenstrualDurationDate().get(acTime);
                if (calendar != null && "预测经期".equals(calendar.getScheme())) {
                    break;
                }
            }
        }
        // Reached when nothing was found; the next 31 days from the clicked one are searched for
        // the first day with any entry.
        if (calendar == null) {
            for (int i = 0; i < 31; i++) {
                String acTime = getCurrentDay(calendarTemp.getTimeInMillis() + 86400000L * i).toString();
                Calendar calendarDate = (Calendar) ((MenstrualCalendarPresenter) mPresenter).getMenstrualDurationDate().get(acTime);
                if (calendarDate != null) {
                    calendar = calendarDate;
                    break;
                }
            }

            // The title follows the found day's scheme; a scheme outside these checks leaves the
            // previous title in place.
            if (calendar != null) {
                if ("预测经期".equals(calendar.getScheme())) {
                    tvPredictDayTitle.setText(WordUtil.getString(com.nortaro.commonlib.R.string.predicted_menstrual_period));
                } else if ("易孕期".equals(calendar.getScheme()) || "易孕期START".equals(calendar.getScheme()) || "易孕期END".equals(calendar.getScheme()) || "易孕期、排卵日START".equals(calendar.getScheme()) || "易孕期、排卵日END".equals(calendar.getScheme())) {
                    tvPredictDayTitle.setText(WordUtil.getString(com.nortaro.commonlib.R.string.predicted_fertile_period));
                } else if ("经期START".equals(calendar.getScheme())) {
                    tvPredictDayTitle.setText(WordUtil.getString(com.nortaro.commonlib.R.string.from_menstrual_period));
                }
                // Distance to the found day without the extra one; clicking the 10th with an entry
                // on the 15th shows 5. If no entry lies within 31 days, the text is left as it
                // was.
                int mElse = (int) ((calendar.getTimeInMillis() - calendarTemp.getTimeInMillis()) / (60 * 60 * 24) / 1000);
                String days = WordUtil.getString(com.nortaro.commonlib.R.string.days);
                // Locates the number placeholder so the one digit, or two digits for 10 and above,
                // are drawn at 28 dp.
                int indexOf = days.indexOf("%1$d");
                tvPredictDay.setText(new SpannableStringHelper.Builder()
                        .content(String.format(days, mElse))//天数
                        .unit("")
                        .textSize(SmartUtil.dp2px(28), indexOf, indexOf + (mElse < 10 ? 1 : 2))//设置大小
                        .unitRelateSize(0.5f)
                        .create());
            }
            return;
        }
        // Counts the clicked day as day N of the phase: a start 2 days before the click gives -2
        // and shows 3.
        int mElse = (int) ((calendar.getTimeInMillis() - calendarTemp.getTimeInMillis()) / (60 * 60 * 24) / 1000);
        String days = WordUtil.getString(com.nortaro.commonlib.R.string.days);
        int indexOf = days.indexOf("%1$d");
        tvPredictDay.setText(new SpannableStringHelper.Builder()
                .content(String.format(days, Math.abs(mElse) + 1))//天数
                .unit("")
                .textSize(SmartUtil.dp2px(28), indexOf, indexOf + (Math.abs(mElse) + 1 < 10 ? 1 : 2))//设置大小
                .unitRelateSize(0.5f)
                .create());
    }

    /**
     * Builds a Calendar for the day containing the timestamp with an empty scheme; its toString
     * serves as the map key throughout the class.
     */
    private Calendar getCurrentDay(long tss) {
        return ((MenstrualCalendarPresenter) mPresenter).getSchemeCalendar(DateUtils.getYear(tss), DateUtils.getMonth(tss), DateUtils.getDay(tss), 0xFFFFC0CB, "");
    }

    /**
     * Checks the given day and up to 14 days before it for a recorded period start; the first
     * match is returned.
     */
    private long getPeriodStartTime(Calendar calendar) {
        Calendar mCalendar = null;
        for (int i = 0; i < 15; i++) {
            Calendar calendarTemp = getCurrentDay(calendar.getTimeInMillis() - 86400000L * i);
            mCalendar = periodStartMap.get(calendarTemp.toString());
            if (mCalendar != null)
                break;
        }
        // Without a match the start of the last period loaded by refreshData is used, or 0 when
        // none has been set since onResume.
        return mCalendar == null ? periodStartTime : mCalendar.getTimeInMillis();
    }

    /**
     * Checks the given day and up to 9 days after it for a recorded period end.
     */
    private long getPeriodEndTime(Calendar calendar) {
        Calendar mCalendar = null;
        for (int i = 0; i < 10; i++) {
            Calendar calendarTemp = getCurrentDay(calendar.getTimeInMillis() + 86400000L * i);
            mCalendar = periodEndMap.get(calendarTemp.toString());
            if (mCalendar != null)
                break;
        }
        // Without a match the end of the last loaded period is used, so a day after every period
        // still gets a reference end.
        return mCalendar == null ? periodEndTime : mCalendar.getTimeInMillis();
    }
}
