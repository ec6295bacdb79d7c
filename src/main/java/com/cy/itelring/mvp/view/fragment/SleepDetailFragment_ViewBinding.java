/*
 * Wires SleepDetailFragment's calendar icon to its onClick. The constructor finds the required
 * view, failing if it is absent, and installs a debouncing listener; unbind removes the listener
 * and clears both references.
 */
package com.cy.itelring.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class SleepDetailFragment_ViewBinding implements Unbinder {
  private SleepDetailFragment target;

  private View ivSleepCalendarView;

  @UiThread
  public SleepDetailFragment_ViewBinding(final SleepDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_sleep_calendar, "method 'onClick'");
    ivSleepCalendarView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivSleepCalendarView.setOnClickListener(null);
    ivSleepCalendarView = null;
  }
}
