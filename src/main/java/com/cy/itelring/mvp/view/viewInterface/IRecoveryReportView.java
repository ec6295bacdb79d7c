/*
 * Lets a presenter reach the FragmentActivity and context and pass a ReportEntry score to the
 * screen.
 */
package com.cy.itelring.mvp.view.viewInterface;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.bean.ReportEntry;

public interface IRecoveryReportView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    void showScore(ReportEntry reportEntry);
}
