/*
 * Fills HiAutomaticHeartMonitoringActivity's annotated view fields from its layout and sends
 * clicks on the interval row to the activity's onClick through a debouncing listener. unbind nulls
 * those fields and detaches the listener. The one-argument constructor looks views up from the
 * window's decor view, so the content view must already be set, or the required-view lookups fail.
 * The target field marks whether bindings are live, and a second unbind throws
 * IllegalStateException.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.itelring.R;
import com.cy.itelring.widget.IosSwitchButton;

public class HiAutomaticHeartMonitoringActivity_ViewBinding implements Unbinder {
    private HiAutomaticHeartMonitoringActivity target;
    /**
     * The row is also held here because unbind nulls the activity's own field but still needs the
     * view to detach its listener.
     */
    private View viewRlTimeInterval;

    @UiThread
    public HiAutomaticHeartMonitoringActivity_ViewBinding(HiAutomaticHeartMonitoringActivity hiAutomaticHeartMonitoringActivity) {
        this(hiAutomaticHeartMonitoringActivity, hiAutomaticHeartMonitoringActivity.getWindow().getDecorView());
    }

    @UiThread
    public HiAutomaticHeartMonitoringActivity_ViewBinding(final HiAutomaticHeartMonitoringActivity hiAutomaticHeartMonitoringActivity, View view) {
        this.target = hiAutomaticHeartMonitoringActivity;
        // Each required lookup fails if the id is absent or the view is not of the requested
        // class.
        hiAutomaticHeartMonitoringActivity.llTitle = Utils.findRequiredViewAsType(view, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
        hiAutomaticHeartMonitoringActivity.itemTitle = Utils.findRequiredViewAsType(view, R.id.item_title, "field 'itemTitle'", TextView.class);
        hiAutomaticHeartMonitoringActivity.itemSubTitle = Utils.findRequiredViewAsType(view, R.id.item_subTitle, "field 'itemSubTitle'", TextView.class);
        hiAutomaticHeartMonitoringActivity.swRemind = Utils.findRequiredViewAsType(view, R.id.sw_remind, "field 'swRemind'", IosSwitchButton.class);
        // One lookup serves both the rlTimeInterval field and the click binding, and castView then
        // checks that the view is a RelativeLayout.
        View timeIntervalView = Utils.findRequiredView(view, R.id.rl_time_interval, "field 'rlTimeInterval' and method 'onClick'");
        hiAutomaticHeartMonitoringActivity.rlTimeInterval = Utils.castView(timeIntervalView, R.id.rl_time_interval, "field 'rlTimeInterval'", RelativeLayout.class);
        this.viewRlTimeInterval = timeIntervalView;
        timeIntervalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                hiAutomaticHeartMonitoringActivity.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HiAutomaticHeartMonitoringActivity hiAutomaticHeartMonitoringActivity = this.target;
        if (hiAutomaticHeartMonitoringActivity != null) {
            this.target = null;
            // After this, the activity's view fields are null, so code such as the LiveData
            // observer must not touch them once unbind has run.
            hiAutomaticHeartMonitoringActivity.llTitle = null;
            hiAutomaticHeartMonitoringActivity.itemTitle = null;
            hiAutomaticHeartMonitoringActivity.itemSubTitle = null;
            hiAutomaticHeartMonitoringActivity.swRemind = null;
            hiAutomaticHeartMonitoringActivity.rlTimeInterval = null;
            this.viewRlTimeInterval.setOnClickListener(null);
            this.viewRlTimeInterval = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
