/*
 * Binds the step-four screen, which holds three LabelsView groups besides the shared title, a text
 * view and a next button. inflate(inflater) forwards with no parent; the three-argument form
 * inflates detached, optionally adds to parent, then calls bind, which casts the root and builds
 * the binding. The constructor resolves every id through find, so each field is non-null once
 * construction returns.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.donkingliang.labels.LabelsView;

/** Typed references to the views of R.layout.activity_mental_state_step4. */
public final class ActivityMentalStateStep4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final LabelsView personalLabel;

  @NonNull
  public final LabelsView relationLabel;

  @NonNull
  public final LabelsView scenesLabel;

  private ActivityMentalStateStep4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    includeTitle = TitleViewBinding.bind(find(rootView, R.id.includeTitle));
    btNext = find(rootView, R.id.bt_next);
    tvView = find(rootView, R.id.tv_view);
    // The three label views are resolved in declaration order; if more than one is absent, only
    // the first, personal_label before relation_label before scenes_label, is named in the
    // exception.
    personalLabel = find(rootView, R.id.personal_label);
    relationLabel = find(rootView, R.id.relation_label);
    scenesLabel = find(rootView, R.id.scenes_label);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMentalStateStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMentalStateStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_mental_state_step4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMentalStateStep4Binding bind(@NonNull View rootView) {
    // Casting to LinearLayout fails with ClassCastException for any other root type.
    return new ActivityMentalStateStep4Binding((LinearLayout) rootView);
  }

  /** The view of the id under the root; a layout without it fails here, naming the id. */
  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
