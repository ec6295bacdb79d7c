/*
 * Connects the bt_next button in MentalStateRecordActivity to its onClick through a
 * DebouncingOnClickListener, so rapid repeated taps produce one call. unbind removes the listener
 * and forgets both target and view; a second unbind fails.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class MentalStateRecordActivity_ViewBinding implements Unbinder {
  private MentalStateRecordActivity target;

  private View btNextView;

  @UiThread
  public MentalStateRecordActivity_ViewBinding(MentalStateRecordActivity target) {
    // Uses the window's decor view as the root when searching for bt_next.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalStateRecordActivity_ViewBinding(final MentalStateRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if bt_next is absent from the source hierarchy.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    btNextView = view;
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
    MentalStateRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
