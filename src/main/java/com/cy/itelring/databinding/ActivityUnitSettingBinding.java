/*
 * Binds the unit-setting screen: a LinearLayout root with a title include and six CheckedTextViews
 * in pairs, kilometre and mile, weight and pound, and the two temperature views. bind looks the
 * seven ids up one at a time inside a labeled block, and any miss breaks out with id still holding
 * the failed id. Code after the block turns that id into the error message, so only a complete set
 * of finds reaches the constructor, which stores the views without further checks.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;

/**
 * Typed references to the views of R.layout.activity_unit_setting; each unit is a pair of checked views.
 */
public final class ActivityUnitSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final CheckedTextView ivKilometre;

  @NonNull
  public final CheckedTextView ivMile;

  @NonNull
  public final CheckedTextView cbWeight;

  @NonNull
  public final CheckedTextView cbPound;

  @NonNull
  public final CheckedTextView ivTempC;

  @NonNull
  public final CheckedTextView ivTempF;

  /**
   * bind is the only caller of this private constructor and has already rejected every null, so
   * the fields are assigned as given.
   */
  private ActivityUnitSettingBinding(@NonNull LinearLayout rootView, @NonNull TitleViewBinding includeTitle, @NonNull CheckedTextView ivKilometre, @NonNull CheckedTextView ivMile, @NonNull CheckedTextView cbWeight, @NonNull CheckedTextView cbPound, @NonNull CheckedTextView ivTempC, @NonNull CheckedTextView ivTempF) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivKilometre = ivKilometre;
    this.ivMile = ivMile;
    this.cbWeight = cbWeight;
    this.cbPound = cbPound;
    this.ivTempC = ivTempC;
    this.ivTempF = ivTempF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unit_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitSettingBinding bind(@NonNull View rootView) {
    // id is written just before each lookup and not after a success, so at any break it holds the
    // view that was not found.
    int id;
    // A break from this block skips the constructor call and falls through to the error path; the
    // normal path leaves through the return inside it.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The include root is wrapped right after it is found, so TitleViewBinding.bind runs before
      // any checked view is looked up.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.iv_kilometre;
      CheckedTextView ivKilometre = ViewBindings.findChildViewById(rootView, id);
      if (ivKilometre == null) {
        break missingId;
      }

      id = R.id.iv_mile;
      CheckedTextView ivMile = ViewBindings.findChildViewById(rootView, id);
      if (ivMile == null) {
        break missingId;
      }

      id = R.id.cb_weight;
      CheckedTextView cbWeight = ViewBindings.findChildViewById(rootView, id);
      if (cbWeight == null) {
        break missingId;
      }

      id = R.id.cb_pound;
      CheckedTextView cbPound = ViewBindings.findChildViewById(rootView, id);
      if (cbPound == null) {
        break missingId;
      }

      id = R.id.iv_temp_c;
      CheckedTextView ivTempC = ViewBindings.findChildViewById(rootView, id);
      if (ivTempC == null) {
        break missingId;
      }

      id = R.id.iv_temp_f;
      CheckedTextView ivTempF = ViewBindings.findChildViewById(rootView, id);
      if (ivTempF == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameters; the six
      // CheckedTextViews share one type, so swapping two would still compile but bind the wrong
      // fields.
      return new ActivityUnitSettingBinding((LinearLayout) rootView, binding_includeTitle, ivKilometre, ivMile, cbWeight, cbPound, ivTempC, ivTempF);
    }
    // Worked case: if iv_mile is missing, id was set to R.id.iv_mile just before the failed
    // lookup. This line therefore names that resource, and the title and kilometre views already
    // found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
