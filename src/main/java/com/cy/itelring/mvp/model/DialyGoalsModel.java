/*
 * Fetches and uploads the user's daily goal targets through the HttpInterface Retrofit service.
 * Each request is composed with BaseModel's setThread transformer and observed by a
 * GeneralObserver, whose overrides hand results to an optional OnLoadDataListener. The two calls
 * share no state and can run in any order.
 */
package com.cy.itelring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.uitl.Logger;

import com.cy.itelring.bean.UserTarget;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseDialyGoalsModel;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Network model for the daily goals; both calls pass successful responses and failures on to the listener.
 */
public class DialyGoalsModel extends BaseModel implements IBaseDialyGoalsModel {
    public DialyGoalsModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getGoalInfo(Context context, final OnLoadDataListener<UserTarget> callback) {
        // Successes and failures reach the callback; code errors get GeneralObserver's default
        // handling, so the listener hears nothing of them.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getGoalData()
                .compose(this.<UserTarget>setThread())
                .subscribe(new GeneralObserver<UserTarget>(context, false) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        // The Throwable and the network-error flag are dropped here, so the
                        // listener's onFailure gets no detail about what went wrong.
                        Logger.i("onFailure");
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onSuccess(UserTarget userTarget) {
                        // With a null callback the response is still fetched, but the result is
                        // simply discarded.
                        if (callback != null) {
                            callback.onSuccess(userTarget);
                        }
                    }
                });
    }

    @Override
    public void settingGoalInfo(Context context, UserTarget userTarget, final OnLoadDataListener<UserTarget> callback) {
        // Each goal getter's value is turned into text by appending an empty string, so a goal
        // step of 8000 goes out as "8000". A null userTarget throws a NullPointerException here,
        // before any request is sent.
        Map<String, String> map = new HashMap<>();
        map.put("goalSleep", userTarget.getGoalSleep() + "");
        map.put("goalStep", userTarget.getGoalStep() + "");
        map.put("goalDistance", userTarget.getGoalDistance() + "");
        map.put("goalDuration", userTarget.getGoalDuration() + "");

        map.put("goalCalorie", userTarget.getGoalCalorie() + "");
        // Server code errors below get only GeneralObserver's default handling and never reach the
        // callback, the same as in getGoalInfo.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .setGoalData(map).compose(this.<UserTarget>setThread()).subscribe(new GeneralObserver<UserTarget>(context, false) {
            @Override
            public void onCodeError(BaseEntity baseEntity) {
                super.onCodeError(baseEntity);
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkError) {
                Logger.i("onFailure");
                if (callback != null) {
                    callback.onFailure();
                }
            }

            // This userTarget is the object the server returns, not the method argument. The
            // parameter name shadows the outer one, so the listener receives the server's version
            // of the goals.
            @Override
            public void onSuccess(UserTarget userTarget) {
                if (callback != null) {
                    callback.onSuccess(userTarget);
                }
            }
        });
    }
}
