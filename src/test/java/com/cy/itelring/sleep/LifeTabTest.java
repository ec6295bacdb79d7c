/*
 * Hosts HiLifeFragment for a signed-in tourist and follows it through the ring's states. With no
 * ring it shows the add-device panel, hides the gesture entry and answers auto heart settings with
 * a toast. After the ring service starts and the SimulatedRing binds, a refresh shows the
 * connected panel with battery and gesture entry, and each entry opens its screen. Auto heart
 * monitoring is then turned on, the camera screen opened, and the ring unbound through
 * HiMyRingActivity's confirm dialog, after which a refresh brings back the no-device panel. The
 * host, click, started, open, idle and startRingService helpers come from SleepScreenTest.
 */
package com.cy.itelring.sleep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.proxy.sdkhelper.SimulatedRing;

import com.cy.itelring.R;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.mvp.view.activity.HiAddDevInfoActivity;
import com.cy.itelring.mvp.view.activity.HiAutomaticHeartMonitoringActivity;
import com.cy.itelring.mvp.view.activity.HiGestureConfigActivity;
import com.cy.itelring.mvp.view.activity.HiHomeMoreActivity;
import com.cy.itelring.mvp.view.activity.HiLanguageSettingActivity;
import com.cy.itelring.mvp.view.activity.HiMyRingActivity;
import com.cy.itelring.mvp.view.activity.HiPersonalInfoActivity;
import com.cy.itelring.mvp.view.activity.HiSetTargetActivity;
import com.cy.itelring.mvp.view.activity.HiUnitSettingActivity;
import com.cy.itelring.mvp.view.activity.HiUsingHelpActivity;
import com.cy.itelring.mvp.view.activity.SmartTakePhotoActivity;
import com.cy.itelring.mvp.view.fragment.HiLifeFragment;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** F1 life tab: ring state, profile and entries, with the simulated ring. */
@RunWith(RobolectricTestRunner.class)
public class LifeTabTest extends SleepScreenTest {

    @Test
    public void lifeTabFollowsTheRingAndOpensItsEntries() {
        signIn("life-");
        HiLifeFragment life = host(new HiLifeFragment(), null);
        View root = life.requireView();
        Activity host = life.requireActivity();
        assertEquals("Tourist", text(root, R.id.tv_name));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_no_dev).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.civ_gesture).getVisibility());
        // Adding a device works without a ring and opens the add-device screen.
        click(host, R.id.tv_add);
        assertEquals(HiAddDevInfoActivity.class.getName(), started(host));
        // Without a connection this entry starts nothing, so started returns null and only the
        // toast appears.
        click(host, R.id.civ_autoHeartSet);
        assertNull(started(host));
        assertEquals("Device not connected", ShadowToast.getTextOfLatestToast());

        startRingService();
        BluetoothHelper.getInstance().bindDevice(SimulatedRing.ADDRESS); // once connected it reports its gesture function
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // onRefresh is called directly, as a pull on the refresh layout would call it, after the
        // connection is up.
        life.onRefresh((SmartRefreshLayout) root.findViewById(R.id.refresh_layout));
        idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_dev_info).getVisibility());
        assertEquals("Connected", text(root, R.id.tv_status));
        assertEquals("80%", text(root, R.id.tv_electrical));
        assertEquals(View.VISIBLE, root.findViewById(R.id.civ_gesture).getVisibility());

        // The two arrays pair by index: each clicked entry must start the screen at the same
        // position.
        int[] entries = {R.id.civ_gesture, R.id.civ_autoHeartSet, R.id.civ_target, R.id.civ_unit, R.id.civ_use_help,
                R.id.civ_more, R.id.civ_language, R.id.p_info_view};
        Class<?>[] screens = {HiGestureConfigActivity.class, HiAutomaticHeartMonitoringActivity.class, HiSetTargetActivity.class,
                HiUnitSettingActivity.class, HiUsingHelpActivity.class, HiHomeMoreActivity.class, HiLanguageSettingActivity.class,
                HiPersonalInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(host, entries[i]);
            assertEquals(screens[i].getName(), started(host));
        }
        // The entry is clicked once more to get an intent for the settings screen; flipping
        // sw_remind there and then calling onStart, as a return to the tab would, makes the entry
        // read On.
        click(host, R.id.civ_autoHeartSet);
        click(open(HiAutomaticHeartMonitoringActivity.class, shadowOf(host).getNextStartedActivity()), R.id.sw_remind);
        life.onStart();
        assertEquals("On", text(root.findViewById(R.id.civ_autoHeartSet), R.id.tv_info));
        // The camera permission is granted first so the photo entry starts its screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(host, R.id.civ_photo);
        assertEquals(SmartTakePhotoActivity.class.getName(), started(host));

        click(host, R.id.rl_connected);
        Activity ring = open(HiMyRingActivity.class, shadowOf(host).getNextStartedActivity());
        click(ring, R.id.rl_unbind);
        ((CustomDialogV2) ShadowDialog.getLatestDialog()).getRightTv().performClick();
        // The dialog's right button confirms the unbind; idling lets the disconnect run before the
        // connection check.
        idle();
        assertFalse(K6BlueTools.isConnectOk());
        // Once the ring is unbound, another refresh brings back the no-device panel, and the ring
        // screen has finished.
        life.onRefresh((SmartRefreshLayout) root.findViewById(R.id.refresh_layout));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_no_dev).getVisibility());
        assertTrue(ring.isFinishing());
    }
}
