/*
 * Uses Robolectric to check the sleep tab of HiMainActivity. The first test stores a new night
 * while another tab is shown, then expects the duration text to change when the sleep tab is
 * picked again. The second recreates the main activity and counts the pages in the sleep
 * fragment's ViewPager. Both sign in a new tourist first, using a unique id with a nanoTime
 * suffix.
 */
package com.cy.itelring.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cy.itelring.R;
import com.cy.itelring.mvp.view.activity.HiMainActivity;
import com.cy.itelring.mvp.view.fragment.HiSleepManagerFragment;
import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** E1 on the main screen: the sleep tab reloads the night each time it is shown. */
@RunWith(RobolectricTestRunner.class)
public class SleepMainTabTest extends SleepScreenTest {

    @Test
    public void sleepTabReloadsWhenShown() {
        signIn("tabs-");
        HiMainActivity main = openMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Tab index 1 is taken as the sleep tab, and the duration text is read only after idle()
        // has run the work the selection queued.
        tabs.getTabAt(1).select();
        idle();
        TextView duration = main.findViewById(R.id.tv_duration);
        String before = duration.getText().toString();
        long today = DateUtils.long2NoHMS(System.currentTimeMillis());
        // The night runs from 12:00 to 13:00 today and holds 60 light minutes. It is stored after
        // the first reading, so only a reload when the tab is shown again can change the text.
        night(today + 12 * HOUR, today + 13 * HOUR, "[{\"3\":60}]", 0, 60, 0);
        // Moving to tab 2 and back shows the sleep tab again without rebuilding the activity.
        tabs.getTabAt(2).select();
        idle();
        tabs.getTabAt(1).select();
        idle();
        assertNotEquals(before, duration.getText().toString());
    }

    @Test
    public void sleepPagesShowAfterTheMainScreenIsRecreated() {
        signIn("pages-");
        // setup() takes the activity through create, start and resume, and recreate() then
        // rebuilds it from saved state as a configuration change would.
        ActivityController<HiMainActivity> main = Robolectric.buildActivity(HiMainActivity.class).setup();
        main.recreate();
        idle();
        int pages = 0;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // Only HiSleepManagerFragment counts, and its ViewPager must hold 2 page views after
            // recreation.
            if (f instanceof HiSleepManagerFragment) pages = ((ViewPager) f.requireView().findViewById(R.id.view_pager)).getChildCount();
        }
        assertEquals(2, pages);
        main.pause().stop().destroy();
    }
}
