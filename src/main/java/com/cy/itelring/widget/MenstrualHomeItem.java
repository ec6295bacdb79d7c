/*
 * Shows a home-screen card with a day count for the current cycle phase, and raises reminders for
 * upcoming phase changes. setStateValue decides whether data is fetched at all. findCycleIdealData
 * fetches cycle records and rebuilds a day-keyed map of marks; setPredictTip then reads that map
 * to build today's tip text. The reminder checks that follow use the start and end times captured
 * during that rebuild, together with switches that setStateValue copied from the bean beforehand.
 * Reminders appear as in-app dialogs through showViewDialog and as system notifications through
 * startNotification, and a date stored in SPUtils limits each to once per day.
 */
package com.cy.itelring.widget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.R;
import com.cy.itelring.bean.MenstrualCycleBean;
import com.cy.itelring.mvp.view.activity.LoginActivity;
import com.cy.itelring.mvp.view.activity.MenstrualCycleCalendarActivity;
import com.cy.itelring.mvp.view.activity.MenstrualCycleStartActivity;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.cy.itelring.services.NotificationBroadcast;
import com.cy.itelring.utils.AppUtils;
import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SpannableStringHelper;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenstrualHomeItem extends LinearLayout {
    private ImageView iv_icon;
    private TextView tv_menstrual_tip;
    private TextView tv_time;
    /**
     * Day marks keyed by the toString of a Calendar built from a date. Each value carries a scheme
     * string naming the phase (period, predicted period, fertile window, ovulation), some with
     * START or END suffixes. The map is cleared and refilled on every successful fetch, and
     * setPredictTip only reads it.
     */
    private Map<String, Calendar> menstrualDurationDate = new HashMap<>();
    private View view;

    /**
     * Timestamps captured while the marks are rebuilt. They are reset to 0 at the start of each
     * successful fetch and stay 0 when no bean supplies that phase. The reminder checks subtract
     * one day from them, so a value of 0 lands on a day long past and never matches today.
     */
    private long periodStarTime;
    private long periodEndTime;
    private long eppStartTime;
    private long eppEndTime;
    /**
     * Reminder switches copied from the bean in setStateValue; only the value 1 enables the
     * matching reminder block in onSuccess. They must hold their values before the fetch
     * completes, which setStateValue ensures by assigning them before it calls findCycleIdealData.
     */
    private int statusPeriodStart;
    private int statusPeriodEnd;
    private int statusEppStart;
    private int statusEppEnd;

    /**
     * Chains through to the three-argument constructor, which inflates and attaches the layout.
     */
    public MenstrualHomeItem(Context context) {
        this(context, null);
        this.context = context;
    }

    private TextView tv_record;
    private Context context;
    private NotificationManagerCompat notificationManager;
    private Notification notification;

    public MenstrualHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public MenstrualHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflates with a null parent, then adds the root as a child, so this LinearLayout wraps
        // the inflated layout. findView must run after the inflate because it reads view.
        view = View.inflate(getContext(), R.layout.view_home_menstrual, null);
        findView();
        addView(view);
    }

    private void findView() {
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_time = view.findViewById(R.id.tv_time);
        tv_menstrual_tip = view.findViewById(R.id.tv_menstrual_tip);
        tv_record = view.findViewById(R.id.tv_record);
        tv_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as state. setStateValue sets it to start_using when the
                // bean state is 0 and to view_now otherwise, so this text comparison sends a new
                // user to the setup screen and everyone else to the calendar. Changing either
                // label, or the texts set in setStateValue, changes this routing.
                if (WordUtil.getString(com.nortaro.commonlib.R.string.start_using).equals(tv_record.getText().toString())) {
                    Intent intent = new Intent(getContext(), MenstrualCycleStartActivity.class);
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), MenstrualCycleCalendarActivity.class);
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a lookup key for one day: the millis are split into year, month and day and wrapped
     * in a Calendar with an empty scheme. Its toString is then matched against
     * menstrualDurationDate, so only the date part of the time counts.
     */
    private Calendar getCurrentDay(long time) {
        //整体时间在下方封装好一个calendar
        int year = DateUtils.getYear(time);
        int mon = DateUtils.getMonth(time);
        int day = DateUtils.getDay(time);

        return getSchemeCalendar(
                year,
                mon,
                day,
                -16181,
                "");
    }

    /**
     * 预测提示
     */
    private void setPredictTip(Calendar calendar) {
        // Looks up today's mark, chooses a tip template and a reference day, then fills the
        // template's %1$d with a day count taken from the gap between the reference day and today.
        // There are four cases: today is a recorded period day, a fertile-window day, a
        // predicted-period day, or unmarked.
        Calendar markedDay = this.menstrualDurationDate.get(calendar.toString());
        Map<String, Calendar> hashMap = new HashMap<>();
        String value = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip);
        Calendar nextMarkedDay = null;
        // Today is a recorded period day: tip2 is used, and the reference becomes that period's
        // START day, so the count shows which day of the period today is.
        if (markedDay != null && ("经期".equals(markedDay.getScheme()) || "经期START".equals(markedDay.getScheme()) || "经期END".equals(markedDay.getScheme()))) {
            value = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip2);
            // Scans 34 days starting 13 days before today. The base is today minus 1209600000 ms
            // (14 × 86,400,000) and i runs from 1 to 34, covering offsets −13 to +20. Each START
            // day found goes into hashMap keyed by its toString, so repeats collapse into one
            // entry.
            for (int i = 1; i < 35; i++) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(calendar.getTimeInMillis() - 1209600000L);
                markedDay = this.menstrualDurationDate.get(getCurrentDay(TimeUtil.ymd2Date(TimeUtil.c2ymd(c)[0], TimeUtil.c2ymd(c)[1], TimeUtil.c2ymd(c)[2] + i).getTime()).toString());
                if (markedDay != null && "经期START".equals(markedDay.getScheme())) {
                    hashMap.put(markedDay.toString(), markedDay);
                }
            }
            // When more than one start is in range, any entry dated on or after today replaces
            // markedDay. HashMap iteration order is unspecified, so if several qualify, the one
            // visited last wins. When there is exactly one start, it is taken directly.
            if (hashMap.size() > 1) {
                for (Map.Entry<String, Calendar> entry : hashMap.entrySet()) {
                    Calendar periodStart = entry.getValue();
                    if (periodStart.getTimeInMillis() >= calendar.getTimeInMillis()) {
                        markedDay = periodStart;
                    }
                }
            } else {
                for (Map.Entry<String, Calendar> entry : hashMap.entrySet()) {
                    markedDay = entry.getValue();
                }
            }
        } else if (markedDay != null && ("易孕期".equals(markedDay.getScheme()) || "易孕期START".equals(markedDay.getScheme()) || "易孕期END".equals(markedDay.getScheme()) || "易孕期、排卵日START".equals(markedDay.getScheme()) || "易孕期、排卵日END".equals(markedDay.getScheme()))) {
            value = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip4);
            for (int i = 1; i < 35; i++) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(calendar.getTimeInMillis() - 1209600000L);
                markedDay = this.menstrualDurationDate.get(getCurrentDay(TimeUtil.ymd2Date(TimeUtil.c2ymd(c)[0], TimeUtil.c2ymd(c)[1], TimeUtil.c2ymd(c)[2] + i).getTime()).toString());
                if (markedDay != null && ("易孕期、排卵日START".equals(markedDay.getScheme()) || "易孕期START".equals(markedDay.getScheme()))) {
                    break;
                }
            }
        } else if (markedDay != null && "预测经期".equals(markedDay.getScheme())) {
            value = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip5);
            for (int i = 1; i < 35; i++) {
                markedDay = this.menstrualDurationDate.get(getCurrentDay(TimeUtil.ymd2Date(calendar.getYear(), calendar.getMonth() - 1, i).getTime()).toString());
                if (markedDay != null && "预测经期".equals(markedDay.getScheme())) {
                    break;
                }
            }
        }
        // Reached when today has no mark, or when a scan above ended on a day with no mark and
        // left markedDay null. Looks ahead up to 31 days, today included, for the nearest marked
        // day and picks a tip by its scheme. For any other scheme the template chosen earlier
        // stays. If nothing in range is marked, the tip text is left unchanged.
        if (markedDay == null) {
            for (int i = 0; i < 31; i++) {
                nextMarkedDay = this.menstrualDurationDate.get(getCurrentDay(calendar.getTimeInMillis() + (((long) i) * 24 * 60 * 60 * 1000L)).toString());
                if (nextMarkedDay != null) {
                    break;
                }
            }
            if (nextMarkedDay != null) {
                if ("预测经期".equals(nextMarkedDay.getScheme())) {
                    value = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip);
                } else if ("易孕期".equals(nextMarkedDay.getScheme())
                        || "易孕期START".equals(nextMarkedDay.getScheme())
                        || "易孕期END".equals(nextMarkedDay.getScheme())
                        || "易孕期、排卵日".equals(nextMarkedDay.getScheme())
                        || "易孕期、排卵日START".equals(nextMarkedDay.getScheme())
                        || "易孕期、排卵日END".equals(nextMarkedDay.getScheme())) {
                    value = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip3);
                } else if ("经期START".equals(nextMarkedDay.getScheme())) {
                    value = WordUtil.getString(com.nortaro.commonlib.R.string.home_menstrual_tip6);
                }

                // Whole days from today to that mark, by integer division of the millisecond gap.
                // For example, a fertile START 5 days ahead gives 432,000,000 ms, which becomes 5.
                // It is shown as is, without the +1 used in the other branch.
                int temFerDay = (int) ((nextMarkedDay.getTimeInMillis() - calendar.getTimeInMillis()) / 1000 / 60 / 60 / 24);
                // Position of the placeholder in the template. The span starting there is enlarged
                // to 28dp and covers one or two characters depending on the digit-count test,
                // while the rest keeps the base size.
                int index = value.indexOf("%1$d");
                tv_menstrual_tip.setTextSize(SmartUtil.dp2px(5));
                tv_menstrual_tip.setText(new SpannableStringHelper.Builder()
                        .content(String.format(value, temFerDay))
                        .unit("")
                        .textSize(SmartUtil.dp2px(28), index, index + (Math.abs(temFerDay) + 1 >= 10 ? 2 : 1))
                        .unitRelateSize(0.5f)
                        .create());
            }
        } else {
            // Days from today to the reference day. This is usually zero or negative, because the
            // reference is a start on or before today, and the tip shows its absolute value plus
            // one. For example, a period that started 3 days ago gives −259,200,000 ms, so −3, and
            // the tip shows 4; since 4 < 10, one character is enlarged.
            int fertileDay = (int) ((markedDay.getTimeInMillis() - calendar.getTimeInMillis()) / 1000 / 60 / 60 / 24);
            int index = value.indexOf("%1$d");
            tv_menstrual_tip.setTextSize(SmartUtil.dp2px(5));
            tv_menstrual_tip.setText(new SpannableStringHelper.Builder()
                    .content(String.format(value, Math.abs(fertileDay) + 1))
                    .unit("")
                    .textSize(SmartUtil.dp2px(28), index, index + (Math.abs(fertileDay) + 1 >= 10 ? 2 : 1))
                    .unitRelateSize(0.5f)
                    .create());
        }
    }

    /**
     * Requests cycle data for the given time on the io scheduler and handles the result on the
     * main thread. A failure or error code only shows a toast and leaves the earlier marks and tip
     * as they were. On success, the map is rebuilt, the tip is recomputed for today, and the four
     * reminder checks run.
     */
    public void findCycleIdealData(long timeInMillis) {
        RetrofitFactory.getInstence().API(HttpInterface.class).findCycleIdealData(timeInMillis).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GeneralObserver<List<MenstrualCycleBean>>(null, false) {
            @Override
            public void onFailure(Throwable e, boolean netWorkError) {
                ToastUtil.show(e.getMessage());
            }

            @Override
            public void onCodeError(BaseEntity entity) {
                ToastUtil.show(entity.getMsg());
            }

            @Override
            public void onSuccess(List<MenstrualCycleBean> data) {
                // Reset first, so times from an earlier fetch never drive reminders for this one.
                periodStarTime = 0;
                periodEndTime = 0;
                eppStartTime = 0;
                eppEndTime = 0;
                menstrualDurationDate.clear();
                for (MenstrualCycleBean bean : data) {
                    // The ovulation day is put before the bean's fertile days, which lets the
                    // fertile loop below find it by key and mark that day as combined.
                    menstrualDurationDate.put(getSchemeCalendar(DateUtils.getYear(bean.getOvulation()), DateUtils.getMonth(bean.getOvulation()), DateUtils.getDay(bean.getOvulation()), -16181, "排卵日").toString(), getSchemeCalendar(DateUtils.getYear(bean.getOvulation()), DateUtils.getMonth(bean.getOvulation()), DateUtils.getDay(bean.getOvulation()), -16181, "排卵日"));
                    int menstruatedDay = 0;
                    java.util.Calendar periodCalendar = java.util.Calendar.getInstance();
                    periodCalendar.setTimeInMillis(bean.getPeriodStartTime());
                    long startDay = TimeUtil.ymd2Date(TimeUtil.c2ymd(periodCalendar)[0], TimeUtil.c2ymd(periodCalendar)[1], TimeUtil.c2ymd(periodCalendar)[2]).getTime();
                    periodCalendar.setTimeInMillis(bean.getPeriodEndTime());
                    // Start and end are both cut to midnight by TimeUtil before subtracting, so
                    // the span is in whole days. A period that starts and ends on the same day
                    // gives 0 and marks nothing. For example, a start on the 3rd at 20:00 and an
                    // end on the 7th at 08:00 give 4 days and five marks: START on the 3rd, plain
                    // on the 4th to 6th, END on the 7th.
                    long time = TimeUtil.ymd2Date(TimeUtil.c2ymd(periodCalendar)[0], TimeUtil.c2ymd(periodCalendar)[1], TimeUtil.c2ymd(periodCalendar)[2]).getTime() - startDay;
                    if (time > 0) {
                        menstruatedDay = (int) (time / 1000 / 60 / 60 / 24);
                        for (int i = 0; i <= menstruatedDay; i++) {
                            String schema = "经期";
                            if (i == 0) {
                                schema += "START";
                                // Every bean with a period overwrites these, so after the loop
                                // they hold the start and end of the last such bean in list order.
                                periodStarTime = bean.getPeriodStartTime();
                            } else if (i == menstruatedDay) {
                                schema += "END";
                                periodEndTime = bean.getPeriodEndTime();
                            }
                            // Day i is found by adding i × 86,400,000 ms to the raw start time.
                            // The key and the value are built from the same date, so getCurrentDay
                            // lookups match them.
                            menstrualDurationDate.put(getSchemeCalendar(DateUtils.getYear(bean.getPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getMonth(bean.getPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getDay(bean.getPeriodStartTime() + 24 * 60 * 60 * 1000L * i), -16181, schema).toString(), getSchemeCalendar(DateUtils.getYear(bean.getPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getMonth(bean.getPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getDay(bean.getPeriodStartTime() + 24 * 60 * 60 * 1000L * i), -16181, schema));
                        }
                    }
                    //预测经期
                    time = bean.getPremenstrualPeriodEndTime() - bean.getPremenstrualPeriodStartTime();
                    // This span is not cut to whole days; the loop includes the end day, so a
                    // span of 4 days marks the 5 days from the start day to the end day.
                    if (time > 0) {
                        menstruatedDay = (int) (time / 1000 / 60 / 60 / 24);
                        for (int i = 0; i <= menstruatedDay; i++) {
                            // Every predicted day gets the same plain scheme with no START or END.
                            // It replaces any earlier mark stored under the same key, such as an
                            // ovulation day.
                            menstrualDurationDate.put(getSchemeCalendar(DateUtils.getYear(bean.getPremenstrualPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getMonth(bean.getPremenstrualPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getDay(bean.getPremenstrualPeriodStartTime() + 24 * 60 * 60 * 1000L * i), -16181, "预测经期").toString(), getSchemeCalendar(DateUtils.getYear(bean.getPremenstrualPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getMonth(bean.getPremenstrualPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getDay(bean.getPremenstrualPeriodStartTime() + 24 * 60 * 60 * 1000L * i), -16181, "预测经期"));
                        }
                    }
                    // The fertile span, like the predicted one, is not cut to whole days before
                    // dividing.
                    time = bean.getEasyPregnancyPeriodEndTime() - bean.getEasyPregnancyPeriodStartTime();
                    if (time > 0) {
                        menstruatedDay = (int) (time / 1000 / 60 / 60 / 24);
                        for (int i = 0; i <= menstruatedDay; i++) {
                            String schema = "易孕期";
                            if (i == 0) {
                                schema += "START";
                                // Only a bean with id 0 supplies the fertile-window reminder
                                // times. The == 0 check keeps the first such bean's values for the
                                // rest of the loop.
                                if (bean.getId() == 0 && eppStartTime == 0) {
                                    eppStartTime = bean.getEasyPregnancyPeriodStartTime();
                                }
                            } else if (i == menstruatedDay) {
                                schema += "END";
                                if (bean.getId() == 0 && eppEndTime == 0) {
                                    eppEndTime = bean.getEasyPregnancyPeriodEndTime();
                                }
                            }
                            // If the map already holds an entry under this day's key (for example
                            // the ovulation day put above), the day gets the combined scheme with
                            // the same suffix. For example, "易孕期END" becomes "易孕期、排卵日END".
                            // Otherwise the plain fertile scheme is stored.
                            if (menstrualDurationDate.containsKey(getSchemeCalendar(
                                    DateUtils.getYear(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i),
                                    DateUtils.getMonth(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i),
                                    DateUtils.getDay(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), -16181,
                                    schema).toString())) {
                                menstrualDurationDate.put(getSchemeCalendar(DateUtils.getYear(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getMonth(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getDay(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), -16181, "易孕期、排卵日" + schema.substring("易孕期".length())).toString(), getSchemeCalendar(DateUtils.getYear(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getMonth(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getDay(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), -16181, "易孕期、排卵日" + schema.substring("易孕期".length())));
                            } else {
                                menstrualDurationDate.put(getSchemeCalendar(DateUtils.getYear(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getMonth(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getDay(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), -16181, schema).toString(), getSchemeCalendar(DateUtils.getYear(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getMonth(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), DateUtils.getDay(bean.getEasyPregnancyPeriodStartTime() + 24 * 60 * 60 * 1000L * i), -16181, schema));
                            }
                        }
                    }
                }
                // The tip is computed only after the whole map is rebuilt, because its scans read
                // days on both sides of today.
                setPredictTip(getCurrentDay(System.currentTimeMillis()));
                // Each reminder block fires on the day before its event: the event time minus
                // 86,400,000 ms is cut to midnight and compared with today's midnight. The dialog
                // appears when the stored VIEW key differs from today. Today is stored only when a
                // dialog button is tapped, so until then each successful fetch that day can show
                // it again.
                if (statusPeriodStart == 1) {
                    java.util.Calendar c = java.util.Calendar.getInstance();
                    c.setTimeInMillis(periodStarTime - 24 * 60 * 60 * 1000);
                    long millStartDay = TimeUtil.ymd2Date(TimeUtil.c2ymd(c)[0], TimeUtil.c2ymd(c)[1], TimeUtil.c2ymd(c)[2]).getTime();
                    c.setTimeInMillis(System.currentTimeMillis());
                    long millToday = TimeUtil.ymd2Date(TimeUtil.c2ymd(c)[0], TimeUtil.c2ymd(c)[1], TimeUtil.c2ymd(c)[2]).getTime();
                    if (millToday == millStartDay && (SPUtils.getLong("VIEW_PERIOD_START", 0) == 0 || SPUtils.getLong("VIEW_PERIOD_START", 0) != millToday)) {
                        showViewDialog(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.period_tomorrow), "VIEW_PERIOD_START", millToday);
                    }
                    // The notification has its own key and an extra time gate. millNineDay is
                    // built from c, which now holds the current time, and Nine is the same date
                    // with the fourth TimeUtil field set to 9. The key is stored after
                    // startNotification returns, which happens even if building the notification
                    // failed, because that method catches everything.
                    if (millToday == millStartDay && (SPUtils.getLong("NOTIFY_PERIOD_START", 0) == 0 || SPUtils.getLong("NOTIFY_PERIOD_START", 0) != millToday)) {
                        java.util.Calendar c2 = java.util.Calendar.getInstance();
                        c2.setTimeInMillis(periodStarTime - 24 * 60 * 60 * 1000);
                        long millNineDay = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(c)[0], TimeUtil.c2ymdhs(c)[1], TimeUtil.c2ymdhs(c)[2], TimeUtil.c2ymdhs(c)[3]).getTime();
                        long Nine = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(c)[0], TimeUtil.c2ymdhs(c)[1], TimeUtil.c2ymdhs(c)[2], 9).getTime();
                        if (millNineDay >= Nine) {
                            startNotification(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.period_tomorrow));
                            SPUtils.putLong("NOTIFY_PERIOD_START", millToday);
                        }
                    }
                }
                // Same pattern for the period end, using the keys VIEW_PERIOD_SEND and
                // NOTIFY_PERIOD_END; the check again falls on the day before periodEndTime.
                if (statusPeriodEnd == 1) {
                    java.util.Calendar c = java.util.Calendar.getInstance();
                    c.setTimeInMillis(periodEndTime - 24 * 60 * 60 * 1000);
                    long millEndDay = TimeUtil.ymd2Date(TimeUtil.c2ymd(c)[0], TimeUtil.c2ymd(c)[1], TimeUtil.c2ymd(c)[2]).getTime();
                    c.setTimeInMillis(System.currentTimeMillis());
                    long millToday = TimeUtil.ymd2Date(TimeUtil.c2ymd(c)[0], TimeUtil.c2ymd(c)[1], TimeUtil.c2ymd(c)[2]).getTime();
                    if (millToday == millEndDay && (SPUtils.getLong("VIEW_PERIOD_SEND", 0) == 0 || SPUtils.getLong("VIEW_PERIOD_SEND", 0) != millToday)) {
                        showViewDialog(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.predict_end_menstruation_today), "VIEW_PERIOD_SEND", millToday);
                    }
                    if (millToday == millEndDay && (SPUtils.getLong("NOTIFY_PERIOD_END", 0) == 0 || SPUtils.getLong("NOTIFY_PERIOD_END", 0) != millToday)) {
                        java.util.Calendar c2 = java.util.Calendar.getInstance();
                        c2.setTimeInMillis(periodStarTime - 24 * 60 * 60 * 1000);
                        long millNineDay = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(c)[0], TimeUtil.c2ymdhs(c)[1], TimeUtil.c2ymdhs(c)[2], TimeUtil.c2ymdhs(c)[3]).getTime();
                        long Nine = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(c)[0], TimeUtil.c2ymdhs(c)[1], TimeUtil.c2ymdhs(c)[2], 9).getTime();
                        if (millNineDay >= Nine) {
                            startNotification(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.predict_end_menstruation_today));
                            SPUtils.putLong("NOTIFY_PERIOD_END", millToday);
                        }
                    }
                }
                // Fertile-window start reminder. eppStartTime comes only from a bean with id 0, so
                // without one it stays 0 and this day never matches today.
                if (statusEppStart == 1) {
                    java.util.Calendar c = java.util.Calendar.getInstance();
                    c.setTimeInMillis(eppStartTime - 24 * 60 * 60 * 1000);
                    long millEppStartDay = TimeUtil.ymd2Date(TimeUtil.c2ymd(c)[0], TimeUtil.c2ymd(c)[1], TimeUtil.c2ymd(c)[2]).getTime();
                    c.setTimeInMillis(System.currentTimeMillis());
                    long millToday = TimeUtil.ymd2Date(TimeUtil.c2ymd(c)[0], TimeUtil.c2ymd(c)[1], TimeUtil.c2ymd(c)[2]).getTime();
                    if (millToday == millEppStartDay && (SPUtils.getLong("VIEW_EPP_START", 0) == 0 || SPUtils.getLong("VIEW_EPP_START", 0) != millToday)) {
                        showViewDialog(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.fertile_period_tomorrow), "VIEW_EPP_START", millToday);
                    }
                    if (millToday == millEppStartDay && (SPUtils.getLong("NOTIFY_EPP_START", 0) == 0 || SPUtils.getLong("NOTIFY_EPP_START", 0) != millToday)) {
                        java.util.Calendar c2 = java.util.Calendar.getInstance();
                        c2.setTimeInMillis(periodStarTime - 24 * 60 * 60 * 1000);
                        long millNineDay = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(c)[0], TimeUtil.c2ymdhs(c)[1], TimeUtil.c2ymdhs(c)[2], TimeUtil.c2ymdhs(c)[3]).getTime();
                        long Nine = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(c)[0], TimeUtil.c2ymdhs(c)[1], TimeUtil.c2ymdhs(c)[2], 9).getTime();
                        if (millNineDay >= Nine) {
                            startNotification(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.fertile_period_tomorrow));
                            SPUtils.putLong("NOTIFY_EPP_START", millToday);
                        }
                    }
                }
                // Fertile-window end reminder, using the same day-before rule with eppEndTime.
                if (statusEppEnd == 1) {
                    java.util.Calendar c = java.util.Calendar.getInstance();
                    c.setTimeInMillis(eppEndTime - 24 * 60 * 60 * 1000);
                    long millEppEndDay = TimeUtil.ymd2Date(TimeUtil.c2ymd(c)[0], TimeUtil.c2ymd(c)[1], TimeUtil.c2ymd(c)[2]).getTime();
                    c.setTimeInMillis(System.currentTimeMillis());
                    long millToday = TimeUtil.ymd2Date(TimeUtil.c2ymd(c)[0], TimeUtil.c2ymd(c)[1], TimeUtil.c2ymd(c)[2]).getTime();
                    if (millToday == millEppEndDay && (SPUtils.getLong("VIEW_EPP_END", 0) == 0 || SPUtils.getLong("VIEW_EPP_END", 0) != millToday)) {
                        showViewDialog(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.fertile_predict_end_menstruation_today), "VIEW_EPP_END", millToday);
                    }
                    if (millToday == millEppEndDay && (SPUtils.getLong("NOTIFY_EPP_END", 0) == 0 || SPUtils.getLong("NOTIFY_EPP_END", 0) != millToday)) {
                        java.util.Calendar c2 = java.util.Calendar.getInstance();
                        c2.setTimeInMillis(periodStarTime - 24 * 60 * 60 * 1000);
                        long millNineDay = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(c)[0], TimeUtil.c2ymdhs(c)[1], TimeUtil.c2ymdhs(c)[2], TimeUtil.c2ymdhs(c)[3]).getTime();
                        long Nine = TimeUtil.ymd2Date(TimeUtil.c2ymdhs(c)[0], TimeUtil.c2ymdhs(c)[1], TimeUtil.c2ymdhs(c)[2], 9).getTime();
                        if (millNineDay >= Nine) {
                            startNotification(getContext(), WordUtil.getString(com.nortaro.commonlib.R.string.fertile_predict_end_menstruation_today));
                            SPUtils.putLong("NOTIFY_EPP_END", millToday);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds one marked day. Every call in this class passes the same color value. The scheme text
     * is what setPredictTip compares against, so the strings written in onSuccess and the ones
     * tested there must stay identical.
     */
    public Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);

        return calendar;
    }

    /**
     * Entry point for the host. It resets all reminder switches, then either shows a placeholder
     * for state 0 with no request, or copies the switches from the bean and starts the fetch. The
     * switches are assigned before findCycleIdealData because its callback reads them later.
     */
    public void setStateValue(MenstrualCycleBean bean) {
        statusPeriodStart = 0;
        statusPeriodEnd = 0;
        statusEppStart = 0;
        statusEppEnd = 0;
        if (bean.getState() == 0) {
            tv_menstrual_tip.setText("- -");
            tv_menstrual_tip.setTextSize(SmartUtil.dp2px(10));
            // This label also drives the routing in the click listener set up in findView.
            tv_record.setText(com.nortaro.commonlib.R.string.start_using);
        } else {
            statusPeriodStart = bean.getStatusPeriodStart();
            statusPeriodEnd = bean.getStatusPeriodEnd();
            statusEppStart = bean.getStatusEppStart();
            statusEppEnd = bean.getStatusEppEnd();
            findCycleIdealData(System.currentTimeMillis());
            tv_record.setText(com.nortaro.commonlib.R.string.view_now);
        }
        // The current date is shown in every state.
        tv_time.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "yyyy/MM/dd"));
    }

    /**
     * Shows a two-button dialog with msg and returns it. The dialog is held in a final one-element
     * array so the anonymous listeners can refer to it.
     */
    public CustomDialogV2 showViewDialog(Context mContext, String msg, final String key, final long value) {
        final CustomDialogV2[] runDialog = {null};
        runDialog[0] = DialogHelper.showDoubleDialogV2(mContext, "", msg);
        runDialog[0].getLeftTv().setTextColor(mContext.getResources().getColor(com.nortaro.commonlib.R.color.C111));
        runDialog[0].getRightTv().setTextColor(mContext.getResources().getColor(com.nortaro.commonlib.R.color.C08));
        runDialog[0].getRightTv().setText(WordUtil.getString(com.nortaro.commonlib.R.string.view));
        runDialog[0].setOnLeftBtnListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                runDialog[0].dismiss();
                // Both buttons store value under key. onSuccess passes today's midnight here,
                // which suppresses the same reminder until the date changes. The right button also
                // opens the calendar.
                SPUtils.putLong(key, value);
            }
        });
        runDialog[0].setOnRightBtnListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                runDialog[0].dismiss();
                getContext().startActivity(new Intent(getContext(), MenstrualCycleCalendarActivity.class));
                SPUtils.putLong(key, value);
            }
        });
        runDialog[0].show();
        return runDialog[0];
    }


    /**
     * A fixed id, so each new reminder replaces the notification already shown instead of
     * stacking.
     */
    private static final int NOTIFY_ID = 201;
    private String channelId;
    private String channelName;

    public void startNotification(Context context, String texttip) {
        // Channel id and name both come from the same string resource, so the channel is found by
        // that localized text.
        channelId = WordUtil.getString(com.nortaro.commonlib.R.string.menstrual_cycle);
        channelName = WordUtil.getString(com.nortaro.commonlib.R.string.menstrual_cycle);

        try {
            RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.layout_menstrual_cycle_nitification);
            Intent intent = new Intent("com.cy.itelring");
            intent.setClass(context, NotificationBroadcast.class);
            // Tapping the close view sends a broadcast to NotificationBroadcast. Request codes 1
            // and 0 keep the two PendingIntents distinct. FLAG_IMMUTABLE meets the platform rule,
            // from Android 12 on, that every PendingIntent declares its mutability.
            PendingIntent pendingIntentPermission = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.tv_close, pendingIntentPermission);
            // Create the PendingIntent
            Intent activityIntent = new Intent(context, AppUtils.isLogin() ? MenstrualCycleCalendarActivity.class : LoginActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_IMMUTABLE);
            rv.setOnClickPendingIntent(R.id.rl_notification_root, pendingIntent);
            rv.setTextViewText(R.id.textView, texttip);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setShowBadge(true);

                notificationManager = NotificationManagerCompat.from(context);
                // The channel is created only when it does not already exist, so the importance
                // set here applies only the first time.
                if (notificationManager.getNotificationChannel(channelId) == null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }


                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(WordUtil.getString(R.string.app_name))
                        .setContentText(texttip)
                        .setSmallIcon(R.mipmap.app_logo)
                        .setChannelId(channelId);

                // The custom layout, with its close and root click targets, is attached only when
                // the SystemUtils device check passes; otherwise the standard title and text
                // layout is used.
                if (SystemUtils.isHuaWei()) {
                    builder.setCustomContentView(rv);
                }
                notification = builder.build();
            } else {
                // Below Android O there are no channels, so the channel id given to the builder
                // has no effect there.
                notificationManager = NotificationManagerCompat.from(context);
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(WordUtil.getString(R.string.app_name))
                        .setSmallIcon(R.mipmap.app_logo);
                notification = mBuilder.build();
            }
            notificationManager.notify(NOTIFY_ID, notification);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }
}
