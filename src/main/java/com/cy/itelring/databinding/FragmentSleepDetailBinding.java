/*
 * Gives typed references to the views of the sleep-detail layout, so fragment code reads fields
 * instead of looking views up. inflate builds the layout unattached, adds it to the parent when
 * asked, then calls bind. bind casts the root to the refresh layout, and the constructor resolves
 * each child through find. Every lookup happens at bind time, so a layout lacking any listed id
 * throws there rather than when the field is first used. The root doubles as the refreshLayout
 * field.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.cy.itelring.widget.SleepDataViewNew;
import com.nortaro.commonlib.widget.CircleProgressBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Typed references to the views of R.layout.fragment_sleep_detail; the root is the refresh layout. */
public final class FragmentSleepDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor also stores this same object in refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Not looked up by id: this is the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SleepDataViewNew sdv;

  @NonNull
  public final CircleProgressBar cvSleepScoreProgress;

  @NonNull
  public final TextView tvSleepScore;

  @NonNull
  public final TextView tvSleepStatus;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final ImageView ivEmote;

  @NonNull
  public final TextView tvScoreStatus;

  @NonNull
  public final TextView tvScoreTip;

  /**
   * Deep, light, REM and wake each get the same six views, in this order: a container, a no-data
   * text, hour and minute texts, a status text and an icon.
   */
  @NonNull
  public final LinearLayout llDeepContent;

  @NonNull
  public final TextView tvDeepNotData;

  @NonNull
  public final TextView tvDeepH;

  @NonNull
  public final TextView tvDeepMin;

  @NonNull
  public final TextView tvDeepStatus;

  @NonNull
  public final ImageView ivDeepSleep;

  @NonNull
  public final LinearLayout llLightContent;

  @NonNull
  public final TextView tvLightNotData;

  @NonNull
  public final TextView tvLightH;

  @NonNull
  public final TextView tvLightMin;

  @NonNull
  public final TextView tvLightStatus;

  @NonNull
  public final ImageView ivLightSleep;

  @NonNull
  public final LinearLayout llRemContent;

  @NonNull
  public final TextView tvRemNotData;

  @NonNull
  public final TextView tvRemH;

  @NonNull
  public final TextView tvRemMin;

  @NonNull
  public final TextView tvRemStatus;

  @NonNull
  public final ImageView ivRem;

  @NonNull
  public final LinearLayout llWakeContent;

  @NonNull
  public final TextView tvWakeNotData;

  @NonNull
  public final TextView tvWakeH;

  @NonNull
  public final TextView tvWakeMin;

  @NonNull
  public final TextView tvWakeStatus;

  @NonNull
  public final ImageView ivWake;

  /**
   * The three assessment rows each pair a ProgressBar with the status TextView declared just after
   * it.
   */
  @NonNull
  public final ProgressBar pbSleepDurationAssess;

  @NonNull
  public final TextView tvSleepDurationAssessStatus;

  @NonNull
  public final ProgressBar pbSleepEfficiencyAssess;

  @NonNull
  public final TextView tvSleepEfficiencyAssessStatus;

  @NonNull
  public final ProgressBar pbDeepSleepAssess;

  @NonNull
  public final TextView tvDeepSleepAssessStatus;

  /**
   * Fields are resolved in declaration order, and the first id that find cannot resolve throws, so
   * no binding with null fields is ever returned.
   */
  private FragmentSleepDetailBinding(@NonNull SmartRefreshLayout rootView) {
    this.rootView = rootView;
    refreshLayout = rootView;
    sdv = find(rootView, R.id.sdv);
    cvSleepScoreProgress = find(rootView, R.id.cv_sleep_score_progress);
    tvSleepScore = find(rootView, R.id.tv_sleep_score);
    tvSleepStatus = find(rootView, R.id.tv_sleep_status);
    tvNoData = find(rootView, R.id.tv_no_data);
    ivEmote = find(rootView, R.id.iv_emote);
    tvScoreStatus = find(rootView, R.id.tv_score_status);
    tvScoreTip = find(rootView, R.id.tv_score_tip);
    llDeepContent = find(rootView, R.id.ll_deep_content);
    tvDeepNotData = find(rootView, R.id.tv_deep_not_data);
    tvDeepH = find(rootView, R.id.tv_deep_h);
    tvDeepMin = find(rootView, R.id.tv_deep_min);
    tvDeepStatus = find(rootView, R.id.tv_deep_status);
    ivDeepSleep = find(rootView, R.id.iv_deep_sleep);
    llLightContent = find(rootView, R.id.ll_light_content);
    tvLightNotData = find(rootView, R.id.tv_light_not_data);
    tvLightH = find(rootView, R.id.tv_light_h);
    tvLightMin = find(rootView, R.id.tv_light_min);
    tvLightStatus = find(rootView, R.id.tv_light_status);
    ivLightSleep = find(rootView, R.id.iv_light_sleep);
    llRemContent = find(rootView, R.id.ll_rem_content);
    tvRemNotData = find(rootView, R.id.tv_rem_not_data);
    tvRemH = find(rootView, R.id.tv_rem_h);
    tvRemMin = find(rootView, R.id.tv_rem_min);
    tvRemStatus = find(rootView, R.id.tv_rem_status);
    ivRem = find(rootView, R.id.iv_rem);
    llWakeContent = find(rootView, R.id.ll_wake_content);
    tvWakeNotData = find(rootView, R.id.tv_wake_not_data);
    tvWakeH = find(rootView, R.id.tv_wake_h);
    tvWakeMin = find(rootView, R.id.tv_wake_min);
    tvWakeStatus = find(rootView, R.id.tv_wake_status);
    ivWake = find(rootView, R.id.iv_wake);
    pbSleepDurationAssess = find(rootView, R.id.pb_sleep_duration_assess);
    tvSleepDurationAssessStatus = find(rootView, R.id.tv_sleep_duration_assess_status);
    pbSleepEfficiencyAssess = find(rootView, R.id.pb_sleep_efficiency_assess);
    tvSleepEfficiencyAssessStatus = find(rootView, R.id.tv_sleep_efficiency_assess_status);
    pbDeepSleepAssess = find(rootView, R.id.pb_deep_sleep_assess);
    tvDeepSleepAssessStatus = find(rootView, R.id.tv_deep_sleep_assess_status);
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is built unattached, and the root's layout_ attributes are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the returned view is the layout root rather than the
    // parent; attaching is done after it. attachToParent true needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_sleep_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepDetailBinding bind(@NonNull View rootView) {
    // A root that is not a SmartRefreshLayout fails here with ClassCastException.
    return new FragmentSleepDetailBinding((SmartRefreshLayout) rootView);
  }

  /** The view of the id under the root; a layout without it fails here, naming the id. */
  private static <T extends View> T find(View rootView, int id) {
    // ViewBindings searches the views below the root, not the root itself; the generic T is
    // checked by a cast where the caller assigns the result.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric id into its resource name, so the message shows which id
      // the layout lacks.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
