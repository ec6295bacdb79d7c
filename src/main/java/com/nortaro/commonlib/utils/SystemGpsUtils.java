/*
 * Checks whether the GPS provider is on, and offers a two-button dialog whose right button leads
 * to the system location settings. showOpenLocDialog gets the dialog from DialogHelper, wires both
 * buttons, then calls show().
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;

public class SystemGpsUtils {

    public static boolean isGpsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS off rather than failing.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Asks with the given message to open the location settings. */
    public static void showOpenLocDialog(Context context, int msgRes) {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, "", context.getString(msgRes));
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        dialog.setOnRightBtnListener(v -> {
            dialog.dismiss();
            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });
        dialog.show();
    }
}
