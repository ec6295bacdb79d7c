/*
 * Connects the home fragment's clickable views to its onClick method. The constructor looks up
 * each of the nine views by id in the source view, keeps a reference to it and installs a
 * DebouncingOnClickListener that forwards the clicked view to target.onClick. unbind reverses this
 * by detaching each listener and dropping each reference, and it may succeed only once per
 * binding.
 */
package com.cy.itelring.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared flag.
   */
  private HiHomeFragment target;

  /**
   * Each view reference is kept only so unbind can remove its listener.
   */
  private View navigationView;

  private View addView;

  private View recoveryView;

  private View hearRateView;

  private View bloodOxygenView;

  private View heartRateVView;

  private View mentalStateView;

  private View pressureVView;

  private View menstrualView;

  @UiThread
  public HiHomeFragment_ViewBinding(final HiHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the "method 'onClick'" text
    // describes this binding in that error message.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onClick'");
    navigationView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // re-enables them, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All nine listeners call the same method, which tells them apart by the clicked view's
        // id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recovery, "method 'onClick'");
    recoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hearRateView, "method 'onClick'");
    hearRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bloodOxygenView, "method 'onClick'");
    bloodOxygenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.heartRateVView, "method 'onClick'");
    heartRateVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.mentalStateView, "method 'onClick'");
    mentalStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.pressureVView, "method 'onClick'");
    pressureVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.menstrualView, "method 'onClick'");
    menstrualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener drops the anonymous listener that captured the fragment, so the views
    // no longer reach it after unbind.
    navigationView.setOnClickListener(null);
    navigationView = null;
    addView.setOnClickListener(null);
    addView = null;
    recoveryView.setOnClickListener(null);
    recoveryView = null;
    hearRateView.setOnClickListener(null);
    hearRateView = null;
    bloodOxygenView.setOnClickListener(null);
    bloodOxygenView = null;
    heartRateVView.setOnClickListener(null);
    heartRateVView = null;
    mentalStateView.setOnClickListener(null);
    mentalStateView = null;
    pressureVView.setOnClickListener(null);
    pressureVView = null;
    menstrualView.setOnClickListener(null);
    menstrualView = null;
  }
}
