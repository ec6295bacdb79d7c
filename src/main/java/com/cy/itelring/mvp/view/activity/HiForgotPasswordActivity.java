/*
 * Runs a three-step password reset, with one step per instance of this activity: step 1 takes an
 * email, step 2 takes the code sent to it, and step 3 takes the new password twice. The step,
 * email and code come in through the launch bundle. setStepUi hides the fields that do not belong
 * to the current step, and setBtnStatus enables the complete button from that step's fields. Step
 * 1 checks the email itself and relaunches this class at step 2. Steps 2 and 3 pass their inputs
 * to the presenter, while a countdown timer limits how often a code can be requested again.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.cy.itelring.databinding.ActivityForgotPasswordBinding;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.presenter.ForgotPasswordViewPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IForgotPasswordView;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.utils.AppUtils;
import com.cy.itelring.utils.ThemeStyleUtils;
import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;

public class HiForgotPasswordActivity extends MultipleActivity implements IForgotPasswordView {
    private ActivityForgotPasswordBinding forgotPasswordBinding;
    /**
     * Holds 1, 2 or 3 from the "STEP" extra. getInt gives 0 when the key is missing, and then
     * setStepUi, setBtnStatus and the complete button all do nothing.
     */
    private int step;
    /**
     * Holds the address typed on step 1, passed on as the "EMAIL" extra; code requests and the
     * step 2 and step 3 presenter calls use this value, not the email field.
     */
    private String email;
    /**
     * Holds the "VCODE" extra, read only by the step 3 checkRestPassword call.
     */
    private String vCode;
    /**
     * Kept so that a new code request can cancel the running cooldown and onDestroy can stop it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public BasePresenter createPresenter() {
        return new ForgotPasswordViewPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the content view is built in createContentView with view binding.
        return 0;
    }

    @Override
    public void readArguments(@NonNull Bundle bundle) {
        // initViews depends on these values, since setStepUi and setBtnStatus both branch on step.
        step = bundle.getInt("STEP");
        email = bundle.getString("EMAIL");
        vCode = bundle.getString("VCODE");
    }

    @Override
    public View getTitleView() {
        // Depends on createContentView having inflated the binding first; before that
        // forgotPasswordBinding is null.
        return forgotPasswordBinding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        forgotPasswordBinding = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        return forgotPasswordBinding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        setTitleText(WordUtil.getString(R.string.reset_password));
        resetGravity();

        // No setBtnStatus call is made here, so the button keeps the enabled state set in the
        // layout until the first edit.
        setStepUi();
        // All four watchers re-check the button after any edit. Edits in hidden fields also
        // trigger a check, but setBtnStatus reads only the current step's fields.
        forgotPasswordBinding.etLoginEmail.addTextChangedListener(new TextWatcher() {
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

        forgotPasswordBinding.etSmsverify.addTextChangedListener(new TextWatcher() {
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
        forgotPasswordBinding.etLoginPwd.addTextChangedListener(new TextWatcher() {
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
        forgotPasswordBinding.etLoginPwdAgain.addTextChangedListener(new TextWatcher() {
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
    }

    /**
     * These two ids are wired in HiForgotPasswordActivity_ViewBinding, which calls this method
     * through a debouncing listener.
     */
    @OnClick({com.cy.itelring.R.id.tv_smsverify, com.cy.itelring.R.id.bt_complete})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // A code request sends the email from the extras, not from the input field. The cooldown
        // starts only on success, so after onCodeError or onFailure the button stays clickable for
        // a retry.
        if (id == com.cy.itelring.R.id.tv_smsverify) {
            ((ForgotPasswordViewPresenter) mPresenter).getEmailVerify(email, new OnLoadDataListener() {
                @Override
                public void onSuccess(Object successData) {
                    setSMSTime();
                    ToastUtil.show(R.string.codetoemail);
                }

                @Override
                public void onCodeError(BaseEntity errorResult) {

                }

                @Override
                public void onFailure() {

                }
            });
        } else if (id == com.cy.itelring.R.id.bt_complete) {
            // Hides the keyboard before any check, so the validation toast is not covered.
            SystemUtils.hideKeyBoard(mActivity);
            if (step == 1) {
                // An empty field and a bad format both show the same toast and keep the screen on
                // step 1.
                if (TextUtils.isEmpty(forgotPasswordBinding.etLoginEmail.getText()) || !AppUtils.checkEmail(forgotPasswordBinding.etLoginEmail.getText().toString())) {
                    ToastUtil.show(R.string.CE_inputEmail_format_error);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("STEP", 2);
                bundle.putString("EMAIL", forgotPasswordBinding.etLoginEmail.getText().toString());
                // Relaunches this same class at step 2 with the trimmed-free typed address.
                // finish() then removes the step 1 screen from the back stack.
                this.readyGo(HiForgotPasswordActivity.class, bundle);
                finish();
            } else if (step == 2) {
                ((ForgotPasswordViewPresenter) mPresenter).checkCodeAndEmail(forgotPasswordBinding.etSmsverify.getText().toString(), email);
            } else if (step == 3) {
                ((ForgotPasswordViewPresenter) mPresenter).checkRestPassword(forgotPasswordBinding.etLoginPwd.getText().toString().trim(), forgotPasswordBinding.etLoginPwdAgain.getText().toString().trim(), email, vCode);
            }
        }
    }

    // Right-to-left system languages align the password fields to the end
    private void resetGravity() {
        // Only the two password fields are realigned; the email and code fields keep the gravity
        // set in the layout.
        if (BleSystemUtils.getSystemLanguageStatus() == 15 || BleSystemUtils.getSystemLanguageStatus() == 11
                || BleSystemUtils.getSystemLanguageStatus() == 22) {
            forgotPasswordBinding.etLoginPwd.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            forgotPasswordBinding.etLoginPwdAgain.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        } else {
            forgotPasswordBinding.etLoginPwd.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            forgotPasswordBinding.etLoginPwdAgain.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Inputs are trimmed before the emptiness check, so text made only of spaces keeps the button
     * disabled. Step 3 needs both password fields filled, but no match check is made here; both
     * trimmed values go to checkRestPassword on click.
     */
    private void setBtnStatus() {
        if (step == 1) {
            if (!TextUtils.isEmpty(forgotPasswordBinding.etLoginEmail.getText().toString().trim())) {
                forgotPasswordBinding.btComplete.setEnabled(true);
            } else {
                forgotPasswordBinding.btComplete.setEnabled(false);
            }
        } else if (step == 2) {
            if (!TextUtils.isEmpty(forgotPasswordBinding.etSmsverify.getText().toString().trim())) {
                forgotPasswordBinding.btComplete.setEnabled(true);
            } else {
                forgotPasswordBinding.btComplete.setEnabled(false);
            }
        } else if (step == 3) {
            if (!TextUtils.isEmpty(forgotPasswordBinding.etLoginPwd.getText().toString().trim()) && !TextUtils.isEmpty(forgotPasswordBinding.etLoginPwdAgain.getText().toString().trim())) {
                forgotPasswordBinding.btComplete.setEnabled(true);
            } else {
                forgotPasswordBinding.btComplete.setEnabled(false);
            }
        }
    }

    /**
     * Styles the code button, replaces any running timer and starts a new cooldown. Each tick
     * makes the button non-clickable and shows the seconds left, and onFinish restores colour C06,
     * the original label and clickability.
     */
    private void setSMSTime() {
        ThemeStyleUtils.setViewThemeStyle(forgotPasswordBinding.tvSmsverify);
        if (null != countDownTimer) countDownTimer.cancel();
        // Runs for 60 * 1000 * 3 = 180000 ms, three minutes, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(60 * 1000 * 3, 1000) {
            @Override
            public void onTick(long l) {
                forgotPasswordBinding.tvSmsverify.setClickable(false);
                // Integer division truncates the time, so 59999 ms left shows as 59 and not 60.
                forgotPasswordBinding.tvSmsverify.setText("(" + l / 1000 + getResources().getString(R.string.CE_unit_s) + ")");
            }

            @Override
            public void onFinish() {
                forgotPasswordBinding.tvSmsverify.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.C06));
                forgotPasswordBinding.tvSmsverify.setText(getResources().getString(R.string.CE_Code));
                forgotPasswordBinding.tvSmsverify.setClickable(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * Each step hides the other steps' inputs; only step 3 also relabels the button, and the other
     * steps keep the layout's text.
     */
    private void setStepUi() {
        if (step == 1) {
            forgotPasswordBinding.llVerify.setVisibility(View.GONE);
            forgotPasswordBinding.rlPassword.setVisibility(View.GONE);
            forgotPasswordBinding.rlPasswordAgain.setVisibility(View.GONE);
        } else if (step == 2) {
            forgotPasswordBinding.etLoginEmail.setVisibility(View.GONE);
            forgotPasswordBinding.rlPassword.setVisibility(View.GONE);
            forgotPasswordBinding.rlPasswordAgain.setVisibility(View.GONE);
        } else if (step == 3) {
            forgotPasswordBinding.etLoginEmail.setVisibility(View.GONE);
            forgotPasswordBinding.llVerify.setVisibility(View.GONE);
            forgotPasswordBinding.btComplete.setText(R.string.complete);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its callbacks stop writing to the views of a destroyed activity.
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
