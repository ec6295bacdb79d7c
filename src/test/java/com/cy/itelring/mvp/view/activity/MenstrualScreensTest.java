package com.cy.itelring.mvp.view.activity;

import static com.cy.itelring.mvp.view.activity.FitnessScreensTest.DAY;
import static com.cy.itelring.mvp.view.activity.FitnessScreensTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;


import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.R;
import com.cy.itelring.bean.MenstrualCycleBean;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.MenstrualCalendarPresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.widget.MenstrualHomeItem;
import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** F4-F6: first setup, the calendar with its marks, edits and settings, and the home card's tip and reminders. */
@RunWith(RobolectricTestRunner.class)
public class MenstrualScreensTest extends BackendScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String day(long ms) {
        return DateUtils.formatDataTime(ms, "yyyyMMdd");
    }

    private static Map<String, Calendar> marks(MenstrualCycleCalendarActivity calendar) {
        return ((MenstrualCalendarPresenter<?>) FitnessScreensTest.field(calendar, MultipleActivity.class, "mPresenter")).getMenstrualDurationDate();
    }

    private static String mark(MenstrualCycleCalendarActivity calendar, long ms) {
        Calendar c = marks(calendar).get(day(ms));
        return c == null ? null : c.getScheme();
    }

    private static void select(MenstrualCycleCalendarActivity calendar, long ms) {
        calendar.calendarView.scrollToCalendar(DateUtils.getYear(ms), DateUtils.getMonth(ms), DateUtils.getDay(ms), true);
    }

    @Test
    public void firstSetupGoesToTheBackendAndOpensTheCalendar() {
        signIn(api().touristLogin("f4").blockingFirst());
        long today = TimeUtil.getNowLongDayStart(), start = today - 20 * DAY;
        MenstrualCycleStartActivity setup = open(MenstrualCycleStartActivity.class, null);
        ((DatePicker) setup.findViewById(R.id.date_picker)).updateDate(DateUtils.getYear(start), DateUtils.getMonth(start) - 1, DateUtils.getDay(start));
        ((NumberPicker) setup.findViewById(R.id.npv_sustain)).setValue(6);
        ((NumberPicker) setup.findViewById(R.id.npv_cycle)).setValue(30);
        setup.findViewById(R.id.btn_save).performClick();
        waitFor(setup::isFinishing);
        MenstrualCycleBean base = api().selCycleDataOne().blockingFirst().getData();
        assertEquals(6, base.getSustain());
        assertEquals(30, base.getCycle());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenstrualCycleCalendarActivity.class.getName(), next.getComponent().getClassName());
        MenstrualCycleCalendarActivity calendar = open(MenstrualCycleCalendarActivity.class, next);
        waitFor(() -> "6 days".equals(text(calendar.getWindow().getDecorView(), R.id.tv_mc_day)));
        assertEquals("30 days", text(calendar.getWindow().getDecorView(), R.id.tv_avg_day));
        assertEquals("经期START", mark(calendar, start));
        assertEquals("经期END", mark(calendar, start + 5 * DAY));
        assertEquals("易孕期START", mark(calendar, start + 11 * DAY));
        assertEquals("易孕期、排卵日", mark(calendar, start + 16 * DAY));
        assertEquals("预测经期", mark(calendar, start + 30 * DAY));
    }

    @Test
    public void calendarEditsPeriodsAndSettingsOnTheBackend() {
        signIn(api().touristLogin("f5").blockingFirst());
        long today = TimeUtil.getNowLongDayStart(), start = today - 20 * DAY;
        api().istCycleData0ne(start, 5, 28).blockingFirst();
        ActivityController<MenstrualCycleCalendarActivity> c = Robolectric.buildActivity(MenstrualCycleCalendarActivity.class).setup();
        MenstrualCycleCalendarActivity calendar = c.get();
        waitFor(() -> "经期END".equals(mark(calendar, start + 4 * DAY)));

        select(calendar, start + 2 * DAY);
        assertTrue(calendar.switchButton.isOpen());
        calendar.switchButton.performClick();
        waitFor(() -> "经期END".equals(mark(calendar, start + 2 * DAY)));
        assertNull(mark(calendar, start + 3 * DAY));
        assertEquals(start + 2 * DAY, api().findCycleIdealData(today).blockingFirst().getData().get(0).getPeriodEndTime());

        select(calendar, today);
        assertEquals(View.VISIBLE, calendar.llPredictDay.getVisibility());
        calendar.switchButton.performClick();
        waitFor(() -> "经期START".equals(mark(calendar, today)));
        assertEquals(2, api().findCycleIdealData(today).blockingFirst().getData().stream().filter(b -> b.getId() > 0).count());

        calendar.findViewById(R.id.tv_setting).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenstrualCycleSettingActivity.class.getName(), next.getComponent().getClassName());
        c.pause().stop();
        ActivityController<MenstrualCycleSettingActivity> s = Robolectric.buildActivity(MenstrualCycleSettingActivity.class, next).setup();
        NumberPicker sustain = s.get().findViewById(R.id.npv_sustain);
        waitFor(() -> sustain.getValue() == 5);
        sustain.setValue(7);
        s.get().findViewById(R.id.sw_epp_end).performClick();
        s.get().findViewById(R.id.btn_save).performClick();
        waitFor(() -> s.get().isFinishing());
        assertTrue(MyLiveData.getInstance().mentalCycleUpLiveData.getValue());
        MenstrualCycleBean base = api().selCycleDataOne().blockingFirst().getData();
        assertEquals(7, base.getSustain());
        assertEquals(0, base.getStatusEppEnd());
        c.restart().start().resume();
        s.pause().stop().destroy();
        waitFor(() -> "7 days".equals(text(calendar.getWindow().getDecorView(), R.id.tv_mc_day)));

        calendar.findViewById(R.id.rl_understanding_mc).performClick();
        next = shadowOf(app).getNextStartedActivity();
        UnderstandingMenstrualCycleActivity page = open(UnderstandingMenstrualCycleActivity.class, next);
        assertEquals(app.getString(R.string.understanding_mc), text(page.getWindow().getDecorView(), R.id.tv_title));
        c.pause().stop().destroy();
    }

    /** Sets the local time zone so that it is noon now: reminders are notified from 9:00 on. */
    private static TimeZone noon() {
        TimeZone old = TimeZone.getDefault();
        java.util.Calendar utc = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utc.get(java.util.Calendar.HOUR_OF_DAY))));
        return old;
    }

    private String card(String device, long periodStart) {
        signIn(api().touristLogin(device).blockingFirst());
        api().istCycleData0ne(periodStart, 5, 28).blockingFirst();
        AppCompatActivity host = open(AppCompatActivity.class, null);
        MenstrualHomeItem card = new MenstrualHomeItem(host);
        host.setContentView(card);
        card.setStateValue(api().selFirstState().blockingFirst().getData());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String dialog = text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), com.nortaro.commonlib.R.id.tv_content);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(dialog, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ShadowDialog.getLatestDialog().dismiss();
        return dialog + " | " + text(card, R.id.tv_menstrual_tip);
    }

    @Test
    public void homeCardTipsAndRemindsOfEachEventTheDayBefore() {
        TimeZone old = noon();
        try {
            long today = TimeUtil.getNowLongDayStart();
            assertEquals(app.getString(R.string.predict_end_menstruation_today) + " | Period day 4", card("f6a", today - 3 * DAY));
            assertEquals(app.getString(R.string.fertile_period_tomorrow) + " | Fertile window in 1 days", card("f6b", today - 36 * DAY));
        } finally {
            TimeZone.setDefault(old);
        }
    }
}
