/*
 * Tests the fitness tab, the outdoor sport and its settings, the sport record and the sports
 * calendar against the app's Room database and shared LiveData. Data goes in through the same
 * managers that store the ring's data (handleBlueDevSport, handleBlueMixData); then screens are
 * opened, and the main looper runs in whole seconds until their text updates. clearSport empties
 * the sport tables and resets the shared LiveData before and after each test. Fragments live in
 * bare AppCompatActivity hosts that are torn down after each test. Activities that a screen starts
 * are followed with next, which checks the class and opens the screen with the started intent.
 */
package com.cy.itelring.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.entity.k6.K6_Sport;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.proxy.sdkhelper.SimulatedRing;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.cy.itelring.R;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.SportRecordPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.FitnessPresenter;
import com.cy.itelring.mvp.view.fragment.HiFitnessFragment;
import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.DevSportTb;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.widget.GpsSportTestInterfaceView;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToneGenerator;

/** G1-G5: the fitness tab, the outdoor sport and its settings, the sport record and the sports calendar. */
@RunWith(RobolectricTestRunner.class)
public class FitnessScreensTest extends BackendScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Start of the current day as TimeUtil gives it; the tests place data relative to it and query
     * from it to today + DAY.
     */
    private final long today = TimeUtil.getNowLongDayStart();

    /**
     * Hosts built by fitnessTab, kept so closeHosts can pause, stop and destroy each one and none
     * outlives its test.
     */
    private final List<ActivityController<AppCompatActivity>> hosts = new java.util.ArrayList<>();

    @After
    public void closeHosts() {
        for (ActivityController<AppCompatActivity> host : hosts) {
            host.pause().stop().destroy();
        }
    }

    /** Each test works on today and this month, and leaves no sport behind. */
    @Before
    @After
    public void clearSport() {
        // Raw DELETEs through the open helper's writable database clear the tables directly rather
        // than through the managers; the names must match the Room table names.
        for (String t : new String[]{"DevMixSport", "DevSport", "DevDaySport", "GpsPoint", "GpsStepInfoPoint"}) {
            MyDatabase.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + t);
        }
        // sportsLiveData gets the current time and sportDataLiveData null, so screens do not start
        // from values left by an earlier test.
        MyLiveData.getInstance().sportsLiveData.setValue(System.currentTimeMillis());
        MyLiveData.getInstance().sportDataLiveData.setValue(null);
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        // Up to 300 rounds of seconds(0); unlike DeviceScreensTest.waitFor there is no real sleep,
        // so background threads get no wall-clock time from it.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            seconds(0);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Runs the main looper for whole seconds (0: what is due now). */
    static void seconds(int s) {
        idle();
        // Each round moves the looper clock by one second and runs what is due, so seconds(5) lets
        // a per-second timer tick five times.
        for (int i = 0; i < s; i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object o, Class<?> owner, String name) {
        try {
            // getDeclaredField sees only fields declared by owner itself, not inherited ones,
            // which is why the declaring class is passed apart from the object; access is forced
            // for private fields, and any failure becomes an AssertionError that fails the test.
            java.lang.reflect.Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Builds one mixed-sport session with calories at 60 per metre and stores it through the ring
     * data handler; for example, 1000 m gives 60000, which the record page totals as 60 per
     * session.
     */
    private static DevMixSportTb session(long start, int type, int seconds, int meters) {
        DevMixSportTb tb = new DevMixSportTb();
        tb.setStartTime(start);
        tb.setSportType(type);
        tb.setTotalTime(seconds);
        tb.setDistance(meters);
        tb.setCalorie(meters * 60);
        tb.setDataSources(1);
        DataManagerFactory.getInstance().getGpsMixSportDataManager().handleBlueMixData(tb);
        return tb;
    }

    private ActivityController<AppCompatActivity> fitnessTab(HiFitnessFragment fragment) {
        // commitNow adds the fragment synchronously, so its view exists when this returns.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        hosts.add(host);
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return host;
    }

    private <T extends android.app.Activity> T next(Class<T> type) {
        // Opening with the started intent rather than a new one carries its extras into the
        // screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    @Test
    public void fitnessTabShowsTodayAndTheDayPickedInTheSportsCalendar() {
        // Today holds 4000 steps, 3456 m and 120000, shown as 4000, 3.46 and 120; the earlier day
        // holds 9000 steps and a 3600 s session of 7000 m, and only that day is marked in the
        // calendar.
        DataManagerFactory.getInstance().getDevSportDataManager().handleBlueDevSport(new K6_Sport(today / 1000 + 3600, 4000, 3456, 120_000));
        DataManagerFactory.getInstance().getDevSportDataManager().handleBlueDevSport(new K6_Sport((today - DAY) / 1000 + 3600, 9000, 7000, 300_000));
        session(today - DAY + 7200_000, 5, 3600, 7000);
        HiFitnessFragment fragment = new HiFitnessFragment();
        ActivityController<AppCompatActivity> host = fitnessTab(fragment);
        View v = fragment.getView();
        waitFor(() -> text(v, R.id.tv_steps).equals("4000"));
        // The step goal shows as " / 8000", and today has no score yet (" -- ").
        assertEquals(" / 8000", text(v, R.id.tv_steps_unit));
        assertEquals("3.46", text(v, R.id.tv_distance));
        assertEquals("120", text(v, R.id.tv_calories));
        assertEquals(" -- ", text(v, R.id.tv_total_score));
        // Length unit 1 switches to miles: after a refresh, 3456 m shows as 2.1 (3456 / 1609.344 ≈
        // 2.15), and the label becomes the mile text.
        SPUtils.putInt("YDUnitLengthKey", 1);
        fragment.onRefresh(fragment.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> text(v, R.id.tv_distance).equals("2.1"));
        assertEquals(app.getString(R.string.activity_distance_mile), text(v, R.id.tv_duration));

        v.findViewById(R.id.iv_sports_calendar).performClick();
        // The host is paused and stopped while the calendar is in front, as a real navigation
        // would do, and resumed only after a day is picked; the tab then shows that day's 9000
        // steps.
        host.pause().stop();
        SportsCalendarActivity calendar = next(SportsCalendarActivity.class);
        // The calendar fills its private mSchemes map after loading, so the test waits until it is
        // non-empty and then checks that its only key is the earlier day as yyyyMMdd.
        waitFor(() -> !FitnessScreensTest.<Map<?, ?>>field(calendar.calendarView, CalendarView.class, "mSchemes").isEmpty());
        Map<String, Calendar> shown = field(calendar.calendarView, CalendarView.class, "mSchemes");
        assertEquals(Collections.singleton(DateUtils.formatDataTime(today - DAY, "yyyyMMdd")), shown.keySet());
        calendar.calendarView.scrollToCalendar(DateUtils.getYear(today - DAY), DateUtils.getMonth(today - DAY), DateUtils.getDay(today - DAY), true);
        host.start().resume();
        waitFor(() -> text(v, R.id.tv_steps).equals("9000"));
        // One more second shows that the 9000 is not replaced by a later load; that day scores 66,
        // rated qualified.
        seconds(1);
        assertEquals("9000", text(v, R.id.tv_steps));
        assertEquals("66", text(v, R.id.tv_total_score));
        assertEquals(app.getString(com.nortaro.commonlib.R.string.qualified), text(v, R.id.tv_score_status));

        // Two days back has no data: zero steps, "0.0" distance and no score; the calendar's
        // tv_right brings back today's 4000.
        calendar.calendarView.scrollToCalendar(DateUtils.getYear(today - 2 * DAY), DateUtils.getMonth(today - 2 * DAY), DateUtils.getDay(today - 2 * DAY), true);
        waitFor(() -> text(v, R.id.tv_steps).equals("0"));
        assertEquals("0.0", text(v, R.id.tv_distance));
        assertEquals(" -- ", text(v, R.id.tv_total_score));
        calendar.findViewById(R.id.tv_right).performClick();
        waitFor(() -> text(v, R.id.tv_steps).equals("4000"));
    }

    private static String dialogText() {
        // Reads the content text of the latest dialog, so each check must come right after the
        // click that opens that dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.nortaro.commonlib.R.id.tv_content)).getText().toString();
    }

    @Test
    public void sportStartStopsAtEachMissingCheck() {
        // GPS is off and no ring is bound at first, so the checks fail in order: no ring gives the
        // not-connected dialog, then battery 10 gives the low-battery toast while 11 passes.
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        HiFitnessFragment fragment = new HiFitnessFragment();
        AppCompatActivity host = fitnessTab(fragment).get();
        click(host, R.id.rl_walk);
        assertEquals(app.getString(R.string.device_not_connected), dialogText());
        BluetoothHelper.getInstance().bindDevice(SimulatedRing.ADDRESS);
        seconds(1);
        SimulatedRing.get().sendBattery(10, false);
        click(host, R.id.rl_walk);
        assertEquals(app.getString(R.string.battery_low_tip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        SimulatedRing.get().sendBattery(11, false);
        // Three confirmed attempts clear the later checks one at a time: round 0 requests fine
        // location, round 1 (permission granted) asks to turn on GPS, and round 2 (GPS on) starts
        // the countdown with the walk row's type 7.
        for (int i = 0; i < 3; i++) {
            if (i == 1) shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            if (i == 2) shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            click(host, R.id.rl_walk);
            ShadowDialog.getLatestDialog().findViewById(com.nortaro.commonlib.R.id.tv_right).performClick();
            idle();
            if (i == 0) assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
            if (i == 1) assertEquals(app.getString(R.string.open_gps_switch_for_gpssport), dialogText());
        }
        Intent countdown = shadowOf(app).getNextStartedActivity();
        assertEquals(HiCountBackWordsActivity.class.getName(), countdown.getComponent().getClassName());
        assertEquals(7, ((SportType) countdown.getSerializableExtra("BEAN")).type);
    }

    @Test
    public void outdoorRunFromTheFitnessTabIsTrackedPausedAndSavedToTheRecord() {
        // Location permissions, GPS and a ring at 80 % battery are set first so starting a run
        // passes every check; the confirm dialog leads to the countdown, and five seconds later
        // the sport screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        ShadowLocationManager gps = shadowOf(lm);
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothHelper.getInstance().bindDevice(SimulatedRing.ADDRESS);
        seconds(1);
        SimulatedRing.get().sendBattery(80, false);
        HiFitnessFragment fragment = new HiFitnessFragment();
        fitnessTab(fragment);
        fragment.getView().findViewById(R.id.rl_run).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.nortaro.commonlib.R.id.tv_right).performClick();
        next(HiCountBackWordsActivity.class);
        seconds(5);
        HiGpsSportActivity sport = next(HiGpsSportActivity.class);
        GpsSportTestInterfaceView view = sport.findViewById(R.id.sport_test_view);
        // 61 fixes one second apart, each 3 m further north at 3 m/s, give 61 s on the clock
        // ("00:01:01") and 60 × 3 = 180 m ("0.18" km); a heart value of 120 pushed halfway shows
        // on the screen.
        for (int i = 0; i <= 60; i++) {
            gps.simulateLocation(fix(i, 3, 3));
            if (i == 30) {
                HeartDataTb heart = new HeartDataTb();
                heart.setStartTime(System.currentTimeMillis());
                heart.setHeartNumber(120);
                MyLiveData.getInstance().heartLiveData.setValue(heart);
            }
            seconds(1);
        }
        assertEquals("00:01:01", view.getTv("time").getText().toString());
        assertEquals("0.18", view.getTv("length").getText().toString());
        assertEquals("120", view.getTv("heart").getText().toString());
        assertEquals("5'40''", view.getTv("speed").getText().toString());

        // Tones are reset so only the pause counts: pausing plays one tone, the clock holds at
        // 00:01:01 over five more seconds, and the continue button appears.
        ShadowToneGenerator.reset();
        sport.findViewById(R.id.tv_pause).performClick();
        seconds(5);
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals("00:01:01", view.getTv("time").getText().toString());
        assertEquals(View.VISIBLE, sport.findViewById(R.id.tv_continue).getVisibility());
        // Stopping saves one session for today (type 5, 61 s, between 170 and 190 m, data source
        // 1), closes the sport screen into the detail page, and the record counts it.
        sport.findViewById(R.id.tv_stop).performClick();
        List<DevMixSportTb> saved = DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(today, today + DAY);
        assertEquals(1, saved.size());
        assertEquals(5, saved.get(0).getSportType());
        assertEquals(61, saved.get(0).getTotalTime());
        assertTrue(saved.get(0).getDistance() > 170 && saved.get(0).getDistance() < 190);
        assertEquals(1, saved.get(0).getDataSources());
        assertTrue(sport.isFinishing());
        next(HiGpsSportDetailActivity.class);
        SportRecordActivity record = open(SportRecordActivity.class, null);
        waitFor(() -> text(record.getWindow().getDecorView(), R.id.tv_all_count).equals("1"));
    }

    /** A fix a given number of steps of metres northwards, at a speed (m/s). */
    private static Location fix(int second, double metres, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        // One degree of latitude is taken as 111195 m, so second × metres / 111195 moves the fix
        // north; for example, second 60 at 3 m is 180 m, about 0.00162°. Each fix is stamped with
        // the current wall and elapsed clocks.
        l.setLatitude(22.5 + second * metres / 111_195.0);
        l.setLongitude(114.0);
        l.setAccuracy(5);
        l.setSpeed(speed);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return l;
    }

    @Test
    public void sportSettingsAreSavedAndReadByTheSport() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HiGpsSportSettingActivity settings = open(HiGpsSportSettingActivity.class, null);
        // One click each turns auto pause and keep-screen-on on and voice off, as the stored
        // booleans show; the background-location row requests that permission.
        settings.pauseAuto.performClick();
        settings.creenAlwaysOn.performClick();
        settings.toSpeech.performClick();
        assertTrue(SPUtils.getBoolean(HiGpsSportSettingActivity.KEY_AUTO_PAUSE, false));
        assertTrue(SPUtils.getBoolean(HiGpsSportSettingActivity.KEY_SCREEN_ON, false));
        assertFalse(SPUtils.getBoolean(HiGpsSportSettingActivity.KEY_VOICE, true));
        settings.backgroundPermission.performClick();
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);

        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The sport is started directly, not from the fitness tab, and keep-screen-on reaches the
        // window flags; the right button of the dialog shown at start leads to the settings
        // screen.
        HiGpsSportActivity.startMyActivity(app, new SportType(0, 0, 2, com.nortaro.commonlib.R.string.sport_type_cycling_outdoor, 0));
        HiGpsSportActivity sport = next(HiGpsSportActivity.class);
        assertTrue((sport.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        ShadowDialog.getLatestDialog().findViewById(com.nortaro.commonlib.R.id.tv_right).performClick();
        assertEquals(HiGpsSportSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        ShadowToneGenerator.reset();
        // With auto pause on, a standing fix plus 12 s pauses the sport, and with voice off no
        // tone plays; a moving fix at 5 m/s resumes it within a second.
        shadowOf(lm).simulateLocation(fix(0, 0, 0));
        seconds(12);
        assertEquals(View.VISIBLE, sport.findViewById(R.id.tv_continue).getVisibility());
        assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty());
        shadowOf(lm).simulateLocation(fix(1, 5, 5));
        seconds(1);
        assertEquals(View.VISIBLE, sport.findViewById(R.id.tv_pause).getVisibility());

        // A back press confirmed in the dialog ends the sport, and nothing is saved for today.
        sport.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.nortaro.commonlib.R.id.tv_right).performClick();
        assertTrue(sport.isFinishing());
        assertTrue(DataManagerFactory.getInstance().getGpsMixSportDataManager().getMixSportList(today, today + DAY).isEmpty());
    }

    @Test
    public void sportRecordShowsTheMonthInPagesAndOpensAnEntry() {
        // Steps back (day of month − 1) × DAY from long2NoHMS of now; on the 15th that is 14
        // steps, and the result is used as the month start.
        long month = DateUtils.long2NoHMS(System.currentTimeMillis()) - (DateUtils.getDay(System.currentTimeMillis()) - 1) * DAY;
        // Twelve sessions an hour apart, alternating types 5 and 7, each of 600 s and 1000 m: 12
        // entries, 7200 s shown as 120 (minutes), 12.00 km, and 720000 calories shown as 720.
        for (int i = 0; i < 12; i++) {
            session(month + i * 3600_000L, i % 2 == 0 ? 5 : 7, 600, 1000);
        }
        SportRecordActivity record = open(SportRecordActivity.class, null);
        View v = record.getWindow().getDecorView();
        androidx.recyclerview.widget.RecyclerView list = v.findViewById(R.id.recyclerView);
        waitFor(() -> text(v, R.id.tv_all_count).equals("12"));
        // The first page holds only PAGE_SIZE entries; onLoadMore fetches the rest up to 12.
        assertEquals(SportRecordPresenter.PAGE_SIZE, list.getAdapter().getItemCount());
        assertEquals("120", text(v, R.id.tv_all_duration));
        assertEquals("12.00", text(v, R.id.tv_all_distance));
        assertEquals("720", text(v, R.id.tv_all_calorie));
        record.onLoadMore(v.findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Opening entry 0 passes its sport name as the TITLE extra, and the detail page shows its
        // 1000 m as 1.00 km.
        record.onItemClick((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter(), v, 0);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getString(com.nortaro.commonlib.R.string.sport_type_walking), detail.getStringExtra("TITLE"));
        HiGpsSportDetailActivity page = open(HiGpsSportDetailActivity.class, detail);
        assertEquals(app.getString(R.string.sport_distance, "1.00", "km"), text(page.getWindow().getDecorView(), R.id.tv_distance));

        // One session placed DAY before the month start makes the previous month show a count of 1
        // and set the footer's private no-more-data flag; moving forward again gives a first page
        // of PAGE_SIZE with the flag cleared.
        session(month - DAY, 2, 600, 1000);
        View footer = v.findViewById(R.id.refreshLayout);
        click(record, R.id.iv_date_left);
        seconds(1);
        assertEquals("1", text(v, R.id.tv_all_count));
        assertTrue(field(footer, com.scwang.smart.refresh.layout.SmartRefreshLayout.class, "mFooterNoMoreData"));
        click(record, R.id.iv_date_right);
        seconds(1);
        assertEquals(SportRecordPresenter.PAGE_SIZE, list.getAdapter().getItemCount());
        assertFalse(field(footer, com.scwang.smart.refresh.layout.SmartRefreshLayout.class, "mFooterNoMoreData"));
        // Two months back holds nothing: the empty view shows and every count is zero.
        click(record, R.id.iv_date_left);
        click(record, R.id.iv_date_left);
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_empty_no_data).getVisibility());
        assertEquals("0", text(v, R.id.tv_all_count));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void scoreRatesSportTimeAndTheGoals() {
        // 12000 steps against goals of 8000 and 300, with one 2700 s session, give the asserted
        // subscores; with empty input and zero goals, the total and activity scores come out 0
        // rather than NaN, which would fail these asserts.
        DevSportTb day = new DevSportTb();
        day.setWalkSteps(12000);
        day.setCalories(150_000);
        DevMixSportTb run = new DevMixSportTb();
        run.setTotalTime(2700);
        run.setCalorie(150_000);
        com.cy.itelring.bean.ScoreEntry s = FitnessPresenter.score(Collections.singletonList(run), day, 8000, 300);
        assertEquals(50, s.getTotalScore(), 0.01);
        assertEquals(100, s.getActivityRatingScore(), 0.01);
        assertEquals(100, s.getBeneficialActivitiesScore(), 0.01);
        assertEquals(100, s.getExerciseScore(), 0.01);
        assertEquals(33.3, s.getExerciseFrequencyScore(), 0.1);
        s = FitnessPresenter.score(Collections.emptyList(), new DevSportTb(), 0, 0);
        assertEquals(0, s.getTotalScore(), 0);
        assertEquals(0, s.getActivityRatingScore(), 0);
    }
}
