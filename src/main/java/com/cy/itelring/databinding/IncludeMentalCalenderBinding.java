/*
 * Binds the mental-calendar include, a LinearLayout root holding one black calendar selector.
 * inflate builds the layout unattached, adds it to the parent when asked and calls bind. bind
 * casts the root, and the constructor resolves the selector through find. A layout without
 * csv_calender throws a NullPointerException naming the id. A csv_calender view of another class
 * fails with ClassCastException when it is assigned to the field.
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
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;

/** Typed references to the views of R.layout.include_mental_calender (the day selector). */
public final class IncludeMentalCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalenderSelectorBlackView csvCalender;

  /**
   * Resolving in the constructor means a binding exists only once its selector has been found.
   */
  private IncludeMentalCalenderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    csvCalender = find(rootView, R.id.csv_calender);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMentalCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMentalCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the optional addView follows, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_mental_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMentalCalenderBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException.
    return new IncludeMentalCalenderBinding((LinearLayout) rootView);
  }

  /** The view of the id under the root; a layout without it fails here, naming the id. */
  private static <T extends View> T find(View rootView, int id) {
    // The search covers the views below the root; the typed result is cast where the field is
    // assigned.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
