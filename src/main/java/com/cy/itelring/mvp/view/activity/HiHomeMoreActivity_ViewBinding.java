/*
 * Connects HiHomeMoreActivity to its views. The constructor stores the title bar and the version
 * item in the activity's fields. It then gives five views (version, privacy policy, feedback, exit
 * and logout) debounced listeners that all forward to the one onClick, which switches on the view
 * id. Each clickable view is also kept in a field of this class, so unbind can clear its listener
 * after the activity references are nulled. unbind may run only once per binding.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.CustomItemView;

public class HiHomeMoreActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private HiHomeMoreActivity target;

  /**
   * These five fields keep the clickable views only so their listeners can be removed in unbind;
   * only the version item is also exposed to the activity.
   */
  private View viewVersionInformation;

  private View viewPrivacyPolicy;

  private View viewProblemFeedback;

  private View viewExit;

  private View viewLogout;

  @UiThread
  public HiHomeMoreActivity_ViewBinding(HiHomeMoreActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiHomeMoreActivity_ViewBinding(final HiHomeMoreActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    // The version item is both a field and a click target, so it is found once as a View, cast for
    // the field, and given the listener on the same instance.
    view = Utils.findRequiredView(source, R.id.civ_version_information, "field 'cvInfo' and method 'onClick'");
    target.cvInfo = Utils.castView(view, R.id.civ_version_information, "field 'cvInfo'", CustomItemView.class);
    viewVersionInformation = view;
    // Debouncing ignores clicks that come before the listener re-enables itself, so one quick
    // double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The views from here on are click targets only, so they are looked up without being stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.civ_privacy_policy, "method 'onClick'");
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_problem_feedback, "method 'onClick'");
    viewProblemFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_logout, "method 'onClick'");
    viewLogout = view;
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
    HiHomeMoreActivity target = this.target;
    // Throws on a second call because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.cvInfo = null;

    // Clearing each listener removes the anonymous classes' references to the activity, so these
    // views no longer call its onClick.
    viewVersionInformation.setOnClickListener(null);
    viewVersionInformation = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewProblemFeedback.setOnClickListener(null);
    viewProblemFeedback = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
