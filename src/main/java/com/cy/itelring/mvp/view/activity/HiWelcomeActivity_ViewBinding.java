/*
 * Routes clicks on bt_skip and bt_login to the activity's onClick through debouncing listeners.
 * unbind removes both listeners and may be called only once.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiWelcomeActivity_ViewBinding implements Unbinder {
    private HiWelcomeActivity target;

    private View btSkip;

    private View btLogin;

    @UiThread
    public HiWelcomeActivity_ViewBinding(HiWelcomeActivity target) {
        // The lookups search the decor view, so the content view must exist before binding.
        // Otherwise findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HiWelcomeActivity_ViewBinding(final HiWelcomeActivity target, View source) {
        this.target = target;
        View view;
        // Both buttons share one handler, which tells them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.bt_skip, "method 'onClick'");
        this.btSkip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
        this.btLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HiWelcomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing the listeners drops the anonymous classes that keep the activity reachable.
        this.btSkip.setOnClickListener(null);
        this.btSkip = null;
        this.btLogin.setOnClickListener(null);
        this.btLogin = null;
    }
}
