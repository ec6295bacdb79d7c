/*
 * Checks the sleep tab fragment and the sleep detail screen against nights stored through night(),
 * which files a session under the day of its end time. The tab test binds SimulatedRing and stores
 * today's and yesterday's nights. It then switches the shown day through MyLiveData's
 * sleepDayLiveData and expects the texts to follow, and a refresh must send a gsensor command to
 * the ring. The detail tests open HiSleepDetailActivity with a SLEEP_TIME_VIEW time and read the
 * score, the stage statuses and the minute fields, including a night split into two sessions.
 */
package com.cy.itelring.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.proxy.sdkhelper.SimulatedRing;

import com.cy.itelring.R;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.view.activity.HiSleepDetailActivity;
import com.cy.itelring.mvp.view.fragment.HiSleepManagerFragment;
import com.cy.itelring.widget.SleepDataViewNew;
import com.nortaro.commonlib.utils.DateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** E1 sleep tab and E3 sleep detail, on nights stored through the app's sleep ingest. */
@RunWith(RobolectricTestRunner.class)
public class SleepTabTest extends SleepScreenTest {

    @Test
    public void sleepTabShowsThePickedNightAndRefreshAsksTheRing() {
        // The binding gets two seconds of main-looper time before any night is stored.
        BluetoothHelper.getInstance().bindDevice(SimulatedRing.ADDRESS);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        long today = DateUtils.long2NoHMS(System.currentTimeMillis()), yesterday = today - DAY;
        // Today's night runs from 22:00 to 04:00, six hours, with 240 light, 90 deep and 30 rem
        // minutes. Yesterday's runs from 22:00 to 06:00, eight hours.
        night(today - 2 * HOUR, today + 4 * HOUR, "[{\"3\":240},{\"2\":90},{\"5\":30}]", 90, 240, 30);
        night(yesterday - 2 * HOUR, yesterday + 6 * HOUR, "[{\"3\":300},{\"2\":180}]", 180, 300, 0);
        // Setting the shown day before hosting makes the tab open on today's night.
        MyLiveData.getInstance().sleepDayLiveData.setValue(System.currentTimeMillis());

        HiSleepManagerFragment tab = host(new HiSleepManagerFragment(), null);
        View root = tab.requireView();
        // tv_duration shows the 360-minute night as 6 h 0 min.
        assertEquals("6 h 0 min", text(root, R.id.tv_duration));
        assertEquals(75, ((ProgressBar) root.findViewById(R.id.pb_sleep_progress)).getProgress());

        // Any time within yesterday selects yesterday's night. Noon gives 8 h 0 min and a period
        // ending at its 06:00 end.
        MyLiveData.getInstance().sleepDayLiveData.setValue(yesterday + 12 * HOUR);
        assertEquals("8 h 0 min", text(root, R.id.tv_duration));
        assertTrue(text(root, R.id.tv_sleep_time_period).endsWith(" 06:00"));

        // Refresh is called directly with the tab's refresh layout. It must send gsensor true to
        // the ring and bring the tab back to today's 6 h 0 min.
        tab.onRefresh((SmartRefreshLayout) root.findViewById(R.id.refresh_layout));
        assertTrue(SimulatedRing.get().getCommands().contains("gsensor true"));
        assertEquals("6 h 0 min", text(root, R.id.tv_duration));

        // tv_sleeping_coach moves the pager to page 1, and tv_sleeping_music moves it back to page
        // 0.
        root.findViewById(R.id.tv_sleeping_coach).performClick();
        assertEquals(1, ((ViewPager) root.findViewById(R.id.view_pager)).getCurrentItem());
        idle();
        root.findViewById(R.id.tv_sleeping_music).performClick();
        assertEquals(0, ((ViewPager) root.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void sleepDetailScoresTheChosenNightAndRefreshKeepsIt() {
        // The night ends at 06:00 three days back, and SLEEP_TIME_VIEW is 09:00 that day, so the
        // screen opens on the day the night is filed under.
        long night = DateUtils.long2NoHMS(System.currentTimeMillis()) - 3 * DAY;
        // codes 1 (start) and 0 come from the ring as they are; 30 awake minutes in one unbroken session
        night(night - 2 * HOUR, night + 6 * HOUR, "[{\"1\":10},{\"3\":230},{\"2\":150},{\"5\":60},{\"0\":30}]", 150, 240, 60);
        // The stages add up to 150 deep, 240 light, 60 rem and 30 awake, 480 minutes, the whole
        // 22:00 to 06:00 span.
        ActivityController<HiSleepDetailActivity> controller = Robolectric.buildActivity(HiSleepDetailActivity.class,
                new Intent().putExtra("SLEEP_TIME_VIEW", night + 9 * HOUR)).setup();
        idle();
        View root = controller.get().findViewById(R.id.container);

        assertEquals("97", text(root, R.id.tv_sleep_score));
        assertEquals("Excellent", text(root, R.id.tv_score_status));
        assertEquals("Excellent", text(root, R.id.tv_deep_status));
        assertEquals("Good", text(root, R.id.tv_rem_status));
        assertEquals("30", text(root, R.id.tv_wake_min));
        assertEquals("Excellent", text(root, R.id.tv_wake_status));
        assertEquals("Fair", text(root, R.id.tv_light_status));
        // The chart is measured, laid out and drawn into a 1000 by 400 bitmap so that its drawing
        // code runs over this night; no pixel is checked.
        SleepDataViewNew chart = root.findViewById(R.id.sdv);
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 1000, 400);
        chart.draw(new Canvas(Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888)));

        com.cy.itelring.mvp.view.fragment.SleepDetailFragment detail = (com.cy.itelring.mvp.view.fragment.SleepDetailFragment)
                controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
        // A refresh of the detail fragment must leave the score at 97.
        detail.onRefresh((SmartRefreshLayout) root.findViewById(R.id.refresh_layout));
        assertEquals("97", text(root, R.id.tv_sleep_score));
    }

    @Test
    public void sessionsOfANightMergeWithTheirGapAsAWakeUp() {
        // The first session ends at 01:00 and the second starts at 01:30, so the 30-minute gap
        // counts as wake. Deep is 60 + 90 = 150, shown as 2 h 30, and light is 120 + 180 = 300,
        // shown as 5 h.
        long night = DateUtils.long2NoHMS(System.currentTimeMillis()) - 5 * DAY;
        night(night - 2 * HOUR, night + HOUR, "[{\"3\":120},{\"2\":60}]", 60, 120, 0);
        night(night + HOUR + 30 * MIN, night + 6 * HOUR, "[{\"2\":90},{\"3\":180}]", 90, 180, 0);
        View root = open(HiSleepDetailActivity.class, new Intent().putExtra("SLEEP_TIME_VIEW", night)).findViewById(R.id.container);
        assertEquals("30", text(root, R.id.tv_wake_min));
        assertEquals("Good", text(root, R.id.tv_wake_status));
        assertEquals("2", text(root, R.id.tv_deep_h));
        assertEquals("30", text(root, R.id.tv_deep_min));
        assertEquals("5", text(root, R.id.tv_light_h));
    }
}
