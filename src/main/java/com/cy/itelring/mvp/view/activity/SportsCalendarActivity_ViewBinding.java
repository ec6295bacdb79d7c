/*
 * Looks up SportsCalendarActivity's title bar, date label and calendar view in the given root and
 * assigns them to its public fields. unbind sets them back to null, and a second unbind throws
 * because target is cleared first.
 */
package com.cy.itelring.mvp.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy.itelring.R;
import com.haibin.calendarview.CalendarView;

public class SportsCalendarActivity_ViewBinding implements Unbinder {
  private SportsCalendarActivity target;

  @UiThread
  public SportsCalendarActivity_ViewBinding(SportsCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportsCalendarActivity_ViewBinding(SportsCalendarActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named class, so the layout
    // must contain all three views.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportsCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.tvDate = null;
    target.calendarView = null;
  }
}
