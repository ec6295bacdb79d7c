/*
 * Binds the sport-record screen: a LinearLayout root holding a title include, a date text with two
 * arrow images, five summary text views, a RecyclerView, a SmartRefreshLayout and llEmptyNoData.
 * bind looks up twelve ids from one array and fails on the first absent one. The found views are
 * passed as an array that the constructor unpacks by position into typed fields.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed references to the views of R.layout.activity_sport_record.
 */
public final class ActivitySportRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final TextView tvDate, tvInfo, tvAllDuration, tvAllDistance, tvAllCalorie, tvAllCount;

  @NonNull
  public final ImageView ivDateLeft, ivDateRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout llEmptyNoData;

  /**
   * Each index must match the position of its id in bind's ids array, so v[7] is the view found
   * for R.id.iv_date_left. A view of another class at that id throws ClassCastException on its
   * cast here.
   */
  private ActivitySportRecordBinding(@NonNull LinearLayout rootView, @NonNull View[] v) {
    this.rootView = rootView;
    includeTitle = TitleViewBinding.bind(v[0]);
    tvDate = (TextView) v[1];
    tvInfo = (TextView) v[2];
    tvAllDuration = (TextView) v[3];
    tvAllDistance = (TextView) v[4];
    tvAllCalorie = (TextView) v[5];
    tvAllCount = (TextView) v[6];
    ivDateLeft = (ImageView) v[7];
    ivDateRight = (ImageView) v[8];
    recyclerView = (RecyclerView) v[9];
    refreshLayout = (SmartRefreshLayout) v[10];
    llEmptyNoData = (LinearLayout) v[11];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySportRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the root is added separately so that bind receives
    // the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.activity_sport_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportRecordBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.includeTitle, R.id.tv_date, R.id.tv_info, R.id.tv_all_duration, R.id.tv_all_distance, R.id.tv_all_calorie,
        R.id.tv_all_count, R.id.iv_date_left, R.id.iv_date_right, R.id.recyclerView, R.id.refreshLayout, R.id.ll_empty_no_data};
    View[] views = new View[ids.length];
    // Lookups run in array order and stop at the first null. When several ids are absent, only the
    // earliest is named in the message, for example includeTitle at index 0 ahead of tv_date at
    // index 1.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new ActivitySportRecordBinding((LinearLayout) rootView, views);
  }
}
