/*
 * Binds six views into the activity's fields and routes clicks on bt_check_update to onViewClick.
 * unbind clears the fields, removes the listener and may run only once.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;
import com.nortaro.commonlib.widget.StateButton;

public class HiVersionInfoActivity_ViewBinding implements Unbinder {
    private HiVersionInfoActivity target;

    private View checkUpdateView;

    @UiThread
    public HiVersionInfoActivity_ViewBinding(HiVersionInfoActivity target) {
        // Uses the decor view, so the content view must be set before this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HiVersionInfoActivity_ViewBinding(final HiVersionInfoActivity target, View source) {
        this.target = target;
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
        // Each lookup throws if its id is missing or its view has the wrong type. The quoted text
        // names the field in that error.
        target.version_tv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'version_tv'", TextView.class);
        target.tv_database = Utils.findRequiredViewAsType(source, R.id.tv_database, "field 'tv_database'", TextView.class);
        target.tv_last_version = Utils.findRequiredViewAsType(source, R.id.tv_last_version, "field 'tv_last_version'", TextView.class);
        target.tv_version_time = Utils.findRequiredViewAsType(source, R.id.tv_version_time, "field 'tv_version_time'", TextView.class);
        // One lookup serves both the field and the click method. castView then checks that the
        // view really is a StateButton before it is stored.
        View view = Utils.findRequiredView(source, R.id.bt_check_update, "field 'btCheckUpdate' and method 'onViewClick'");
        target.btCheckUpdate = Utils.castView(view, R.id.bt_check_update, "field 'btCheckUpdate'", StateButton.class);
        // The untyped view is kept separately so unbind can detach the listener even after the
        // activity's field has been cleared.
        this.checkUpdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HiVersionInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // All six activity fields are set to null, so the activity must not touch these views
        // after unbind.
        target.llTitle = null;
        target.version_tv = null;
        target.tv_database = null;
        target.tv_last_version = null;
        target.tv_version_time = null;
        target.btCheckUpdate = null;

        this.checkUpdateView.setOnClickListener(null);
        this.checkUpdateView = null;
    }
}
