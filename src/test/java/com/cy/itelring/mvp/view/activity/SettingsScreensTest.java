/*
 * Exercises the settings screens against the backend: the version check, feedback, help pages,
 * length unit, image preview, language choice, and the e-mail and unique-id helpers. Each test
 * opens its activity, acts on its views, and checks the resulting toast, the started intent, the
 * stored preferences or what the backend recorded. Some state outlives a test, such as the shared
 * MyLiveData language flag. That state is reset at the end of the test that sets it.
 */
package com.cy.itelring.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.cy.itelring.R;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.utils.LanguageUtils;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.UnitUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screens of the drawer and the life tab, with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends BackendScreenTest {

    /**
     * Reads the intent the given activity most recently started, as recorded by Robolectric.
     */
    private static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void versionCheckOffersTheStoreOnlyForANewerApp() {
        // The backend reports the same version the app shows, so the screen toasts that this is
        // the latest version and hides the update button.
        backend.setAppVersion("1.1.1");
        HiVersionInfoActivity latest = open(HiVersionInfoActivity.class, null);
        assertEquals(latest.getString(R.string.app_latest_version), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, latest.btCheckUpdate.getVisibility());
        assertTrue(latest.version_tv.getText().toString().startsWith("V1.1.1(202412261546_3_"));

        // A higher backend version shows the update button and a message naming the new version.
        // Clicking the button starts a store intent for the app's package.
        backend.setAppVersion("1.2.0");
        HiVersionInfoActivity update = open(HiVersionInfoActivity.class, null);
        assertEquals(View.VISIBLE, update.btCheckUpdate.getVisibility());
        assertEquals("Version 1.2.0 is available", update.tv_last_version.getText().toString());
        update.btCheckUpdate.performClick();
        idle();
        assertEquals("market://details?id=com.cy.itelring", nextStarted(update).getDataString());
    }

    @Test
    public void feedbackIsSentWithTheContactAndCloses() {
        signIn(api().touristLogin("feedback-device").blockingFirst());
        HiProblemFeedbackActivity activity = open(HiProblemFeedbackActivity.class, null);
        // The send button stays disabled until content is entered.
        assertFalse(activity.btSure.isEnabled());
        activity.etContent.setText("Ring stops syncing");
        // The counter shows the content length over a 500-character limit: "Ring stops syncing" is
        // 18 characters.
        assertEquals("18/500", activity.tvCount.getText().toString());
        activity.etContact.setText("me@x.io");
        activity.btSure.performClick();
        idle();
        // Takes the most recent feedback the backend recorded, so earlier submissions in the same
        // run do not matter.
        Map<String, String> sent = backend.feedback().get(backend.feedback().size() - 1);
        assertEquals("Ring stops syncing", sent.get("content"));
        assertEquals("me@x.io", sent.get("contact"));
        assertEquals(activity.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpPagesOpenTheBackendsPage() {
        HiUsingHelpActivity help = open(HiUsingHelpActivity.class, null);
        click(help, R.id.ll_product_manual);
        Intent page = nextStarted(help);
        WebViewActivity web = open(WebViewActivity.class, page);
        // The manual page is loaded from the backend's base URL, so it follows whatever base the
        // backend runs on.
        assertEquals(backend.baseUrl() + "product_manual.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals(web.getString(R.string.product_manual), ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void lengthUnitIsSavedAndShownAgain() {
        HiUnitSettingActivity activity = open(HiUnitSettingActivity.class, null);
        CheckedTextView km = activity.findViewById(R.id.iv_kilometre), mile = activity.findViewById(R.id.iv_mile);
        // Kilometres are checked when no unit has been stored yet.
        assertTrue(km.isChecked());
        click(activity, R.id.tv_mile);
        // Choosing miles stores 1 under YDUnitLengthKey. The reopened screen below reads that
        // value, so miles stay checked.
        assertEquals(1, SPUtils.getInt("YDUnitLengthKey", 0));
        assertTrue(mile.isChecked());
        assertFalse(km.isChecked());
        assertEquals("mi", UnitUtil.getDistanceUnit());
        HiUnitSettingActivity again = open(HiUnitSettingActivity.class, null);
        assertTrue(((CheckedTextView) again.findViewById(R.id.iv_mile)).isChecked());
        assertFalse(((CheckedTextView) again.findViewById(R.id.iv_kilometre)).isChecked());
    }

    @Test
    public void previewShowsTheNamedImage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 2x2 red PNG into the cache directory, so the preview has a real file to
            // decode from the path passed as IMAGEURL.
            Bitmap.createBitmap(new int[]{Color.RED, Color.RED, Color.RED, Color.RED}, 2, 2, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImagePreviewActivity activity = open(ImagePreviewActivity.class,
                new Intent().putExtra("IMAGEURL", file.getPath()));
        // The image loads asynchronously, so the loop polls up to 100 times with 20 ms sleeps
        // (about two seconds), running idle() between polls. It stops as soon as a drawable is
        // set.
        for (int i = 0; i < 100 && activity.iv_photo.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull(activity.iv_photo.getDrawable());
    }

    @Test
    public void pickedLanguageIsSavedAppliedAndAnnounced() {
        HiLanguageSettingActivity activity = open(HiLanguageSettingActivity.class, null);
        // The item at adapter position 2 is the one the dialog names as Arabic. Clicking it asks
        // for confirmation before anything changes.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        CustomDialogV2 dialog = (CustomDialogV2) ShadowDialog.getLatestDialog();
        assertEquals("Change the language to العربية?", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Cancel", dialog.getLeftTv().getText().toString());
        dialog.getRightTv().performClick();
        idle();
        // Confirming saves the language code, applies it to the application's resource
        // configuration, sets the shared language-changed flag and finishes the screen.
        assertEquals("ar", LanguageUtils.getLanguage(activity));
        assertEquals("ar", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(Boolean.TRUE, MyLiveData.getInstance().changeLanguageLiveData.getValue());
        assertTrue(activity.isFinishing());
        // The flag lives in the shared MyLiveData instance, so it is set back to false to keep
        // later tests from seeing a language change.
        MyLiveData.getInstance().changeLanguageLiveData.setValue(false);
    }

    @Test
    public void emailAndUniqueIdRules() {
        assertTrue(AppUtils.checkEmail("first.last+tag@mail.example.com"));
        assertFalse(AppUtils.checkEmail("first.last@"));
        assertFalse(AppUtils.checkEmail("no-at.example.com"));
        // The first call creates the unique id and stores it under UNIQUEID. Later calls return
        // the same id, including after a tourist sign-in that uses it as the device id.
        String uniqueId = AppUtils.getUserIdOrUniqueId();
        assertEquals(uniqueId, SPNeverUtils.getString("UNIQUEID", ""));
        assertEquals(uniqueId, AppUtils.getUserIdOrUniqueId());
        signIn(api().touristLogin(uniqueId).blockingFirst());
        assertTrue(AppUtils.isTourist());
        assertEquals(uniqueId, AppUtils.getUserIdOrUniqueId());
    }
}
