/*
 * Edits daily step, distance and calorie goals held in one UserTarget that is loaded and saved
 * through SetTargetPresenter. Save starts disabled and initView asks the presenter for the goals;
 * showTarget stores the object, enables save and redraws. Until then every click is ignored. Plus
 * and minus buttons change the held object in place, and onTargetSaved shows a toast and closes
 * the screen.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.itelring.R;
import com.cy.itelring.bean.UserTarget;
import com.cy.itelring.databinding.ActivitySetTargetBinding;
import com.cy.itelring.mvp.presenter.SetTargetPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.ISetTargetView;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.UnitUtil;

/**
 * Daily goals of steps, distance and calories, each raised or lowered in steps of its own; the goals
 * come from the backend and are saved there.
 */
public class HiSetTargetActivity extends MultipleActivity implements ISetTargetView {
    /**
     * Each value is both the change per tap and the lowest allowed goal, for steps, distance and
     * calories respectively.
     */
    private static final int STEPS = 1000, METERS = 1000, KCAL = 50;
    private ActivitySetTargetBinding targetBinding;
    private UserTarget target;

    @Override
    public BasePresenter createPresenter() {
        return new SetTargetPresenter<>(this);
    }

    @Override
    public View createContentView() {
        targetBinding = ActivitySetTargetBinding.inflate(getLayoutInflater());
        return targetBinding.getRoot();
    }

    @Override
    public View getTitleView() {
        return targetBinding.tvTitleName;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        targetBinding.tvTitleName.setText(R.string.daily_goals);
        for (View v : new View[]{targetBinding.ivAddSteps, targetBinding.ivReduceSteps, targetBinding.ivAddDistance,
                targetBinding.ivReduceDistance, targetBinding.ivAddCalorie, targetBinding.ivReduceCalorie, targetBinding.btnSave}) {
            v.setOnClickListener(this);
        }
        // Kept disabled until showTarget delivers goals, so save cannot send a null target.
        targetBinding.btnSave.setEnabled(false);
        ((SetTargetPresenter) presenter).getGoalInfo();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // With no target loaded there is nothing to change or save, so every button does nothing.
        if (target == null) return;
        if (v == targetBinding.btnSave) {
            ((SetTargetPresenter) presenter).saveGoalInfo(target);
            return;
        }
        // The three add buttons give +1, and the reduce buttons, the only others that reach here,
        // give -1.
        int sign = v == targetBinding.ivAddSteps || v == targetBinding.ivAddDistance || v == targetBinding.ivAddCalorie ? 1 : -1;
        if (v == targetBinding.ivAddSteps || v == targetBinding.ivReduceSteps) {
            // Floored at the step size: 1500 minus 1000 is 500, which is raised to 1000, while
            // 3000 minus 1000 gives 2000.
            target.setGoalStep(Math.max(STEPS, target.getGoalStep() + sign * STEPS));
        } else if (v == targetBinding.ivAddDistance || v == targetBinding.ivReduceDistance) {
            // Distance follows the same rule with METERS as both step and floor.
            target.setGoalDistance(Math.max(METERS, target.getGoalDistance() + sign * METERS));
        } else if (v == targetBinding.ivAddCalorie || v == targetBinding.ivReduceCalorie) {
            // Calories change by 50 and never go below 50.
            target.setGoalCalorie(Math.max(KCAL, target.getGoalCalorie() + sign * KCAL));
        }
        showTarget(target);
    }

    @Override
    public void showTarget(UserTarget userTarget) {
        target = userTarget;
        targetBinding.btnSave.setEnabled(true);
        targetBinding.tvSteps.setText(String.valueOf(target.getGoalStep()));
        // UnitUtil converts the distance to the user's unit, shown with one decimal.
        targetBinding.tvDistance.setText(StringUtils.tranStr_1f(UnitUtil.getDistance(target.getGoalDistance())) + " " + UnitUtil.getDistanceUnit());
        targetBinding.tvCalories.setText(target.getGoalCalorie() + " kcal");
    }

    @Override
    public void onTargetSaved(UserTarget userTarget) {
        ToastUtil.show(R.string.CE_SaveSuccess);
        finish();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }
}
