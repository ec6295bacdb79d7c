// Stand-in for the ring SDK's settings store (ce.com.cenewbluesdk.BleContentProvider): kept in SharedPreferences.
package ce.com.cenewbluesdk;

import android.content.Context;
import android.content.SharedPreferences;

public class BleContentProvider {

    /** What the SDK knows of the bound ring and the user; the SDK stand-in writes the ring's values. */
    public static class CEBlueSharedPreference {
        /** The app, which the SDK reaches without being handed a Context. */
        public static Context app() {
            try {
                return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private static SharedPreferences prefs() {
            return app().getSharedPreferences("CEBlueSharedPreference", Context.MODE_PRIVATE);
        }

        public static String get(String key) { return prefs().getString(key, ""); }

        public static void put(String key, String value) { prefs().edit().putString(key, value).apply(); }

        private static int getInt(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public static String getDevAddress() { return get("address"); }

        public static String getDeviceName() { return get("name"); }

        public static String getDeviceId() { return get("deviceId"); }

        public static String getSoftwareVersion() { return get("softwareVersion"); }

        /** Battery percent as a numeric string ("0" until the ring reports). */
        public static String getKEY_DEVICEBATTERY() { return String.valueOf(getInt("battery", 0)); }

        /** The signed-in user, as the app keeps it ("userId" in its "SPUtils" store). */
        public static String getUserId() {
            return app().getSharedPreferences("SPUtils", Context.MODE_PRIVATE).getString("userId", "");
        }

        /** 0 disconnected, 1 connected, 2 connecting. */
        public static int getkey_connect_states() { return getInt("connectState", 0); }

        public static void set_key_connect_states(String state) { put("connectState", state); }

        /** 1 once the bound ring has finished pairing. */
        public static int getAppPairFinish() { return getInt("pairFinish", 0); }

        public static void setA2dpMac(String mac) { put("a2dpMac", mac); }

        public static int getTargetStep() { return getInt("targetStep", 8000); }

        /** Metres. */
        public static int getTargetDistance() { return getInt("targetDistance", 5000); }

        public static int getTargetCalorie() { return getInt("targetCalorie", 300); }

        public static void setTargetStep(String steps) { put("targetStep", steps); }

        public static void setTargetDistance(String meters) { put("targetDistance", meters); }

        public static void setTargetCalorie(String kcal) { put("targetCalorie", kcal); }

        /** Minutes between automatic heart readings. */
        public static int getAutoTimeInterval() { return getInt("autoTimeInterval", 30); }

        public static void setAutoTimeInterval(String minutes) { put("autoTimeInterval", minutes); }

        /** Minutes of the sleep-music timer, 0 none. */
        public static int getSleepAidTimer() { return getInt("sleepAidTimer", 0); }

        public static void setSleepAidTimer(String minutes) { put("sleepAidTimer", minutes); }
    }
}
