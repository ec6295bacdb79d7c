/*
 * Walks each sign-in route through its screens against the backend: tourist skip, e-mail login,
 * registration with an e-mailed code, WeChat and Facebook. Several routes first run with the
 * network offline to check the error toast and that no login is stored. The backend base URL is
 * then restored and the same step is repeated. Success is checked through the stored session, the
 * user id in preferences and the main activity being started. WeChat requests are captured by a
 * proxy set on the application's static API field.
 */
package com.cy.itelring.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.mvp.presenter.LoginPresenter;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.wxapi.WXEntryActivity;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Tourist, e-mail, new-account, WeChat and Facebook sign-in, each ending on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest extends BackendScreenTest {
    private static final String MAIN = HiMainActivity.class.getName();

    /**
     * Reads the signed-in user object stored under USERINFO; getUserType tells the routes apart in
     * the asserts.
     */
    private static UserInfo session() {
        return (UserInfo) SPUtils.readObject("USERINFO");
    }

    @Test
    public void skipSignsInTheInstallsTourist() throws IOException {
        SPNeverUtils.putBoolean("DISCLAIMER", true);
        HiWelcomeActivity welcome = open(HiWelcomeActivity.class, null);
        // Offline, the skip shows the network-error toast and stores no login. The retry after
        // baseUrl succeeds.
        offline();
        click(welcome, R.id.bt_skip);
        assertEquals(welcome.getString(R.string.Comment_netWorkError), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isLogin());
        baseUrl(backend.baseUrl());
        click(welcome, R.id.bt_skip);
        assertFalse(SPNeverUtils.getString("UNIQUEID", "").isEmpty());
        assertTrue(AppUtils.isLogin() && AppUtils.isTourist());
        // The tourist account is also written to the local user table under the stored userId,
        // with the nickname "Tourist".
        assertEquals("Tourist", DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(SPUtils.getString("userId", "")).getNickName());
        assertEquals(MAIN, started(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void emailLoginNeedsBothFieldsTheBoxAndAValidAddress() throws IOException {
        UserInfo account = emailAccount("login@x.io", "pw-1");
        SPNeverUtils.putBoolean("DISCLAIMER", true);
        HiWelcomeActivity welcome = open(HiWelcomeActivity.class, null);
        click(welcome, R.id.bt_login);
        LoginActivity login = open(LoginActivity.class, shadowOf(welcome).getNextStartedActivity());
        // The login button is enabled only once both the e-mail and password fields have text.
        assertFalse(login.findViewById(R.id.bt_login).isEnabled());
        type(login, R.id.et_login_email, "login@x");
        type(login, R.id.et_login_pwd, "pw-1");
        assertTrue(login.findViewById(R.id.bt_login).isEnabled());
        click(login, R.id.bt_login);
        // With the agreement box unchecked, a click gives no toast at all. Once it is checked, the
        // address without a top-level domain fails the format check.
        assertNull(ShadowToast.getTextOfLatestToast());
        click(login, R.id.cb_agree);
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.CE_inputEmail_format_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isLogin());
        type(login, R.id.et_login_email, "login@x.io");
        type(login, R.id.et_login_pwd, "pw-2");
        click(login, R.id.bt_login);
        assertFalse(AppUtils.isLogin()); // the backend's refusal reaches onCodeError, which toasts it
        // A well-formed address with the wrong password reaches the backend. The toast that
        // results is not the format error, and no activity is started.
        assertNotEquals(login.getString(R.string.CE_inputEmail_format_error), ShadowToast.getTextOfLatestToast());
        assertNull(started(login));
        type(login, R.id.et_login_pwd, "pw-1");
        offline();
        click(login, R.id.bt_login);
        assertEquals(login.getString(R.string.Comment_netWorkError), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isLogin());
        baseUrl(backend.baseUrl());
        click(login, R.id.bt_login);
        // The signed-in user id must be the one the backend created for this account.
        assertEquals(account.getUserId(), SPUtils.getString("userId", ""));
        assertEquals(MAIN, started(login));
    }

    @Test
    public void newAccountWithAnEmailCodeIsSignedIn() {
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.cb_agree);
        click(login, R.id.tv_new_user);
        HiRegisterActivity register = open(HiRegisterActivity.class, shadowOf(login).getNextStartedActivity());
        type(register, R.id.et_login_email, "new@x.io");
        click(register, R.id.tv_smsverify);
        // The code is read from what the backend recorded for this address after the send-code
        // click.
        type(register, R.id.et_smsverify, backend.lastEmailCode("new@x.io"));
        type(register, R.id.et_login_pwd, "pw-2");
        type(register, R.id.et_login_pwd_again, "pw-2");
        click(register, R.id.bt_register);
        // Registering with the agreement box unchecked starts nothing. After checking it, the new
        // user is signed in with user type 1.
        assertNull(started(register));
        click(register, R.id.cb_agree);
        click(register, R.id.bt_register);
        assertEquals(1, session().getUserType());
        assertEquals(MAIN, started(register));
        // The new credentials then log in directly with result code 200.
        assertEquals(200, api().appLogin("new@x.io", "pw-2", "1").blockingFirst().getCode());
    }

    @Test
    public void weChatAndFacebookSignIn() throws IOException {
        List<BaseReq> sent = new ArrayList<>();
        // The proxy records every sendReq request and answers true for boolean-returning methods
        // and null for the rest. This lets the WeChat button run without the real client.
        MyApplication.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.cb_agree);
        click(login, R.id.iv_wx_login);
        // The WeChat button sends an auth request with the snsapi_userinfo scope. The Facebook
        // button starts FacebookActivity for a result.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        click(login, R.id.iv_f_login);
        ShadowActivity.IntentForResult facebook = shadowOf(login).getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-7";
        offline();
        WXEntryActivity failed = open(WXEntryActivity.class, null);
        failed.onResp(resp);
        idle();
        // Offline, the entry activity still finishes after receiving the auth code.
        assertTrue(failed.isFinishing());
        new LoginPresenter<>(login).fbLogin("fb-9", "http://img.example/fay.png", "Fay", "fb-token");
        idle();
        // An offline Facebook login toasts the network error and stores no login.
        assertEquals(login.getString(R.string.Comment_netWorkError), ShadowToast.getTextOfLatestToast());
        assertFalse(AppUtils.isLogin());
        baseUrl(backend.baseUrl());
        WXEntryActivity weChat = open(WXEntryActivity.class, null);
        weChat.onResp(resp);
        idle();
        // Online, the same WeChat code signs in with user type 2 and opens the next screen with
        // IS_WX_FB_LOGIN set.
        assertEquals(2, session().getUserType());
        Intent main = shadowOf(weChat).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("IS_WX_FB_LOGIN", false));

        new LoginPresenter<>(login).fbLogin("fb-9", "http://img.example/fay.png", "Fay", "fb-token");
        idle();
        UserInfo facebookUser = api().getUserInfo().blockingFirst().getData();
        // The Facebook login stores user type 3 with the name and icon passed to fbLogin.
        assertEquals(3, facebookUser.getUserType());
        assertEquals("Fay", facebookUser.getNickName());
        assertEquals("http://img.example/fay.png", facebookUser.getHeadIcon());
    }
}
