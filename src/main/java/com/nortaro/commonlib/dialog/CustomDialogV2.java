/*
 * Same dialog as CustomDialog, but it exposes the buttons, content container and separator so
 * callers can change text, colours or layout after building it.
 */
package com.nortaro.commonlib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * CustomDialog whose parts the caller can restyle.
 */
public class CustomDialogV2 extends CustomDialog {

    public CustomDialogV2(Context context, String title, String content, String left, String right) {
        super(context, title, content, left, right);
    }

    /**
     * Replaces the message set in the constructor, for example after the dialog is already
     * showing.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    public TextView getLeftTv() {
        return tvLeft;
    }

    public TextView getRightTv() {
        return tvRight;
    }

    /**
     * Container around the message, for adding or hiding content views.
     */
    public LinearLayout getLl_content() {
        return llContent;
    }

    /** Hides the line between the two buttons. */
    public void goneLine() {
        vLine.setVisibility(View.GONE);
    }
}
