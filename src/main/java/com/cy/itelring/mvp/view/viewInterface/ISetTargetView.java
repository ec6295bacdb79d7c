/*
 * Lets a presenter reach the page's activity and context, hand it a UserTarget to show, and report
 * a target as saved.
 */
package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.bean.UserTarget;

/** The daily goals page. */
public interface ISetTargetView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    void showTarget(UserTarget target);

    void onTargetSaved(UserTarget target);
}
