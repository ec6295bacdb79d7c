/*
 * Connects the fragment's annotated click handlers to its views. The constructor looks up each
 * listed view in the given root, keeps a reference to it and installs a listener that forwards to
 * HiLifeFragment.onClick; the profile header also forwards long presses to onLongClick. unbind
 * reverses this once, clearing the listeners and references so the views no longer point at the
 * fragment.
 */
package com.cy.itelring.mvp.view.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiLifeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the events; it becomes null after unbind, which is how a second unbind
   * is detected.
   */
  private HiLifeFragment target;

  /**
   * Each view is kept only so unbind can detach its listener.
   */
  private View viewIvSwitch;

  private View viewCivAutoHeartSet;

  private View viewRlConnected;

  private View viewCivPhoto;

  private View viewCivGesture;

  private View viewCivLanguage;

  private View viewCivMore;

  private View viewTvAdd;

  private View viewCivUseHelp;

  private View viewCivUnit;

  private View viewCivTarget;

  private View viewPInfoView;

  /**
   * findRequiredView throws if an id is missing from source, so the layout must contain all twelve
   * views; the lookups and listener setup run on the UI thread.
   */
  @UiThread
  public HiLifeFragment_ViewBinding(final HiLifeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_connected, "method 'onClick'");
    viewRlConnected = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread re-enables
    // them, so a quick double tap runs onClick once and opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onClick'");
    viewIvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_autoHeartSet, "method 'onClick'");
    viewCivAutoHeartSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_gesture, "method 'onClick'");
    viewCivGesture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_photo, "method 'onClick'");
    viewCivPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The profile header is the only view with two handlers, one for click and one for long click.
    view = Utils.findRequiredView(source, R.id.p_info_view, "method 'onClick' and method 'onLongClick'");
    viewPInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.onLongClick(v);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_target, "method 'onClick'");
    viewCivTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_unit, "method 'onClick'");
    viewCivUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_use_help, "method 'onClick'");
    viewCivUseHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_more, "method 'onClick'");
    viewCivMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_language, "method 'onClick'");
    viewCivLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    viewTvAdd = view;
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
    // A second unbind fails with this exception instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewRlConnected.setOnClickListener(null);
    viewRlConnected = null;
    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
    viewCivAutoHeartSet.setOnClickListener(null);
    viewCivAutoHeartSet = null;
    viewCivGesture.setOnClickListener(null);
    viewCivGesture = null;
    viewCivPhoto.setOnClickListener(null);
    viewCivPhoto = null;
    // Both listeners on the profile header are removed before its reference is dropped.
    viewPInfoView.setOnClickListener(null);
    viewPInfoView.setOnLongClickListener(null);
    viewPInfoView = null;
    viewCivTarget.setOnClickListener(null);
    viewCivTarget = null;
    viewCivUnit.setOnClickListener(null);
    viewCivUnit = null;
    viewCivUseHelp.setOnClickListener(null);
    viewCivUseHelp = null;
    viewCivMore.setOnClickListener(null);
    viewCivMore = null;
    viewCivLanguage.setOnClickListener(null);
    viewCivLanguage = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
