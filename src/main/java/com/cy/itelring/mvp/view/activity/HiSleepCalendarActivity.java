/*
 * Shows a month calendar for picking a sleep day, keeps a date label in step with the visible
 * month or chosen day, and closes once the user taps a day. The selector widget's arrows drive the
 * calendar's page scrolling. The calendar's select callback publishes the chosen day's
 * milliseconds to the shared sleepDayLiveData. initViews wires all listeners, scrolls to today,
 * and then asks the presenter for sleep data, which comes back through showSchemeDate to mark
 * days.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.R;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.SleepCalendarPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.ISleepCalendarView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;

import java.util.Map;

public class HiSleepCalendarActivity extends MultipleActivity implements ISleepCalendarView {

    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.csv_calender)
    public CalenderSelectorBlackView calenderSelectorView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_calendar;
    }

    @Override
    public BasePresenter createPresenter() {
        return new SleepCalendarPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        return llTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public void getIntentData(@NonNull Bundle arguments) {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.sleep_calendar));
        tvDate.setText(DateUtils.areaDateFormat(System.currentTimeMillis()));
        // The next arrow starts hidden because the calendar opens on the current month; the
        // selector listener shows it again once the user pages back.
        calenderSelectorView.setType(2);
        calenderSelectorView.setNextVisibility(View.INVISIBLE);

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // The label puts month before year when the system language string contains "it",
                // and year before month otherwise; if the selected day lies in the shown month,
                // the label is replaced by year/month/day in that fixed order whatever the
                // language.
                if (SystemUtils.getSystemLanguage().contains("it")) {
                    tvDate.setText(month + "/" + year);
                } else {
                    tvDate.setText(year + "/" + month);
                }
                Calendar calendar = calendarView.getSelectedCalendar();
                if (calendar.getYear() == year && calendar.getMonth() == month) {
                    tvDate.setText(year + "/" + month + "/" + calendar.getDay());
                }
            }
        });

        calenderSelectorView.setListener((direction, maxTime, minTime) -> {
            //当前月第一天
            int[] today = TimeUtil.c2ymd(java.util.Calendar.getInstance());
            // The next arrow stays hidden only while the selector's maxTime equals this
            // millisecond value, which keeps paging from passing the current month.
            long lastTime = TimeUtil.ymd2Date(today[0], today[1], 1).getTime();
            calenderSelectorView.setNextVisibility(maxTime == lastTime ?
                    View.INVISIBLE : View.VISIBLE);

            // Only -1 pages back; any other direction value pages forward.
            if (direction == -1) {
                calendarView.scrollToPre();
            } else {
                calendarView.scrollToNext();
            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (calendar == null) {
                    return;
                }
                // Every non-null selection updates the label and writes the day's milliseconds to
                // sleepDayLiveData. Only a selection with isClick true closes the screen, so a
                // selection not made by a tap leaves it open.
                tvDate.setText(DateUtils.areaDateFormat(calendar.getTimeInMillis()));
                MyLiveData.getInstance().sleepDayLiveData.setValue(calendar.getTimeInMillis());
                if (isClick) {
                    finish();
                }
            }
        });

        // Runs after the listeners are registered, so any callback this scroll triggers reaches
        // them.
        calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()),
                DateUtils.getMonth(System.currentTimeMillis()),
                DateUtils.getDay(System.currentTimeMillis()), true);

        ((SleepCalendarPresenter) presenter).getSleepData();
    }

    @Override
    public void onTodayClick(View view) {
        // Hides any open keyboard before jumping back to today's date.
        SystemUtils.hideKeyboardSafe(context);
        calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()),
                DateUtils.getMonth(System.currentTimeMillis()),
                DateUtils.getDay(System.currentTimeMillis()), true);
    }

    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> map) {
        // Passes the presenter's map straight to the calendar, which marks the days it contains.
        calendarView.setSchemeDate(map);
    }
}
