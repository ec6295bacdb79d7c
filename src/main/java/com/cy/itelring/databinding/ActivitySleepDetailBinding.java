/*
 * Wraps an inflated sleep-detail layout whose root is a LinearLayout and holds typed handles to
 * its title include and its FrameLayout container. Both inflate overloads end in bind, which casts
 * the root and hands it to the constructor. The constructor then resolves each child through find,
 * so a layout lacking either id throws before any binding is returned.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;

/** Typed references to the views of R.layout.activity_sleep_detail. */
public final class ActivitySleepDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final FrameLayout container;

  private ActivitySleepDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The title view is found and wrapped by TitleViewBinding.bind before the container is
    // searched, so includeTitle is the first id that can fail.
    includeTitle = TitleViewBinding.bind(find(rootView, R.id.includeTitle));
    container = find(rootView, R.id.container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it while still
    // returning the inflated root; a true flag then needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_sleep_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepDetailBinding bind(@NonNull View rootView) {
    return new ActivitySleepDetailBinding((LinearLayout) rootView);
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
