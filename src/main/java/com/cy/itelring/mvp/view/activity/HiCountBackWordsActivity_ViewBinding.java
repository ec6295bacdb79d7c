/*
 * Finds tv_number in the activity's window and stores it in the activity's tvNumber field. unbind
 * clears that field, and a second call throws.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.DinFontTextView;

public class HiCountBackWordsActivity_ViewBinding implements Unbinder {
  private HiCountBackWordsActivity target;

  @UiThread
  public HiCountBackWordsActivity_ViewBinding(HiCountBackWordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiCountBackWordsActivity_ViewBinding(HiCountBackWordsActivity target, View source) {
    this.target = target;

    // Throws if tv_number is missing or is not a DinFontTextView.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", DinFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because the field is nulled before tvNumber is cleared.
    HiCountBackWordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
  }
}
