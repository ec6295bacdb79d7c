/*
 * Checks the home tab of the main screen end to end, fed by stored sleep, the backend and the
 * simulated ring. A night's sleep is written to Room and a tourist signs in before the main screen
 * opens, and the test then finds the home fragment and reads its views directly. Ring messages
 * reach the tab through the ring service that openMain binds. Each send or click is followed by a
 * main-looper idle so that posted updates land before the assertions. The order matters: the
 * no-device state and the sleep-based recovery card come before binding, the live ring cards after
 * it, and the navigation clicks last.
 */
package com.cy.itelring.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import ce.com.cenewbluesdk.entity.K6_sleepData;
import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_REAL_O2;
import ce.com.cenewbluesdk.entity.k6.K6_HeartStruct;
import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.proxy.sdkhelper.SimulatedRing;

import com.cy.itelring.R;
import com.cy.itelring.mvp.view.activity.BackendScreenTest;
import com.cy.itelring.mvp.view.activity.HiAddDevInfoActivity;
import com.cy.itelring.mvp.view.activity.HiMainActivity;
import com.cy.itelring.mvp.view.activity.HiRecoveryReportActivity;
import com.cy.itelring.mvp.view.activity.MenstrualCycleStartActivity;
import com.cy.itelring.mvp.view.fragment.HiHomeFragment;
import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** The home tab inside the main screen, fed by the simulated ring through the app's ring service and by the backend. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends BackendScreenTest {
    /**
     * Moves the main looper's clock forward by the given seconds so delayed posts that fall due
     * run; idle() alone runs only what is due now.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void homeShowsTheRingTheRecoveryAndTheCardsLive() {
        // Cleared again right before the sleep record goes in, so the recovery card reflects only
        // that one night.
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        // yesterday is one DAY (86,400,000 ms) before the day value long2NoHMS returns for now.
        long today = DateUtils.long2NoHMS(System.currentTimeMillis()), yesterday = today - DAY;
        K6_sleepData sleep = new K6_sleepData();
        // The SDK record counts in seconds, hence the /1000: the night starts 23 h into yesterday
        // and ends 8 h later.
        sleep.setStartTime(yesterday / 1000 + 23 * 3600);
        sleep.setEndTime(sleep.getStartTime() + 8 * 3600);
        sleep.setSleepDay(sleep.getStartTime());
        // The parts add up to 120 + 330 + 30 = 480, the same span as the 8 h window, which is what
        // the "8" on tv_sleep_total_h reflects.
        sleep.setDeepTime(120);
        sleep.setLightTime(330);
        sleep.setMovementTime(30);
        sleep.setSleepDetail("[]");
        DataManagerFactory.getInstance().getSleepDataManager().handleBlueSleepData(sleep);
        signIn(api().touristLogin("home-device").blockingFirst());
        HiMainActivity main = openMain();
        HiHomeFragment fragment = null;
        // If no fragment is a HiHomeFragment, fragment stays null and the next line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HiHomeFragment) fragment = (HiHomeFragment) f;
        View home = fragment.getView();
        // No ring is bound yet, so the no-device panel shows and the device row is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_noDev).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_devInfo).getVisibility());
        home.findViewById(R.id.tv_add).performClick();
        idle();
        assertEquals(HiAddDevInfoActivity.class.getName(), started(main));
        // 8 h with 2 h deep: 100
        assertEquals("100", text(home, R.id.tv_recovery_score));
        assertEquals(AppUtils.getTotalScoreAdvice(main, 100), text(home, R.id.tv_total_score_advice));
        assertEquals("8", text(home, R.id.tv_sleep_total_h));
        // With no heart data yet, the heart card shows "--".
        assertEquals("--", text(home.findViewById(R.id.hearRateView), R.id.tv_avgHeart));

        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_state_not_data).getVisibility());
        long now = System.currentTimeMillis();
        // The psychology record is stored on the backend before the refresh, and the battery level
        // is queued on the ring before binding, so both are present once the tab reloads.
        api().addPsychologyData(now, 1, 2, "1", "1").blockingFirst();
        SimulatedRing.get().sendBattery(80, false);
        BluetoothHelper.getInstance().bindDevice(SimulatedRing.ADDRESS);
        // One simulated second lets the delayed steps of the bind run.
        idleFor(1);
        fragment.onRefresh(home.findViewById(R.id.refreshLayout)); // pulled down
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_devInfo).getVisibility());
        assertEquals(main.getString(R.string.CE_Connected), text(home, R.id.tv_status));
        assertEquals("80%", text(home, R.id.tv_electrical));
        // A charging report replaces the battery bar with the charging icon.
        SimulatedRing.get().sendBattery(50, true);
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_battery_charging).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.battery_pb).getVisibility());

        // The state name comes from the emotion value 2 passed to addPsychologyData.
        assertEquals(AppUtils.getNameByEmotions(2), text(home, R.id.tv_state_name));
        SimulatedRing.get().sendHeart(Collections.singletonList(new K6_HeartStruct(now, 72)));
        SimulatedRing.get().sendHrv(Collections.singletonList(new K6_HeartStruct(now, 45)));
        // The SpO2 sample takes its time in seconds, while the heart and HRV samples take
        // milliseconds.
        SimulatedRing.get().sendSpO2(Collections.singletonList(new K6_DATA_TYPE_REAL_O2(now / 1000, 97, true)), false);
        idle();
        assertEquals("72", text(home.findViewById(R.id.hearRateView), R.id.tv_avgHeart));
        assertEquals(DateUtils.formatDataTime(now, "yyyy/MM/dd HH:mm"), text(home.findViewById(R.id.hearRateView), R.id.tv_time));
        assertEquals("45", text(home, R.id.tv_heart_v));
        // With an HRV of 45, the pressure card reads 55.
        assertEquals("55", text(home, R.id.tv_pressure_value));
        assertEquals("97", text(home.findViewById(R.id.bloodOxygenView), R.id.tv_avgHeart));

        BluetoothHelper.getInstance().disConnect();
        idle();
        assertEquals(main.getString(R.string.CE_Disconnected), text(home, R.id.tv_status));

        home.findViewById(R.id.rl_recovery).performClick();
        idle();
        assertEquals(HiRecoveryReportActivity.class.getName(), started(main));
        // No idle is needed here: started() reads the intent that the click recorded.
        home.findViewById(R.id.menstrualView).performClick();
        assertEquals(MenstrualCycleStartActivity.class.getName(), started(main));
    }
}
