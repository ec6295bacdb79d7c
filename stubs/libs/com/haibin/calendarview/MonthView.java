// Stand-in for com.haibin.calendarview.MonthView: day hooks; a selected day shows its scheme only if onDrawSelected is true.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    protected void onLoopStart(int x, int y) {
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        onLoopStart(x, y);
        boolean scheme = hasScheme;
        if (isSelected) {
            scheme = onDrawSelected(canvas, calendar, x, y, hasScheme) && hasScheme;
        }
        if (scheme) {
            // Unlike the library, this stub does not set mSchemePaint to the day's scheme colour
            // before onDrawScheme.
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
    }
}
