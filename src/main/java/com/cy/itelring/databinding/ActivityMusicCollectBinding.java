/*
 * Wraps the music collection screen's root and resolves its title include, list and empty-state
 * text view once, at construction. Every entry point funnels into bind, which casts the root to
 * LinearLayout and calls the constructor, whose find calls throw a NullPointerException naming the
 * first absent id.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;

/** Typed references to the views of R.layout.activity_music_collect. */
public final class ActivityMusicCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView emptyView;

  private ActivityMusicCollectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Only the include's root is looked up here; TitleViewBinding.bind takes over for the views
    // inside it.
    includeTitle = TitleViewBinding.bind(find(rootView, R.id.includeTitle));
    rvContent = find(rootView, R.id.rv_content);
    emptyView = find(rootView, R.id.empty_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so addView below is the only attach step; a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_music_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicCollectBinding bind(@NonNull View rootView) {
    // bind skips inflation, so it also accepts a view inflated elsewhere, as long as its root is a
    // LinearLayout.
    return new ActivityMusicCollectBinding((LinearLayout) rootView);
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
