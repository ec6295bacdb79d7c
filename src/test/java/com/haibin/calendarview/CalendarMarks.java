package com.haibin.calendarview;

/** Test access to the calendar stand-in's marks. */
public final class CalendarMarks {
    public static boolean isMarked(CalendarView view, long ms) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(ms);
        return view.dayOf(c).hasScheme();
    }

    private CalendarMarks() {
    }
}
