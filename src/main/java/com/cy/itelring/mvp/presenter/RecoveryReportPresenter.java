/*
 * Delegates building the day-before report to HomePresenter's static loadDayBeforeReportData and
 * shows the result with showScore while the view is attached.
 */
package com.cy.itelring.mvp.presenter;

import com.cy.itelring.bean.ReportEntry;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.HomePresenter;
import com.cy.itelring.mvp.view.viewInterface.IRecoveryReportView;
import com.cy.itelring.network.config.BaseEntity;

/**
 * The previous day's report, built from the database as the home tab builds it.
 */
public class RecoveryReportPresenter<T extends IRecoveryReportView> extends BasePresenter<T> {

    public RecoveryReportPresenter(T view) {
        super(view);
    }

    public void loadDayBeforeReportData() {
        HomePresenter.loadDayBeforeReportData(new OnLoadDataListener<ReportEntry>() {
            @Override
            public void onSuccess(ReportEntry data) {
                if (isBaseView()) viewRef.get().showScore(data);
            }

            // Errors and failures are ignored: no message is shown and the screen keeps what it
            // already displays.
            @Override
            public void onCodeError(BaseEntity<ReportEntry> entity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
