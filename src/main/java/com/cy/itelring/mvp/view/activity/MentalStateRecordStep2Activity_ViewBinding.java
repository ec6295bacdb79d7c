/*
 * Connects the bt_next button in MentalStateRecordStep2Activity to its onClick through a
 * DebouncingOnClickListener, so rapid repeated taps produce one call. unbind detaches the listener
 * and forgets target and view; calling it twice fails.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class MentalStateRecordStep2Activity_ViewBinding implements Unbinder {
  private MentalStateRecordStep2Activity target;

  private View btNextView;

  @UiThread
  public MentalStateRecordStep2Activity_ViewBinding(MentalStateRecordStep2Activity target) {
    // Uses the window's decor view as the root when searching for bt_next.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalStateRecordStep2Activity_ViewBinding(final MentalStateRecordStep2Activity target,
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
    MentalStateRecordStep2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
