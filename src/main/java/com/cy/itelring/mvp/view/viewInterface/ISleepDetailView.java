/*
 * Gives a presenter only the implementing screen's AppCompatActivity and its Context.
 */
package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public interface ISleepDetailView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();
}
