package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.bean.MenstrualCycleBean;

import java.util.List;

public interface IMenstrualCalendarView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    /** Recorded and predicted cycles from the backend. */
    void refreshData(List<MenstrualCycleBean> list);

    /** 1: a cycle was added, changed or deleted. */
    void modifyRefresh(int type);
}
