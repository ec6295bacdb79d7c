/*
 * Wraps the title-bar layout, whose root is also its only bound view. inflate builds it
 * unattached, adds it to the parent when asked and calls bind. bind does no lookup by id, so it
 * succeeds on any LinearLayout root. getRoot and llMyTitle return the same object.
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
 * Typed reference to R.layout.title_view. Its root is the title bar itself, whose id an include
 * may replace.
 */
public final class TitleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyTitle;

  private TitleViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMyTitle) {
    this.rootView = rootView;
    this.llMyTitle = llMyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate is offered; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleViewBinding bind(@NonNull View rootView) {
    // The cast is the only check: a root of another class throws ClassCastException, and no id is
    // consulted.
    LinearLayout llMyTitle = (LinearLayout) rootView;
    return new TitleViewBinding(llMyTitle, llMyTitle);
  }
}
