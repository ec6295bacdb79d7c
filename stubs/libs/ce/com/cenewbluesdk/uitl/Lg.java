// Stand-in for the ring SDK's second log helper (ce.com.cenewbluesdk.uitl.Lg): writes to logcat.
package ce.com.cenewbluesdk.uitl;

import android.util.Log;

public class Lg {
    public static void e(String tag, String msg) { Log.e(tag, msg); }

    /** The flag asks the SDK to keep the line in its log file too; here it goes to logcat only. */
    public static void e(String tag, String msg, boolean toFile) { Log.e(tag, msg); }
}
