/*
 * Binds the sleep-manager fragment: a SmartRefreshLayout root, also exposed as refreshLayout,
 * holding a ViewPager, two CheckedTextViews, a ProgressBar and four text views. bind casts the
 * root, and the constructor then resolves each child with find in declaration order, throwing on
 * the first absent id.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cy.itelring.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Typed references to the views of R.layout.fragment_hi_sleep_manager; the root is the refresh layout. */
public final class FragmentHiSleepManagerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final CheckedTextView tvSleepingMusic;

  @NonNull
  public final CheckedTextView tvSleepingCoach;

  @NonNull
  public final ProgressBar pbSleepProgress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTip;

  @NonNull
  public final TextView tvSleepStatus;

  @NonNull
  public final TextView tvSleepTimePeriod;

  private FragmentHiSleepManagerBinding(@NonNull SmartRefreshLayout rootView) {
    this.rootView = rootView;
    // refreshLayout is the root itself, not a looked-up child, so it needs no id in the layout.
    refreshLayout = rootView;
    // The view pager is looked up first; if it and any later view are both absent, only view_pager
    // is named in the error.
    viewPager = find(rootView, R.id.view_pager);
    tvSleepingMusic = find(rootView, R.id.tv_sleeping_music);
    tvSleepingCoach = find(rootView, R.id.tv_sleeping_coach);
    // A view of another class at pb_sleep_progress or at either CheckedTextView id throws
    // ClassCastException on assignment, because find's generic type is set by the field.
    pbSleepProgress = find(rootView, R.id.pb_sleep_progress);
    tvDuration = find(rootView, R.id.tv_duration);
    tvDurationTip = find(rootView, R.id.tv_duration_tip);
    tvSleepStatus = find(rootView, R.id.tv_sleep_status);
    tvSleepTimePeriod = find(rootView, R.id.tv_sleep_time_period);
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiSleepManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHiSleepManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the new root for bind; attaching afterwards requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_hi_sleep_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiSleepManagerBinding bind(@NonNull View rootView) {
    // The cast requires the layout's top element to be a SmartRefreshLayout; the children are
    // checked only after it succeeds, inside the constructor.
    return new FragmentHiSleepManagerBinding((SmartRefreshLayout) rootView);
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
