/*
 * Connects MenstrualCycleCalendarActivity's title bar, calendar, included calendar block,
 * start-day switch and prediction and cycle text views to the layout, and routes taps on
 * rl_understanding_mc to the activity's onClick. The one-argument constructor looks up ids in the
 * window's decor view. Each lookup throws if the view is absent or, for typed fields, of another
 * class. unbind clears every field and the listener; a second call throws.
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
import com.cy.itelring.widget.IosSwitchButton;
import com.haibin.calendarview.CalendarView;

public class MenstrualCycleCalendarActivity_ViewBinding implements Unbinder {
  private MenstrualCycleCalendarActivity target;

  /**
   * The only view given a listener, held so unbind can remove it.
   */
  private View rlUnderstandingMcView;

  @UiThread
  public MenstrualCycleCalendarActivity_ViewBinding(MenstrualCycleCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenstrualCycleCalendarActivity_ViewBinding(final MenstrualCycleCalendarActivity target,
      View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_myTitle, "field 'llTitle'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // Bound as a plain View without a type check, unlike the fields around it.
    target.calenderView = Utils.findRequiredView(source, R.id.includeCalender, "field 'calenderView'");
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sw_start_day, "field 'switchButton'", IosSwitchButton.class);
    target.tvPredictDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_predict_day_title, "field 'tvPredictDayTitle'", TextView.class);
    target.tvPredictDay = Utils.findRequiredViewAsType(source, R.id.tv_predict_day, "field 'tvPredictDay'", TextView.class);
    // The field llPredictDay is tied to the id ll_period_day; the names differ, so searching by
    // one will not find the other.
    target.llPredictDay = Utils.findRequiredViewAsType(source, R.id.ll_period_day, "field 'llPredictDay'", LinearLayout.class);
    target.tvMcDay = Utils.findRequiredViewAsType(source, R.id.tv_mc_day, "field 'tvMcDay'", TextView.class);
    target.tvAvgDay = Utils.findRequiredViewAsType(source, R.id.tv_avg_day, "field 'tvAvgDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_understanding_mc, "method 'onClick'");
    rlUnderstandingMcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields still be cleared after this.target is set to null.
    MenstrualCycleCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.calendarView = null;
    target.calenderView = null;
    target.switchButton = null;
    target.tvPredictDayTitle = null;
    target.tvPredictDay = null;
    target.llPredictDay = null;
    target.tvMcDay = null;
    target.tvAvgDay = null;

    // Removing the listener releases its anonymous class's reference to the activity.
    rlUnderstandingMcView.setOnClickListener(null);
    rlUnderstandingMcView = null;
  }
}
