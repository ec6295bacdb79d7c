package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** A screen that shows or opens web pages. */
public interface IWebView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();
}
