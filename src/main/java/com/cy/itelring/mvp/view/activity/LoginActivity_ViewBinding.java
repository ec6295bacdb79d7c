/*
 * Routes taps on the login screen's five clickable views (login button, forgot-password text,
 * WeChat and Facebook icons, new-user text) to LoginActivity.onClick and removes those listeners
 * again. No activity fields are bound; the views are kept only so unbind can reach them. Each
 * lookup throws when its id is missing from the layout, and the one-argument constructor searches
 * the window's decor view.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Held so unbind can detach the listener from each view.
   */
  private View btLoginView;
  private View tvForgotPasswordView;
  private View ivWxLoginView;
  private View ivFLoginView;
  private View tvNewUserView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    btLoginView = view;
    // The debouncing listener drops taps that follow one another too closely, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgotPassword, "method 'onClick'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx_login, "method 'onClick'");
    ivWxLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_f_login, "method 'onClick'");
    ivFLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_user, "method 'onClick'");
    tvNewUserView = view;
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
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener also drops its anonymous class's reference to the activity.
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    ivWxLoginView.setOnClickListener(null);
    ivWxLoginView = null;
    ivFLoginView.setOnClickListener(null);
    ivFLoginView = null;
    tvNewUserView.setOnClickListener(null);
    tvNewUserView = null;
  }
}
