/*
 * Connects the six clickable views of HiMusicPlayerActivity to its onClick and later releases
 * them. The constructor looks up each id in the source view and keeps the view in a field. It
 * installs a click listener that debounces repeat taps and forwards to target.onClick; unbind
 * undoes all of it once.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiMusicPlayerActivity_ViewBinding implements Unbinder {
  private HiMusicPlayerActivity target;

  private View backView;

  private View collectView;

  private View playPreView;

  private View playOrPauseView;

  private View playNextView;

  private View playTimeView;

  @UiThread
  public HiMusicPlayerActivity_ViewBinding(HiMusicPlayerActivity target) {
    // Uses the window's decor view as the source, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiMusicPlayerActivity_ViewBinding(final HiMusicPlayerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not under the source; the text names the bound method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "method 'onClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_or_pause, "method 'onClick'");
    playOrPauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_pre, "method 'onClick'");
    playPreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.play_next, "method 'onClick'");
    playNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_time, "method 'onClick'");
    playTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A null target marks the bindings as already cleared, so a second unbind throws. Clearing each
   * listener and field drops the references to the activity that those listeners hold.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    playOrPauseView.setOnClickListener(null);
    playOrPauseView = null;
    playPreView.setOnClickListener(null);
    playPreView = null;
    playNextView.setOnClickListener(null);
    playNextView = null;
    playTimeView.setOnClickListener(null);
    playTimeView = null;
  }
}
