/*
 * Serves as the entry screen with skip and login buttons. On first launch it shows a disclaimer
 * dialog whose acceptance is saved in SPNeverUtils. If a non-empty userId is stored in SPUtils,
 * initContent opens HiMainActivity and finishes this screen. The root view comes from view
 * binding, and the dialogs are created lazily and reused across calls.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.cy.itelring.databinding.ActivityHiWelcomeBinding;
import com.cy.itelring.mvp.presenter.WelcomePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IWelcomeView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV3;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.dialog.FacebookUseDialog;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.WordUtil;

public class HiWelcomeActivity extends MultipleActivity implements IWelcomeView {
    /**
     * Holds the inflated view binding. Its root becomes the content view through inflateRootView.
     */
    private ActivityHiWelcomeBinding welcomeBinding;

    /**
     * The dialog is built only once, but both button listeners are set again on every call. They
     * therefore always point at the current dialog instance.
     */
    private void showDisclaimerDialog() {
        if (disclaimerDialog == null) {
            disclaimerDialog = DialogHelper.getCustomDialogV3(mContext, new CustomDialogV3.SpanClickable() {
                @Override
                public void OnSpanClickFir() {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", WordUtil.getString(R.string.agreements_url));
                    bundle.putInt("URL_TYPE", 2);
                    readyGo(WebViewActivity.class, bundle);
                }

                @Override
                public void OnSpanClickSec() {
                    Bundle bundle = new Bundle();
                    bundle.putString("URL", WordUtil.getString(R.string.privacy_url));
                    bundle.putInt("URL_TYPE", 3);
                    readyGo(WebViewActivity.class, bundle);
                }
            });
        }
        // Accepting dismisses the dialog and stores DISCLAIMER as true, so initContent skips the
        // dialog on later launches.
        disclaimerDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disclaimerDialog.dismiss();
                SPNeverUtils.putBoolean("DISCLAIMER", true);
            }
        });
        // Declining stores nothing and finishes this activity through ActivityManager, so the
        // dialog appears again on the next launch.
        disclaimerDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disclaimerDialog.dismiss();
                ActivityManager.getAppManager().finishActivity(HiWelcomeActivity.class);
            }
        });
        disclaimerDialog.show();
    }

    private void showFacebookDialog() {
        // Follows the same lazy pattern as the disclaimer. Its acceptance is saved under
        // FACEBOOK_DISCLAIMER_v1, and declining finishes the activity.
        if (facebookUseDialog == null) {
            facebookUseDialog = DialogHelper.getFacebookDialog(mContext);
        }
        facebookUseDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookUseDialog.dismiss();
                SPNeverUtils.putBoolean("FACEBOOK_DISCLAIMER_v1", true);
            }
        });

        facebookUseDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookUseDialog.dismiss();
                ActivityManager.getAppManager().finishActivity(HiWelcomeActivity.class);
            }
        });
        facebookUseDialog.show();
    }

    @Override
    public BasePresenter createPresenter() {
        return new WelcomePresenter<IWelcomeView>(this);
    }

    @Override
    public View inflateRootView() {
        // The layout is inflated here instead of through getLayoutId, which returns 0.
        welcomeBinding = ActivityHiWelcomeBinding.inflate(getLayoutInflater());
        return welcomeBinding.getRoot();
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // The disclaimer check runs before the login check. A user who is already logged in can
        // therefore have the dialog opened just before the screen finishes.
        if (!SPNeverUtils.getBoolean("DISCLAIMER", false)) {
            showDisclaimerDialog();
        }

        // An empty or absent userId keeps the user on this screen. Any other value goes straight
        // to the main screen.
        if (!TextUtils.isEmpty(SPUtils.getString("userId", ""))) {
            readyGo(HiMainActivity.class);
            finish();
        }
    }

    @Override
    @OnClick({com.cy.itelring.R.id.bt_skip, com.cy.itelring.R.id.bt_login})
    public void onClick(View view) {
        // The base class handles the click first, and the switch then acts on this screen's two
        // buttons.
        super.onClick(view);
        switch (view.getId()) {
            // Skipping is left to WelcomePresenter. Logging in simply opens LoginActivity.
            case com.cy.itelring.R.id.bt_skip:
                ((WelcomePresenter<IWelcomeView>) mPresenter).skipLogin();
                break;
            case com.cy.itelring.R.id.bt_login:
                readyGo(LoginActivity.class);
                break;
        }
    }

    @Override
    public View getTitleLayout() {
        return null;
    }

    private CustomDialogV3 disclaimerDialog;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed here. Android would
        // otherwise report a leaked window.
        if (disclaimerDialog != null && disclaimerDialog.isShowing()) {
            disclaimerDialog.dismiss();
        }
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
    public int getLayoutId() {
        // Returns 0 because the view comes from inflateRootView rather than from a layout
        // resource.
        return 0;
    }

    private FacebookUseDialog facebookUseDialog;
}
