/*
 * Finds llTitle and stores it into the activity, and routes clicks on the common-problem and
 * product-manual entries to the activity's onClick. unbind reverses both steps and may run only
 * once.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;

public class HiUsingHelpActivity_ViewBinding implements Unbinder {
    private HiUsingHelpActivity target;

    private View llCommonProblem;

    private View llProductManual;

    @UiThread
    public HiUsingHelpActivity_ViewBinding(HiUsingHelpActivity target) {
        // Binds against the window's decor view, so the layout must already be set. Otherwise the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HiUsingHelpActivity_ViewBinding(final HiUsingHelpActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or if the view is not a LinearLayout.
        // The quoted text names the field in that error.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_common_problem, "method 'onClick'");
        this.llCommonProblem = view;
        // The listener is debounced, so repeated rapid taps on an entry start at most one
        // WebViewActivity per main-thread cycle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_product_manual, "method 'onClick'");
        this.llProductManual = view;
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
        HiUsingHelpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the activity's own field, so any use of llTitle after unbind sees null.
        target.llTitle = null;

        // Detaching the listeners releases the anonymous classes that hold the activity.
        this.llCommonProblem.setOnClickListener(null);
        this.llCommonProblem = null;
        this.llProductManual.setOnClickListener(null);
        this.llProductManual = null;
    }
}
