/*
 * Resolves the sixteen child views of the music player layout, whose root is a FrameLayout rather
 * than the LinearLayout the other bindings here use, and which has no title include. Inflation and
 * binding follow the same path: inflate detached, optionally add to parent, then bind casts the
 * root and the constructor looks up each id through find, throwing on the first absent one.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.donkingliang.labels.LabelsView;

/** Typed references to the views of R.layout.activity_music_play. */
public final class ActivityMusicPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final ImageView playPre;

  @NonNull
  public final ImageView playNext;

  @NonNull
  public final LinearLayout llPlayTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvPlayTime;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivNeedle;

  @NonNull
  public final LabelsView labeView;

  /**
   * Lookups run in field order; the first absent id throws, so later ids are never checked and a
   * second missing view surfaces only after the first is restored.
   */
  private ActivityMusicPlayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    tvBack = find(rootView, R.id.tv_back);
    ivCollect = find(rootView, R.id.iv_collect);
    playOrPause = find(rootView, R.id.play_or_pause);
    playPre = find(rootView, R.id.play_pre);
    playNext = find(rootView, R.id.play_next);
    llPlayTime = find(rootView, R.id.ll_play_time);
    // Each find call infers its type from the field it fills, so a view of another class under an
    // id, such as a non-SeekBar under R.id.seekbar, throws ClassCastException here rather than the
    // missing-view error.
    seekbar = find(rootView, R.id.seekbar);
    currentTime = find(rootView, R.id.current_time);
    totalTime = find(rootView, R.id.total_time);
    tvPlayTime = find(rootView, R.id.tv_play_time);
    tvMusicName = find(rootView, R.id.tv_music_name);
    tvFree = find(rootView, R.id.tv_free);
    ivBg = find(rootView, R.id.iv_bg);
    imageView = find(rootView, R.id.image_view);
    ivNeedle = find(rootView, R.id.iv_needle);
    labeView = find(rootView, R.id.labe_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate; parent only contributes layout params, and the
    // add happens below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    // Any other root type fails with ClassCastException before a single lookup runs.
    return new ActivityMusicPlayBinding((FrameLayout) rootView);
  }

  /** The view of the id under the root; a layout without it fails here, naming the id. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
