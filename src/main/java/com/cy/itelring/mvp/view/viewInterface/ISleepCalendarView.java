package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.haibin.calendarview.Calendar;

import java.util.Map;

public interface ISleepCalendarView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    /** The nights with a record, keyed by Calendar.toString(). */
    void showSchemeDate(Map<String, Calendar> map);
}
