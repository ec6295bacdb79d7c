/*
 * Shows the local app and database versions, then asks VersionInfoPresenter whether a newer app
 * version exists. initContent fills the labels with defaults first and then starts the check. The
 * presenter reports back through checkAppVersionInfo, which shows or hides the update row and the
 * button. The button then opens the app market only while its label reads update_now.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.itelring.R;
import com.cy.itelring.bean.AppInfoBean;
import com.cy.itelring.mvp.presenter.VersionInfoPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IVersionInfoView;
import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.utils.MarketUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.commonlib.widget.StateButton;

public class HiVersionInfoActivity extends MultipleActivity implements IVersionInfoView {
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;

    @BindView(R.id.version_tv)
    public TextView version_tv;

    @BindView(R.id.tv_database)
    public TextView tv_database;

    @BindView(R.id.tv_last_version)
    public TextView tv_last_version;

    @BindView(R.id.tv_version_time)
    public TextView tv_version_time;

    @BindView(R.id.bt_check_update)
    public StateButton btCheckUpdate;


    /**
     * The label has the shape "V" + name + "(" + build + "_3_" + database version + ")". With
     * database version 5, for example, the text ends in "_3_5)". Only the database part is read at
     * runtime.
     */
    private void setVersion() {
        StringBuilder version = new StringBuilder().append("V");
        version.append("1.1.1").append("(");
        version.append("202412261546").append("_").append(3).append("_");
        version.append(MyDatabase.getInstance(mContext).getVerSion()).append(")");
        version_tv.setText(version.toString());
        // Three spaces are put in front of the database version before it fills the
        // app_database_version format.
        tv_database.setText(String.format(getString(com.nortaro.commonlib.R.string.app_database_version), "   " + MyDatabase.getInstance(mContext).getVerSion()));
        // The default text stays in place until the presenter's result replaces it.
        tv_last_version.setText(com.nortaro.commonlib.R.string.app_latest_version);
    }

    @Override
    public BasePresenter createPresenter() {
        return new VersionInfoPresenter<IVersionInfoView>(this);
    }

    @Override
    public void checkAppVersionInfo(AppInfoBean appInfoBean) {
        // A null bean changes nothing, so the default labels and visibility stay as they are.
        if (appInfoBean != null) {
            int flag = appInfoBean.getUpdateFlag();
            // Only updateFlag 1 counts as an available update. Every other value is treated as
            // already up to date.
            if (flag==1){
                tv_last_version.setVisibility(View.VISIBLE);
                btCheckUpdate.setVisibility(View.VISIBLE);
                // The bean's version fills the upgrade_content format. The toast then shows that
                // same formatted text.
                tv_last_version.setText(String.format(WordUtil.getString(com.nortaro.commonlib.R.string.upgrade_content),appInfoBean.getVersion()));
                ToastUtil.showToast(mContext,tv_last_version.getText().toString());
                btCheckUpdate.setText(com.nortaro.commonlib.R.string.update_now);

            }else {
                // With no update, both the label and the button are hidden even though the label
                // text is reset.
                tv_last_version.setVisibility(View.GONE);
                btCheckUpdate.setVisibility(View.GONE);
                tv_last_version.setText(com.nortaro.commonlib.R.string.app_latest_version);
                ToastUtil.showToast(mContext,com.nortaro.commonlib.R.string.app_latest_version);
            }

        }
    }

    @Override
    public View getTitleLayout() {
        return llTitle;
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
    public void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.version_information));
        // setVersion runs before the check, so a later checkAppVersionInfo call can overwrite the
        // default text of tv_last_version.
        setVersion();
        ((VersionInfoPresenter<IVersionInfoView>) mPresenter).checkAppVersion();


    }

    @OnClick(R.id.bt_check_update)
    public void onViewClick(View view) {
        // The button's label works as its state: only the update_now text opens the market.
        // Changing the label anywhere else changes what a tap does.
        if (btCheckUpdate.getText().equals(getString(com.nortaro.commonlib.R.string.update_now))) {
            MarketUtils.getTools().startMarket(mContext);
        } else {
            ToastUtil.showToast(mContext, com.nortaro.commonlib.R.string.app_latest_version);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_info;
    }
}
