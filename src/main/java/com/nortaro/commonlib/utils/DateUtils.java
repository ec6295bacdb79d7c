package com.nortaro.commonlib.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Local-time helpers on millisecond timestamps.
 */
public class DateUtils {

    public static String formatDataTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Start (00:00:00.000) of the day that holds time. */
    public static long long2NoHMS(long time) {
        Calendar c = calendar(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The time with its seconds and milliseconds cut. */
    public static long delSecondTime(long time) {
        Calendar c = calendar(time);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    public static int getYear(long time) {
        return calendar(time).get(Calendar.YEAR);
    }

    /** Month 1 to 12. */
    public static int getMonth(long time) {
        return calendar(time).get(Calendar.MONTH) + 1;
    }

    public static int getDay(long time) {
        return calendar(time).get(Calendar.DAY_OF_MONTH);
    }

    /** 0 when the locale writes the month before the day, 1 when the day comes first. */
    public static int getDateFormat() {
        String p = ((SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault())).toPattern();
        return p.indexOf('d') < p.indexOf('M') ? 1 : 0;
    }

    /** The date as the locale orders it: dd/MM/yyyy where the day comes first, else yyyy/MM/dd. */
    public static String areaDateFormat(long time) {
        return formatDataTime(time, getDateFormat() == 1 ? "dd/MM/yyyy" : "yyyy/MM/dd");
    }

    private static Calendar calendar(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }
}
