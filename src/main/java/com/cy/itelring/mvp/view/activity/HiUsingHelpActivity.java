/*
 * Shows the help menu and opens a web page for the entry that was tapped. Each tap builds a fresh
 * Bundle holding a URL string and an integer URL_TYPE, then starts WebViewActivity with it. The
 * title is set in initContent after the base setup runs. No presenter is created, because
 * createPresenter returns null.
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
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IWebView;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;

public class HiUsingHelpActivity extends MultipleActivity implements IWebView {
    /**
     * Filled by the binding class and handed back to the base class through getTitleLayout.
     */
    @BindView(R.id.ll_myTitle)
    public LinearLayout llTitle;

    @Override
    public View getTitleLayout() {
        return llTitle;
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        setTitleText(getString(com.nortaro.commonlib.R.string.use_help));
    }

    @Override
    @OnClick({R.id.ll_common_problem, R.id.ll_product_manual})
    public void onClick(View view) {
        Bundle bundle;
        // URL_TYPE is 0 for common problems and 1 for the product manual. WebViewActivity receives
        // both the address and this type.
        switch (view.getId()) {
            case R.id.ll_common_problem:
                // A new Bundle is built on each tap, so values from an earlier tap never carry
                // over into the next one.
                bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(R.string.common_problem_url));
                bundle.putInt("URL_TYPE", 0);
                readyGo(WebViewActivity.class, bundle);
                break;
            case R.id.ll_product_manual:
                bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(R.string.product_manual_url));
                bundle.putInt("URL_TYPE", 1);
                readyGo(WebViewActivity.class, bundle);
                break;
            // The tv_left branch goes back first and then hides the soft keyboard through
            // SystemUtils.
            case R.id.tv_left:
                onBackPressed();
                SystemUtils.hideKeyboardSafe(mContext);
                break;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen loads nothing through a presenter.
        return null;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /**
     * Left empty because the screen holds no state that needs restoring.
     */
    @Override
    public void onRestoreState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_using_help;
    }
}
