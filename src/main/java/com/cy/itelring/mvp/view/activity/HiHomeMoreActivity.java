/*
 * "More" screen with entries for the privacy policy, version information, feedback, log out and
 * account removal. Views are bound through field annotations, and taps arrive in onClick, which
 * either opens another activity through readyGo or shows a two-button confirmation dialog. The
 * log-out dialog is built fresh on every tap, while the account-removal dialog is built once, kept
 * in removeAccountDialog and reused. Confirming either dialog hands the work to HomeMorePresenter,
 * and only a successful log-out upload moves the user to the login screen.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.itelring.R;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.presenter.HomeMorePresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IHomeMoreView;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.CustomItemView;

/**
 * 更多页面
 */
public class HiHomeMoreActivity extends MultipleActivity implements IHomeMoreView {
    /**
     * Also returned by getRootView.
     */
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;
    @BindView(R.id.civ_version_information)
    public CustomItemView cvInfo;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built on the first account-removal tap and reused afterwards, so its listeners are attached
     * only once; onDestroy dismisses it if it is still showing.
     */
    private CustomDialogV2 removeAccountDialog;


    @Override
    public BasePresenter createPresenter() {
        return new HomeMorePresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_more;
    }

    @Override
    public View getRootView() {
        return llTitle;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    /**
     * Empty override: nothing extra is written into the saved-state bundle.
     */
    @Override
    public void onSavedState(@NonNull Bundle outState) {
    }


    @Override
    public void initActivity(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState);
        setTitleText(getString(com.nortaro.commonlib.R.string.more));
        // The version item shows a fixed text literal rather than a value read at run time.
        cvInfo.setDefaultContent("V1.1.1");
    }

    @Override
    @OnClick({R.id.civ_privacy_policy, R.id.civ_version_information,
            R.id.civ_problem_feedback, R.id.bt_exit, R.id.bt_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                onBackPressed();
                SystemUtils.hideKeyboardSafe(context);
                break;
            case R.id.civ_privacy_policy:
                // WebViewActivity receives the privacy page address under "URL" and the integer 3
                // under "URL_TYPE"; how that value is read is up to WebViewActivity.
                Bundle bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(R.string.privacy_url));
                bundle.putInt("URL_TYPE", 3);
                readyGo(WebViewActivity.class, bundle);
                break;
            case R.id.civ_version_information:
                readyGo(HiVersionInfoActivity.class);
                break;
            case R.id.civ_problem_feedback:
                readyGo(HiProblemFeedbackActivity.class);
                break;
            case R.id.bt_exit:
                // Builds and shows a new log-out confirmation dialog on each tap.
                unLogin(context);
                break;
            case R.id.bt_logout:
                // Reshows the cached account-removal dialog, creating it on first use.
                showRemoveAccountDialog();
                break;
            default:
                break;
        }

    }

    private void showRemoveAccountDialog() {
        // Building only once keeps repeated taps from stacking new dialogs and listeners; later
        // taps only call show.
        if (removeAccountDialog == null) {
            removeAccountDialog = DialogHelper.showDoubleDialogV2(context,
                    WordUtil.getString(com.nortaro.commonlib.R.string.remove_an_account),
                    WordUtil.getString(com.nortaro.commonlib.R.string.remove_an_account_content));
            // The right button, which confirms removal, is given the C166 color.
            removeAccountDialog.getRightTv().setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C166));
            removeAccountDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    removeAccountDialog.dismiss();
                }
            });

            removeAccountDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissed before the presenter call, so the dialog closes whatever
                    // removeAccount does next.
                    removeAccountDialog.dismiss();
                    ((HomeMorePresenter) presenter).removeAccount();
                }
            });
        }

        removeAccountDialog.show();
    }

    /**
     * 退出登录提示弹窗显示
     *
     * @param context 上下文界面
     * @return 显示的弹窗
     */
    private CustomDialogV2 unLogin(Context context) {
        // A new dialog is created per call; it is shown here and also returned to the caller.
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, WordUtil.getString(com.nortaro.commonlib.R.string.CE_LogOut), WordUtil.getString(com.nortaro.commonlib.R.string.CE_SureLogOut));
        dialog.getRightTv().setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C166));
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirming starts the logout upload through the presenter and dismisses the dialog at
        // once, without waiting for the result. Only onSuccess navigates to the login screen;
        // onFailure and onCodeError leave the user on this screen with no message.
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeMorePresenter) presenter).uploadByLogout(new OnLoadDataListener<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        AppUtils.toLoginActivity();
                    }

                    @Override
                    public void onFailure() {
                    }
                    @Override
                    public void onCodeError(BaseEntity<UserInfo> baseEntity) {
                    }

                });
                //弹窗隐藏
                dialog.dismiss();
            }
        });
        // Shown before returning, so callers receive a dialog that is already visible.
        dialog.show();
        return dialog;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the removal dialog is held in a field, so it is the one dismissed here when it is
        // still showing.
        if (removeAccountDialog != null && removeAccountDialog.isShowing()) {
            removeAccountDialog.dismiss();
        }
    }
}
