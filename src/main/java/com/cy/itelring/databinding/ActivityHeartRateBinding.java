/*
 * Binds the heart-rate layout, whose LinearLayout root also serves as llHeartRoot and whose only
 * looked-up child is the ViewPager. inflate builds the tree and passes its root to bind. bind
 * checks for the pager and either builds the binding or throws a NullPointerException naming the
 * missing id.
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
 * Typed references to the views of activity_heart_rate.
 */
public final class ActivityHeartRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeartRoot;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHeartRateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHeartRoot, @NonNull ViewPager viewPager) {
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
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartRateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path after it, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed twice because llHeartRoot is the root itself, so that id sits on the
      // top element and needs no lookup.
      return new ActivityHeartRateBinding((LinearLayout) rootView, (LinearLayout) rootView, viewPager);
    }
    // Reached only through the break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
