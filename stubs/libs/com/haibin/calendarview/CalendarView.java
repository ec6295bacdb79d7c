// Stand-in for com.haibin.calendarview.CalendarView: keeps month, selection, schemes, range, listeners; draws its month_view.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private final BaseView mMonthView;
    /**
     * With no setRange call, every date is in range here, while the library limits dates to a
     * default span of years.
     */
    private int mYear, mMonth, mMinKey, mMaxKey = Integer.MAX_VALUE;
    private Calendar mSelected;
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mYear = now.get(java.util.Calendar.YEAR);
        mMonth = now.get(java.util.Calendar.MONTH) + 1;
        mSelected = dayOf(now);
        String name = null;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                name = attrs.getAttributeValue(i);
            }
        }
        try {
            mMonthView = name == null ? new DefaultMonthView(context)
                    : (BaseView) Class.forName(name).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("month_view " + name, e);
        }
        mMonthView.mDelegate = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    int year() {
        return mYear;
    }

    int month() {
        return mMonth;
    }

    // The day of c, with its scheme from the scheme map.
    Calendar dayOf(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        Calendar scheme = mSchemes.get(day.toString());
        if (scheme != null) {
            day.setScheme(scheme.getScheme());
            day.setSchemeColor(scheme.getSchemeColor());
        }
        day.currentMonth = day.getYear() == mYear && day.getMonth() == mMonth;
        return day;
    }

    // Month and day out of their ranges roll over, e.g. month 13 is January of the next year.
    private Calendar dayOf(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return dayOf(c);
    }

    boolean isInRange(Calendar calendar) {
        return calendar.key() >= mMinKey && calendar.key() <= mMaxKey;
    }

    boolean isIntercepted(Calendar calendar) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar);
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        mSchemes = map == null ? new HashMap<>() : map;
        mMonthView.invalidate();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinKey = dayOf(minYear, minYearMonth, minYearDay).key();
        mMaxKey = dayOf(maxYear, maxYearMonth, maxYearDay).key();
        mMonthView.invalidate();
    }

    // Selects the day and shows its month; the select listener gets it with isClick false.
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        // smoothScroll is ignored; the month changes at once, without the library's paging
        // animation.
        Calendar calendar = dayOf(year, month, day);
        if (!isInRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        select(calendar, false);
    }

    // Shows the previous month, within the range; the selection stays.
    public void scrollToPre() {
        showMonth(mYear * 12 + mMonth - 2);
    }

    public void scrollToNext() {
        showMonth(mYear * 12 + mMonth);
    }

    private static int monthIndex(int key) {
        return key / 10000 * 12 + key / 100 % 100 - 1;
    }

    private void showMonth(int index) {
        if (index < monthIndex(mMinKey) || index > monthIndex(mMaxKey)) {
            return;
        }
        mYear = index / 12;
        mMonth = index % 12 + 1;
        mMonthView.invalidate();
        if (mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mYear, mMonth);
        }
    }

    // A tapped day: intercepted, out of range, or selected with isClick true.
    void onDayClick(Calendar calendar) {
        if (isIntercepted(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
        } else if (!isInRange(calendar)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(calendar);
            }
        } else {
            select(calendar, true);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        int index = calendar.getYear() * 12 + calendar.getMonth() - 1;
        if (index != mYear * 12 + mMonth - 1) {
            showMonth(index);
        }
        calendar.currentMonth = true;
        mMonthView.invalidate();
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    // This stand-in selects single days, so no range is ever reported.
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        mMonthView.invalidate();
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    // Used when no month_view is named: a filled circle on the selected day, a dot in the scheme colour below marked days.
    private static final class DefaultMonthView extends MonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            mSchemePaint.setColor(calendar.getSchemeColor());
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 14f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : !calendar.isCurrentMonth() ? mOtherMonthTextPaint
                            : calendar.isCurrentDay() ? mCurDayTextPaint : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint);
        }
    }
}
