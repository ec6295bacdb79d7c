/*
 * Wires nine clickable rows and buttons of the personal-info screen to the activity's single
 * onClick(View) handler, and removes that wiring again. The one-argument constructor binds against
 * the window's decor view. The two-argument constructor looks up each id with findRequiredView,
 * keeps the view in a field and attaches a DebouncingOnClickListener that forwards to
 * target.onClick. unbind may run only once: it nulls target first, then removes each listener and
 * drops each view reference so the views stop holding the activity.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiPersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives every click; unbind sets it to null, and that null is what makes a
   * second unbind throw.
   */
  private HiPersonalInfoActivity target;

  /**
   * The view fields exist only so unbind can detach the listeners it attached.
   */
  private View rlHeadView;

  private View rlNickNameView;

  private View rlSexView;

  private View rlDateBirthView;

  private View rlHeightView;

  private View rlWeightView;

  private View btExitView;

  private View btLogoutView;

  private View btCompleteView;

  @UiThread
  public HiPersonalInfoActivity_ViewBinding(HiPersonalInfoActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiPersonalInfoActivity_ViewBinding(final HiPersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception ButterKnife throws when the id is missing,
    // so a layout without this row fails here at bind time.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
    rlHeadView = view;
    // Each view gets its own listener instance, but all of them call the same onClick, so the
    // activity must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickName, "method 'onClick'");
    rlNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date_birth, "method 'onClick'");
    rlDateBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onClick'");
    rlHeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClick'");
    rlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "method 'onClick'");
    btExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
    btLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "method 'onClick'");
    btCompleteView = view;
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
    // Guards against unbinding twice; the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener drops the anonymous class's captured reference to the activity, not
    // just this field.
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlNickNameView.setOnClickListener(null);
    rlNickNameView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlDateBirthView.setOnClickListener(null);
    rlDateBirthView = null;
    rlHeightView.setOnClickListener(null);
    rlHeightView = null;
    rlWeightView.setOnClickListener(null);
    rlWeightView = null;
    btExitView.setOnClickListener(null);
    btExitView = null;
    btLogoutView.setOnClickListener(null);
    btLogoutView = null;
    btCompleteView.setOnClickListener(null);
    btCompleteView = null;
  }
}
