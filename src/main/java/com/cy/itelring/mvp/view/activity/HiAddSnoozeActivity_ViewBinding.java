/*
 * Wires three views in an activity's layout (start time, end time and the confirm button) to the
 * activity's single onClick method through ButterKnife's debouncing click listeners, and undoes
 * that wiring in unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one accepts any root view. The target field doubles as the "still bound"
 * flag, so unbind works once and a second call throws IllegalStateException.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiAddSnoozeActivity_ViewBinding implements Unbinder {
    private HiAddSnoozeActivity target;
    /**
     * Each bound view is kept here only so that unbind can detach its listener later.
     */
    private View viewEndTime;
    private View viewBtSure;
    private View viewStartTime;

    @UiThread
    public HiAddSnoozeActivity_ViewBinding(HiAddSnoozeActivity hiAddSnoozeActivity) {
        this(hiAddSnoozeActivity, hiAddSnoozeActivity.getWindow().getDecorView());
    }

    @UiThread
    public HiAddSnoozeActivity_ViewBinding(final HiAddSnoozeActivity hiAddSnoozeActivity, View view) {
        this.target = hiAddSnoozeActivity;
        // findRequiredView fails rather than returning null when the id is missing from the given
        // root, and the description string names the binding in that error.
        View startTimeView = Utils.findRequiredView(view, R.id.start_time_view, "method 'onClick'");
        this.viewStartTime = startTimeView;
        // All three listeners forward to the same onClick, so the activity must tell the clicks
        // apart by the clicked view's id.
        startTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                hiAddSnoozeActivity.onClick(clicked);
            }
        });
        View endTimeView = Utils.findRequiredView(view, R.id.end_time_view, "method 'onClick'");
        this.viewEndTime = endTimeView;
        endTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                hiAddSnoozeActivity.onClick(clicked);
            }
        });
        View sureView = Utils.findRequiredView(view, R.id.bt_sure, "method 'onClick'");
        this.viewBtSure = sureView;
        sureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                hiAddSnoozeActivity.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target != null) {
            this.target = null;
            // Clearing the listeners drops the anonymous listeners' references to the activity.
            this.viewStartTime.setOnClickListener(null);
            this.viewStartTime = null;
            this.viewEndTime.setOnClickListener(null);
            this.viewEndTime = null;
            this.viewBtSure.setOnClickListener(null);
            this.viewBtSure = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
