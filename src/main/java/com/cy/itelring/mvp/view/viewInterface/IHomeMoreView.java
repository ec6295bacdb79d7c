package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** The more page: logout and account removal. */
public interface IHomeMoreView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();
}
