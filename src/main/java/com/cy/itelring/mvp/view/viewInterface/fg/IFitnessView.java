package com.cy.itelring.mvp.view.viewInterface.fg;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.bean.ScoreEntry;

public interface IFitnessView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    /** The loaded day's score, sub-scores and step record. */
    void showScore(ScoreEntry scoreEntry);
}
