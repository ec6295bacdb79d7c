/*
 * Drives the account screens against the backend stub. Each test creates its account through api()
 * or signIn, opens a screen with open(), types into its views, clicks with click() so the main
 * looper idles, and then checks the toast, the next started screen and what the backend now
 * returns. The base class runs requests on trampoline schedulers, so a click's whole request is
 * finished when click returns. The forgot-password screen is a single activity whose STEP extra
 * selects the stage, and the tests move forward by opening the intent each stage started.
 */
package com.cy.itelring.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.cy.itelring.R;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.bean.UserTarget;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.utils.SPUtils;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Password reset, profile, goals, logout and account removal through their screens and the backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends BackendScreenTest {
    @Test
    public void passwordIsResetInThreeSteps() {
        // The account must exist on the backend before step 1 can ask it for a code.
        emailAccount("reset@x.io", "old-pass");
        HiForgotPasswordActivity step1 = open(HiForgotPasswordActivity.class, new Intent().putExtra("STEP", 1));
        type(step1, R.id.et_login_email, "reset@x.io");
        click(step1, R.id.bt_complete);
        // Step 2 is opened from the intent step 1 started, so it gets whatever extras step 1 put
        // in.
        HiForgotPasswordActivity step2 = open(HiForgotPasswordActivity.class, shadowOf(step1).getNextStartedActivity());
        click(step2, R.id.tv_smsverify);
        assertEquals(step2.getString(R.string.codetoemail), ShadowToast.getTextOfLatestToast());
        // The pattern accepts "(170s)" through "(189s)", which means the resend countdown is
        // running near its start; a later reading such as "(169s)" fails.
        assertTrue(((TextView) step2.findViewById(R.id.tv_smsverify)).getText().toString().matches("\\(1[78]\\ds\\)"));
        // lastEmailCode returns the code the stub issued for this address, standing in for reading
        // the email.
        type(step2, R.id.et_smsverify, backend.lastEmailCode("reset@x.io"));
        click(step2, R.id.bt_complete);
        Intent third = shadowOf(step2).getNextStartedActivity();
        assertEquals(3, third.getIntExtra("STEP", 0));
        HiForgotPasswordActivity step3 = open(HiForgotPasswordActivity.class, third);
        type(step3, R.id.et_login_pwd, "new-pass");
        type(step3, R.id.et_login_pwd_again, "new-pass");
        click(step3, R.id.bt_complete);
        assertEquals(step3.getString(R.string.password_reset_success), ShadowToast.getTextOfLatestToast());
        assertTrue(step3.isFinishing());
        // Logging in with the new password returns 200, which shows the reset reached the backend.
        assertEquals(200, api().appLogin("reset@x.io", "new-pass", "1").blockingFirst().getCode());
    }

    @Test
    public void resetRefusesAWrongCodeAndUnequalPasswords() {
        emailAccount("wrong@x.io", "old-pass");
        // The code is issued directly here, so step 1's screen is skipped.
        api().findPwdEmail("wrong@x.io").blockingFirst();
        HiForgotPasswordActivity step2 = open(HiForgotPasswordActivity.class,
                new Intent().putExtra("STEP", 2).putExtra("EMAIL", "wrong@x.io"));
        // Chooses a code that cannot match the issued one: "000000", unless that is the issued
        // code, in which case "111111".
        type(step2, R.id.et_smsverify, "000000".equals(backend.lastEmailCode("wrong@x.io")) ? "111111" : "000000");
        click(step2, R.id.bt_complete);
        // A rejected code starts no next stage.
        assertNull(shadowOf(step2).getNextStartedActivity());
        // Step 3 is opened directly with the real code as VCODE, so the only thing that fails is
        // the password match.
        HiForgotPasswordActivity step3 = open(HiForgotPasswordActivity.class, new Intent().putExtra("STEP", 3)
                .putExtra("EMAIL", "wrong@x.io").putExtra("VCODE", backend.lastEmailCode("wrong@x.io")));
        type(step3, R.id.et_login_pwd, "new-pass");
        // The two passwords differ only in their last character.
        type(step3, R.id.et_login_pwd_again, "new-pas");
        click(step3, R.id.bt_complete);
        assertEquals(step3.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        // The old password still logs in, so the refused reset changed nothing.
        assertEquals(200, api().appLogin("wrong@x.io", "old-pass", "1").blockingFirst().getCode());
    }

    @Test
    public void profileEditsAreStoredByTheBackendAndInRoom() {
        UserInfo tourist = signIn(api().touristLogin("profile-device").blockingFirst());
        HiPersonalInfoActivity activity = open(HiPersonalInfoActivity.class, null);
        // A tourist account starts with the nickname "Tourist".
        assertEquals("Tourist", ((TextView) activity.findViewById(R.id.tv_nickName)).getText().toString());
        click(activity, R.id.rl_nickName);
        AlertDialog nameDialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(nameDialog).getView()).setText("Ann");
        nameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        click(activity, R.id.rl_sex);
        Dialog sexDialog = ShadowDialog.getLatestDialog();
        sexDialog.findViewById(R.id.iv_selectFemale).performClick();
        // The selection counts only after bt_nextStep confirms it.
        sexDialog.findViewById(R.id.bt_nextStep).performClick();
        assertEquals(activity.getString(R.string.female), ((TextView) activity.findViewById(R.id.tv_sex)).getText().toString());
        // Saving sends the edits. The checks that follow read them back from the backend, from
        // Room by user id, and from MyLiveData.
        click(activity, R.id.bt_complete);
        UserInfo stored = api().getUserInfo().blockingFirst().getData();
        assertEquals("Ann", stored.getNickName());
        // In the stored profile, female is held as 2.
        assertEquals(2, stored.getSex());
        assertEquals("Ann", DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(tourist.getUserId()).getNickName());
        assertEquals("Ann", MyLiveData.getInstance().userInfo.getValue().getNickName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dailyGoalsAreReadAndSaved() throws IOException {
        signIn(api().touristLogin("goals-device").blockingFirst());
        HiSetTargetActivity activity = open(HiSetTargetActivity.class, null);
        // The defaults are shown before any tap.
        assertEquals("8000", ((TextView) activity.findViewById(R.id.tv_steps)).getText().toString());
        assertEquals("5.0 km", ((TextView) activity.findViewById(R.id.tv_distance)).getText().toString());
        // One tap on each control is what moves steps to 9000 and calories to 250, as saved below.
        click(activity, R.id.iv_add_steps);
        click(activity, R.id.iv_reduce_calorie);
        // The save fails with the network-error toast and the screen stays open; after the base
        // URL is restored, the same edits save on the second click.
        offline();
        click(activity, R.id.btn_save);
        assertEquals(activity.getString(R.string.Comment_netWorkError), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        baseUrl(backend.baseUrl());
        click(activity, R.id.btn_save);
        UserTarget saved = api().getGoalData().blockingFirst().getData();
        assertEquals(9000, saved.getGoalStep());
        assertEquals(250, saved.getGoalCalorie());
        // The sleep goal was not touched and stays at 480.
        assertEquals(480, saved.getGoalSleep());
        // The step goal is also written to the SDK's shared preferences.
        assertEquals(9000, CEBlueSharedPreference.getTargetStep());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutLeavesTheUserAtTheLoginScreen() {
        signIn(api().touristLogin("logout-device").blockingFirst());
        HiHomeMoreActivity activity = open(HiHomeMoreActivity.class, null);
        click(activity, R.id.bt_exit);
        ((CustomDialogV2) ShadowDialog.getLatestDialog()).getRightTv().performClick();
        idle();
        assertTrue(!AppUtils.isLogin() && SPUtils.getString("token", "").isEmpty());
        // The login screen is started through the app rather than the activity, so started(null)
        // reads it from the application.
        assertEquals(LoginActivity.class.getName(), started(null));
    }

    @Test
    public void removedAccountIsGoneAndLoggedOut() {
        UserInfo tourist = signIn(api().touristLogin("remove-device").blockingFirst());
        String token = tourist.getToken();
        HiHomeMoreActivity activity = open(HiHomeMoreActivity.class, null);
        // On this screen, bt_logout removes the account; logout is bt_exit.
        click(activity, R.id.bt_logout);
        ((CustomDialogV2) ShadowDialog.getLatestDialog()).getRightTv().performClick();
        idle();
        assertTrue(!AppUtils.isLogin() && SPUtils.readObject("USERINFO") == null);
        assertEquals(LoginActivity.class.getName(), started(null));
        // The old token is put back to show that the backend now rejects it with 401.
        SPUtils.putString("token", token);
        assertEquals(401, api().getUserInfo().blockingFirst().getCode());
    }
}
