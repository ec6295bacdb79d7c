// Stand-in for com.haibin.calendarview.RangeWeekView: range week hooks for the selected day's week; neighbour flags are false.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeWeekView extends BaseView {
    public RangeWeekView(Context context) {
        super(context);
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    int rows() {
        return 1;
    }

    @Override
    java.util.Calendar firstCell() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(mDelegate.getSelectedCalendar().getTimeInMillis());
        // Weeks always start on Sunday here, unlike the library, whose week start can be
        // configured.
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c;
    }

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean scheme = hasScheme;
        if (isSelected) {
            // Both neighbour flags are always false, unlike the library's range view.
            scheme = onDrawSelected(canvas, calendar, x, hasScheme, false, false) && hasScheme;
        }
        if (scheme) {
            onDrawScheme(canvas, calendar, x, isSelected);
        }
        onDrawText(canvas, calendar, x, hasScheme, isSelected);
    }
}
