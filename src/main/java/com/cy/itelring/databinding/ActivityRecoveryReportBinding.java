/*
 * Binds the recovery report screen, resolving its title include and 37 views: two custom widgets,
 * five image views and thirty text views. bind performs every lookup itself, in a fixed order
 * inside a labeled block, and hands the results to a constructor that only stores them. The first
 * lookup that returns null ends the block and throws with that id's resource name; inflate simply
 * routes its inflated root into bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.cy.itelring.widget.SleepScoreView;
import com.nortaro.commonlib.widget.CircleView;

/**
 * Typed references to the views of activity_recovery_report.
 */
public final class ActivityRecoveryReportBinding implements ViewBinding {
  /**
   * Private; exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike every other field, this holds a nested binding rather than a View; the title's inner
   * views are reached through it.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  /**
   * cv and sv are custom widget types; bind assigns the looked-up views to these types, so the
   * layout must declare these exact classes or subclasses under those ids.
   */
  @NonNull
  public final CircleView cv;

  @NonNull
  public final SleepScoreView sv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivSleepStatus;

  @NonNull
  public final ImageView ivActivityScoreBg;

  @NonNull
  public final TextView tvSleepTotalScore;

  @NonNull
  public final TextView tvSleepTotalScoreTip;

  @NonNull
  public final TextView tvSleepTotalTime;

  @NonNull
  public final TextView tvSleepEfficiency;

  @NonNull
  public final TextView tvSleepStartTime;

  @NonNull
  public final TextView tvSleepAdvice;

  @NonNull
  public final TextView tvActivityTipTop;

  @NonNull
  public final TextView tvActivityTip;

  @NonNull
  public final TextView tvActivityScore;

  @NonNull
  public final TextView tvExerciseDuration;

  @NonNull
  public final TextView tvExerciseCount;

  @NonNull
  public final TextView tvActivitySteps;

  @NonNull
  public final TextView tvActivityConsumption;

  @NonNull
  public final TextView tvActivitiesAdvice;

  @NonNull
  public final TextView tvRestingHeartRate;

  @NonNull
  public final TextView tvAvgHeartRate;

  @NonNull
  public final TextView tvMaxHeartRate;

  @NonNull
  public final TextView tvMinHeartRate;

  @NonNull
  public final TextView tvHeartRateAdvice;

  @NonNull
  public final TextView tvMaxBloodOxygen;

  @NonNull
  public final TextView tvMinBloodOxygen;

  @NonNull
  public final TextView tvAvgBloodOxygen;

  @NonNull
  public final TextView tvBloodOxygenAdvice;

  @NonNull
  public final TextView tvRecoveryScore;

  @NonNull
  public final TextView tvTotalScoreStatus;

  @NonNull
  public final TextView tvTotalScoreTip;

  @NonNull
  public final TextView tvTotalScoreAdvice;

  @NonNull
  public final TextView tvPreviousDayActivity;

  @NonNull
  public final TextView tvPreviousDayHeartRate;

  @NonNull
  public final TextView tvPreviousDayBloodoxygen;

