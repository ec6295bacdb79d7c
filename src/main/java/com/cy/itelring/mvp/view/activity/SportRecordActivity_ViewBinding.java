/*
 * Attaches debounced click listeners to SportRecordActivity's previous-month and next-month
 * arrows, and both call its onClick, which steps the shown month by id. No activity fields are set
 * here. The two views are stored only so unbind can remove their listeners, and unbind throws if
 * it runs a second time.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class SportRecordActivity_ViewBinding implements Unbinder {
  private SportRecordActivity target;

  private View ivDateLeftView;

  private View ivDateRightView;

  @UiThread
  public SportRecordActivity_ViewBinding(SportRecordActivity target) {
    // The decor view is searched, so both arrow ids must exist in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportRecordActivity_ViewBinding(final SportRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_date_left, "method 'onClick'");
    ivDateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_date_right, "method 'onClick'");
    ivDateRightView = view;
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
    SportRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivDateLeftView.setOnClickListener(null);
    ivDateLeftView = null;
    ivDateRightView.setOnClickListener(null);
    ivDateRightView = null;
  }
}
