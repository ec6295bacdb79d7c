/*
 * Turns the mental-state record layout into an object whose final fields hold its title include,
 * list, button, text view and spacer, resolved once so callers skip repeated lookups. Both inflate
 * overloads end in bind, which casts the root to LinearLayout and passes it to the constructor.
 * The constructor resolves each id through find, so a layout missing any of them throws before a
 * partly filled binding can escape.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;

/** Typed references to the views of R.layout.activity_mental_state_record (steps 1 and 2). */
public final class ActivityMentalStateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final Button btNext;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final View emptyViewH10;

  private ActivityMentalStateRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Only the include's root is found here; TitleViewBinding.bind resolves the title's own
    // children, and this class never looks inside it.
    includeTitle = TitleViewBinding.bind(find(rootView, R.id.includeTitle));
    rvContent = find(rootView, R.id.rv_content);
    btNext = find(rootView, R.id.bt_next);
    tvView = find(rootView, R.id.tv_view);
    emptyViewH10 = find(rootView, R.id.empty_view_h10);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMentalStateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMentalStateRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so parent only supplies layout params; the add
    // happens below, and passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mental_state_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMentalStateRecordBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the root is not a LinearLayout.
    return new ActivityMentalStateRecordBinding((LinearLayout) rootView);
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