  /**
   * Stores its 39 arguments as given; every null check happens in bind, and the constructor is
   * private with bind as its only caller.
   */
  private ActivityRecoveryReportBinding(@NonNull LinearLayout rootView, @NonNull TitleViewBinding includeTitle, @NonNull CircleView cv, @NonNull SleepScoreView sv, @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivSleepStatus, @NonNull ImageView ivActivityScoreBg, @NonNull TextView tvSleepTotalScore, @NonNull TextView tvSleepTotalScoreTip, @NonNull TextView tvSleepTotalTime, @NonNull TextView tvSleepEfficiency, @NonNull TextView tvSleepStartTime, @NonNull TextView tvSleepAdvice, @NonNull TextView tvActivityTipTop, @NonNull TextView tvActivityTip, @NonNull TextView tvActivityScore, @NonNull TextView tvExerciseDuration, @NonNull TextView tvExerciseCount, @NonNull TextView tvActivitySteps, @NonNull TextView tvActivityConsumption, @NonNull TextView tvActivitiesAdvice, @NonNull TextView tvRestingHeartRate, @NonNull TextView tvAvgHeartRate, @NonNull TextView tvMaxHeartRate, @NonNull TextView tvMinHeartRate, @NonNull TextView tvHeartRateAdvice, @NonNull TextView tvMaxBloodOxygen, @NonNull TextView tvMinBloodOxygen, @NonNull TextView tvAvgBloodOxygen, @NonNull TextView tvBloodOxygenAdvice, @NonNull TextView tvRecoveryScore, @NonNull TextView tvTotalScoreStatus, @NonNull TextView tvTotalScoreTip, @NonNull TextView tvTotalScoreAdvice, @NonNull TextView tvPreviousDayActivity, @NonNull TextView tvPreviousDayHeartRate, @NonNull TextView tvPreviousDayBloodoxygen) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.cv = cv;
    this.sv = sv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivSleepStatus = ivSleepStatus;
    this.ivActivityScoreBg = ivActivityScoreBg;
    this.tvSleepTotalScore = tvSleepTotalScore;
    this.tvSleepTotalScoreTip = tvSleepTotalScoreTip;
    this.tvSleepTotalTime = tvSleepTotalTime;
    this.tvSleepEfficiency = tvSleepEfficiency;
    this.tvSleepStartTime = tvSleepStartTime;
    this.tvSleepAdvice = tvSleepAdvice;
    this.tvActivityTipTop = tvActivityTipTop;
    this.tvActivityTip = tvActivityTip;
    this.tvActivityScore = tvActivityScore;
    this.tvExerciseDuration = tvExerciseDuration;
    this.tvExerciseCount = tvExerciseCount;
    this.tvActivitySteps = tvActivitySteps;
    this.tvActivityConsumption = tvActivityConsumption;
    this.tvActivitiesAdvice = tvActivitiesAdvice;
    this.tvRestingHeartRate = tvRestingHeartRate;
    this.tvAvgHeartRate = tvAvgHeartRate;
    this.tvMaxHeartRate = tvMaxHeartRate;
    this.tvMinHeartRate = tvMinHeartRate;
    this.tvHeartRateAdvice = tvHeartRateAdvice;
    this.tvMaxBloodOxygen = tvMaxBloodOxygen;
    this.tvMinBloodOxygen = tvMinBloodOxygen;
    this.tvAvgBloodOxygen = tvAvgBloodOxygen;
    this.tvBloodOxygenAdvice = tvBloodOxygenAdvice;
    this.tvRecoveryScore = tvRecoveryScore;
    this.tvTotalScoreStatus = tvTotalScoreStatus;
    this.tvTotalScoreTip = tvTotalScoreTip;
    this.tvTotalScoreAdvice = tvTotalScoreAdvice;
    this.tvPreviousDayActivity = tvPreviousDayActivity;
    this.tvPreviousDayHeartRate = tvPreviousDayHeartRate;
    this.tvPreviousDayBloodoxygen = tvPreviousDayBloodoxygen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout bind received; the binding holds no other root.
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so parent only supplies layout params; a true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_recovery_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryReportBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; because it is set before each lookup, after a break it still
    // holds the one that was missing.
    int id;
    // Any break jumps past the return below to the throw after the block; the block never
    // completes normally, so the throw runs only for a missing view.
    missingId: {
      id = R.id.includeTitle;
      // Fetched as a plain View since only TitleViewBinding needs its concrete type; that class
      // resolves the include's children.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title binding is created before the remaining lookups run, so it is simply discarded
      // if a later view turns out to be missing.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.cv;
      // findChildViewById is generic and its result is cast at this assignment, so a view of
      // another class under R.id.cv throws ClassCastException here rather than the missing-view
      // error.
      CircleView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.sv;
      // The same inferred cast applies to sv, which must be a SleepScoreView from the app's widget
      // package.
      SleepScoreView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.iv1;
      // iv1, iv2 and iv3 are checked in that order; if two are missing, only the earlier one is
      // named, and a second run is needed to find the other.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivSleepStatus;
      ImageView ivSleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepStatus == null) {
        break missingId;
      }

