/*
 * Holds the root LinearLayout and one required child, llHeartRoot, for this layout. Both inflate
 * overloads end in bind, which looks the child up, throws if it is missing, and otherwise casts
 * the root and stores both.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;

/**
 * Typed references to the views of R.layout.activity_understanding_mcycle; llHeartRoot is its title bar.
 */
public final class ActivityUnderstandingMcycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeartRoot;

  private ActivityUnderstandingMcycleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeartRoot) {
    this.rootView = rootView;
    this.llHeartRoot = llHeartRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderstandingMcycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderstandingMcycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than parent, which bind needs in
    // order to cast it; attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_understanding_mcycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderstandingMcycleBinding bind(@NonNull View rootView) {
    LinearLayout llHeartRoot = ViewBindings.findChildViewById(rootView, R.id.ll_heart_root);
    if (llHeartRoot == null) {
      // getResourceName gives the id in package:type/entry form, so the message names the missing
      // view rather than its raw integer.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ll_heart_root)));
    }
    // The cast assumes the layout's top element is a LinearLayout; any other root class throws
    // ClassCastException here even though the child was found.
    return new ActivityUnderstandingMcycleBinding((LinearLayout) rootView, llHeartRoot);
  }
}
