/*
 * Binds the life fragment: a SmartRefreshLayout root, also exposed as refreshLayout, over a
 * person-info include and the rlNoDev, rlDevInfo and rlConnected panels. These hold device name,
 * status and battery views, followed by eight CustomItemView rows. bind only casts the root; the
 * constructor resolves every child through find in field order, so the first absent id throws and
 * no binding is produced.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.CustomItemView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Typed references to the views of R.layout.fragment_hi_life; the root is the refresh layout. */
public final class FragmentHiLifeBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final IncludePersonInfoBinding pInfoView;

  @NonNull
  public final RelativeLayout rlNoDev;

  @NonNull
  public final LinearLayout rlDevInfo;

  @NonNull
  public final RelativeLayout rlConnected;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvElectrical;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final ProgressBar batteryPb;

  @NonNull
  public final ImageView ivBatteryCharging;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final CustomItemView civAutoHeartSet;

  @NonNull
  public final CustomItemView civGesture;

  @NonNull
  public final CustomItemView civPhoto;

  @NonNull
  public final CustomItemView civTarget;

  @NonNull
  public final CustomItemView civUnit;

  @NonNull
  public final CustomItemView civUseHelp;

  @NonNull
  public final CustomItemView civMore;

  @NonNull
  public final CustomItemView civLanguage;

  private FragmentHiLifeBinding(@NonNull SmartRefreshLayout rootView) {
    this.rootView = rootView;
    // refreshLayout points at the root itself rather than at a looked-up child, so it and getRoot
    // return the same view.
    refreshLayout = rootView;
    // The include is found and wrapped first, making p_info_view the earliest id that can fail.
    pInfoView = IncludePersonInfoBinding.bind(find(rootView, R.id.p_info_view));
    // Each find result takes its field's declared type through the generic parameter, so a view of
    // another class at an id throws ClassCastException on that assignment.
    rlNoDev = find(rootView, R.id.rl_no_dev);
    rlDevInfo = find(rootView, R.id.rl_dev_info);
    rlConnected = find(rootView, R.id.rl_connected);
    tvAdd = find(rootView, R.id.tv_add);
    tvDevName = find(rootView, R.id.tv_dev_name);
    tvStatus = find(rootView, R.id.tv_status);
    tvElectrical = find(rootView, R.id.tv_electrical);
    llDot = find(rootView, R.id.ll_dot);
    batteryPb = find(rootView, R.id.battery_pb);
    ivBatteryCharging = find(rootView, R.id.iv_battery_charging);
    ivSwitch = find(rootView, R.id.iv_switch);
    // The eight CustomItemView rows are resolved last, from civ_autoHeartSet through civ_language,
    // after every panel and battery view.
    civAutoHeartSet = find(rootView, R.id.civ_autoHeartSet);
    civGesture = find(rootView, R.id.civ_gesture);
    civPhoto = find(rootView, R.id.civ_photo);
    civTarget = find(rootView, R.id.civ_target);
    civUnit = find(rootView, R.id.civ_unit);
    civUseHelp = find(rootView, R.id.civ_use_help);
    civMore = find(rootView, R.id.civ_more);
    civLanguage = find(rootView, R.id.civ_language);
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHiLifeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root for bind to cast; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_hi_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiLifeBinding bind(@NonNull View rootView) {
    // Only the root is checked here, by its cast; child lookups happen inside the constructor, so
    // a missing child surfaces as a throw from this constructor call.
    return new FragmentHiLifeBinding((SmartRefreshLayout) rootView);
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
