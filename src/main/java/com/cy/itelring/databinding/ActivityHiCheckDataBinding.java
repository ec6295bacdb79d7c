/*
 * Gives typed access to the views of the check-data layout. inflate creates the tree from
 * R.layout.activity_hi_check_data, and bind walks it, resolving each required id in a fixed order.
 * The included title becomes a nested TitleViewBinding, while the rest are stored as their widget
 * types, including the library's CheckDataValueView. Every field is final and set once by the
 * private constructor, so a binding either holds all its views or is never created. The first id
 * not found stops bind with a NullPointerException that names it.
 */
package com.cy.itelring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.CheckDataValueView;

/**
 * Typed references to the views of activity_hi_check_data.
 */
public final class ActivityHiCheckDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included title layout; it is bound through TitleViewBinding.bind rather than stored
   * as a plain View.
   */
  @NonNull
  public final TitleViewBinding includeTitle;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btTestAgain;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final ImageView ivHeartDong;

  @NonNull
  public final ImageView ivStatic;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final ImageView ivTypeStatic;

  @NonNull
  public final ImageView ivCheckType;

  /**
   * A custom widget from the common library; it is found and cast like the platform widgets, so
   * the layout element with this id must be of this class.
   */
  @NonNull
  public final CheckDataValueView checkDataValueView;

  @NonNull
  public final LinearLayout llHrData;

  @NonNull
  public final LinearLayout llFailView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueUnit;

  @NonNull
  public final TextView tvValueInfo;

  @NonNull
  public final TextView tvResultTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvMaxHr;

  @NonNull
  public final TextView tvAvgHr;

  @NonNull
  public final TextView tvMinHr;

  /**
   * Arguments come in the same order bind looks them up. Adding a view means changing the field
   * list, this signature and the call in bind together.
   */
  private ActivityHiCheckDataBinding(@NonNull LinearLayout rootView, @NonNull TitleViewBinding includeTitle, @NonNull Button btnStart, @NonNull Button btTestAgain, @NonNull RelativeLayout rlValue, @NonNull RelativeLayout rlCheck, @NonNull ImageView ivHeartDong, @NonNull ImageView ivStatic, @NonNull ImageView ivType, @NonNull ImageView ivTypeStatic, @NonNull ImageView ivCheckType, @NonNull CheckDataValueView checkDataValueView, @NonNull LinearLayout llHrData, @NonNull LinearLayout llFailView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvValue, @NonNull TextView tvValueUnit, @NonNull TextView tvValueInfo, @NonNull TextView tvResultTip, @NonNull TextView tvTime, @NonNull TextView tvMaxHr, @NonNull TextView tvAvgHr, @NonNull TextView tvMinHr) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.btnStart = btnStart;
    this.btTestAgain = btTestAgain;
    this.rlValue = rlValue;
    this.rlCheck = rlCheck;
    this.ivHeartDong = ivHeartDong;
    this.ivStatic = ivStatic;
    this.ivType = ivType;
    this.ivTypeStatic = ivTypeStatic;
    this.ivCheckType = ivCheckType;
    this.checkDataValueView = checkDataValueView;
    this.llHrData = llHrData;
    this.llFailView = llFailView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
    this.tvValueInfo = tvValueInfo;
    this.tvResultTip = tvResultTip;
    this.tvTime = tvTime;
    this.tvMaxHr = tvMaxHr;
    this.tvAvgHr = tvAvgHr;
    this.tvMinHr = tvMinHr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHiCheckDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHiCheckDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_hi_check_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHiCheckDataBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path after it can still read which id was last
    // tried.
    int id;
    // Each failed lookup breaks out of this block. The success path returns from inside it, so
    // code after the block runs only after a break.
    missingId: {
      id = R.id.includeTitle;
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // The title is bound before the remaining lookups, and any exception from
      // TitleViewBinding.bind propagates as is rather than through the missing-id message below.
      TitleViewBinding binding_includeTitle = TitleViewBinding.bind(includeTitle);

      // The lookup order decides which id is reported: if btn_start and bt_test_again are both
      // missing, the message names btn_start, since it is checked first.
      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.bt_test_again;
      Button btTestAgain = ViewBindings.findChildViewById(rootView, id);
      if (btTestAgain == null) {
        break missingId;
      }

      id = R.id.rlValue;
      RelativeLayout rlValue = ViewBindings.findChildViewById(rootView, id);
      if (rlValue == null) {
        break missingId;
      }

      id = R.id.rlCheck;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.ivHeartDong;
      ImageView ivHeartDong = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartDong == null) {
        break missingId;
      }

      id = R.id.ivStatic;
      ImageView ivStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivStatic == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ivTypeStatic;
      ImageView ivTypeStatic = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeStatic == null) {
        break missingId;
      }

      id = R.id.ivCheckType;
      ImageView ivCheckType = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckType == null) {
        break missingId;
      }

      id = R.id.checkDataValueView;
      // findChildViewById is generic, so the assignment casts the found view. An element of
      // another class carrying this id gives ClassCastException instead of the missing-id message.
      CheckDataValueView checkDataValueView = ViewBindings.findChildViewById(rootView, id);
      if (checkDataValueView == null) {
        break missingId;
      }

      id = R.id.llHrData;
      LinearLayout llHrData = ViewBindings.findChildViewById(rootView, id);
      if (llHrData == null) {
        break missingId;
      }

      id = R.id.llFailView;
      LinearLayout llFailView = ViewBindings.findChildViewById(rootView, id);
      if (llFailView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueUnit;
      TextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvValueUnit == null) {
        break missingId;
      }

      id = R.id.tvValueInfo;
      TextView tvValueInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvValueInfo == null) {
        break missingId;
      }

      id = R.id.tvResultTip;
      TextView tvResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTip == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvMaxHr;
      TextView tvMaxHr = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHr == null) {
        break missingId;
      }

      id = R.id.tvAvgHr;
      TextView tvAvgHr = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHr == null) {
        break missingId;
      }

      id = R.id.tvMinHr;
      TextView tvMinHr = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHr == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast requires the layout's top element
      // to be a LinearLayout.
      return new ActivityHiCheckDataBinding((LinearLayout) rootView, binding_includeTitle, btnStart, btTestAgain, rlValue, rlCheck, ivHeartDong, ivStatic, ivType, ivTypeStatic, ivCheckType, checkDataValueView, llHrData, llFailView, tvTitle, tvContent, tvValue, tvValueUnit, tvValueInfo, tvResultTip, tvTime, tvMaxHr, tvAvgHr, tvMinHr);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id with
    // no resource entry would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
