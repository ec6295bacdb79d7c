/*
 * Connects the step-4 record screen's next button to the activity's onClick. The constructor looks
 * up the required bt_next view and installs a debouncing listener that forwards clicks to the
 * activity. unbind removes the listener and drops both references.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class MentalStateRecordStep4Activity_ViewBinding implements Unbinder {
  private MentalStateRecordStep4Activity target;

  private View btNextView;

  @UiThread
  public MentalStateRecordStep4Activity_ViewBinding(MentalStateRecordStep4Activity target) {
    // Without an explicit root, lookups run against the window's decor view, which must already
    // hold the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalStateRecordStep4Activity_ViewBinding(final MentalStateRecordStep4Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClick'");
    btNextView = view;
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
    // target doubles as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
