/*
 * Binds the welcome layout's two buttons under a LinearLayout root. inflate builds the tree and
 * hands it to bind. bind finds bt_skip and then bt_login, creating the binding only if both exist
 * and otherwise throwing a NullPointerException naming the first missing id.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;

/**
 * Typed references to the views of R.layout.activity_hi_welcome.
 */
public final class ActivityHiWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSkip;

  @NonNull
  public final Button btLogin;

  private ActivityHiWelcomeBinding(@NonNull LinearLayout rootView, @NonNull Button btSkip, @NonNull Button btLogin) {
    this.rootView = rootView;
    this.btSkip = btSkip;
    this.btLogin = btLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; the explicit addView below runs only when attachToParent
    // is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_hi_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // If both buttons are missing, the break happens at bt_skip, so the message names that id.
    missingId: {
      id = R.id.bt_skip;
      Button btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast requires a LinearLayout root.
      return new ActivityHiWelcomeBinding((LinearLayout) rootView, btSkip, btLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
