package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

/**
 * Routes taps on six views to HiMusicPlayerActivity.onClick and keeps a reference to each view so
 * that unbind can detach it.
 */
public class HiMusicPlayerActivity_ViewBinding implements Unbinder {
  private HiMusicPlayerActivity target;

  private View view7f09050c;

  private View view7f09022f;

  private View view7f0903a1;

  private View view7f0903a0;

  private View view7f09039f;

  private View view7f0902d0;

  @UiThread
  public HiMusicPlayerActivity_ViewBinding(HiMusicPlayerActivity target) {
    // The window's decor view is used as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiMusicPlayerActivity_ViewBinding(final HiMusicPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so every id listed in @OnClick
    // must exist.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view7f09050c = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one is
    // handled, so the toggles do not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onClick'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_or_pause, "method 'onClick'");
    view7f0903a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_pre, "method 'onClick'");
    view7f0903a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_next, "method 'onClick'");
    view7f09039f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_time, "method 'onClick'");
    view7f0902d0 = view;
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
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from keeping the activity reachable.
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f0903a0.setOnClickListener(null);
    view7f0903a0 = null;
    view7f0903a1.setOnClickListener(null);
    view7f0903a1 = null;
    view7f09039f.setOnClickListener(null);
    view7f09039f = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
