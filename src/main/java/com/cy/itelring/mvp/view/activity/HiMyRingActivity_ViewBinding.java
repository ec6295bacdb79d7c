/*
 * Hooks the unbind, check-update and clear-data views of HiMyRingActivity to its onClick through
 * debouncing click listeners. A missing id makes the constructor throw, and unbind detaches each
 * listener and forgets the activity.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiMyRingActivity_ViewBinding implements Unbinder {
  private HiMyRingActivity target;

  private View rlUnbindView;

  private View rlCheckUpdateView;

  private View llClearDataView;

  @UiThread
  public HiMyRingActivity_ViewBinding(HiMyRingActivity target) {
    // Searches the whole window, using the activity's decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiMyRingActivity_ViewBinding(final HiMyRingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the text names the bound method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rl_unbind, "method 'onClick'");
    rlUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_update, "method 'onClick'");
    rlCheckUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_data, "method 'onClick'");
    llClearDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target doubles as the bound flag, so a second unbind throws IllegalStateException;
    // clearing the listeners frees their hold on the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlUnbindView.setOnClickListener(null);
    rlUnbindView = null;
    rlCheckUpdateView.setOnClickListener(null);
    rlCheckUpdateView = null;
    llClearDataView.setOnClickListener(null);
    llClearDataView = null;
  }
}
