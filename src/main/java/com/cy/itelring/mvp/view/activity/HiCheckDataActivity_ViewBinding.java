/*
 * Connects the btn_start and bt_test_again views in the activity's window to its onClick, each
 * through a debouncing click listener that drops rapid repeat taps. unbind removes both listeners.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiCheckDataActivity_ViewBinding implements Unbinder {
  private HiCheckDataActivity target;

  private View startView;

  private View testAgainView;

  @UiThread
  public HiCheckDataActivity_ViewBinding(HiCheckDataActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiCheckDataActivity_ViewBinding(final HiCheckDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the view tree, so both buttons must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_test_again, "method 'onClick'");
    testAgainView = view;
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
    // A cleared target marks the binding as released, so a second unbind throws instead of
    // detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    startView.setOnClickListener(null);
    startView = null;
    testAgainView.setOnClickListener(null);
    testAgainView = null;
  }
}
