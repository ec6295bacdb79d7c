/*
 * Gives the forgot-password screen typed access to its title bar, email, code and two password
 * fields, complete button, code-request text and the layouts around them. inflate always inflates
 * detached and hands the root to bind. bind looks up the ten required children in a fixed order
 * and either builds the binding or throws, naming the first id it could not find.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.StateButton;

/**
 * Typed references to the views of R.layout.activity_forgot_password.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding of its own, built from the included title view by TitleViewBinding.bind, rather than
   * the raw View.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final AppCompatEditText etLoginEmail;

  @NonNull
  public final AppCompatEditText etSmsverify;

  @NonNull
  public final AppCompatEditText etLoginPwd;

  @NonNull
  public final AppCompatEditText etLoginPwdAgain;

  @NonNull
  public final StateButton btComplete;

  @NonNull
  public final TextView tvSmsverify;

  @NonNull
  public final LinearLayout llVerify;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final RelativeLayout rlPasswordAgain;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull TitleViewBinding includeTitle, @NonNull AppCompatEditText etLoginEmail, @NonNull AppCompatEditText etSmsverify, @NonNull AppCompatEditText etLoginPwd, @NonNull AppCompatEditText etLoginPwdAgain, @NonNull StateButton btComplete, @NonNull TextView tvSmsverify, @NonNull LinearLayout llVerify, @NonNull RelativeLayout rlPassword, @NonNull RelativeLayout rlPasswordAgain) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.etLoginEmail = etLoginEmail;
    this.etSmsverify = etSmsverify;
    this.etLoginPwd = etLoginPwd;
    this.etLoginPwdAgain = etLoginPwdAgain;
    this.btComplete = btComplete;
    this.tvSmsverify = tvSmsverify;
    this.llVerify = llVerify;
    this.rlPassword = rlPassword;
    this.rlPasswordAgain = rlPasswordAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the root below returns the root itself rather
    // than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Holds the id being searched for. It is set before each lookup, so after a break it names
    // exactly the view that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, and only a run in
    // which every view is found reaches the return.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.et_login_email;
      AppCompatEditText etLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (etLoginEmail == null) {
        break missingId;
      }

      id = R.id.et_smsverify;
      AppCompatEditText etSmsverify = ViewBindings.findChildViewById(rootView, id);
      if (etSmsverify == null) {
        break missingId;
      }

      id = R.id.et_login_pwd;
      AppCompatEditText etLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwd == null) {
        break missingId;
      }

      id = R.id.et_login_pwd_again;
      AppCompatEditText etLoginPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwdAgain == null) {
        break missingId;
      }

      // Typed as StateButton from the shared widget library; a view with this id but of another
      // type fails with ClassCastException at this assignment.
      id = R.id.bt_complete;
      StateButton btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.tv_smsverify;
      TextView tvSmsverify = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsverify == null) {
        break missingId;
      }

      id = R.id.ll_verify;
      LinearLayout llVerify = ViewBindings.findChildViewById(rootView, id);
      if (llVerify == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.rl_password_again;
      RelativeLayout rlPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlPasswordAgain == null) {
        break missingId;
      }

      // The arguments must follow the private constructor's order, and the root cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, binding_includeTitle, etLoginEmail, etSmsverify, etLoginPwd, etLoginPwdAgain, btComplete, tvSmsverify, llVerify, rlPassword, rlPasswordAgain);
    }
    // getResourceName turns the int id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
