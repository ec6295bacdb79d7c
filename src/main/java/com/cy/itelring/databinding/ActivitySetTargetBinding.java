/*
 * Gives typed access to the target-setting layout: a save button, add and reduce image controls
 * for calories, distance and steps, the matching text views, and a title text. The inflate
 * overloads inflate the layout and call bind. bind finds each child by ID in a fixed order and
 * constructs the object only when all are present; otherwise it throws with the name of the first
 * absent ID. There is no nested binding here; instead, the root view doubles as the llRoot field.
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
import com.nortaro.commonlib.widget.StateButton;

public final class ActivitySetTargetBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as llRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnSave;

  @NonNull
  public final ImageView ivAddCalorie;

  @NonNull
  public final ImageView ivAddDistance;

  @NonNull
  public final ImageView ivAddSteps;

  @NonNull
  public final ImageView ivReduceCalorie;

  @NonNull
  public final ImageView ivReduceDistance;

  @NonNull
  public final ImageView ivReduceSteps;

  /**
   * Not searched for by ID: bind assigns the root view itself here, so llRoot and getRoot() refer
   * to one view.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so only bind can create instances, after its null checks.
   */
  private ActivitySetTargetBinding(@NonNull LinearLayout rootView, @NonNull StateButton btnSave,
      @NonNull ImageView ivAddCalorie, @NonNull ImageView ivAddDistance,
      @NonNull ImageView ivAddSteps, @NonNull ImageView ivReduceCalorie,
      @NonNull ImageView ivReduceDistance, @NonNull ImageView ivReduceSteps,
      @NonNull LinearLayout llRoot, @NonNull TextView tvCalories, @NonNull TextView tvDistance,
      @NonNull TextView tvSteps, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivAddCalorie = ivAddCalorie;
    this.ivAddDistance = ivAddDistance;
    this.ivAddSteps = ivAddSteps;
    this.ivReduceCalorie = ivReduceCalorie;
    this.ivReduceDistance = ivReduceDistance;
    this.ivReduceSteps = ivReduceSteps;
    this.llRoot = llRoot;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvSteps = tvSteps;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root; the parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_set_target, parent, false);
    // Attachment is done here instead; passing true with a null parent ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTargetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Before each search, id is set to the ID being looked for, so a break leaves it naming the
    // absent view; with tv_steps absent, nine lookups succeed and id ends as R.id.tv_steps.
    missingId: {
      id = R.id.btn_save;
      StateButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_add_calorie;
      ImageView ivAddCalorie = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCalorie == null) {
        break missingId;
      }

      id = R.id.iv_add_distance;
      ImageView ivAddDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDistance == null) {
        break missingId;
      }

      id = R.id.iv_add_steps;
      ImageView ivAddSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSteps == null) {
        break missingId;
      }

      id = R.id.iv_reduce_calorie;
      ImageView ivReduceCalorie = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceCalorie == null) {
        break missingId;
      }

      id = R.id.iv_reduce_distance;
      ImageView ivReduceDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceDistance == null) {
        break missingId;
      }

      id = R.id.iv_reduce_steps;
      ImageView ivReduceSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivReduceSteps == null) {
        break missingId;
      }

      // Taken straight from the root with a cast instead of a lookup, so it needs no null check
      // and leaves id unchanged; a root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // rootView and llRoot are passed as the same object, cast twice.
      return new ActivitySetTargetBinding((LinearLayout) rootView, btnSave, ivAddCalorie,
          ivAddDistance, ivAddSteps, ivReduceCalorie, ivReduceDistance, ivReduceSteps, llRoot,
          tvCalories, tvDistance, tvSteps, tvTitleName);
    }
    // Converts the failing ID to its resource name for the message; views missing later in the
    // order are not reported until the first one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
