/*
 * Runs the e-mail sign-up form through LoginPresenter and ILoginView callbacks, over a view
 * binding made in createContentView. One click handler covers four views: the two eye buttons
 * toggle password visibility, and the code and register buttons first need an address that
 * AppUtils.checkEmail accepts. A successful code request starts a 180-second countdown that
 * disables the code button. Registering checks the agreement box, the code and the matching
 * passwords, in that order, before calling the presenter. onEnterMain opens the main screen, and
 * onDestroy cancels any running countdown.
 */
package com.cy.itelring.mvp.view.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.R;
import com.cy.itelring.databinding.ActivityRegisterBinding;
import com.cy.itelring.mvp.presenter.LoginPresenter;
import com.cy.itelring.mvp.presenter.SuccessListener;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.ILoginView;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.utils.ThemeStyleUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;

/**
 * Sign-up with an e-mail code: the code is sent to the address, then the address, code and password
 * (twice) create the account, which is signed in. The agreement box must be ticked.
 */
public class HiRegisterActivity extends MultipleActivity implements ILoginView {
    private ActivityRegisterBinding registerBinding;
    private CountDownTimer countDownTimer;

    @Override
    public BasePresenter createPresenter() {
        return new LoginPresenter<>(this);
    }

    @Override
    public View createContentView() {
        // getTitleView and initView both read registerBinding, so they depend on this having run
        // first.
        registerBinding = ActivityRegisterBinding.inflate(getLayoutInflater());
        return registerBinding.getRoot();
    }

    @Override
    public View getTitleView() {
        return registerBinding.includeTitle.llMyTitle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.register));
        // Removes every % and $ from the resource text, so any format placeholders in it show
        // without those signs.
        registerBinding.tvAgreeTip.setText(getString(R.string.read_and_agree).replace("%", "").replace("$", ""));
        for (View v : new View[]{registerBinding.tvSmsverify, registerBinding.btRegister,
                registerBinding.btOpenclosepwd, registerBinding.btOpenclosepwdagain}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Read and trimmed on every click, even for the eye buttons, which do not use it.
        String email = text(registerBinding.etLoginEmail);
        if (v == registerBinding.btOpenclosepwd) {
            showPassword(registerBinding.etLoginPwd, v);
        } else if (v == registerBinding.btOpenclosepwdagain) {
            showPassword(registerBinding.etLoginPwdAgain, v);
        } else if (!AppUtils.checkEmail(email) && (v == registerBinding.tvSmsverify || v == registerBinding.btRegister)) {
            ToastUtil.show(R.string.CE_inputEmail_format_error);
        } else if (v == registerBinding.tvSmsverify) {
            ((LoginPresenter) presenter).getEmailCode(email, new SuccessListener<Object>() {
                @Override
                public void onSuccess(Object data) {
                    ToastUtil.show(R.string.codetoemail);
                    // The countdown starts only after success, so a failed request leaves the
                    // button clickable.
                    startCountDown();
                }
            });
        } else if (v == registerBinding.btRegister) {
            SystemUtils.hideKeyBoard(mActivity);
            String pwd = text(registerBinding.etLoginPwd);
            if (!registerBinding.cbAgree.isChecked()) {
                // An unticked box shakes the agreement row: translationX swings between -10 and 10
                // in 50 ms legs, with three reversed repeats, so four legs and about 200 ms in
                // all.
                ObjectAnimator animator = ObjectAnimator.ofFloat(registerBinding.llCbAgree, "translationX", -10, 10);
                animator.setDuration(50);
                animator.setRepeatMode(ValueAnimator.REVERSE);
                animator.setRepeatCount(3);
                animator.start();
            } else if (TextUtils.isEmpty(text(registerBinding.etSmsverify))) {
                ToastUtil.show(R.string.input_code);
            } else if (TextUtils.isEmpty(pwd) || !pwd.equals(text(registerBinding.etLoginPwdAgain))) {
                ToastUtil.show(R.string.password_mismatch);
            } else {
                ((LoginPresenter) presenter).register(email, pwd, text(registerBinding.etSmsverify));
            }
        }
    }

    /**
     * Returns "" for a null Editable, otherwise the trimmed text, so leading and trailing spaces
     * never reach the e-mail, code or password.
     */
    private static String text(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /** Each tap on the eye shows or hides the password. */
    private static void showPassword(EditText editText, View eye) {
        // The eye's selected state records visibility: selected shows plain text, and unselected
        // masks it.
        eye.setSelected(!eye.isSelected());
        editText.setTransformationMethod(eye.isSelected() ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
    }

    /** A new code can be asked for after 180 s. */
    private void startCountDown() {
        ThemeStyleUtils.setViewThemeStyle(registerBinding.tvSmsverify);
        // Taps are ignored while the count runs; onFinish restores clickability, the C06 colour
        // and the label.
        registerBinding.tvSmsverify.setClickable(false);
        countDownTimer = new CountDownTimer(180 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // l is the remaining time in milliseconds, and integer division gives whole
                // seconds: 179400 ms shows 179 followed by the seconds unit.
                registerBinding.tvSmsverify.setText("(" + l / 1000 + getString(R.string.CE_unit_s) + ")");
            }

            @Override
            public void onFinish() {
                registerBinding.tvSmsverify.setTextColor(getResources().getColor(R.color.C06));
                registerBinding.tvSmsverify.setText(R.string.CE_Code);
                registerBinding.tvSmsverify.setClickable(true);
            }
        }.start();
    }

    @Override
    public void onEnterMain(View view) {
        SystemUtils.hideKeyboardSafe(mContext);
        readyGo(HiMainActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the onTick and onFinish calls that would otherwise still reach the
        // binding after the activity is gone.
        if (countDownTimer != null) countDownTimer.cancel();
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
