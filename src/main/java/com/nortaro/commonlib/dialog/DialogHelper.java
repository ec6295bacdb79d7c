/*
 * Factory methods for the library's dialogs. Each builds a new dialog without showing it, and the
 * caller adds listeners and calls show.
 */
package com.nortaro.commonlib.dialog;

import android.content.Context;

/**
 * Builds the library's dialogs; callers add their listeners and show them.
 */
public class DialogHelper {

    /**
     * Despite the name it only builds; left is the system Cancel text, right the system OK text.
     */
    public static CustomDialog showDoubleDialog(Context context, String title, String content) {
        return new CustomDialog(context, title, content, context.getString(android.R.string.cancel), context.getString(android.R.string.ok));
    }

    public static CustomDialogV2 showDoubleDialogV2(Context context, String title, String content) {
        // Same Cancel and OK texts as showDoubleDialog, but returns the restyleable V2 dialog.
        return showDoubleDialog1(context, title, content, context.getString(android.R.string.cancel), context.getString(android.R.string.ok));
    }

    public static CustomDialogV2 showDoubleDialog1(Context context, String title, String content, String left, String right) {
        return new CustomDialogV2(context, title, content, left, right);
    }

    public static CustomDialogV3 getCustomDialogV3(Context context, CustomDialogV3.SpanClickable spanClickable) {
        return new CustomDialogV3(context, spanClickable);
    }

    public static FacebookUseDialog getFacebookDialog(Context context) {
        return new FacebookUseDialog(context);
    }

    public static CustomBottomSheetDialog getBottomSheetDialog(Context context, int layoutRes) {
        return new CustomBottomSheetDialog(context, layoutRes);
    }

    /**
     * Builds the two-picker dialog; callers still set picker data and button listeners.
     */
    public static SelectDoubleDialog showSelectDoubleDialog(Context context, String title, String content) {
        return new SelectDoubleDialog(context, title, content);
    }
}
