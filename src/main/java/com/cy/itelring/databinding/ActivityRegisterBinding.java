/*
 * Holds direct references to the widgets of the registration layout so callers can reach them
 * without repeated ID lookups. A caller gets an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or from bind alone on a view inflated elsewhere.
 * bind looks up thirteen IDs in a fixed order and wraps the included title view in its own
 * binding. It then passes everything to the private constructor, and if any lookup fails it throws
 * instead of returning a partial object. The root must be a LinearLayout, because bind casts it.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The value getRoot returns: the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btOpenclosepwd;

  @NonNull
  public final ImageView btOpenclosepwdagain;

  @NonNull
  public final StateButton btRegister;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final AppCompatEditText etLoginEmail;

  @NonNull
  public final AppCompatEditText etLoginPwd;

  @NonNull
  public final AppCompatEditText etLoginPwdAgain;

  @NonNull
  public final AppCompatEditText etSmsverify;

  /**
   * A nested binding built by TitleViewBinding.bind from the view with ID includeTitle, rather
   * than the raw view itself.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final LinearLayout llCbAgree;

  @NonNull
  public final RelativeLayout rlPassword;

  @NonNull
  public final TextView tvAgreeTip;

  @NonNull
  public final TextView tvSmsverify;

  /**
   * Private, so every instance comes from bind, which has already null-checked each argument.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull ImageView btOpenclosepwd,
      @NonNull ImageView btOpenclosepwdagain, @NonNull StateButton btRegister,
      @NonNull CheckBox cbAgree, @NonNull AppCompatEditText etLoginEmail,
      @NonNull AppCompatEditText etLoginPwd, @NonNull AppCompatEditText etLoginPwdAgain,
      @NonNull AppCompatEditText etSmsverify, @NonNull TitleViewBinding includeTitle,
      @NonNull LinearLayout llCbAgree, @NonNull RelativeLayout rlPassword,
      @NonNull TextView tvAgreeTip, @NonNull TextView tvSmsverify) {
    this.rootView = rootView;
    this.btOpenclosepwd = btOpenclosepwd;
    this.btOpenclosepwdagain = btOpenclosepwdagain;
    this.btRegister = btRegister;
    this.cbAgree = cbAgree;
    this.etLoginEmail = etLoginEmail;
    this.etLoginPwd = etLoginPwd;
    this.etLoginPwdAgain = etLoginPwdAgain;
    this.etSmsverify = etSmsverify;
    this.includeTitle = includeTitle;
    this.llCbAgree = llCbAgree;
    this.rlPassword = rlPassword;
    this.tvAgreeTip = tvAgreeTip;
    this.tvSmsverify = tvSmsverify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so root layout parameters from the XML are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent; a
    // non-null parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Each step stores its ID in id before searching, so after a break id still names the view
    // that was not found; for example, a layout lacking et_smsverify stops after seven successful
    // lookups with id equal to R.id.et_smsverify.
    missingId: {
      id = R.id.bt_openclosepwd;
      ImageView btOpenclosepwd = ViewBindings.findChildViewById(rootView, id);
      if (btOpenclosepwd == null) {
        break missingId;
      }

      id = R.id.bt_openclosepwdagain;
      ImageView btOpenclosepwdagain = ViewBindings.findChildViewById(rootView, id);
      if (btOpenclosepwdagain == null) {
        break missingId;
      }

      id = R.id.bt_register;
      StateButton btRegister = ViewBindings.findChildViewById(rootView, id);
      if (btRegister == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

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

      id = R.id.et_login_pwd_again;
      AppCompatEditText etLoginPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_smsverify;
      AppCompatEditText etSmsverify = ViewBindings.findChildViewById(rootView, id);
      if (etSmsverify == null) {
        break missingId;
      }

      // The included title is fetched as a plain View because it is only handed to
      // TitleViewBinding.bind; the null check must come first since that call receives the view
      // directly.
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      id = R.id.ll_cb_agree;
      LinearLayout llCbAgree = ViewBindings.findChildViewById(rootView, id);
      if (llCbAgree == null) {
        break missingId;
      }

      id = R.id.rl_password;
      RelativeLayout rlPassword = ViewBindings.findChildViewById(rootView, id);
      if (rlPassword == null) {
        break missingId;
      }

      id = R.id.tv_agree_tip;
      TextView tvAgreeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTip == null) {
        break missingId;
      }

      id = R.id.tv_smsverify;
      TextView tvSmsverify = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsverify == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of any other type fails with a
      // ClassCastException even though every child was found.
      return new ActivityRegisterBinding((LinearLayout) rootView, btOpenclosepwd,
          btOpenclosepwdagain, btRegister, cbAgree, etLoginEmail, etLoginPwd, etLoginPwdAgain,
          etSmsverify, binding_includeTitle, llCbAgree, rlPassword, tvAgreeTip, tvSmsverify);
    }
    // Turns the numeric ID into its resource name so the message names the missing view; only the
    // first missing one is reported, so several absent views surface one per run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
