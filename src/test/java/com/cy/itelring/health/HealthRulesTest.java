/*
 * Checks health rules against fixed numbers: the recovery score from SleepScoringRules, the band
 * edges and advice picks of AppUtils, and how CheckDataPresenter passes ring results to its view.
 * report() fills an entry from four values, and CheckView records each view call as a string.
 * ringMessage builds messages in the shape the presenter receives them, with the key's hashCode as
 * what and the readings under "data". The last test also reads the commands the simulated ring
 * received.
 */
package com.cy.itelring.health;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import androidx.fragment.app.FragmentActivity;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.sdkhelper.SimulatedRing;

import com.cy.itelring.R;
import com.cy.itelring.bean.ReportEntry;
import com.cy.itelring.mvp.presenter.CheckDataPresenter;
import com.cy.itelring.mvp.view.viewInterface.ICheckDataView;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.room.table.SleepDataTb;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.utils.SleepScoringRules;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules under the health jobs: recovery score, bands and advice, and how a measurement result is taken. */
@RunWith(RobolectricTestRunner.class)
public class HealthRulesTest {

    /**
     * Fills only a sleep record holding the deep time, the activity score, a heart record holding
     * the average rate, and the average SpO2.
     */
    private static ReportEntry report(int deep, float activity, int heart, int bo) {
        ReportEntry e = new ReportEntry();
        SleepDataTb sleep = new SleepDataTb();
        sleep.setDeepTime(deep);
        e.setSleepData(sleep);
        e.setActivityScore(activity);
        HeartDataTb h = new HeartDataTb();
        h.setAvgHeart(heart);
        e.setHeartData(h);
        e.setAvgBo(bo);
        return e;
    }

    @Test
    public void recoveryScoreBuildsOnSleepAndStaysWithin0To100() {
        // A sleep time of 0 scores 0, even with the values that reach 100 at 480 minutes below.
        assertEquals(0, SleepScoringRules.getScore(0, report(120, 50, 55, 98)));
        // 20 for 4 h, 30 for 1 h deep, +5 activity, +5 resting 55, +5 SpO2 96 %
        assertEquals(65, SleepScoringRules.getScore(240, report(60, 50, 55, 96)));
        // Same sleep as the 65 case, but activity 0, resting 75 and SpO2 92 add nothing, which
        // leaves 20 + 30 = 50.
        assertEquals(50, SleepScoringRules.getScore(240, report(60, 0, 75, 92)));
        // 480 minutes with 120 deep and the same bonuses reaches the upper bound of 100.
        assertEquals(100, SleepScoringRules.getScore(480, report(120, 50, 55, 98)));
        // 5 for 1 h, -10 over 90 min of activity, -10 resting 110, -10 SpO2 85 %
        assertEquals(0, SleepScoringRules.getScore(60, report(0, 120, 110, 85)));
    }

    @Test
    public void stressBandsRatingsAndAdviceFollowTheirEdges() {
        Context c = RuntimeEnvironment.getApplication();
        String[] bands = {"Relaxed", "Normal", "Normal", "Medium", "Medium", "High"};
        int[] values = {29, 30, 59, 60, 79, 80};
        // Each pair sits on either side of a band edge (29/30, 59/60, 79/80), so 30 already counts
        // as Normal, 60 as Medium and 80 as High.
        for (int i = 0; i < values.length; i++) assertEquals(bands[i], AppUtils.getPressureStateStr(values[i]));
        // 59.9 still gets take_care, so 60 is the first qualified value. 85 is excellent.
        assertEquals(c.getString(R.string.take_care), AppUtils.getRatingLevel(c, 59.9f));
        assertEquals(c.getString(R.string.qualified), AppUtils.getRatingLevel(c, 60));
        assertEquals(c.getString(R.string.excellent), AppUtils.getRatingLevel(c, 85));
        String[] heart = c.getResources().getStringArray(R.array.heart_rate_advice);
        // Advice is an index into a string array: heart rate 0 gives entry 0 and 100 gives entry
        // 2. 101 moves to entry 3, so 100 is the top of its band.
        assertEquals(heart[0], AppUtils.getHeartRateAdvice(c, 0));
        assertEquals(heart[2], AppUtils.getHeartRateAdvice(c, 100));
        assertEquals(heart[3], AppUtils.getHeartRateAdvice(c, 101));
        String[] bo = c.getResources().getStringArray(R.array.blood_oxygen_advice);
        // SpO2 89 picks entry 1 and 95 picks entry 3.
        assertEquals(bo[1], AppUtils.getBloodOxygenAdvice(c, 89));
        assertEquals(bo[3], AppUtils.getBloodOxygenAdvice(c, 95));
        String[] total = c.getResources().getStringArray(R.array.total_score_advice);
        // Any total score above 0, even 1, moves from entry 0 to entry 1.
        assertEquals(total[0], AppUtils.getTotalScoreAdvice(c, 0));
        assertEquals(total[1], AppUtils.getTotalScoreAdvice(c, 1));
    }

