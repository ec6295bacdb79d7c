// Stand-in for the ring SDK's time helper (ce.com.cenewbluesdk.uitl.TimeUtil): calendar and day arithmetic.
package ce.com.cenewbluesdk.uitl;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /** {year, month (0-based), day}. */
    public static int[] c2ymd(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)};
    }

    /** {year, month (0-based), day, hour, minute, second}. */
    public static int[] c2ymdhs(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /** Midnight of the day; the month is 0-based and out-of-range days roll over. */
    public static Date ymd2Date(int y, int m, int d) {
        return ymd2Date(y, m, d, 0);
    }

    public static Date ymd2Date(int y, int m, int d, int h) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m, d, h, 0, 0);
        return c.getTime();
    }

    public static long long2longDayStart(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        int[] ymd = c2ymd(c);
        return ymd2Date(ymd[0], ymd[1], ymd[2]).getTime();
    }

    public static long getNowLongDayStart() {
        return long2longDayStart(System.currentTimeMillis());
    }

    /** Start (ms) of the night that counts for the day of the given time: 20:00 of the day before. */
    public static long getNowLongDaySleepTimeStart(long ms) {
        return long2longDayStart(ms) - 4 * 3600 * 1000L;
    }

    public static long getNowLongDaySleepTimeStart() {
        return getNowLongDaySleepTimeStart(System.currentTimeMillis());
    }

    /** Minutes as {hours, minutes}. */
    public static int[] getHourAndMin(long min) {
        return new int[]{(int) (min / 60), (int) (min % 60)};
    }

    public static int[] m2hm(long min) {
        return getHourAndMin(min);
    }

    public static String long2String(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(ms));
    }

    /** A duration in ms as mm:ss. */
    public static String formatTime(long ms) {
        long s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Whether now falls on a later day than then. */
    public static boolean isNextDay(Calendar then, Calendar now) {
        return long2longDayStart(now.getTimeInMillis()) > long2longDayStart(then.getTimeInMillis());
    }

    /** Today at hour:minute, in ms. */
    public static long hmToData(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        int[] ymd = c2ymd(c);
        c.clear();
        c.set(ymd[0], ymd[1], ymd[2], hour, minute, 0);
        return c.getTimeInMillis();
    }
}
