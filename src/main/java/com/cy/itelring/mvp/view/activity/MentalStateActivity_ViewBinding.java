/*
 * Connects the tv_record view in MentalStateActivity to its onClick through a
 * DebouncingOnClickListener, which drops clicks that arrive in quick succession. unbind removes
 * that listener and forgets the target, so a second unbind fails.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class MentalStateActivity_ViewBinding implements Unbinder {
  private MentalStateActivity target;

  private View tvRecordView;

  @UiThread
  public MentalStateActivity_ViewBinding(MentalStateActivity target) {
    // Uses the window's decor view as the root when searching for tv_record.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalStateActivity_ViewBinding(final MentalStateActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_record is absent from the source hierarchy.
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    tvRecordView = view;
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
    MentalStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
