/*
 * Login screen offering email and password sign-in, WeChat and Facebook sign-in, and links to
 * password recovery, registration and two policy pages. Views come from view binding in
 * createContentView, while LoginActivity_ViewBinding wires five clickable views to onClick, where
 * each action first needs the agreement checkbox ticked. initView adds two text watchers that keep
 * the login button enabled only while both fields are filled, and registers a Facebook callback
 * whose Graph profile request ends in LoginPresenter.fbLogin. Facebook results reach that callback
 * only because onActivityResult forwards them to the shared CallbackManager.
 */
package com.cy.itelring.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cy.itelring.MyApplication;
import com.cy.itelring.databinding.ActivityHiLoginBinding;
import com.cy.itelring.mvp.presenter.LoginPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.ILoginView;
import com.cy.itelring.wxapi.WXEntryActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Arrays;

import org.json.JSONObject;

public class LoginActivity extends MultipleActivity implements ILoginView {
    /**
     * Created in initView and used both by the Facebook registration there and by
     * onActivityResult, so it must exist before any Facebook result comes back.
     */
    private  CallbackManager callbackManager;
    /**
     * Returned by getLayoutId as zero; the screen's views are supplied by createContentView
     * instead.
     */
    public static final int DEFAULT_STATUS = 0;
    /**
     * Assigned in createContentView; getTitleView, initView and every handler dereference it, so
     * it must be set before any of them runs.
     */
    private ActivityHiLoginBinding loginBinding;

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter<>(this);
    }

    @Override
    public View getTitleView() {
        return loginBinding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        loginBinding = ActivityHiLoginBinding.inflate(getLayoutInflater());
        return loginBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return DEFAULT_STATUS;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return selfActivity;
    }

    @Override
    public Context getSelfContext() {
        return selfContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.email_login));
        // Must come before registerCallback below, which attaches the Facebook callback to this
        // manager.
        callbackManager = CallbackManager.Factory.create();
        setRegisterBinding();
        // Both watchers re-check the button after every edit, so its state follows the fields as
        // the user types or deletes.
        loginBinding.etLoginEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnStatus();
            }
        });

        loginBinding.etLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setBtnStatus();
            }
        });

        // The callbacks fire only after onActivityResult passes the Facebook result to
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                Log.d("onError","aaa");
                ToastUtil.show("取消授权");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("onError",exception.toString());
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("onSuccess","登录成功！");
                // 请求的个人信息字段
                Bundle bundle = new Bundle();
                // Limits the Graph response to these profile fields; picture arrives as an object
                // whose data.url holds the image link.
                bundle.putString("fields", "id,email,gender,name,picture");
                // The token string is captured now and sent with the profile fields once the
                // asynchronous request completes.
                String token = loginResult.getAccessToken().getToken();
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                // When the Graph call yields no object, nothing is sent to the
                                // presenter.
                                if (object != null) {
                                    String id = object.optString("id");
                                    String name = object.optString("name");
                                    object.optString("gender");
                                    object.optString("email");
                                    JSONObject jsonObject = object.optJSONObject("picture");
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    // Example: a response holding picture {data: {url: U}} gives
                                    // photo U, which fbLogin receives with the id, name and token.
                                    String photo = data.optString("url");
                                    object.optString("locale");
                                    ((LoginPresenter) presenter).fbLogin(id,photo,name,token);
                                }
                            }
                        });
                request.setParameters(bundle);
                // Returns at once; onCompleted is invoked later with the parsed JSON.
                request.executeAsync();
            }
        });
    }
    /**
     * Enables btLogin only when both trimmed fields are non-empty; an email of two spaces counts
     * as empty and keeps the button disabled.
     */
    private void setBtnStatus() {
        if (!TextUtils.isEmpty(loginBinding.etLoginEmail.getText().toString().trim()) && !TextUtils.isEmpty(loginBinding.etLoginPwd.getText().toString().trim())) {
            loginBinding.btLogin.setEnabled(true);
        } else {
            loginBinding.btLogin.setEnabled(false);
        }
    }
    private void setRegisterBinding() {

        // R here is the library's resource class, so read_and_agree and agreements_url come from
        // it, while privacy_url is read from the app's own R.
        String target = getString(R.string.read_and_agree);
        // The text marks each link with % and $; these become 《 and 》 so the link ranges can be
        // located and are shown bracketed.
        String format = target.replace("%", "《").replace("$", "》");
        SpannableString spannableString = new SpannableString(format);
        int index = format.indexOf("《", 0);
        int end = format.indexOf("》", index);
        // Span ends are exclusive, so 1 is added to include the closing bracket. Example: for
        // "A《B》C《D》", index is 1, end 3, endindex 4, startn 5, endo 7, endindexn 8, giving links
        // over 《B》 and 《D》.
        int endindex = end + 1;
        int startn = format.indexOf("《", endindex);
        int endo = format.indexOf("》", endindex);

        final int endindexn = endo + 1;
        // Links are applied only when both opening brackets are found; otherwise the text is shown
        // plain with no click handling.
        if (index != -1 && startn != -1) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    String url = WordUtil.getString(R.string.agreements_url);
                    bundle.putString("URL", url);
                    bundle.putInt("URL_TYPE", 2);
                    // URL_TYPE 2 accompanies the agreements link here and 3 the privacy link
                    // below.
                    readyGo(WebViewActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the underline and shadow so the link shows as coloured text only.
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, index, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAA15")), index, endindex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Bundle bundle = new Bundle();
                    String url = WordUtil.getString(com.cy.itelring.R.string.privacy_url);
                    bundle.putString("URL", url);
                    bundle.putInt("URL_TYPE", 3);
                    readyGo(WebViewActivity.class, bundle);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, startn, endindexn, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAA15")), startn, endindexn, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            loginBinding.tvAgreeTip.setText(spannableString);
            // LinkMovementMethod lets the ClickableSpans receive taps; without it the text would
            // display but not respond.
            loginBinding.tvAgreeTip.setMovementMethod(LinkMovementMethod.getInstance());
            loginBinding.tvAgreeTip.setHighlightColor(getResources().getColor(android.R.color.transparent));// 去掉点击后的背景
        } else {
            loginBinding.tvAgreeTip.setText(spannableString);
        }
    }


    @Override
    public void onEnterMain(View view) {
        // The keyboard is hidden before leaving so it does not stay open over the next screen.
        SystemUtils.hideKeyboardSafe(selfContext);
        readyGo(HiMainActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Facebook SDK; without this the FacebookCallback registered in
        // initView would never be called.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 点击控件
     */
    @Override
    @OnClick({com.cy.itelring.R.id.bt_login, com.cy.itelring.R.id.tv_forgotPassword, com.cy.itelring.R.id.iv_wx_login, com.cy.itelring.R.id.iv_f_login, com.cy.itelring.R.id.tv_new_user})
    public void onClick(View v) {
        super.onClick(v);
        SystemUtils.hideKeyBoard(selfActivity);
        // The checkbox gates every action below, including password recovery and registration;
        // when unticked the checkbox row shakes and the click goes no further.
        if (!loginBinding.cbAgree.isChecked()) {
            startShakeByView(loginBinding.llCbAgree);
            return;
        }
        switch (v.getId()) {
            // Sends the trimmed email and password; the button is enabled only when both are
            // non-empty, so neither arrives blank from here.
            case com.cy.itelring.R.id.bt_login: {
                ((LoginPresenter) presenter).checkLogin(1,loginBinding.etLoginEmail.getText().toString().trim(), loginBinding.etLoginPwd.getText().toString().trim());
                break;
            }
            case com.cy.itelring.R.id.tv_forgotPassword: {
                Bundle bundle = new Bundle();
                bundle.putInt("STEP", 1);
                readyGo(HiForgotPasswordActivity.class, bundle);
                break;
            }
            case com.cy.itelring.R.id.iv_wx_login: {
                // Starts the WeChat login with the application-wide API instance held in
                // MyApplication.
                WXEntryActivity.loginWeixin(LoginActivity.this, MyApplication.mWxApi);
                break;
            }
            case com.cy.itelring.R.id.iv_f_login: {
                // The outcome of this request returns through onActivityResult to the callback
                // registered in initView.
                LoginManager.getInstance().logInWithReadPermissions(selfActivity, Arrays.asList("public_profile", "user_friends", "email"));
                break;
            }
            case com.cy.itelring.R.id.tv_new_user: {
                readyGo(HiRegisterActivity.class);
                break;
            }
        }
    }


    /**
     * Moves the view between -10 and 10 pixels on the X axis: one 50 ms pass plus three reversed
     * repeats, four passes or 200 ms in all.
     */
    private void startShakeByView(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -10, 10);
        animator.setDuration(50);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(3);
        animator.start();
    }
}
