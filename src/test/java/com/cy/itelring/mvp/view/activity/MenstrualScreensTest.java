/*
 * Drives the menstrual screens against the backend: the first-setup form, then the cycle calendar
 * with its day marks, period edits, settings screen and explanation page. Day marks are read from
 * the calendar presenter's map through reflection and keyed by yyyyMMdd strings. Edits are made by
 * selecting a day on the calendar view and toggling its switch. Each edit is then checked both in
 * the marks and in the records the backend returns. The settings test pauses and resumes the
 * calendar around the settings activity, so that the calendar picks up the saved period length.
 */
package com.cy.itelring.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.R;
import com.cy.itelring.bean.MenstrualCycleBean;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.MenstrualCalendarPresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** F4-F5: first setup, and the calendar with its marks, edits and settings. */
@RunWith(RobolectricTestRunner.class)
public class MenstrualScreensTest extends BackendScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Formats a timestamp into the yyyyMMdd form that the presenter's mark map uses as its key.
     */
    private static String day(long ms) {
        return DateUtils.formatDataTime(ms, "yyyyMMdd");
    }

    /** The presenter's day marks, which the calendar view shows. */
    private static Map<String, Calendar> marks(MenstrualCycleCalendarActivity calendar) {
        // mPresenter is a private field declared on MultipleActivity, so it is read by reflection
        // rather than through the activity. Any reflection failure becomes an AssertionError so
        // the test fails instead of throwing a checked exception.
        try {
            java.lang.reflect.Field presenter = MultipleActivity.class.getDeclaredField("mPresenter");
            presenter.setAccessible(true);
            return ((MenstrualCalendarPresenter<?>) presenter.get(calendar)).getMenstrualDurationDate();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the scheme string of the mark on that day, or null when the presenter has no entry
     * for the day.
     */
    private static String mark(MenstrualCycleCalendarActivity calendar, long ms) {
        Calendar c = marks(calendar).get(day(ms));
        return c == null ? null : c.getScheme();
    }

    /**
     * Scrolls the calendar to the given day and selects it, which is what the switch and the
     * predict-day row below react to. DateUtils months are passed straight through here.
     */
    private static void select(MenstrualCycleCalendarActivity calendar, long ms) {
        calendar.calendarView.scrollToCalendar(DateUtils.getYear(ms), DateUtils.getMonth(ms), DateUtils.getDay(ms), true);
    }

    @Test
    public void firstSetupGoesToTheBackendAndOpensTheCalendar() {
        signIn(api().touristLogin("f4").blockingFirst());
        long today = TimeUtil.getNowLongDayStart(), start = today - 20 * DAY;
        // DateUtils.getMonth is 1-based while DatePicker.updateDate takes a 0-based month, hence
        // the - 1 on the date line below.
        MenstrualCycleStartActivity setup = open(MenstrualCycleStartActivity.class, null);
        ((DatePicker) setup.findViewById(R.id.date_picker)).updateDate(DateUtils.getYear(start), DateUtils.getMonth(start) - 1, DateUtils.getDay(start));
        ((NumberPicker) setup.findViewById(R.id.npv_sustain)).setValue(6);
        ((NumberPicker) setup.findViewById(R.id.npv_cycle)).setValue(30);
        setup.findViewById(R.id.btn_save).performClick();
        idle();
        // Saving must both finish the setup screen and store the period length and cycle length on
        // the backend before the calendar is opened.
        assertTrue(setup.isFinishing());
        MenstrualCycleBean base = api().selCycleDataOne().blockingFirst().getData();
        assertEquals(6, base.getSustain());
        assertEquals(30, base.getCycle());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenstrualCycleCalendarActivity.class.getName(), next.getComponent().getClassName());
        MenstrualCycleCalendarActivity calendar = open(MenstrualCycleCalendarActivity.class, next);
        idle();
        assertEquals("6 days", text(calendar.getWindow().getDecorView(), R.id.tv_mc_day));
        assertEquals("30 days", text(calendar.getWindow().getDecorView(), R.id.tv_avg_day));
        // With a start 20 days back, a 6-day period and a 30-day cycle, the marks are as follows.
        // The period starts on day 0 and ends on day 5. The fertile window starts on day 11 and
        // includes the ovulation day at day 16. The next period is predicted from day 30, that is,
        // 30 days after the start.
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
        // Seeds a 5-day period in a 28-day cycle starting 20 days ago. The period therefore ends
        // at +4, and the predicted period covers +28 to +32, so nothing is marked at +33.
        api().istCycleData0ne(start, 5, 28).blockingFirst();
        ActivityController<MenstrualCycleCalendarActivity> c = Robolectric.buildActivity(MenstrualCycleCalendarActivity.class).setup();
        MenstrualCycleCalendarActivity calendar = c.get();
        idle();
        assertEquals("经期END", mark(calendar, start + 4 * DAY));
        assertEquals("预测经期", mark(calendar, start + 28 * DAY));
        assertEquals("预测经期", mark(calendar, start + 32 * DAY));
        assertNull(mark(calendar, start + 33 * DAY));

        select(calendar, start + 2 * DAY);
        // The switch is on for a day inside the recorded period. Clicking it ends the period on
        // the selected day, which moves the end mark to +2, clears +3 and stores +2 as the
        // record's end time.
        assertTrue(calendar.switchButton.isOpen());
        calendar.switchButton.performClick();
        idle();
        assertEquals("经期END", mark(calendar, start + 2 * DAY));
        assertNull(mark(calendar, start + 3 * DAY));
        assertEquals(start + 2 * DAY, api().findCycleIdealData(today).blockingFirst().getData().get(0).getPeriodEndTime());

        select(calendar, today);
        // Today is outside any period, so the predict-day row is shown. Switching there starts a
        // new period today, and the backend then holds two saved records.
        assertEquals(View.VISIBLE, calendar.llPredictDay.getVisibility());
        calendar.switchButton.performClick();
        idle();
        assertEquals("经期START", mark(calendar, today));
        assertEquals(2, api().findCycleIdealData(today).blockingFirst().getData().stream().filter(b -> b.getId() > 0).count());
        select(calendar, start + DAY); // a day of the older period: that record changes, not the latest
        calendar.switchButton.performClick();
        idle();
        assertEquals(start + DAY, api().findCycleIdealData(today).blockingFirst().getData().stream()
                .filter(b -> b.getPeriodStartTime() == start).findFirst().get().getPeriodEndTime());
        // Editing the older record leaves the latest period's start mark on today.
        assertEquals("经期START", mark(calendar, today));

        calendar.findViewById(R.id.tv_setting).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MenstrualCycleSettingActivity.class.getName(), next.getComponent().getClassName());
        // The calendar is paused and stopped while the settings activity runs, and is restarted
        // afterwards, as happens when one screen covers another.
        c.pause().stop();
        ActivityController<MenstrualCycleSettingActivity> s = Robolectric.buildActivity(MenstrualCycleSettingActivity.class, next).setup();
        NumberPicker sustain = s.get().findViewById(R.id.npv_sustain);
        idle();
        // The settings screen shows the stored period length of 5 before it is changed to 7.
        assertEquals(5, sustain.getValue());
        sustain.setValue(7);
        s.get().findViewById(R.id.sw_epp_end).performClick();
        s.get().findViewById(R.id.btn_save).performClick();
        idle();
        assertTrue(s.get().isFinishing());
        // Saving settings sets the cycle-update flag in the shared MyLiveData and stores the new
        // length. After the click on sw_epp_end, the stored status for that option is 0.
        assertTrue(MyLiveData.getInstance().mentalCycleUpLiveData.getValue());
        MenstrualCycleBean base = api().selCycleDataOne().blockingFirst().getData();
        assertEquals(7, base.getSustain());
        assertEquals(0, base.getStatusEppEnd());
        c.restart().start().resume();
        s.pause().stop().destroy();
        idle();
        // After the calendar resumes, its period-length label reflects the saved value of 7.
        assertEquals("7 days", text(calendar.getWindow().getDecorView(), R.id.tv_mc_day));

        calendar.findViewById(R.id.rl_understanding_mc).performClick();
        next = shadowOf(app).getNextStartedActivity();
        UnderstandingMenstrualCycleActivity page = open(UnderstandingMenstrualCycleActivity.class, next);
        assertEquals(app.getString(R.string.understanding_mc), text(page.getWindow().getDecorView(), R.id.tv_title));
        c.pause().stop().destroy();
    }
}
