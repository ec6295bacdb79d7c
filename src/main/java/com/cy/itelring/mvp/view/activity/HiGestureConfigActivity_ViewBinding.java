/*
 * Binds the title, switch, list and divider fields of HiGestureConfigActivity to views found under
 * a source view. It also sends clicks on the gesture description row to the activity's onClick
 * through a debouncing listener. unbind clears the fields, the listener and the target. The bound
 * fields are filled in the constructor, so they are usable once the binding exists and are null
 * again after unbind.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;
import com.cy.itelring.widget.IosSwitchButton;

public class HiGestureConfigActivity_ViewBinding implements Unbinder {
    private HiGestureConfigActivity target;

    private View llGestureDesView;

    @UiThread
    public HiGestureConfigActivity_ViewBinding(HiGestureConfigActivity target) {
        // Looks views up from the window's decor view, so the activity's layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HiGestureConfigActivity_ViewBinding(final HiGestureConfigActivity target, View source) {
        this.target = target;

        View view;
        // Each typed lookup throws if the id is missing or the view is not of the given class; the
        // field name string is used in that error message.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
        target.swGesture = Utils.findRequiredViewAsType(source, R.id.sw_gc, "field 'swGesture'", IosSwitchButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
        // devLine is bound as a plain View, so for it only the id is checked, not the class.
        target.devLine = Utils.findRequiredView(source, R.id.view_line, "field 'devLine'");
        view = Utils.findRequiredView(source, R.id.ll_gesture_des, "method 'onClick'");
        llGestureDesView = view;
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
        // Copies the target into a local before this.target is cleared, so its fields can still be
        // nulled afterwards; a second unbind call throws.
        HiGestureConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's bound fields so no stale views stay reachable after unbind.
        target.llTitle = null;
        target.itemTitle = null;
        target.swGesture = null;
        target.recyclerView = null;
        target.devLine = null;

        llGestureDesView.setOnClickListener(null);
        llGestureDesView = null;
    }
}
