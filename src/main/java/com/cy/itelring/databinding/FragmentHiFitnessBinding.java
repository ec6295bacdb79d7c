/*
 * Binds the fitness fragment, whose root is a SmartRefreshLayout also exposed as refreshLayout. It
 * holds four CircleViews, four ProgressBars, an emote image and seventeen text views. The static
 * IDS table fixes the lookup order: bind fills a same-length View array from it, throwing on the
 * first id not found, and the constructor unpacks that array by index into typed fields. Adding or
 * reordering a view means editing IDS and the constructor indices together.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.CircleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Typed references to the views of R.layout.fragment_hi_fitness; the root is refreshLayout.
 */
public final class FragmentHiFitnessBinding implements ViewBinding {
  /**
   * Holds twenty-six ids at indices 0 to 25, and position is the contract with the constructor:
   * IDS[8] is R.id.iv_emote, found into v[8] and stored as ivEmote.
   */
  private static final int[] IDS = {R.id.sv_steps, R.id.sv_distance, R.id.sv_calories, R.id.cv_total_score,
      R.id.pb_activity_rating, R.id.pb_beneficial_activities, R.id.pb_exercise, R.id.pb_exercise_frequency, R.id.iv_emote,
      R.id.tv_run, R.id.tv_walk, R.id.tv_cycling, R.id.tv_steps, R.id.tv_steps_unit, R.id.tv_duration, R.id.tv_distance,
      R.id.tv_distance_unit, R.id.tv_calories, R.id.tv_calories_unit, R.id.tv_total_score, R.id.tv_score_status, R.id.tv_score_tip,
      R.id.tv_activity_rating, R.id.tv_beneficial_activities, R.id.tv_exercise, R.id.tv_exercise_frequency};

  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CircleView svSteps, svDistance, svCalories, cvTotalScore;

  @NonNull
  public final ProgressBar pbActivityRating, pbBeneficialActivities, pbExercise, pbExerciseFrequency;

  @NonNull
  public final ImageView ivEmote;

  @NonNull
  public final TextView tvRun, tvWalk, tvCycling, tvSteps, tvStepsUnit, tvDuration, tvDistance, tvDistanceUnit, tvCalories,
      tvCaloriesUnit, tvTotalScore, tvScoreStatus, tvScoreTip, tvActivityRating, tvBeneficialActivities, tvExercise, tvExerciseFrequency;

  private FragmentHiFitnessBinding(@NonNull SmartRefreshLayout rootView, @NonNull View[] v) {
    // The root and refreshLayout are one object; the refresh layout is not searched as a child,
    // which is why IDS has no entry for it.
    this.rootView = refreshLayout = rootView;
    svSteps = (CircleView) v[0];
    svDistance = (CircleView) v[1];
    svCalories = (CircleView) v[2];
    cvTotalScore = (CircleView) v[3];
    pbActivityRating = (ProgressBar) v[4];
    pbBeneficialActivities = (ProgressBar) v[5];
    pbExercise = (ProgressBar) v[6];
    pbExerciseFrequency = (ProgressBar) v[7];
    ivEmote = (ImageView) v[8];
    // Indices 9 to 25 are all cast to TextView, in the order their ids appear in IDS from
    // R.id.tv_run onward.
    tvRun = (TextView) v[9];
    tvWalk = (TextView) v[10];
    tvCycling = (TextView) v[11];
    tvSteps = (TextView) v[12];
    tvStepsUnit = (TextView) v[13];
    tvDuration = (TextView) v[14];
    tvDistance = (TextView) v[15];
    tvDistanceUnit = (TextView) v[16];
    tvCalories = (TextView) v[17];
    tvCaloriesUnit = (TextView) v[18];
    tvTotalScore = (TextView) v[19];
    tvScoreStatus = (TextView) v[20];
    tvScoreTip = (TextView) v[21];
    tvActivityRating = (TextView) v[22];
    tvBeneficialActivities = (TextView) v[23];
    tvExercise = (TextView) v[24];
    tvExerciseFrequency = (TextView) v[25];
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHiFitnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHiFitnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the new root, which bind must cast; a true flag needs
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_hi_fitness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHiFitnessBinding bind(@NonNull View rootView) {
    View[] views = new View[IDS.length];
    for (int i = 0; i < IDS.length; i++) {
      // A miss at any index throws at once, so later ids are not searched and the message names
      // only the first absent one.
      views[i] = ViewBindings.findChildViewById(rootView, IDS[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(IDS[i])));
      }
    }
    // The root must itself be a SmartRefreshLayout; a layout with another top element fails this
    // cast even when every child was found.
    return new FragmentHiFitnessBinding((SmartRefreshLayout) rootView, views);
  }
}
