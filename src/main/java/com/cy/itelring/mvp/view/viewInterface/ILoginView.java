package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that signs the user in and then opens the main screen. */
public interface ILoginView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    void onEnterMain(View view);
}
