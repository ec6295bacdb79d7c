/*
 * Reads and saves the daily goals; both calls report through OnLoadDataListener, and each hands
 * back a UserTarget.
 */
package com.cy.itelring.mvp.model.modelInterface;

import android.content.Context;

import com.cy.itelring.bean.UserTarget;
import com.cy.itelring.interfaces.OnLoadDataListener;

/** The daily goals kept by the backend. */
public interface IBaseDialyGoalsModel {
    void getGoalInfo(Context context, OnLoadDataListener<UserTarget> callback);

    void settingGoalInfo(Context context, UserTarget userTarget, OnLoadDataListener<UserTarget> callback);
}
