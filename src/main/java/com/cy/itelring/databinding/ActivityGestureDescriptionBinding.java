/*
 * Holds typed references to the gesture description layout, whose only looked-up child is the
 * included title. inflate creates the view tree and hands its root to bind. bind finds the title
 * by id and wraps it in a TitleViewBinding. A missing title makes bind throw a
 * NullPointerException naming the id, so a layout that drops or renames it fails at bind time
 * rather than later.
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

/** Typed references to the views of R.layout.activity_gesture_description. */
public final class ActivityGestureDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  private ActivityGestureDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TitleViewBinding includeTitle) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGestureDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGestureDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when attaching, so parent only supplies
    // layout params and the view is added by hand below; that addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gesture_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGestureDescriptionBinding bind(@NonNull View rootView) {
    int id = R.id.includeTitle;
    View includeTitle = ViewBindings.findChildViewById(rootView, id);
    if (includeTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's top element to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ActivityGestureDescriptionBinding((LinearLayout) rootView, TitleViewBinding.bind(includeTitle));
  }
}
