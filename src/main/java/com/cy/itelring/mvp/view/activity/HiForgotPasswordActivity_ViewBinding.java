/*
 * Connects the code button and the complete button of the forgot-password screen to
 * HiForgotPasswordActivity.onClick through debouncing listeners. It keeps both views so that
 * unbind can remove the listeners again.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiForgotPasswordActivity_ViewBinding implements Unbinder {
    private HiForgotPasswordActivity target;

    private View smsVerifyView;

    private View completeView;

    @UiThread
    public HiForgotPasswordActivity_ViewBinding(HiForgotPasswordActivity target) {
        // Searches the window's decor view, so the activity's content must already be set when
        // this is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HiForgotPasswordActivity_ViewBinding(final HiForgotPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the description string is
        // used in that error message.
        view = Utils.findRequiredView(source, R.id.tv_smsverify, "method 'onClick'");
        smsVerifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_complete, "method 'onClick'");
        completeView = view;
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
        // A second unbind call throws; the first clears the target and both listeners.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        smsVerifyView.setOnClickListener(null);
        smsVerifyView = null;
        completeView.setOnClickListener(null);
        completeView = null;
    }
}
