/*
 * Gives a presenter only the implementing screen's AppCompatActivity and its Context.
 */
package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** The unit settings. */
public interface IUnitSettingView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();
}
