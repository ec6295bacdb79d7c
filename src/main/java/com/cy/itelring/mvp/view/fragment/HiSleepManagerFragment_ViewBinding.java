package com.cy.itelring.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

/**
 * Routes clicks on the four views to HiSleepManagerFragment.onClick. DebouncingOnClickListener
 * drops rapid repeat clicks.
 */
public class HiSleepManagerFragment_ViewBinding implements Unbinder {
    private HiSleepManagerFragment target;

    private View view7f0903ed;
    private View view7f09027f;
    private View view7f0905c4;
    private View view7f0905c3;

    @UiThread
    public HiSleepManagerFragment_ViewBinding(final HiSleepManagerFragment fragment, View source) {
        target = fragment;

        View view;
        // findRequiredView throws if the layout does not contain the id.
        view = Utils.findRequiredView(source, R.id.rl_sleep_top, "method 'onClick'");
        view7f0903ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sleep_calendar, "method 'onClick'");
        view7f09027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sleeping_music, "method 'onClick'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sleeping_coach, "method 'onClick'");
        view7f0905c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. The listeners are cleared so the views no longer reference the
        // fragment.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view7f0903ed.setOnClickListener(null);
        view7f0903ed = null;
        view7f09027f.setOnClickListener(null);
        view7f09027f = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
        view7f0905c3.setOnClickListener(null);
        view7f0905c3 = null;
    }
}
