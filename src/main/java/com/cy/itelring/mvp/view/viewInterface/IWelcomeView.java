package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** The welcome screen: disclaimer, skip and login. */
public interface IWelcomeView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();
}
