// Stand-in for the ring SDK's system helper (ce.com.cenewbluesdk.uitl.BleSystemUtils): the phone's language.
package ce.com.cenewbluesdk.uitl;

import java.util.Locale;

public class BleSystemUtils {
    public static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    /** The ring's language code: 1 Chinese, 11 Arabic, 15 Hebrew, 22 Persian (the right-to-left ones), 0 otherwise. */
    public static int getSystemLanguageStatus() {
        switch (Locale.getDefault().getLanguage()) {
            case "zh": return 1;
            case "ar": return 11;
            case "iw": case "he": return 15;
            case "fa": return 22;
            default: return 0;
        }
    }
}
