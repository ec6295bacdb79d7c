package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.bean.MentalHealthBean;

public interface IMentalStateView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    /** A day of records; null once a record has been added. */
    void refreshData(MentalHealthBean data);
}
