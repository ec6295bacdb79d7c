// Stand-in for the ring SDK's log helper (ce.com.cenewbluesdk.uitl.Logger): writes to logcat.
package ce.com.cenewbluesdk.uitl;

import android.util.Log;

public class Logger {
    private static final String TAG = "K6";

    public static void e(String msg) { Log.e(TAG, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }

    public static void i(String msg) { Log.i(TAG, msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }
}
