/*
 * Wraps activity_blood_oxygen_introduction, whose only bound view is its root LinearLayout.
 * inflate creates the layout and bind wraps an existing one, with no id lookups needed.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cy.itelring.R;

/**
 * Typed references to the views of activity_blood_oxygen_introduction.
 */
public final class ActivityBloodOxygenIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeartRoot;

  private ActivityBloodOxygenIntroductionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeartRoot) {
    this.rootView = rootView;
    this.llHeartRoot = llHeartRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView keeps the returned root detached unless asked; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenIntroductionBinding bind(@NonNull View rootView) {
    // No child lookup happens, so bind never throws for a missing view. The root is stored twice,
    // as rootView and llHeartRoot, and the cast fails if it is not a LinearLayout.
    return new ActivityBloodOxygenIntroductionBinding((LinearLayout) rootView, (LinearLayout) rootView);
  }
}
