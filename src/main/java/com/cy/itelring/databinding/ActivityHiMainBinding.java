/*
 * Binds the main layout, whose root is a DrawerLayout holding a navigation view, a tab strip, a
 * ViewPager2 of pages and a top RelativeLayout. inflate builds the tree, and bind looks up the
 * four child ids in order, throwing for the first one missing. The root is cast rather than looked
 * up, and it is exposed both through getRoot and as drawerLayout.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed references to the views of R.layout.activity_hi_main: the drawer, its navigation view, the pages and their tabs.
 */
public final class ActivityHiMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as rootView; bind stores the root twice instead of searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final RelativeLayout rlTop;

  private ActivityHiMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout, @NonNull NavigationView navigationView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 contentViewPager, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.tabLayout = tabLayout;
    this.contentViewPager = contentViewPager;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root gets parent's layout params; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hi_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the drawer, so it is cast rather than found; a non-DrawerLayout root
      // throws ClassCastException here, before any lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Lookups run in this order, so when several ids are missing the message names the earliest
      // one, e.g. navigationView before tabLayout.
      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.contentViewPager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // This second cast repeats the first on the same root, so both fields end up referring to
      // one object.
      return new ActivityHiMainBinding((DrawerLayout) rootView, drawerLayout, navigationView, tabLayout, contentViewPager, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
