/*
 * Binds the pressure screen, where the only looked-up child is a ViewPager; llHeartRoot is not a
 * child at all but the root LinearLayout again. bind checks for R.id.viewPager inside a labeled
 * block and throws with the id's name if it is absent; inflate feeds the inflated root to bind.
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
import androidx.viewpager.widget.ViewPager;

import com.cy.itelring.R;

/**
 * Typed references to the views of activity_pressure.
 */
public final class ActivityPressureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeartRoot;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPressureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeartRoot, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llHeartRoot = llHeartRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this id is searched; the root needs no lookup because it is the view bind was given.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and llHeartRoot receive the same object, so any change through one field shows
      // through the other.
      return new ActivityPressureBinding((LinearLayout) rootView, (LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
