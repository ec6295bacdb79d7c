/*
 * Binds HiSplashActivity's root layout by id, searching the window decor view when no source is
 * given, and nulls it on unbind. findRequiredViewAsType throws if the id is missing or is not a
 * RelativeLayout, and a second unbind throws IllegalStateException.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiSplashActivity_ViewBinding implements Unbinder {
  private HiSplashActivity target;

  @UiThread
  public HiSplashActivity_ViewBinding(HiSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiSplashActivity_ViewBinding(HiSplashActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HiSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
  }
}