      id = R.id.ivActivityScoreBg;
      ImageView ivActivityScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityScoreBg == null) {
        break missingId;
      }

      // From here on every lookup yields a TextView; the checks follow field order, which decides
      // only which missing id is reported first.
      id = R.id.tvSleepTotalScore;
      TextView tvSleepTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalScore == null) {
        break missingId;
      }

      id = R.id.tvSleepTotalScoreTip;
      TextView tvSleepTotalScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalScoreTip == null) {
        break missingId;
      }

      id = R.id.tvSleepTotalTime;
      TextView tvSleepTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTotalTime == null) {
        break missingId;
      }

      id = R.id.tvSleepEfficiency;
      TextView tvSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepEfficiency == null) {
        break missingId;
      }

      id = R.id.tvSleepStartTime;
      TextView tvSleepStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepStartTime == null) {
        break missingId;
      }

      id = R.id.tvSleepAdvice;
      TextView tvSleepAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepAdvice == null) {
        break missingId;
      }

      // Each check is required: a layout that drops any single id in this run fails the whole
      // bind, not just that field.
      id = R.id.tvActivityTipTop;
      TextView tvActivityTipTop = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTipTop == null) {
        break missingId;
      }

      id = R.id.tvActivityTip;
      TextView tvActivityTip = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTip == null) {
        break missingId;
      }

      id = R.id.tvActivityScore;
      TextView tvActivityScore = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityScore == null) {
        break missingId;
      }

      id = R.id.tvExerciseDuration;
      TextView tvExerciseDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseDuration == null) {
        break missingId;
      }

      id = R.id.tvExerciseCount;
      TextView tvExerciseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseCount == null) {
        break missingId;
      }

      // Reordering these blocks changes only which missing id is named first, never the result
      // when all views are present.
      id = R.id.tvActivitySteps;
      TextView tvActivitySteps = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitySteps == null) {
        break missingId;
      }

      id = R.id.tvActivityConsumption;
      TextView tvActivityConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityConsumption == null) {
        break missingId;
      }

      id = R.id.tvActivitiesAdvice;
      TextView tvActivitiesAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesAdvice == null) {
        break missingId;
      }

      // All lookups happen once during bind; afterwards each field read is a plain field access
      // with no search.
      id = R.id.tvRestingHeartRate;
      TextView tvRestingHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRestingHeartRate == null) {
        break missingId;
      }

      id = R.id.tvAvgHeartRate;
      TextView tvAvgHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartRate == null) {
        break missingId;
      }

      id = R.id.tvMaxHeartRate;
      TextView tvMaxHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartRate == null) {
        break missingId;
      }

      id = R.id.tvMinHeartRate;
      TextView tvMinHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHeartRateAdvice;
      TextView tvHeartRateAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateAdvice == null) {
        break missingId;
      }

      // Each block repeats the same three steps, set id, search, break on null; a new view must
      // follow that pattern including the id assignment, or a failure would report the previous
      // id.
      id = R.id.tvMaxBloodOxygen;
      TextView tvMaxBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tvMinBloodOxygen;
      TextView tvMinBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvMinBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tvAvgBloodOxygen;
      TextView tvAvgBloodOxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgBloodOxygen == null) {
        break missingId;
      }

      id = R.id.tvBloodOxygenAdvice;
      TextView tvBloodOxygenAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodOxygenAdvice == null) {
        break missingId;
      }

      // A missing tvRecoveryScore is reported only if every lookup before it succeeded, since the
      // block stops at the first null.
      id = R.id.tvRecoveryScore;
      TextView tvRecoveryScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryScore == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreStatus;
      TextView tvTotalScoreStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreTip;
      TextView tvTotalScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreTip == null) {
        break missingId;
      }

      id = R.id.tvTotalScoreAdvice;
      TextView tvTotalScoreAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreAdvice == null) {
        break missingId;
      }

      // A view added to the layout but not to this sequence simply gets no field; bind still
      // succeeds.
      id = R.id.tvPreviousDayActivity;
      TextView tvPreviousDayActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousDayActivity == null) {
        break missingId;
      }

      id = R.id.tvPreviousDayHeartRate;
      TextView tvPreviousDayHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousDayHeartRate == null) {
        break missingId;
      }

      // Last lookup; passing its check means all 38 lookups, the title include among them,
      // succeeded.
      id = R.id.tvPreviousDayBloodoxygen;
      TextView tvPreviousDayBloodoxygen = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviousDayBloodoxygen == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; thirty arguments share the
      // TextView type, so a swapped pair compiles and silently binds the wrong view to a field.
      return new ActivityRecoveryReportBinding((LinearLayout) rootView, binding_includeTitle, cv, sv, iv1, iv2, iv3, ivSleepStatus, ivActivityScoreBg, tvSleepTotalScore, tvSleepTotalScoreTip, tvSleepTotalTime, tvSleepEfficiency, tvSleepStartTime, tvSleepAdvice, tvActivityTipTop, tvActivityTip, tvActivityScore, tvExerciseDuration, tvExerciseCount, tvActivitySteps, tvActivityConsumption, tvActivitiesAdvice, tvRestingHeartRate, tvAvgHeartRate, tvMaxHeartRate, tvMinHeartRate, tvHeartRateAdvice, tvMaxBloodOxygen, tvMinBloodOxygen, tvAvgBloodOxygen, tvBloodOxygenAdvice, tvRecoveryScore, tvTotalScoreStatus, tvTotalScoreTip, tvTotalScoreAdvice, tvPreviousDayActivity, tvPreviousDayHeartRate, tvPreviousDayBloodoxygen);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in, for example, id/tvSleepAdvice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
