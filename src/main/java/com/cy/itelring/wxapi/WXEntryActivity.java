/*
 * Turns WeChat's reply to an authorisation request into a backend login. loginWeixin sends the
 * request from any activity; WeChat then launches this activity, whose initView or onNewIntent
 * passes the intent to the shared IWXAPI, which calls back onReq or onResp. A successful SendAuth
 * response hands its code to the LoginPresenter made by createPresenter, which reports back
 * through the ILoginView methods. onEnterMain then opens the main screen and closes this one; any
 * other response just finishes it.
 */
package com.cy.itelring.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.MyApplication;
import com.cy.itelring.mvp.presenter.LoginPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.HiMainActivity;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.ILoginView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat sign-in. WeChat answers the authorisation request by opening this screen; the code it
 * hands back signs the user in with the backend.
 */
public class WXEntryActivity extends MultipleActivity implements IWXAPIEventHandler, ILoginView {

    /** Asks WeChat for the user's authorisation. */
    public static void loginWeixin(Activity activity, IWXAPI api) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with its reply, so the package name lets the reply be matched
        // to this app.
        req.state = activity.getPackageName();
        api.sendReq(req);
    }

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // handleIntent parses WeChat's extras and calls onReq or onResp on this activity.
        MyApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest WeChat reply when the activity is reused.
        setIntent(intent);
        MyApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Denied or cancelled logins and non-auth replies close the screen without a login call.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ((LoginPresenter) presenter).wxLogin(((SendAuth.Resp) resp).code);
        } else {
            finish();
        }
    }

    @Override
    public void onEnterMain(View view) {
        Bundle bundle = new Bundle();
        // Tells the main screen the login came through a third-party account.
        bundle.putBoolean("IS_WX_FB_LOGIN", true);
        readyGo(HiMainActivity.class, bundle);
        finish();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
