/*
 * Connects four clickable views in the fragment's layout to HiSleepManagerFragment.onClick, which
 * is the binding ButterKnife generates for its @OnClick annotation. The constructor looks up each
 * view by id, keeps a reference to it and installs a debouncing listener. unbind reverses this and
 * may run only once.
 */
package com.cy.itelring.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiSleepManagerFragment_ViewBinding implements Unbinder {
    private HiSleepManagerFragment target;

    private View sleepTopView;
    private View sleepCalendarView;
    private View sleepingMusicView;
    private View sleepingCoachView;

    @UiThread
    public HiSleepManagerFragment_ViewBinding(final HiSleepManagerFragment fragment, View source) {
        target = fragment;

        View view;
        // findRequiredView throws if the id is absent from source, naming the bound method in the
        // message.
        view = Utils.findRequiredView(source, R.id.rl_sleep_top, "method 'onClick'");
        sleepTopView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still
        // pending, so a double tap cannot open two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sleep_calendar, "method 'onClick'");
        sleepCalendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sleeping_music, "method 'onClick'");
        sleepingMusicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sleeping_coach, "method 'onClick'");
        sleepingCoachView = view;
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
        // A second unbind fails because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Listeners are removed and references dropped so the views no longer hold the fragment.
        sleepTopView.setOnClickListener(null);
        sleepTopView = null;
        sleepCalendarView.setOnClickListener(null);
        sleepCalendarView = null;
        sleepingMusicView.setOnClickListener(null);
        sleepingMusicView = null;
        sleepingCoachView.setOnClickListener(null);
        sleepingCoachView = null;
    }
}
