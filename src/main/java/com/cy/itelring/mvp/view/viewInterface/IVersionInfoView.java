/*
 * Lets a presenter reach the page's activity and context and pass it an AppInfoBean.
 */
package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.bean.AppInfoBean;

/** The version page. */
public interface IVersionInfoView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    void checkAppVersionInfo(AppInfoBean appInfoBean);
}
