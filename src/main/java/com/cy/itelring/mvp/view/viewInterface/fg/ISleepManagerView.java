package com.cy.itelring.mvp.view.viewInterface.fg;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.room.table.SleepDataTb;

/** A page showing one night: the merged night, or null when the night has no record. */
public interface ISleepManagerView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    void setSleepData(SleepDataTb sleepDataTb);
}
