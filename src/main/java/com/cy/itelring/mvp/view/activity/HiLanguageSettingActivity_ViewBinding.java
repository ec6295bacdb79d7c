/*
 * Connects HiLanguageSettingActivity's llTitle and recyclerView fields to views found under a root
 * view through Butterknife's Utils, and sets both back to null on unbind.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiLanguageSettingActivity_ViewBinding implements Unbinder {
  private HiLanguageSettingActivity target;

  @UiThread
  public HiLanguageSettingActivity_ViewBinding(HiLanguageSettingActivity target) {
    // Uses the window's decor view as the search root, so both ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiLanguageSettingActivity_ViewBinding(HiLanguageSettingActivity target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HiLanguageSettingActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.recyclerView = null;
  }
}
