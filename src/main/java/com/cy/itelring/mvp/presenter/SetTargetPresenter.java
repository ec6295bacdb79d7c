/*
 * Reads and saves daily goals through DialyGoalsModel, which is scoped to the view's activity.
 * After the backend accepts a save, the step, distance and calorie goals are written to
 * CEBlueSharedPreference as text, and then the view hears onTargetSaved.
 */
package com.cy.itelring.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.cy.itelring.bean.UserTarget;
import com.cy.itelring.mvp.model.DialyGoalsModel;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.ISetTargetView;

/** Daily goals: read from the backend; saved ones are also the ring's targets the fitness tab shows. */
public class SetTargetPresenter<T extends ISetTargetView> extends BasePresenter<T> {
    private final DialyGoalsModel goalsModel;

    public SetTargetPresenter(T view) {
        super(view);
        goalsModel = new ViewModelProvider(view.getSelfActivity()).get(DialyGoalsModel.class);
    }

    public void getGoalInfo() {
        goalsModel.getGoalInfo(viewRef.get().getSelfContext(), new SuccessListener<UserTarget>() {
            @Override
            public void onSuccess(UserTarget data) {
                // A null reply leaves the screen unchanged.
                if (data != null && isBaseView()) viewRef.get().showTarget(data);
            }
        });
    }

    public void saveGoalInfo(UserTarget target) {
        goalsModel.settingGoalInfo(viewRef.get().getSelfContext(), target, new SuccessListener<UserTarget>() {
            @Override
            public void onSuccess(UserTarget data) {
                // The values come from the target that was sent, not from the reply data. They are
                // stored before the isBaseView check, so they are kept even if the screen has
                // closed.
                CEBlueSharedPreference.setTargetStep("" + target.getGoalStep());
                CEBlueSharedPreference.setTargetDistance("" + target.getGoalDistance());
                CEBlueSharedPreference.setTargetCalorie("" + target.getGoalCalorie());
                if (isBaseView()) viewRef.get().onTargetSaved(target);
            }
        });
    }
}
