/*
 * Connects the GPS sport settings screen to its views. The constructor looks up the title bar,
 * three IosSwitchButton toggles and the background-location item inside a source view, and stores
 * them in the activity's fields. It also gives the location item a debounced click listener that
 * forwards to the activity's onClick. unbind reverses all of this, and each binding may be
 * released only once.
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
import com.cy.itelring.widget.IosSwitchButton;
import com.nortaro.commonlib.widget.MyItemView;

public class HiGpsSportSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks this binding as already
   * released.
   */
  private HiGpsSportSettingActivity target;

  /**
   * Kept so unbind can still reach the background-location item and detach its listener after the
   * activity field is nulled.
   */
  private View viewBackgroundLocationPermission;

  @UiThread
  public HiGpsSportSettingActivity_ViewBinding(HiGpsSportSettingActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiGpsSportSettingActivity_ViewBinding(final HiGpsSportSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.pauseAuto = Utils.findRequiredViewAsType(source, R.id.pause_auto, "field 'pauseAuto'", IosSwitchButton.class);
    target.toSpeech = Utils.findRequiredViewAsType(source, R.id.to_speech, "field 'toSpeech'", IosSwitchButton.class);
    target.creenAlwaysOn = Utils.findRequiredViewAsType(source, R.id.creen_always_on, "field 'creenAlwaysOn'", IosSwitchButton.class);
    // The item is both a field and a click target, so it is found once as a plain View and then
    // cast, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.background_location_permission, "field 'backgroundPermission' and method 'onClick'");
    target.backgroundPermission = Utils.castView(view, R.id.background_location_permission, "field 'backgroundPermission'", MyItemView.class);
    viewBackgroundLocationPermission = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap reaches onClick once.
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
    HiGpsSportSettingActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.pauseAuto = null;
    target.toSpeech = null;
    target.creenAlwaysOn = null;
    target.backgroundPermission = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view can
    // no longer call into it.
    viewBackgroundLocationPermission.setOnClickListener(null);
    viewBackgroundLocationPermission = null;
  }
}
