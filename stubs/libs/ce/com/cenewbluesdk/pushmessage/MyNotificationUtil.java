// Stand-in for the ring SDK's notification helper (ce.com.cenewbluesdk.pushmessage.MyNotificationUtil).
package ce.com.cenewbluesdk.pushmessage;

import android.content.Context;
import android.provider.Settings;

public class MyNotificationUtil {
    /** Whether the user lets the app read notifications (to pass them on to the ring). */
    public static boolean isServiceRunning(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return enabled != null && enabled.contains(context.getPackageName());
    }
}
