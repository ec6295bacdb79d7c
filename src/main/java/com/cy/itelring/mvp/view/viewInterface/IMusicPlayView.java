package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public interface IMusicPlayView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    /** 1 collected, 0 not, as the backend has it. */
    void refreshCollectStatus(int state);
}
