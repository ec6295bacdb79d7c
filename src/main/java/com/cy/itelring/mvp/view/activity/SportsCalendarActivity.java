/*
 * Shows a month calendar for choosing a day of exercise data. initView sets the title and a Today
 * button, wires the listeners, scrolls to today and asks SportsCalendarPresenter for data, which
 * comes back through showSchemeDate to mark days. A selected day's timestamp is published on the
 * shared sportsLiveData. A day the user taps also closes the screen, so a screen observing that
 * LiveData receives the choice. tvDate is kept in step with both month paging and selection.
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

import com.cy.itelring.R;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.SportsCalendarPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.ISportsCalendarView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Map;

public class SportsCalendarActivity extends MultipleActivity implements ISportsCalendarView {

    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.calendarView)
    public CalendarView calendarView;

    @Override
    public BasePresenter createPresenter() {
        return new SportsCalendarPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_calendar;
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
    public void onRestoreState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.sports_calendar));
        setRightText(getResources().getString(R.string.today), 0, 0);

        tvDate.setText(DateUtils.areaDateFormat(System.currentTimeMillis()));

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                if (SystemUtils.getSystemLanguage().contains("it")) {
                    tvDate.setText(month + "/" + year);
                } else {
                    tvDate.setText(year + "/" + month);
                }

                Calendar selectedCalendar = calendarView.getSelectedCalendar();
                // When the paged month holds the selected day, the label becomes year/month/day in
                // every language, for example year/3/5 with the 5th of March selected.
                if (selectedCalendar.getYear() == year && selectedCalendar.getMonth() == month) {
                    tvDate.setText(year + "/" + month + "/" + selectedCalendar.getDay());
                }

            }
        });

        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                // A null calendar is ignored, leaving both the label and the LiveData unchanged.
                if (calendar == null) {
                    return;
                }
                tvDate.setText(DateUtils.areaDateFormat(calendar.getTimeInMillis()));
                MyLiveData.getInstance().sportsLiveData.setValue(calendar.getTimeInMillis());

                // Only a user tap closes the screen; a selection with isClick false, such as one
                // from scrollToCalendar, just updates the label and the published value.
                if (isClick) {
                    finish();
                }
            }
        });

        // Selects today with a smooth scroll before requesting the data that marks days.
        calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);
        ((SportsCalendarPresenter) presenter).getSportsData();
    }

    @Override
    public void onTodayClick(View view) {
        // Hides any open keyboard, then returns the calendar to today just as initView does.
        SystemUtils.hideKeyboardSafe(context);
        calendarView.scrollToCalendar(DateUtils.getYear(System.currentTimeMillis()), DateUtils.getMonth(System.currentTimeMillis()), DateUtils.getDay(System.currentTimeMillis()), true);
    }

    @Override
    public void showSchemeDate(Map<String, Calendar> map) {
        calendarView.setSchemeDate(map);
    }


    /**
     * Builds a Calendar for one day that carries a marker color and text, the form setSchemeDate
     * takes as map values.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        //如果单独标记颜色、则会使用这个颜色
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }
}
