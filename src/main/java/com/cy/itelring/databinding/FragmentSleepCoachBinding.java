/*
 * Binds the sleep-coach fragment: a FrameLayout root over emptyView and contentView LinearLayouts,
 * an rvNapSleep RecyclerView, a pbNapSleep ProgressBar and six text views. bind casts the root,
 * and the constructor then fetches each child through find in field order, so the first absent id
 * throws.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;

/** Typed references to the views of R.layout.fragment_sleep_coach. */
public final class FragmentSleepCoachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RecyclerView rvNapSleep;

  @NonNull
  public final ProgressBar pbNapSleep;

  @NonNull
  public final TextView tvNapH;

  @NonNull
  public final TextView tvNapM;

  @NonNull
  public final TextView tvInitH;

  @NonNull
  public final TextView tvInitM;

  @NonNull
  public final TextView tvInitMUnit;

  @NonNull
  public final TextView tvSleepDurationTip;

  private FragmentSleepCoachBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // emptyView and contentView are both looked up without condition, so the layout must declare
    // both ids.
    emptyView = find(rootView, R.id.empty_view);
    contentView = find(rootView, R.id.content_view);
    // The RecyclerView and ProgressBar take their classes from the field types, so a view of
    // another class at either id throws ClassCastException on assignment.
    rvNapSleep = find(rootView, R.id.rv_nap_sleep);
    pbNapSleep = find(rootView, R.id.pb_nap_sleep);
    tvNapH = find(rootView, R.id.tv_nap_h);
    tvNapM = find(rootView, R.id.tv_nap_m);
    // Text views are found after the nap views; if rv_nap_sleep is also absent, the error names it
    // and not these later ids.
    tvInitH = find(rootView, R.id.tv_init_h);
    tvInitM = find(rootView, R.id.tv_init_m);
    tvInitMUnit = find(rootView, R.id.tv_init_m_unit);
    tvSleepDurationTip = find(rootView, R.id.tv_sleep_duration_tip);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepCoachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the inflated root for bind; attaching it afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sleep_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepCoachBinding bind(@NonNull View rootView) {
    // Only a FrameLayout root passes this cast; the child lookups run after it, inside the
    // constructor.
    return new FragmentSleepCoachBinding((FrameLayout) rootView);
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
