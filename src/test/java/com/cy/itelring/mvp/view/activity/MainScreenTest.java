/*
 * Covers the welcome screen's disclaimer and forwarding, and the main screen's tabs, drawer, ring
 * service, update prompts, unit change and language change. Where a session is needed, a tourist
 * is signed in through the backend API first; each test then opens a screen and reads its latest
 * dialog or the next activity it starts. The DISCLAIMER flag in SPNeverUtils decides whether the
 * welcome screen asks again, so the tests set it explicitly.
 */
package com.cy.itelring.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ce.com.cenewbluesdk.proxy.sdkhelper.BluetoothHelper;
import ce.com.cenewbluesdk.proxy.sdkhelper.SimulatedRing;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.view.fragment.HiFitnessFragment;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.DevSportTb;
import com.cy.itelring.utils.AppUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.nortaro.commonlib.dialog.CustomDialog;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.utils.SPNeverUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The welcome screen's disclaimer and forward, and the main screen: tabs, drawer, service, update prompts. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends BackendScreenTest {

    /**
     * Text of a custom dialog's content view; it serves both the app update prompt and the ring
     * update prompt.
     */
    private static String content(CustomDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void disclaimerLinksTheBackendsPagesAndMustBeAccepted() {
        HiWelcomeActivity welcome = open(HiWelcomeActivity.class, null);
        CustomDialog disclaimer = (CustomDialog) ShadowDialog.getLatestDialog();
        TextView text = disclaimer.findViewById(R.id.tv_content);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        // The second clickable span opens the privacy page, which loads privacy.html from the
        // backend's base URL.
        links[1].onClick(text);
        WebViewActivity privacy = open(WebViewActivity.class, shadowOf(welcome).getNextStartedActivity());
        assertEquals(backend.baseUrl() + "privacy.html", shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The left button accepts, storing the flag and keeping the welcome screen; after the flag
        // is reset, a new welcome screen asks again, and its right button declines and closes it.
        disclaimer.findViewById(R.id.tv_left).performClick();
        assertTrue(SPNeverUtils.getBoolean("DISCLAIMER", false));
        assertFalse(welcome.isFinishing());

        SPNeverUtils.putBoolean("DISCLAIMER", false);
        HiWelcomeActivity declined = open(HiWelcomeActivity.class, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(declined.isFinishing());
    }

    @Test
    public void signedInUserGoesStraightToTheMainScreen() {
        signIn(api().touristLogin("welcome-device").blockingFirst());
        // With the disclaimer accepted and a session present, welcome forwards to the main screen
        // and finishes.
        SPNeverUtils.putBoolean("DISCLAIMER", true);
        HiWelcomeActivity welcome = open(HiWelcomeActivity.class, null);
        assertEquals(HiMainActivity.class.getName(), started(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void mainScreenTabsDrawerServiceAndUpdatePrompts() {
        String uniqueId = AppUtils.getUserIdOrUniqueId();
        signIn(api().touristLogin(uniqueId).blockingFirst());
        // The backend offers app 9.0.0 and firmware 2.0.0, and isShowUpdateApp lets the main
        // screen show the app prompt, whose right button opens the store page for the package.
        backend.setAppVersion("9.0.0");
        backend.setFirmwareVersion("2.0.0");
        AppUtils.isShowUpdateApp = true;
        HiMainActivity main = openMain();

        CustomDialogV2 appUpdate = (CustomDialogV2) ShadowDialog.getLatestDialog();
        assertEquals("Version 9.0.0 is available", content(appUpdate));
        appUpdate.getRightTv().performClick();
        assertEquals("market://details?id=com.cy.itelring", shadowOf(main).getNextStartedActivity().getDataString());

        TabLayout tabs = main.findViewById(R.id.tabLayout);
        // Four tabs, the fourth labelled Life, and the service binder is present once the main
        // screen is open.
        assertEquals(4, tabs.getTabCount());
        assertEquals("Life", ((TextView) tabs.getTabAt(3).getCustomView().findViewById(R.id.textview)).getText().toString());
        assertNotNull(MyApplication.getInstance().getServiceBinder());

        NavigationView drawer = main.findViewById(R.id.navigationView);
        TextView name = drawer.getHeaderView(0).findViewById(R.id.tv_name);
        assertEquals("Tourist", name.getText().toString());
        assertEquals("ID: " + uniqueId, ((TextView) drawer.getHeaderView(0).findViewById(R.id.tv_userId)).getText().toString());
        // A nickname set through the API and handed to the user-info manager reaches the drawer
        // header after the looper runs.
        Map<String, String> edit = new HashMap<>();
        edit.put("nickName", "Bo");
        DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(api().appSetUserInfo(edit).blockingFirst().getData());
        idle();
        assertEquals("Bo", name.getText().toString());

        // Menu items and screens pair by index, so both arrays must keep the same order.
        int[] items = {R.id.nav_persional, R.id.nav_setunit, R.id.nav_privacyPolicy, R.id.nav_version, R.id.nav_problem_feedback};
        Class<?>[] screens = {HiPersonalInfoActivity.class, HiUnitSettingActivity.class, WebViewActivity.class,
                HiVersionInfoActivity.class, HiProblemFeedbackActivity.class};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            assertEquals(screens[i].getName(), started(main));
        }

        // Once bound, the ring reports 1.0.0 against the backend's 2.0.0, so one second of looper
        // time brings the ring update prompt, whose right button opens OtaUpgradeActivity.
        BluetoothHelper.getInstance().bindDevice(SimulatedRing.ADDRESS); // reports version 1.0.0 once connected
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        CustomDialogV2 ringUpdate = (CustomDialogV2) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.ota_upgrade_content), content(ringUpdate));
        ringUpdate.getRightTv().performClick();
        assertEquals(OtaUpgradeActivity.class.getName(), started(main));
    }

    @Test
    public void chosenLengthUnitReachesTheFitnessTab() {
        signIn(api().touristLogin("units-device").blockingFirst());
        HiMainActivity main = open(HiMainActivity.class, null);
        // 3219 m today first shows under km; picking miles on the unit screen relabels the tab and
        // shows 3219 / 1609.344 ≈ 2.0; the LiveData is cleared at the end so later tests do not
        // see this day.
        DevSportTb today = new DevSportTb();
        today.setDistance(3219);
        MyLiveData.getInstance().sportDataLiveData.setValue(today);
        idle();
        View fitness = null;
        // The fitness tab's view is found among the main screen's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HiFitnessFragment) fitness = f.getView();
        TextView label = fitness.findViewById(R.id.tv_duration), distance = fitness.findViewById(R.id.tv_distance);
        assertEquals("Distance (km)", label.getText().toString());
        click(open(HiUnitSettingActivity.class, null), R.id.tv_mile);
        assertEquals("Distance (mi)", label.getText().toString());
        assertEquals("2.0", distance.getText().toString());
        MyLiveData.getInstance().sportDataLiveData.setValue(null);
    }

    @Test
    public void languageChangeRestartsAtWelcome() {
        signIn(api().touristLogin("language-device").blockingFirst());
        ActivityController<HiMainActivity> controller = Robolectric.buildActivity(HiMainActivity.class).setup();
        HiMainActivity main = controller.get();
        // postValue delivers only through the looper, hence idle; the change restarts at welcome,
        // finishes the main screen and resets the flag to false.
        MyLiveData.getInstance().changeLanguageLiveData.postValue(true);
        idle();
        assertEquals(HiWelcomeActivity.class.getName(), started(main));
        assertTrue(main.isFinishing());
        assertFalse(MyLiveData.getInstance().changeLanguageLiveData.getValue());
        // Destroying the main screen drops exactly one bound service connection.
        int bound = shadowOf(main.getApplication()).getBoundServiceConnections().size();
        controller.pause().stop().destroy();
        assertEquals(bound - 1, shadowOf(main.getApplication()).getBoundServiceConnections().size());
    }
}
