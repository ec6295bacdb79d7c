/*
 * Runs the password reset through FindPsdModel. getEmailVerify passes the caller's listener
 * straight to the model. checkCodeAndEmail relaunches HiForgotPasswordActivity at step 3 with the
 * e-mail and code, then finishes the current instance. checkRestPassword checks both entries
 * locally before any request and closes the screen once the backend accepts the reset. Every
 * callback checks isBaseView before it touches the view.
 */
package com.cy.itelring.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.FindPsdModel;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.HiForgotPasswordActivity;
import com.cy.itelring.mvp.view.viewInterface.IForgotPasswordView;
import com.nortaro.commonlib.utils.ToastUtil;

/** Password reset: the e-mail code is sent, checked (step 2), then the new password is set (step 3). */
public class ForgotPasswordViewPresenter<T extends IForgotPasswordView> extends BasePresenter<T> {
    private final FindPsdModel findPsdModel;

    public ForgotPasswordViewPresenter(T view) {
        super(view);
        // ViewModelProvider scoped to the view's activity returns the same FindPsdModel to every
        // presenter built on that activity.
        findPsdModel = new ViewModelProvider(view.getSelfActivity()).get(FindPsdModel.class);
    }

    public void getEmailVerify(String email, OnLoadDataListener listener) {
        findPsdModel.getEmailVerify(viewRef.get().getSelfContext(), email, listener);
    }

    /** A code the backend accepts opens step 3 with the e-mail and the code, in place of step 2. */
    public void checkCodeAndEmail(String code, String email) {
        findPsdModel.verifyCode(viewRef.get().getSelfContext(), email, code, new SuccessListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                // Returns early when isBaseView reports no live view, so a late answer starts no
                // activity.
                if (!isBaseView()) return;
                Activity activity = viewRef.get().getSelfActivity();
                activity.startActivity(new Intent(activity, HiForgotPasswordActivity.class)
                        .putExtra("STEP", 3).putExtra("EMAIL", email).putExtra("VCODE", code));
                // Finishing this instance removes the code-entry screen, so step 3 replaces it
                // rather than stacking on top of it.
                activity.finish();
            }
        });
    }

    /** Both entries must match; the reset password closes the screen. */
    public void checkRestPassword(String pwd, String pwd2, String email, String vCode) {
        // An empty first entry is refused as well as a mismatch. For example, "abc" and "abd" show
        // password_mismatch and send nothing.
        if (TextUtils.isEmpty(pwd) || !pwd.equals(pwd2)) {
            ToastUtil.show(com.cy.itelring.R.string.password_mismatch);
            return;
        }
        findPsdModel.resetPassword(viewRef.get().getSelfContext(), email, vCode, pwd, new SuccessListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The toast is shown even when the view is gone; only finishing needs a live view.
                ToastUtil.show(com.cy.itelring.R.string.password_reset_success);
                if (isBaseView()) viewRef.get().getSelfActivity().finish();
            }
        });
    }
}
