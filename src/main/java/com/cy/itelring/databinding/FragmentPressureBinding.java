/*
 * Binds the pressure fragment: a LinearLayout root with a calendar include, an
 * rlUnderstandingPressure panel, a BarChart, a PieChart, an llOp layout and eleven text views.
 * bind walks sixteen ids inside a labeled block, recording each id before its lookup. A miss
 * breaks out, and the code after the block reports that id. A full set of finds is passed to the
 * constructor in one call, and the constructor only stores them.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Typed references to the views of fragment_pressure.
 */
public final class FragmentPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the IncludeDayCalenderBinding wrapper built in bind rather than the raw included view.
   */
  @NonNull
  public final IncludeDayCalenderBinding includeCalender;

  @NonNull
  public final RelativeLayout rlUnderstandingPressure;

  @NonNull
  public final TextView tvCheck;

  /**
   * The two chart fields use the charting library's own view classes; a plain view declared at
   * either id would throw ClassCastException on the generic lookup's assignment in bind.
   */
  @NonNull
  public final BarChart preBarChart;

  @NonNull
  public final PieChart pressurePieChart;

  @NonNull
  public final LinearLayout llOp;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvPressureStatus;

  @NonNull
  public final TextView tvMaxPre;

  @NonNull
  public final TextView tvAvgPre;

  @NonNull
  public final TextView tvMinPre;

  @NonNull
  public final TextView tvRelaxPt;

  @NonNull
  public final TextView tvNormalPt;

  @NonNull
  public final TextView tvMediumPt;

  @NonNull
  public final TextView tvHighPt;

  /**
   * Takes the root and then the sixteen found views in lookup order; bind is the only caller and
   * has rejected every null first.
   */
  private FragmentPressureBinding(@NonNull LinearLayout rootView, @NonNull IncludeDayCalenderBinding includeCalender, @NonNull RelativeLayout rlUnderstandingPressure, @NonNull TextView tvCheck, @NonNull BarChart preBarChart, @NonNull PieChart pressurePieChart, @NonNull LinearLayout llOp, @NonNull TextView tvStartTime, @NonNull TextView tvPressure, @NonNull TextView tvPressureStatus, @NonNull TextView tvMaxPre, @NonNull TextView tvAvgPre, @NonNull TextView tvMinPre, @NonNull TextView tvRelaxPt, @NonNull TextView tvNormalPt, @NonNull TextView tvMediumPt, @NonNull TextView tvHighPt) {
    this.rootView = rootView;
    this.includeCalender = includeCalender;
    this.rlUnderstandingPressure = rlUnderstandingPressure;
    this.tvCheck = tvCheck;
    this.preBarChart = preBarChart;
    this.pressurePieChart = pressurePieChart;
    this.llOp = llOp;
    this.tvStartTime = tvStartTime;
    this.tvPressure = tvPressure;
    this.tvPressureStatus = tvPressureStatus;
    this.tvMaxPre = tvMaxPre;
    this.tvAvgPre = tvAvgPre;
    this.tvMinPre = tvMinPre;
    this.tvRelaxPt = tvRelaxPt;
    this.tvNormalPt = tvNormalPt;
    this.tvMediumPt = tvMediumPt;
    this.tvHighPt = tvHighPt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the new root rather than parent, which the cast in bind needs; a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressureBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup and left unchanged after a success, so after any break it
    // holds the id that was not found.
    int id;
    // Leaving this block by break skips the constructor and reaches the error path; success leaves
    // through the return at its end.
    missingId: {
      id = R.id.includeCalender;
      View includeCalender = ViewBindings.findChildViewById(rootView, id);
      if (includeCalender == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, so IncludeDayCalenderBinding.bind runs
      // before any other view of this layout is searched.
      IncludeDayCalenderBinding binding_includeCalender = IncludeDayCalenderBinding.bind(includeCalender);

      id = R.id.rlUnderstandingPressure;
      RelativeLayout rlUnderstandingPressure = ViewBindings.findChildViewById(rootView, id);
      if (rlUnderstandingPressure == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      // The charts are the fourth and fifth lookups; a miss at either reports preBarChart or
      // pressurePieChart by name.
      id = R.id.preBarChart;
      BarChart preBarChart = ViewBindings.findChildViewById(rootView, id);
      if (preBarChart == null) {
        break missingId;
      }

      id = R.id.pressurePieChart;
      PieChart pressurePieChart = ViewBindings.findChildViewById(rootView, id);
      if (pressurePieChart == null) {
        break missingId;
      }

      id = R.id.llOp;
      LinearLayout llOp = ViewBindings.findChildViewById(rootView, id);
      if (llOp == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvPressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tvPressureStatus;
      TextView tvPressureStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureStatus == null) {
        break missingId;
      }

      id = R.id.tvMaxPre;
      TextView tvMaxPre = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPre == null) {
        break missingId;
      }

      id = R.id.tvAvgPre;
      TextView tvAvgPre = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPre == null) {
        break missingId;
      }

      id = R.id.tvMinPre;
      TextView tvMinPre = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPre == null) {
        break missingId;
      }

      id = R.id.tvRelaxPt;
      TextView tvRelaxPt = ViewBindings.findChildViewById(rootView, id);
      if (tvRelaxPt == null) {
        break missingId;
      }

      id = R.id.tvNormalPt;
      TextView tvNormalPt = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPt == null) {
        break missingId;
      }

      id = R.id.tvMediumPt;
      TextView tvMediumPt = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumPt == null) {
        break missingId;
      }

      // tvHighPt is the sixteenth and last lookup, so passing this check means every required view
      // exists.
      id = R.id.tvHighPt;
      TextView tvHighPt = ViewBindings.findChildViewById(rootView, id);
      if (tvHighPt == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; the ten trailing TextViews
      // share one type, so swapping two would compile but fill the wrong fields.
      return new FragmentPressureBinding((LinearLayout) rootView, binding_includeCalender, rlUnderstandingPressure, tvCheck, preBarChart, pressurePieChart, llOp, tvStartTime, tvPressure, tvPressureStatus, tvMaxPre, tvAvgPre, tvMinPre, tvRelaxPt, tvNormalPt, tvMediumPt, tvHighPt);
    }
    // Worked case: if tvMaxPre is missing, id was set to R.id.tvMaxPre before its lookup. The
    // message names that resource, and the nine views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
