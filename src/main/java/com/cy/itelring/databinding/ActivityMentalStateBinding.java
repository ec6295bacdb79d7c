/*
 * Binds the mental-state layout: two included layouts become nested bindings, and the remaining
 * ids become typed views. Unlike the label-and-break style of the other bindings, the constructor
 * does the lookups itself through find, which throws on the first missing id, so bind is only a
 * cast and a constructor call. The fields are final and assigned in declaration order, so a
 * missing view means no binding object is returned.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;

/** Typed references to the views of R.layout.activity_mental_state. */
public final class ActivityMentalStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final IncludeMentalCalenderBinding includeCalender;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout contentViewRoot;

  @NonNull
  public final LinearLayout llContainerView;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusNot;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvStateTitle;

  @NonNull
  public final TextView tvStateMood;

  @NonNull
  public final TextView tvStateMoodStub;

  @NonNull
  public final TextView tvStateMoodStub2;

  @NonNull
  public final RelativeLayout rlUnderstandingHeartV;

  /**
   * Every field is assigned from find here; since find throws, the constructor completes only when
   * all ids resolve.
   */
  private ActivityMentalStateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The title and calendar are bound through their own binding classes, so any failure inside
    // those bind calls propagates from here.
    includeTitle = TitleViewBinding.bind(find(rootView, R.id.includeTitle));
    includeCalender = IncludeMentalCalenderBinding.bind(find(rootView, R.id.includeCalender));
    // find is generic, so the target field's type fixes the cast: tv_record must be a TextView in
    // the layout, or the assignment throws ClassCastException.
    tvRecord = find(rootView, R.id.tv_record);
    rvContent = find(rootView, R.id.rv_content);
    emptyView = find(rootView, R.id.empty_view);
    contentView = find(rootView, R.id.content_view);
    contentViewRoot = find(rootView, R.id.content_view_root);
    llContainerView = find(rootView, R.id.ll_container_view);
    ivStateIcon = find(rootView, R.id.iv_state_icon);
    tvStatus = find(rootView, R.id.tv_status);
    tvStatusNot = find(rootView, R.id.tv_status_not);
    tvRecordTime = find(rootView, R.id.tv_record_time);
    tvStateTitle = find(rootView, R.id.tv_state_title);
    tvStateMood = find(rootView, R.id.tv_state_mood);
    tvStateMoodStub = find(rootView, R.id.tv_state_mood_stub);
    tvStateMoodStub2 = find(rootView, R.id.tv_state_mood_stub2);
    rlUnderstandingHeartV = find(rootView, R.id.rl_understanding_heart_v);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMentalStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMentalStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mental_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMentalStateBinding bind(@NonNull View rootView) {
    // The cast runs before the constructor, so a non-LinearLayout root fails before any lookup.
    return new ActivityMentalStateBinding((LinearLayout) rootView);
  }

  /** The view of the id under the root; a layout without it fails here, naming the id. */
  private static <T extends View> T find(View rootView, int id) {
    // T is inferred from the caller's assignment; because of erasure, the actual cast happens at
    // the call site, not here.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the id's full resource name, so the message matches the one the
      // other bindings produce.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
