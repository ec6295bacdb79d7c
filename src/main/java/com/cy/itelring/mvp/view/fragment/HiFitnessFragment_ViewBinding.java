/*
 * ButterKnife binder for HiFitnessFragment that finds six clickable views in the inflated layout
 * and sends their clicks to the fragment's single onClick. There, the view id picks the action. It
 * keeps a reference to each view so that unbind can detach the listeners and drop the views and
 * the fragment.
 */
package com.cy.itelring.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiFitnessFragment_ViewBinding implements Unbinder {
  private HiFitnessFragment target;

  private View tvSetTargetView;

  private View tvSportRecordView;

  private View rlRunView;

  private View rlWalkView;

  private View rlGoCyclingView;

  private View ivSportsCalendarView;

  @UiThread
  public HiFitnessFragment_ViewBinding(final HiFitnessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so each of the six ids must stay in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_setTarget, "method 'onClick'");
    tvSetTargetView = view;
    // DebouncingOnClickListener drops a repeated click that arrives while the previous one is
    // still pending, so a double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sportRecord, "method 'onClick'");
    tvSportRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_run, "method 'onClick'");
    rlRunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_walk, "method 'onClick'");
    rlWalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_cycling, "method 'onClick'");
    rlGoCyclingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sports_calendar, "method 'onClick'");
    ivSportsCalendarView = view;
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
    HiFitnessFragment target = this.target;
    // A second unbind throws, because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener removes the anonymous classes that capture the fragment, so the views
    // no longer hold it.
    tvSetTargetView.setOnClickListener(null);
    tvSetTargetView = null;
    tvSportRecordView.setOnClickListener(null);
    tvSportRecordView = null;
    rlRunView.setOnClickListener(null);
    rlRunView = null;
    rlWalkView.setOnClickListener(null);
    rlWalkView = null;
    rlGoCyclingView.setOnClickListener(null);
    rlGoCyclingView = null;
    ivSportsCalendarView.setOnClickListener(null);
    ivSportsCalendarView = null;
  }
}
