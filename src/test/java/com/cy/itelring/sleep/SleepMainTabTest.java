package com.cy.itelring.sleep;

import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.cy.itelring.R;
import com.cy.itelring.mvp.view.activity.HiMainActivity;
import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E1 on the main screen: the sleep tab reloads the night each time it is shown. */
@RunWith(RobolectricTestRunner.class)
public class SleepMainTabTest extends SleepScreenTest {

    @Test
    public void sleepTabReloadsWhenShown() {
        signIn("tabs-");
        HiMainActivity main = openMain();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        idle();
        TextView duration = main.findViewById(R.id.tv_duration);
        String before = duration.getText().toString();
        long today = DateUtils.long2NoHMS(System.currentTimeMillis());
        night(today + 12 * HOUR, today + 13 * HOUR, "[{\"3\":60}]", 0, 60, 0);
        tabs.getTabAt(2).select();
        idle();
        tabs.getTabAt(1).select();
        idle();
        assertNotEquals(before, duration.getText().toString());
    }
}
