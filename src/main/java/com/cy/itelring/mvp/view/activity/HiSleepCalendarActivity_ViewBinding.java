/*
 * Binds the four annotated view fields of HiSleepCalendarActivity to views found by id and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType fails with an exception naming the field when an id is absent or has the
 * wrong type. unbind can run only once: it drops the target reference first, so a second call
 * throws IllegalStateException.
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
import com.nortaro.commonlib.widget.CalenderSelectorBlackView;

public class HiSleepCalendarActivity_ViewBinding implements Unbinder {
  private HiSleepCalendarActivity target;

  @UiThread
  public HiSleepCalendarActivity_ViewBinding(HiSleepCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HiSleepCalendarActivity_ViewBinding(HiSleepCalendarActivity target, View source) {
    this.target = target;

    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.calenderSelectorView = Utils.findRequiredViewAsType(source, R.id.csv_calender, "field 'calenderSelectorView'", CalenderSelectorBlackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HiSleepCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's views after unbinding.
    target.llTitle = null;
    target.tvDate = null;
    target.calendarView = null;
    target.calenderSelectorView = null;
  }
}
