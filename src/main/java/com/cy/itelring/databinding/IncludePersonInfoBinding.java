/*
 * Binds the profile-row include: a LinearLayout root holding a head image and two texts, one for
 * the name and one for the user id. inflate builds the layout unattached, adds it to the parent
 * when asked and calls bind, which casts the root. The constructor resolves the three views
 * through find. Any id the layout lacks throws a NullPointerException naming it, so every field of
 * a returned binding is set.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;

/** Typed references to the views of R.layout.include_person_info (the profile row). */
public final class IncludePersonInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserId;

  /**
   * Resolved head, name, user id; the first id not found throws and stops construction.
   */
  private IncludePersonInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    ivHead = find(rootView, R.id.iv_head);
    tvName = find(rootView, R.id.tv_name);
    tvUserId = find(rootView, R.id.tv_user_id);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; attachToParent true needs a non-null parent for
    // the addView that follows.
    View root = inflater.inflate(R.layout.include_person_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePersonInfoBinding bind(@NonNull View rootView) {
    // A root of any class other than LinearLayout fails here with ClassCastException.
    return new IncludePersonInfoBinding((LinearLayout) rootView);
  }

  /** The view of the id under the root; a layout without it fails here, naming the id. */
  private static <T extends View> T find(View rootView, int id) {
    // Searches below the root only; the caller's field type decides the cast applied to the
    // result.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
