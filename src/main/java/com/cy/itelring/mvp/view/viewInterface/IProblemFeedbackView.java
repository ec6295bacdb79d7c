/*
 * Gives a presenter only the implementing form's AppCompatActivity and its Context.
 */
package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/** The feedback form. */
public interface IProblemFeedbackView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();
}
