/*
 * Lets a presenter reach the screen's activity and context and hand it a map of Calendar entries
 * to mark.
 */
package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.haibin.calendarview.Calendar;

import java.util.Map;

public interface ISportsCalendarView {
    AppCompatActivity getSelfActivity();

    Context getSelfContext();

    /** Days with sport, keyed by Calendar.toString(). */
    void showSchemeDate(Map<String, Calendar> map);
}
