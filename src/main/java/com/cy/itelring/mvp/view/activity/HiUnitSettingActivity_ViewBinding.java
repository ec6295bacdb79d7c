/*
 * Connects twelve views on the unit settings screen to three click handlers on the activity, in
 * three groups of four: length, weight and temperature. The constructor looks up each view by id,
 * keeps it in a field and sets a debouncing listener that passes the clicked view to the group's
 * handler. unbind later removes every listener and drops every reference. unbind may be called
 * only once per binding.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiUnitSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null value means the bindings have
     * already been released.
     */
    private HiUnitSettingActivity target;

    /**
     * These view fields exist only so unbind can reach each view and detach its listener. The
     * activity itself receives none of them.
     */
    private View tvKilometre;

    private View tvMile;

    private View tvWeight;

    private View cbWeight;

    private View tvPound;

    private View cbPound;

    private View tvTemp;

    private View tvTempF;

    @UiThread
    public HiUnitSettingActivity_ViewBinding(HiUnitSettingActivity target) {
        // Searches the whole window's decor view, so the activity's content view must already be
        // set. Otherwise findRequiredView cannot find the ids and throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HiUnitSettingActivity_ViewBinding(final HiUnitSettingActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException if the id is missing from the layout,
        // using the quoted description in the message. Every id below must therefore exist in the
        // bound layout.
        view = Utils.findRequiredView(source, R.id.tv_kilometre, "method 'onLengthSettingClick'");
        this.tvKilometre = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the current one, so a quick double tap produces a single handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLengthSettingClick(v);
            }
        });
        // The tv_ and iv_ views for the same unit share one handler, so tapping either view has
        // the same entry point. The handler receives the view that was actually tapped.
        view = Utils.findRequiredView(source, R.id.iv_kilometre, "method 'onLengthSettingClick'");
        this.ivKilometre = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLengthSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mile, "method 'onLengthSettingClick'");
        this.tvMile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLengthSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_mile, "method 'onLengthSettingClick'");
        this.ivMile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLengthSettingClick(v);
            }
        });
        // Weight group: tv_weight, cb_weight, tv_pound and cb_pound all route to
        // onWeightSettingClick.
        view = Utils.findRequiredView(source, R.id.tv_weight, "method 'onWeightSettingClick'");
        this.tvWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeightSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_weight, "method 'onWeightSettingClick'");
        this.cbWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeightSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pound, "method 'onWeightSettingClick'");
        this.tvPound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeightSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_pound, "method 'onWeightSettingClick'");
        this.cbPound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWeightSettingClick(v);
            }
        });
        // Temperature group: tv_temp, iv_temp_c, tv_temp_f and iv_temp_f all route to
        // onTemperatureSettingClick.
        view = Utils.findRequiredView(source, R.id.tv_temp, "method 'onTemperatureSettingClick'");
        this.tvTemp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTemperatureSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_temp_c, "method 'onTemperatureSettingClick'");
        this.ivTempC = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTemperatureSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_temp_f, "method 'onTemperatureSettingClick'");
        this.tvTempF = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTemperatureSettingClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_temp_f, "method 'onTemperatureSettingClick'");
        this.ivTempF = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTemperatureSettingClick(v);
            }
        });
    }

    /**
     * These fields are declared after the constructor but are filled and cleared exactly like the
     * ones above. Where a field is declared in the class has no effect on binding.
     */
    private View ivKilometre;

    private View ivTempC;

    private View ivMile;

    private View ivTempF;
    @CallSuper
    @Override
    public void unbind() {
        HiUnitSettingActivity target = this.target;
        // A second call to unbind lands here and throws, because the first call has already
        // cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the views so the binding counts as released from this point on.
        this.target = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture the activity, so while one stays attached the view keeps the activity reachable.
        this.tvKilometre.setOnClickListener(null);
        this.tvKilometre = null;
        this.ivKilometre.setOnClickListener(null);
        this.ivKilometre = null;
        this.tvMile.setOnClickListener(null);
        this.tvMile = null;
        this.ivMile.setOnClickListener(null);
        this.ivMile = null;
        this.tvWeight.setOnClickListener(null);
        this.tvWeight = null;
        this.cbWeight.setOnClickListener(null);
        this.cbWeight = null;
        this.tvPound.setOnClickListener(null);
        this.tvPound = null;
        this.cbPound.setOnClickListener(null);
        this.cbPound = null;
        this.tvTemp.setOnClickListener(null);
        this.tvTemp = null;
        this.ivTempC.setOnClickListener(null);
        this.ivTempC = null;
        this.tvTempF.setOnClickListener(null);
        this.tvTempF = null;
        this.ivTempF.setOnClickListener(null);
        this.ivTempF = null;
    }
}
