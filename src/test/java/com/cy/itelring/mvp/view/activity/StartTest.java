/*
 * Drives the app's start path for a signed-in tourist. Language choice 1 and the DISCLAIMER flag
 * are saved first, then the splash opens and the locale is checked. Advancing the main looper
 * shows that the splash waits past 500 ms before it starts Welcome and finishes. Welcome's intent
 * then leads to the main screen, whose tab bar and pager are checked. The helpers open, started,
 * text, signIn and api come from BackendScreenTest. The language setting is put back at the end.
 */
package com.cy.itelring.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPNeverUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A1 and the start: splash, Welcome, then the main screen of a signed-in user with its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends BackendScreenTest {

    @Test
    public void splashAppliesTheLanguageAndLeadsASignedInUserToTheFourTabs() {
        // Saved before the splash is created; the locale check below expects "zh" for this choice.
        LanguageUtils.saveLocal(MyApplication.getInstance(), 1, false);
        SPNeverUtils.putBoolean("DISCLAIMER", true);
        // A real tourist login against the backend, blocked on until it answers, so the main
        // screen opens for a signed-in user.
        signIn(api().touristLogin("start-device").blockingFirst());

        HiSplashActivity splash = open(HiSplashActivity.class, null);
        assertEquals("zh", MyApplication.getInstance().getResources().getConfiguration().locale.getLanguage());
        // Nothing has started at 500 ms of looper time, while 600 ms in total is enough for the
        // splash's delayed start of Welcome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(started(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent welcome = shadowOf(splash).getNextStartedActivity();
        assertEquals(HiWelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Opening Welcome with the intent the splash sent is enough for it to start the main
        // screen, with no further idling.
        HiWelcomeActivity welcomeScreen = open(HiWelcomeActivity.class, welcome);
        Intent main = shadowOf(welcomeScreen).getNextStartedActivity();
        HiMainActivity mainScreen = open(HiMainActivity.class, main);
        assertEquals(4, ((TabLayout) mainScreen.findViewById(R.id.tabLayout)).getTabCount());
        // The first tab's label is read from its custom view and compared with the Chinese text,
        // which matches the locale set above.
        assertEquals("首页", text(((TabLayout) mainScreen.findViewById(R.id.tabLayout)).getTabAt(0).getCustomView(), R.id.textview));
        assertEquals(4, ((ViewPager2) mainScreen.findViewById(R.id.contentViewPager)).getAdapter().getItemCount());
        // Restores the language setting so the choice saved at the start does not carry into other
        // tests.
        LanguageUtils.saveLocal(MyApplication.getInstance(), -1, true);
    }
}
