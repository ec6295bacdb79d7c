/*
 * Drives the health screens under Robolectric on readings written into Room through the data
 * managers. It checks the texts, charts, started screens and ring commands the screens produce.
 * Each test starts from empty tables, and heart, hrv and spO2 store one reading each with its day
 * field taken from its own time. dayPage runs the checks shared by a detail screen and its
 * introduction. The measurement and monitoring tests read the commands the simulated ring
 * received.
 */
package com.cy.itelring.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.proxy.sdkhelper.SimulatedRing;

import com.cy.itelring.R;
import com.cy.itelring.mvp.presenter.fgPresenter.PressureDayPresenter;
import com.cy.itelring.mvp.view.activity.BackendScreenTest;
import com.cy.itelring.mvp.view.activity.HiAutomaticHeartMonitoringActivity;
import com.cy.itelring.mvp.view.activity.HiBloodOxygenActivity;
import com.cy.itelring.mvp.view.activity.HiBloodOxygenIntroductionActivity;
import com.cy.itelring.mvp.view.activity.HiCheckDataActivity;
import com.cy.itelring.mvp.view.activity.HiHeartRateActivity;
import com.cy.itelring.mvp.view.activity.HiHeartRateIntroductionActivity;
import com.cy.itelring.mvp.view.activity.HiHeartRateIntroductionVActivity;
import com.cy.itelring.mvp.view.activity.HiHeartRateVarActivity;
import com.cy.itelring.mvp.view.activity.HiRecoveryReportActivity;
import com.cy.itelring.mvp.view.activity.PressureActivity;
import com.cy.itelring.mvp.view.activity.PressureIntroductionVActivity;
import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.BloodOxygenTb;
import com.cy.itelring.room.table.DevMixSportTb;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.HeartRVDataTb;
import com.cy.itelring.widget.IosSwitchButton;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.widget.PlanPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** The health detail screens, the recovery report, measurement and automatic heart-rate monitoring on data stored in Room. */
@RunWith(RobolectricTestRunner.class)
public class HealthScreensTest extends BackendScreenTest {
    /**
     * DateUtils.long2NoHMS of the current time, taken once when the class loads. Every reading
     * below is placed relative to it, and the same call gives each record its day field.
     */
    static final long TODAY = DateUtils.long2NoHMS(System.currentTimeMillis());

