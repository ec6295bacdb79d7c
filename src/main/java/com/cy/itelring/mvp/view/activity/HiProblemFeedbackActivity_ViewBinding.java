/*
 * Finds the feedback screen's five views and stores them in the activity's public fields, and
 * routes bt_sure clicks to the activity's onClick. bt_sure is found once, cast to StateButton for
 * the field and also kept in btSureView so its listener can be removed. unbind copies target to a
 * local, nulls this.target so a second call throws, clears the activity's fields and detaches the
 * listener.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.StateButton;

public class HiProblemFeedbackActivity_ViewBinding implements Unbinder {
  private HiProblemFeedbackActivity target;

  private View btSureView;

  @UiThread
  public HiProblemFeedbackActivity_ViewBinding(HiProblemFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiProblemFeedbackActivity_ViewBinding(final HiProblemFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view is not of the
    // given class.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    // The same view object is used for both the typed field and the click listener.
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", StateButton.class);
    btSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is needed because this.target is nulled before the activity's fields are
    // cleared.
    HiProblemFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.etContent = null;
    target.tvCount = null;
    target.etContact = null;
    target.btSure = null;

    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