    /** Records what the presenter hands to the measurement screen. */
    static class CheckView implements ICheckDataView {
        /**
         * Holds the calls in order: "checking", value@time, or "switch n".
         */
        final List<String> calls = new ArrayList<>();

        public FragmentActivity getSelfActivity() { return null; }

        public Context getSelfContext() { return null; }

        public void checkingUi() { calls.add("checking"); }

        /**
         * Value and time are joined as value@time, so the asserted list shows both, e.g. 97@8.
         */
        public void setCheckData(int value, long time) { calls.add(value + "@" + time); }

        public void setSwitchStatus(int switchOpen) { calls.add("switch " + switchOpen); }

        public void updateHeartRateUi(HeartDataTb heartDataTb) { }
    }

    private static Message ringMessage(String key, Serializable... data) {
        Message m = Message.obtain();
        // The key string travels only as its hashCode in what, so the exact key text matters.
        m.what = key.hashCode();
        Bundle b = new Bundle();
        // The readings go into the Bundle as one ArrayList, which is Serializable.
        b.putSerializable("data", new ArrayList<>(Arrays.asList(data)));
        m.setData(b);
        return m;
    }

    @Test
    public void measurementTakesOnlyTheResultOfTheKindStarted() {
        CheckView view = new CheckView();
        CheckDataPresenter<CheckView> p = new CheckDataPresenter<>(view);
        // Starting kind 3 sends "measure 4"; the commands asserted at the end follow kind + 1,
        // with "measure 0" for the stop. The plain heart reading that follows is not the kind
        // started and adds no call.
        p.sendStartCmd(1, 3);
        p.OnDataReceived(ringMessage("RCVD_SPORT_HEART_FOR_SHOW", new K6_HeartStruct(5000L, 72)));
        p.OnDataReceived(ringMessage("RCVD_SPORT_HEARTV_FOR_SHOW", new K6_HeartStruct(6000L, 30)));
        // A second HRV reading after the first result adds nothing, so only 70@6000 is recorded.
        p.OnDataReceived(ringMessage("RCVD_SPORT_HEARTV_FOR_SHOW", new K6_HeartStruct(7000L, 40)));
        p.sendStartCmd(1, 1);
        p.OnDataReceived(ringMessage("RCVD_DATA_TYPE_REAL_O2", new K6_DATA_TYPE_REAL_O2(8L, 97, true)));
        p.sendStartCmd(1, 0);
        // This 0 heart reading puts no value@time into the calls.
        p.OnDataReceived(ringMessage("RCVD_SPORT_HEART_FOR_SHOW", new K6_HeartStruct(9000L, 0)));
        p.sendStartCmd(0, 0);
        p.detachView();
        // stress 100 - HRV 30 ms; SpO2 time stays in s; a 0 reading is a failed measurement
        assertEquals(Arrays.asList("checking", "70@6000", "checking", "97@8", "checking", "switch 0"), view.calls);
        // Comparing only the last four commands leaves out any sent before this test.
        List<String> sent = SimulatedRing.get().getCommands();
        assertEquals(Arrays.asList("measure 4", "measure 2", "measure 1", "measure 0"), sent.subList(sent.size() - 4, sent.size()));
    }
}