    @Before
    public void clearData() {
        // Clearing every table before each test keeps one test's stored readings out of the next
        // test's screens.
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    /**
     * Stores one heart reading through the heart data manager, with its day field taken from the
     * reading's own time.
     */
    static void heart(long time, int value) {
        HeartDataTb tb = new HeartDataTb();
        tb.setStartTime(time);
        tb.setHeartDay(DateUtils.long2NoHMS(time));
        tb.setHeartNumber(value);
        DataManagerFactory.getInstance().getHeartDataManager().handleBlueHeartData(tb);
    }

    /**
     * Stores an HRV value and a stress value in the same record; the pressure screen shows the
     * stress number.
     */
    static void hrv(long time, int hrv, int pressure) {
        HeartRVDataTb tb = new HeartRVDataTb();
        tb.setStartTime(time);
        tb.setHeartRVDay(DateUtils.long2NoHMS(time));
        tb.setHeartRvNumber(hrv);
        tb.setPressureNumber(pressure);
        DataManagerFactory.getInstance().getHeartRVDataManager().handleBlueHeartRvData(tb);
    }

    static void spO2(long time, int value) {
        BloodOxygenTb tb = new BloodOxygenTb();
        tb.setTime(time);
        tb.setBoDate(DateUtils.long2NoHMS(time));
        // The hour is the whole-hour offset from the day field. For example, a time 12,600,000 ms
        // after it gives hour 3.
        tb.setBoHour((int) ((time - DateUtils.long2NoHMS(time)) / 3_600_000L));
        tb.setBoValue(value);
        DataManagerFactory.getInstance().getBloodOxygenManager().handleBlueData(tb);
    }

    /** Opens a detail screen, checks its day page, then opens its introduction from it. */
    private void dayPage(Class<? extends Activity> screen, Class<? extends Activity> intro, String... currentMaxAvgMin) {
        Activity a = open(screen, new Intent());
        // The current value is the latest reading by time, not the highest. In the heart test, 70
        // at 62 MIN wins over 81.
        assertEquals(currentMaxAvgMin[0], text(a, R.id.tv_current_value));
        assertEquals(currentMaxAvgMin[1], text(a, R.id.tv_max));
        assertEquals(currentMaxAvgMin[2], text(a, R.id.tv_avg));
        assertEquals(currentMaxAvgMin[3], text(a, R.id.tv_min));
        a.findViewById(R.id.tv_understanding).performClick();
        // The click only records a start request, so the introduction is built here from that
        // intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(intro.getName(), next.getComponent().getClassName());
        Activity page = open(intro, next);
        // Any non-empty title passes; only that the page loads and fills its title is checked.
        assertTrue(text(page, R.id.tv_title).length() > 0);
    }

    @Test
    public void heartRateDetailShowsTodayFromRoom() {
        heart(TODAY + 60 * MIN, 60);
        heart(TODAY + 61 * MIN, 81);
        heart(TODAY + 62 * MIN, 70);
        // A reading before the day start is left out. 150 would otherwise be the max, yet max
        // stays 81 and the average is (60+81+70)/3 = 70.33, shown as 70.
        heart(TODAY - 10 * MIN, 150);
        dayPage(HiHeartRateActivity.class, HiHeartRateIntroductionActivity.class, "70", "81", "70", "60");
    }

    @Test
    public void hrvDetailShowsTodayFromRoomWithItsCurve() {
        hrv(TODAY + 10 * MIN, 40, 60);
        hrv(TODAY + 20 * MIN, 50, 50);
        FragmentActivity a = open(HiHeartRateVarActivity.class, new Intent());
        LineChart chart = a.findViewById(R.id.line_chart);
        // The curve has 1441 entries, and the reading stored 20 MIN after the day start sits at
        // index 20. Entries are therefore indexed in MIN steps from the day start.
        assertEquals(1441, chart.getData().getDataSets().get(0).getEntryCount());
        assertEquals(50f, chart.getData().getDataSets().get(0).getEntryForIndex(20).getY(), 0f);
        // The average of 40 and 50 is 45, and the current value is the later reading, 50.
        dayPage(HiHeartRateVarActivity.class, HiHeartRateIntroductionVActivity.class, "50", "50", "45", "40");
    }

    @Test
    public void bloodOxygenDetailShowsTodayFromRoom() {
        spO2(TODAY + 90 * MIN, 97);
        spO2(TODAY + 200 * MIN, 93);
        // The previous day's 80 stays out of today's min. The average is (97+93)/2 = 95, and the
        // current value 93 is the later reading.
        spO2(TODAY - DAY + 200 * MIN, 80);
        dayPage(HiBloodOxygenActivity.class, HiBloodOxygenIntroductionActivity.class, "93", "97", "95", "93");
    }

    @Test
    public void pressureDayShowsHourlyBarsAndBandSharesInTheirColours() {
        // Stress values 10 and 20 are relaxed, 45 is normal and 85 is high under the bands in
        // HealthRulesTest. That gives the 50/25/0/25 % shares checked below.
        hrv(TODAY + 60 * MIN, 90, 10);
        hrv(TODAY + 70 * MIN, 80, 20);
        hrv(TODAY + 5 * 60 * MIN, 55, 45);
        hrv(TODAY + 9 * 60 * MIN, 15, 85);
        Activity a = open(PressureActivity.class, new Intent());
        BarChart bars = a.findViewById(R.id.preBarChart);
        // The first two readings share a bar whose height 15 is the average of 10 and 20; the
        // other two get one bar each.
        assertEquals(3, bars.getData().getEntryCount());
        assertEquals(15f, bars.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0f);
        // The 85 bar takes the high band's colour, PIE_COLORS[3], the same colour the pie uses for
        // that band.
        assertEquals(PressureDayPresenter.PIE_COLORS[3], bars.getData().getDataSets().get(0).getColor(2));
        assertEquals("85", text(a, R.id.tvPressure));
        assertEquals("85", text(a, R.id.tvMaxPre));
        // The average is taken over readings, not bars: (10+20+45+85)/4 = 40, while the bars would
        // give (15+45+85)/3 ≈ 48.
        assertEquals("40", text(a, R.id.tvAvgPre));
        assertEquals("10", text(a, R.id.tvMinPre));
        PieDataSet pie = (PieDataSet) ((PieChart) a.findViewById(R.id.pressurePieChart)).getData().getDataSets().get(0);
        float sum = 0;
        String[] labels = {"A_relax", "B_normal", "C_medium", "D_high"};
        for (int i = 0; i < pie.getEntryCount(); i++) {
            PieEntry e = pie.getEntryForIndex(i);
            assertEquals(labels[i], e.getLabel());
            assertEquals(PressureDayPresenter.PIE_COLORS[i], pie.getColor(i));
            sum += e.getY();
        }
        // The shares are percentages that sum to 100 within rounding.
        assertEquals(100f, sum, 0.01f);
        assertEquals("50%", text(a, R.id.tvRelaxPt));
        assertEquals("25%", text(a, R.id.tvNormalPt));
        assertEquals("0%", text(a, R.id.tvMediumPt));
        assertEquals("25%", text(a, R.id.tvHighPt));
        // Stepping back to a day with no records shows "--" for the current value and for each of
        // max, average and min.
        a.findViewById(R.id.tv_previous).performClick();
        idle();
        assertEquals("--", text(a, R.id.tvPressure));
        assertEquals("-- -- --", text(a, R.id.tvMaxPre) + " " + text(a, R.id.tvAvgPre) + " " + text(a, R.id.tvMinPre));
        // Stepping forward returns to today and its values.
        a.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("85 40 10", text(a, R.id.tvMaxPre) + " " + text(a, R.id.tvAvgPre) + " " + text(a, R.id.tvMinPre));
        a.findViewById(R.id.tv_previous).performClick();
        controller(a).pause().stop().restart().start().resume(); // back from another screen: today, in the picker too
        idle();
        // On today the next arrow is INVISIBLE, which keeps its place in the row.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.tv_next).getVisibility());
        assertEquals("85 40 10", text(a, R.id.tvMaxPre) + " " + text(a, R.id.tvAvgPre) + " " + text(a, R.id.tvMinPre));
        a.findViewById(R.id.rlUnderstandingPressure).performClick();
        // The introduction click is checked only by the class of the activity it starts.
        assertEquals(PressureIntroductionVActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recoveryReportComputesThePreviousDayFromRoom() {
        long yesterday = TODAY - DAY;
        K6_sleepData sleep = new K6_sleepData();
        // Sleep times are in seconds, unlike the millisecond times elsewhere: the record starts 23
        // h after yesterday's day start and lasts 4 h.
        sleep.setStartTime(yesterday / 1000 + 23 * 3600);
        sleep.setEndTime(sleep.getStartTime() + 4 * 3600);
        sleep.setSleepDay(sleep.getStartTime());
        // Deep 60 + light 150 + movement 30 = 240, which matches the 4 h span shown as "4 h 0
        // min".
        sleep.setDeepTime(60);
        sleep.setLightTime(150);
        sleep.setMovementTime(30);
        sleep.setSleepDetail("[]");
        DataManagerFactory.getInstance().getSleepDataManager().handleBlueSleepData(sleep);
        DevMixSportTb sport = new DevMixSportTb();
        sport.setStartTime(yesterday + 10 * 60 * MIN);
        // 1800 of total time shows as 0 h 30 min, and the count 3000 shows as the steps.
        sport.setTotalTime(1800);
        sport.setCount(3000);
        sport.setCalorie(150);
        DataManagerFactory.getInstance().getGpsMixSportDataManager().handleBlueMixData(sport);
        heart(yesterday + 60 * MIN, 70);
        heart(yesterday + 61 * MIN, 80);
        spO2(yesterday + 60 * MIN, 94);
        spO2(yesterday + 70 * MIN, 90);
        // Today's 140 must stay out of the report: the max heart rate shown is yesterday's 80.
        heart(TODAY + 60 * MIN, 140);
        Activity a = open(HiRecoveryReportActivity.class, new Intent());
        // sleep 4 h: 20 + deep 1 h: 30, activity +5, resting 75 and SpO2 92 % neither
        assertEquals("55", text(a, R.id.tvRecoveryScore));
        // 55 is below the qualified edge of 60 checked in HealthRulesTest, so the status is
        // take_care.
        assertEquals(a.getString(R.string.take_care), text(a, R.id.tvTotalScoreStatus));
        // The sleep part alone is 20 for 4 h plus 30 for 60 deep.
        assertEquals("50", text(a, R.id.tvSleepTotalScore));
        assertEquals(a.getString(R.string.sleep_total_time, "4 h 0 min"), text(a, R.id.tvSleepTotalTime));
        assertEquals(a.getString(R.string.exercise_duration, "0 h 30 min"), text(a, R.id.tvExerciseDuration));
        assertEquals(a.getString(R.string.activity_steps, "3000"), text(a, R.id.tvActivitySteps));
        assertEquals(a.getString(R.string.max_heart_rate, "80"), text(a, R.id.tvMaxHeartRate));
        // The resting rate 75 is the mean of yesterday's 70 and 80.
        assertEquals(a.getString(R.string.resting_heart_rate, "75"), text(a, R.id.tvRestingHeartRate));
        // The SpO2 min is 90, and the average is (94+90)/2 = 92.
        assertEquals(a.getString(R.string.min_blood_oxygen, "90%"), text(a, R.id.tvMinBloodOxygen));
        assertEquals("92%", text(a, R.id.tvAvgBloodOxygen));
    }

    @Test
    public void recoveryReportWithoutDataShowsNoValues() {
        Activity a = open(HiRecoveryReportActivity.class, new Intent());
        assertEquals("0", text(a, R.id.tvRecoveryScore));
        // Missing values keep their labels, filled with the placeholders "- -%" and "--".
        assertEquals(a.getString(R.string.max_blood_oxygen, "- -%"), text(a, R.id.tvMaxBloodOxygen));
        assertEquals(a.getString(R.string.resting_heart_rate, "--"), text(a, R.id.tvRestingHeartRate));
        // iv2 is GONE when there is no data.
        assertEquals(View.GONE, a.findViewById(R.id.iv2).getVisibility());
    }

    @Test
    public void automaticHeartRateSwitchAndIntervalAreSentAndKept() {
        HiAutomaticHeartMonitoringActivity a = open(HiAutomaticHeartMonitoringActivity.class, new Intent());
        // The interval row stays hidden until the switch is on.
        assertEquals(View.GONE, a.rlTimeInterval.getVisibility());
        // Turning the switch on sends "autoHeart 1 30", which is checked below as an earlier
        // command.
        a.swRemind.performClick();
        idle();
        assertEquals(View.VISIBLE, a.rlTimeInterval.getVisibility());
        a.rlTimeInterval.performClick();
        idle();
        PlanPickerView picker = ShadowDialog.getLatestDialog().findViewById(R.id.npv_select_single);
        // The picker opens on 30. Index 8 then shows 45, the value that is sent and stored.
        assertEquals("30", picker.getContentByCurrValue());
        picker.setPickedIndexRelativeToRaw(8);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        idle();
        List<String> sent = SimulatedRing.get().getCommands();
        assertEquals("autoHeart 1 45", sent.get(sent.size() - 1));
        assertTrue(sent.contains("autoHeart 1 30"));
        // The shared preference keeps the new interval for the next time the screen opens.
        assertEquals(45, CEBlueSharedPreference.getAutoTimeInterval());

        // A fresh screen reads the kept state back: switch on and picker at 45.
        HiAutomaticHeartMonitoringActivity again = open(HiAutomaticHeartMonitoringActivity.class, new Intent());
        assertTrue(((IosSwitchButton) again.findViewById(R.id.sw_remind)).isOpen());
        again.rlTimeInterval.performClick();
        idle();
        assertEquals("45", ((PlanPickerView) ShadowDialog.getLatestDialog().findViewById(R.id.npv_select_single)).getContentByCurrValue());
    }

    static String lastCommand() {
        List<String> sent = SimulatedRing.get().getCommands();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void measurementShowsTheRingsValueStopsOnConfirmAndFailsAfter50s() {
        // Today's two stored readings give the max 90, min 60 and average 75 shown after
        // measuring.
        heart(TODAY + 60 * MIN, 60);
        heart(TODAY + 61 * MIN, 90);
        startRingService();
        BluetoothHelper.getInstance().bindDevice(SimulatedRing.ADDRESS);
        // One second of main-looper time runs the work queued by starting the service and binding
        // the simulated ring.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Answers are keyed by measure code: 76 answers "measure 1", which CHECKTYPE 0 sends.
        SimulatedRing.get().setMeasureValue(1, 76);
        Activity a = open(HiCheckDataActivity.class, new Intent().putExtra("CHECKTYPE", 0));
        assertEquals("measure 1", lastCommand());
        assertEquals(a.getString(R.string.stop_measuring), text(a, R.id.btn_start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The value text ends with a space, and the unit has its own view, as the "%" for SpO2 at
        // the end shows.
        assertEquals("76 ", text(a, R.id.tvValue));
        assertTrue(text(a, R.id.tvTime).contains(DateUtils.formatDataTime(System.currentTimeMillis(), "yyyy-MM-dd")));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llHrData).getVisibility());
        assertEquals("90", text(a, R.id.tvMaxHr));
        assertEquals("75", text(a, R.id.tvAvgHr));
        assertEquals("60", text(a, R.id.tvMinHr));

        // A 0 answer to "measure 2" gives no value, so the measurement below can only time out.
        SimulatedRing.get().setMeasureValue(2, 0);
        a = open(HiCheckDataActivity.class, new Intent().putExtra("CHECKTYPE", 1));
        assertEquals("measure 2", lastCommand());
        idle();
        // Stopping asks for confirmation; tv_right confirms it and sends "measure 0".
        a.findViewById(R.id.btn_start).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertEquals("measure 0", lastCommand());
        assertEquals(a.getString(R.string.start_measuring), text(a, R.id.btn_start));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50)); // a cancelled measurement does not time out
        assertEquals("measure 0", lastCommand());
        assertEquals(View.GONE, a.findViewById(R.id.llFailView).getVisibility());
        // Starting again with only a 0 answer shows the fail view after 50 s. The button becomes
        // retry, and "measure 0" is the last command.
        a.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llFailView).getVisibility());
        assertEquals(a.getString(R.string.retry), text(a, R.id.btn_start));
        assertEquals("measure 0", lastCommand());
        ((HiCheckDataActivity) a).setSwitchStatus(0); // a second fault starts nothing
        assertEquals("measure 0", lastCommand());
        assertEquals(a.getString(R.string.retry), text(a, R.id.btn_start));
        // With 97 set, retry measures again and shows 97 with "%" as its unit.
        SimulatedRing.get().setMeasureValue(2, 97);
        a.findViewById(R.id.btn_start).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("97 ", text(a, R.id.tvValue));
        assertEquals("%", text(a, R.id.tvValueUnit));
    }
}
