/*
 * Holds typed references to the views of the fragment_hi_home layout so callers can reach each
 * widget without their own findViewById calls. Callers get an instance either through inflate,
 * which inflates the layout and hands its root to bind, or by calling bind directly on an already
 * inflated root. bind looks up every required child by id in a fixed order and builds the object
 * only once all of them are found. The first id that cannot be found ends the lookup with a
 * NullPointerException naming that resource. After construction the references are final and never
 * change.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.cy.itelring.widget.BloodOxygenHomeItem;
import com.cy.itelring.widget.HearRateView;
import com.cy.itelring.widget.HeartRateVHomeItem;
import com.cy.itelring.widget.MenstrualHomeItem;
import com.cy.itelring.widget.MentalStateHomeItem;
import com.cy.itelring.widget.PressureHomeItem;
import com.cy.itelring.widget.SleepScoreView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.nortaro.commonlib.widget.CircleProgressBar;

/**
 * Implements ViewBinding, whose only contract here is getRoot; the other public members are the
 * view fields and the static factories.
 */
public final class FragmentHiHomeBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot; bind casts the view it receives
   * to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and annotated non-null because bind calls the constructor
   * only after every lookup has returned a view, so a field refers to the same view for the life
   * of this object.
   */
  @NonNull
  public final ProgressBar batteryPb;

  @NonNull
  public final BloodOxygenHomeItem bloodOxygenView;

  @NonNull
  public final ClassicsHeader classics;

  /**
   * A ConstraintLayout Guideline is also looked up and required, so removing it from the layout
   * XML would make bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final HearRateView hearRateView;

  @NonNull
  public final HeartRateVHomeItem heartRateVView;

  @NonNull
  public final ImageView ivBatteryCharging;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final LinearLayout llDevInfo;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final MenstrualHomeItem menstrualView;

  @NonNull
  public final MentalStateHomeItem mentalStateView;

  @NonNull
  public final CircleProgressBar pcv;

  @NonNull
  public final PressureHomeItem pressureVView;

  /**
   * The SmartRefreshLayout and the ClassicsHeader field above are looked up independently by id,
   * so both ids must exist among the root's descendants however they are nested.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoDev;

  @NonNull
  public final RelativeLayout rlRecovery;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final SleepScoreView ssvSleep;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvCalorieTip;

  @NonNull
  public final TextView tvCaloriesUnit;

  @NonNull
  public final TextView tvElectrical;

  @NonNull
  public final TextView tvHuifu;

  @NonNull
  public final TextView tvNoDev;

  @NonNull
  public final TextView tvRecoveryScore;

  @NonNull
  public final TextView tvSleepTotalH;

  @NonNull
  public final TextView tvSleepTotalHUnit;

  @NonNull
  public final TextView tvSleepTotalM;

  @NonNull
  public final TextView tvSleepTotalMUnit;

  @NonNull
  public final TextView tvSleepTotalTimeTip;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvTotalScoreAdvice;

  /**
   * Private, so instances come only from bind; the argument order must match the call at the end
   * of bind, since many parameters share a type, such as the TextViews, and a swapped argument
   * would still compile.
   */
  private FragmentHiHomeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar batteryPb,
      @NonNull BloodOxygenHomeItem bloodOxygenView, @NonNull ClassicsHeader classics,
      @NonNull Guideline guideline1, @NonNull HearRateView hearRateView,
      @NonNull HeartRateVHomeItem heartRateVView, @NonNull ImageView ivBatteryCharging,
      @NonNull ImageView ivNavigation, @NonNull LinearLayout llDevInfo, @NonNull LinearLayout llDot,
      @NonNull LinearLayout llInfo, @NonNull MenstrualHomeItem menstrualView,
      @NonNull MentalStateHomeItem mentalStateView, @NonNull CircleProgressBar pcv,
      @NonNull PressureHomeItem pressureVView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlNoDev, @NonNull RelativeLayout rlRecovery,
      @NonNull RelativeLayout rlTop, @NonNull SleepScoreView ssvSleep, @NonNull TextView tvAdd,
      @NonNull TextView tvAppName, @NonNull TextView tvCalorie, @NonNull TextView tvCalorieTip,
      @NonNull TextView tvCaloriesUnit, @NonNull TextView tvElectrical, @NonNull TextView tvHuifu,
      @NonNull TextView tvNoDev, @NonNull TextView tvRecoveryScore, @NonNull TextView tvSleepTotalH,
      @NonNull TextView tvSleepTotalHUnit, @NonNull TextView tvSleepTotalM,
      @NonNull TextView tvSleepTotalMUnit, @NonNull TextView tvSleepTotalTimeTip,
      @NonNull TextView tvStatus, @NonNull TextView tvText1, @NonNull TextView tvTotalScoreAdvice) {
    this.rootView = rootView;
    this.batteryPb = batteryPb;
    this.bloodOxygenView = bloodOxygenView;
    this.classics = classics;
    this.guideline1 = guideline1;
    this.hearRateView = hearRateView;
    this.heartRateVView = heartRateVView;
    this.ivBatteryCharging = ivBatteryCharging;
    this.ivNavigation = ivNavigation;
    this.llDevInfo = llDevInfo;
    this.llDot = llDot;
    this.llInfo = llInfo;
    this.menstrualView = menstrualView;
    this.mentalStateView = mentalStateView;
    this.pcv = pcv;
    this.pressureVView = pressureVView;
    this.refreshLayout = refreshLayout;
    this.rlNoDev = rlNoDev;
    this.rlRecovery = rlRecovery;
    this.rlTop = rlTop;
    this.ssvSleep = ssvSleep;
    this.tvAdd = tvAdd;
    this.tvAppName = tvAppName;
    this.tvCalorie = tvCalorie;
    this.tvCalorieTip = tvCalorieTip;
    this.tvCaloriesUnit = tvCaloriesUnit;
    this.tvElectrical = tvElectrical;
    this.tvHuifu = tvHuifu;
    this.tvNoDev = tvNoDev;
    this.tvRecoveryScore = tvRecoveryScore;
    this.tvSleepTotalH = tvSleepTotalH;
    this.tvSleepTotalHUnit = tvSleepTotalHUnit;
    this.tvSleepTotalM = tvSleepTotalM;
    this.tvSleepTotalMUnit = tvSleepTotalMUnit;
    this.tvSleepTotalTimeTip = tvSleepTotalTimeTip;
    this.tvStatus = tvStatus;
    this.tvText1 = tvText1;
    this.tvTotalScoreAdvice = tvTotalScoreAdvice;
  }

  /**
   * Returns the root passed to bind; for inflate this is the inflated layout root, not the parent
   * it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout_ attributes get no
   * LayoutParams from a parent; callers add the returned root to a container themselves.
   */
  @NonNull
  public static FragmentHiHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent used only to build the root's LayoutParams, then, if attachToParent is
   * true, adds the root with parent.addView, which needs a non-null parent in that case.
   */
  @NonNull
  public static FragmentHiHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than parent, which is
    // the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_hi_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding holds views from this inflation only; inflating again gives a separate
    // set of views and a separate binding.
    return bind(root);
  }

  @NonNull
  public static FragmentHiHomeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after any break, it still holds the
    // resource id whose lookup failed, which the error message below uses.
    int id;
    // Each step sets id before searching, then breaks out of missingId on a null result; the
    // checks run in field order, so only the first absent view is reported. For example, if
    // battery_pb is found but bloodOxygenView is not, the break happens with id equal to
    // R.id.bloodOxygenView and the later ids are never searched.
    missingId: {
      id = R.id.battery_pb;
      // findChildViewById searches rootView's descendants for the id and yields null when none
      // matches; the result is assigned to the declared widget type, so a view of another class
      // under this id fails with a ClassCastException rather than a null.
      ProgressBar batteryPb = ViewBindings.findChildViewById(rootView, id);
      if (batteryPb == null) {
        break missingId;
      }

      id = R.id.bloodOxygenView;
      BloodOxygenHomeItem bloodOxygenView = ViewBindings.findChildViewById(rootView, id);
      if (bloodOxygenView == null) {
        break missingId;
      }

      id = R.id.classics;
      ClassicsHeader classics = ViewBindings.findChildViewById(rootView, id);
      if (classics == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.hearRateView;
      HearRateView hearRateView = ViewBindings.findChildViewById(rootView, id);
      if (hearRateView == null) {
        break missingId;
      }

      id = R.id.heartRateVView;
      HeartRateVHomeItem heartRateVView = ViewBindings.findChildViewById(rootView, id);
      if (heartRateVView == null) {
        break missingId;
      }

      id = R.id.iv_battery_charging;
      ImageView ivBatteryCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryCharging == null) {
        break missingId;
      }

      id = R.id.iv_navigation;
      ImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.ll_devInfo;
      LinearLayout llDevInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDevInfo == null) {
        break missingId;
      }

      id = R.id.ll_dot;
      LinearLayout llDot = ViewBindings.findChildViewById(rootView, id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.menstrualView;
      MenstrualHomeItem menstrualView = ViewBindings.findChildViewById(rootView, id);
      if (menstrualView == null) {
        break missingId;
      }

      id = R.id.mentalStateView;
      MentalStateHomeItem mentalStateView = ViewBindings.findChildViewById(rootView, id);
      if (mentalStateView == null) {
        break missingId;
      }

      id = R.id.pcv;
      CircleProgressBar pcv = ViewBindings.findChildViewById(rootView, id);
      if (pcv == null) {
        break missingId;
      }

      id = R.id.pressureVView;
      PressureHomeItem pressureVView = ViewBindings.findChildViewById(rootView, id);
      if (pressureVView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_noDev;
      RelativeLayout rlNoDev = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDev == null) {
        break missingId;
      }

      id = R.id.rl_recovery;
      RelativeLayout rlRecovery = ViewBindings.findChildViewById(rootView, id);
      if (rlRecovery == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.ssv_sleep;
      SleepScoreView ssvSleep = ViewBindings.findChildViewById(rootView, id);
      if (ssvSleep == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_calorie_tip;
      TextView tvCalorieTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorieTip == null) {
        break missingId;
      }

      id = R.id.tv_calories_unit;
      TextView tvCaloriesUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesUnit == null) {
        break missingId;
      }

      id = R.id.tv_electrical;
      TextView tvElectrical = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrical == null) {
        break missingId;
      }

      id = R.id.tv_huifu;
      TextView tvHuifu = ViewBindings.findChildViewById(rootView, id);
      if (tvHuifu == null) {
        break missingId;
      }

      id = R.id.tv_noDev;
      TextView tvNoDev = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDev == null) {
        break missingId;
      }

      id = R.id.tv_recovery_score;
      TextView tvRecoveryScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryScore == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_h;
      TextView tvSleepTotalH = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalH == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_h_unit;
      TextView tvSleepTotalHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalHUnit == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_m;
      TextView tvSleepTotalM = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalM == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_m_unit;
      TextView tvSleepTotalMUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalMUnit == null) {
        break missingId;
      }

      id = R.id.tv_sleep_total_time_tip;
      TextView tvSleepTotalTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every id resolved.
      id = R.id.tv_total_score_advice;
      TextView tvTotalScoreAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreAdvice == null) {
        break missingId;
      }

      // The cast succeeds only when the root handed to bind is a LinearLayout; a different root
      // class throws ClassCastException here, after all child lookups have passed.
      return new FragmentHiHomeBinding((LinearLayout) rootView, batteryPb, bloodOxygenView, classics,
          guideline1, hearRateView, heartRateVView, ivBatteryCharging, ivNavigation, llDevInfo,
          llDot, llInfo, menstrualView, mentalStateView, pcv, pressureVView, refreshLayout, rlNoDev,
          rlRecovery, rlTop, ssvSleep, tvAdd, tvAppName, tvCalorie, tvCalorieTip, tvCaloriesUnit,
          tvElectrical, tvHuifu, tvNoDev, tvRecoveryScore, tvSleepTotalH, tvSleepTotalHUnit,
          tvSleepTotalM, tvSleepTotalMUnit, tvSleepTotalTimeTip, tvStatus, tvText1,
          tvTotalScoreAdvice);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // package:type/entry name, so the message identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than null being returned, so callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
