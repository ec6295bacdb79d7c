package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** The gesture settings and gesture guide screens. */
public interface IGestureConfigView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();
}
