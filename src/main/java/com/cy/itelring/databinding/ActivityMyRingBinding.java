/*
 * Binds the ring details screen differently from the find-based bindings: bind does all lookups
 * itself inside a labeled block and passes the found views to a constructor that only stores them.
 * Each lookup sets id before searching, and any null breaks out to a single throw that names that
 * id, so a binding is built only when all six lookups succeed. inflate forwards to bind after an
 * optional add to parent.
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

/** Typed references to the views of R.layout.activity_my_ring. */
public final class ActivityMyRingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final ImageView ivOtaUpdateFlag;

  @NonNull
  public final TextView tvDevMac;

  @NonNull
  public final TextView tvDevName;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionStatus;

  /**
   * Stores its arguments without checking them; bind, the only caller, guarantees each is
   * non-null.
   */
  private ActivityMyRingBinding(@NonNull LinearLayout rootView, @NonNull TitleViewBinding includeTitle,
      @NonNull ImageView ivOtaUpdateFlag, @NonNull TextView tvDevMac, @NonNull TextView tvDevName,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionStatus) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.ivOtaUpdateFlag = ivOtaUpdateFlag;
    this.tvDevMac = tvDevMac;
    this.tvDevName = tvDevName;
    this.tvVersion = tvVersion;
    this.tvVersionStatus = tvVersionStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_ring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is assigned before each search so the throw after
    // the block reports the one that came back null.
    int id;
    // Leaving this block by break skips the return and reaches the throw; the block never falls
    // through normally.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.ivOtaUpdateFlag;
      ImageView ivOtaUpdateFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivOtaUpdateFlag == null) {
        break missingId;
      }

      id = R.id.tvDevMac;
      TextView tvDevMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDevMac == null) {
        break missingId;
      }

      id = R.id.tvDevName;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tvVersionStatus;
      TextView tvVersionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionStatus == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root is cast here, throwing
      // ClassCastException if it is not a LinearLayout.
      return new ActivityMyRingBinding((LinearLayout) rootView, binding_includeTitle, ivOtaUpdateFlag,
          tvDevMac, tvDevName, tvVersion, tvVersionStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // device-address view yields a message ending in id/tvDevMac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
