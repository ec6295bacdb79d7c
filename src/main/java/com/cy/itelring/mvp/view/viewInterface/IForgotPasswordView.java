package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** One step of the password reset. */
public interface IForgotPasswordView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();
}
