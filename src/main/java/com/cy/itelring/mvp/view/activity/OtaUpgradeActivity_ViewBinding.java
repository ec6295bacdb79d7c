/*
 * Fills the upgrade screen's annotated view fields from its layout and routes upgrade-button
 * clicks to its onClick. The constructor looks up each required id under the root view and assigns
 * it to the matching public field. The upgrade button is stored as a StateButton and also gets a
 * debouncing listener that forwards clicks to the activity. unbind nulls every field, removes that
 * listener and marks the binding cleared.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.StateButton;

public class OtaUpgradeActivity_ViewBinding implements Unbinder {
  private OtaUpgradeActivity target;

  private View otaUpdateBtView;

  @UiThread
  public OtaUpgradeActivity_ViewBinding(OtaUpgradeActivity target) {
    // Without a root, the activity's window decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtaUpgradeActivity_ViewBinding(final OtaUpgradeActivity target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.otaUpdateTipTv = Utils.findRequiredViewAsType(source, R.id.ota_update_tip, "field 'otaUpdateTipTv'", TextView.class);
    // One lookup serves both the field and the click binding; the raw view is kept in
    // otaUpdateBtView so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ota_update_bt, "field 'otaUpdateBt' and method 'onClick'");
    target.otaUpdateBt = Utils.castView(view, R.id.ota_update_bt, "field 'otaUpdateBt'", StateButton.class);
    otaUpdateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.otaProgressBar = Utils.findRequiredViewAsType(source, R.id.ota_progressbar, "field 'otaProgressBar'", ProgressBar.class);
    target.otaProgressTv = Utils.findRequiredViewAsType(source, R.id.ota_progress_tv, "field 'otaProgressTv'", TextView.class);
    target.otaCurVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_version_info, "field 'otaCurVersionTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the fields are nulled, and a second unbind
    // then throws instead of running again.
    OtaUpgradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.otaUpdateTipTv = null;
    target.otaUpdateBt = null;
    target.otaProgressBar = null;
    target.otaProgressTv = null;
    target.otaCurVersionTv = null;

    otaUpdateBtView.setOnClickListener(null);
    otaUpdateBtView = null;
  }
}
