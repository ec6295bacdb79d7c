/*
 * Inflates or binds activity_blood_oxygen and exposes its root LinearLayout and its ViewPager as
 * typed fields. bind looks up the one required child by id and throws with the resource name when
 * it is missing.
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
 * Typed references to the views of activity_blood_oxygen.
 */
public final class ActivityBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBoRoot;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBloodOxygenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBoRoot, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.llBoRoot = llBoRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView below returns the root itself, not the parent. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root also serves as llBoRoot, so both fields point to the same view; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityBloodOxygenBinding((LinearLayout) rootView, (LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
