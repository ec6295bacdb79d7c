/*
 * Binds the day-calendar include layout, whose one bound view is a calendar selector under a
 * LinearLayout root. inflate builds the layout unattached, adds it to the parent when asked and
 * hands the root to bind. bind looks the selector up and wraps it together with the cast root. A
 * layout without the selector id fails in bind with a NullPointerException naming that resource.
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
import com.nortaro.commonlib.widget.CalenderSelectorView;

/**
 * Typed references to the views of include_day_calender.
 */
public final class IncludeDayCalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalenderSelectorView csvCalender;

  private IncludeDayCalenderBinding(@NonNull LinearLayout rootView, @NonNull CalenderSelectorView csvCalender) {
    this.rootView = rootView;
    this.csvCalender = csvCalender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDayCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDayCalenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so bind gets the layout root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_day_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDayCalenderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps a single failure path: break skips the return and reaches the
    // throw, and id still holds the id that was not found.
    missingId: {
      id = R.id.csv_calender;
      CalenderSelectorView csvCalender = ViewBindings.findChildViewById(rootView, id);
      if (csvCalender == null) {
        break missingId;
      }

      return new IncludeDayCalenderBinding((LinearLayout) rootView, csvCalender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
