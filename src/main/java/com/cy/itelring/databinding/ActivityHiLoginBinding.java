/*
 * Binds the login layout: the included title, the email and password fields, the StateButton, the
 * agreement tip, and the checkbox with its container. inflate builds the tree from
 * R.layout.activity_hi_login and passes the root to bind. bind looks the ids up in order, stops at
 * the first missing one and throws naming it; otherwise the private constructor stores them all as
 * final fields.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.StateButton;

/**
 * Typed references to the views of R.layout.activity_hi_login.
 */
public final class ActivityHiLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleViewBinding includeTitle;

  /**
   * Held as AppCompatEditText, so the layout element with this id must be that class or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatEditText etLoginEmail;

  @NonNull
  public final AppCompatEditText etLoginPwd;

  /**
   * StateButton comes from the common library and is held by its own type, not as a plain Button.
   */
  @NonNull
  public final StateButton btLogin;

  @NonNull
  public final TextView tvAgreeTip;

  @NonNull
  public final CheckBox cbAgree;

  /**
   * Separate from cbAgree: the checkbox and the LinearLayout holding it are looked up under
   * different ids.
   */
  @NonNull
  public final LinearLayout llCbAgree;

  private ActivityHiLoginBinding(@NonNull LinearLayout rootView, @NonNull TitleViewBinding includeTitle, @NonNull AppCompatEditText etLoginEmail, @NonNull AppCompatEditText etLoginPwd, @NonNull StateButton btLogin, @NonNull TextView tvAgreeTip, @NonNull CheckBox cbAgree, @NonNull LinearLayout llCbAgree) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPwd = etLoginPwd;
    this.btLogin = btLogin;
    this.tvAgreeTip = tvAgreeTip;
    this.cbAgree = cbAgree;
    this.llCbAgree = llCbAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params during inflation; attaching is done below and needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hi_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup funnels to the shared throw after this block, with id left at the
    // failing one. For example, if only cb_agree is absent, id equals R.id.cb_agree when the break
    // happens.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Any exception from TitleViewBinding.bind propagates directly, bypassing the missing-id
      // message.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.et_login_email;
      AppCompatEditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      AppCompatEditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.bt_login;
      StateButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.tv_agree_tip;
      TextView tvAgreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTip == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_cb_agree;
      LinearLayout llCbAgree = ViewBindings.findChildViewById(rootView, id);
      if (llCbAgree == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityHiLoginBinding((LinearLayout) rootView, binding_includeTitle, etLoginEmail, etLoginPwd, btLogin, tvAgreeTip, cbAgree, llCbAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
