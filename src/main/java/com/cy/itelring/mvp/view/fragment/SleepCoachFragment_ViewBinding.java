/*
 * Connects the two add buttons, one in the content view and one in the empty view, to the
 * fragment's onClick through debouncing click listeners. unbind later detaches both listeners and
 * drops every reference it holds.
 */
package com.cy.itelring.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class SleepCoachFragment_ViewBinding implements Unbinder {
    private SleepCoachFragment target;

    private View addSnoozeView;
    private View addSnoozeEmptyView;

    @UiThread
    public SleepCoachFragment_ViewBinding(SleepCoachFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks either id, and its message names
        // the method that needed the view.
        view = Utils.findRequiredView(source, R.id.add_snooze_view, "method 'onClick'");
        addSnoozeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_snooze_empty_view, "method 'onClick'");
        addSnoozeEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        addSnoozeView.setOnClickListener(null);
        addSnoozeView = null;
        addSnoozeEmptyView.setOnClickListener(null);
        addSnoozeEmptyView = null;
    }
}
