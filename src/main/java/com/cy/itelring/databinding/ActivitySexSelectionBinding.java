/*
 * Gives typed access to the views of the sex selection layout, including a nested TitleViewBinding
 * for the included title. Callers go through an inflate overload or call bind directly. bind
 * checks the five IDs in order and either builds the object or throws, naming the first missing
 * one.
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

public final class ActivitySexSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btNextStep;

  /**
   * Nested binding created from the view with ID includeTitle during bind.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivSelectFemale;

  @NonNull
  public final ImageView ivSelectMale;

  @NonNull
  public final TextView tvOr;

  private ActivitySexSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btNextStep, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivSelectFemale, @NonNull ImageView ivSelectMale, @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.btNextStep = btNextStep;
    this.includeTitle = includeTitle;
    this.ivSelectFemale = ivSelectFemale;
    this.ivSelectMale = ivSelectMale;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySexSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the returned root is free-standing until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySexSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; the false flag keeps the return
    // value as the layout root.
    View root = inflater.inflate(R.layout.activity_sex_selection, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySexSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // id is updated before every search, so a break leaves the failing ID in it; if iv_selectMale
    // were absent, the first three lookups succeed and id equals R.id.iv_selectMale.
    missingId: {
      id = R.id.bt_nextStep;
      StateButton btNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btNextStep == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so TitleViewBinding.bind never receives null.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_selectFemale;
      ImageView ivSelectFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectFemale == null) {
        break missingId;
      }

      id = R.id.iv_selectMale;
      ImageView ivSelectMale = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectMale == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySexSelectionBinding((LinearLayout) rootView, btNextStep,
          binding_includeTitle, ivSelectFemale, ivSelectMale, tvOr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
