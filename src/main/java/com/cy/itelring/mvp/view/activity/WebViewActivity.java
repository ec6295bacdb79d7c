/*
 * Loads one backend page in a WebView. The base onCreate calls readArguments before the layout
 * exists, so url and urlType are ready when initView sets the title and loads the page. Links open
 * inside the view, and back steps through the page history before it closes the screen.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.R;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.IWebView;
import com.cy.itelring.network.http.RetrofitFactory;

import okhttp3.HttpUrl;

/**
 * A page of the backend: "URL" is its path under the app's base URL, "URL_TYPE" names it (0 common
 * problems, 1 product manual, 2 user agreement, 3 privacy policy).
 */
public class WebViewActivity extends MultipleActivity implements IWebView {
    /**
     * Indexed by URL_TYPE, so its order must match the numbers in the class comment.
     */
    private static final int[] TITLES = {R.string.common_problems, R.string.product_manual,
            R.string.user_agreement, R.string.privacy_policy};
    private String url;
    /**
     * -1 means no type. It is also the value when the extra is absent, or when the screen is
     * started with no extras at all, because readArguments then never runs.
     */
    private int urlType = -1;
    private WebView webView;

    @Override
    public void readArguments(@NonNull Bundle arguments) {
        url = arguments.getString("URL");
        urlType = arguments.getInt("URL_TYPE", -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.ll_myTitle);
    }

    /**
     * With no presenter, the base registers no lifecycle observer.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // An out-of-range or missing type leaves the layout's own title text.
        if (urlType >= 0 && urlType < TITLES.length) setTitleText(getString(TITLES[urlType]));
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient makes the view load tapped links itself instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // resolve joins url to the base URL by URL rules. A relative path replaces the last path
        // segment, a leading "/" replaces the whole path, and a full URL replaces everything. When
        // url cannot form a link, resolve gives null and nothing is loaded.
        HttpUrl page = url == null ? null : HttpUrl.get(RetrofitFactory.getBaseUrl()).resolve(url);
        if (page != null) webView.loadUrl(page.toString());
    }

    @Override
    public void onBackPressed() {
        // webView is null only if back comes before initView has assigned it.
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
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
