/*
 * Shared two-button dialog built from the dialog_custom layout; subclasses fill the protected
 * views differently. Button listeners are set afterwards, and clicks do not close the dialog
 * unless the listener does.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortaro.commonlib.R;

/**
 * Title, message and two buttons (left and right); an empty title is hidden.
 */
public class CustomDialog extends Dialog {
    /**
     * Protected so subclasses can restyle or refill the views after construction.
     */
    protected final TextView tvTitle, tvContent, tvLeft, tvRight;
    protected final LinearLayout llContent;
    protected final View vLine;

    public CustomDialog(Context context, String title, CharSequence content, String left, String right) {
        super(context);
        // Must run before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        llContent = findViewById(R.id.ll_content);
        vLine = findViewById(R.id.v_line);
        tvTitle.setText(title);
        // A null or empty title hides its row, so the message sits at the top.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvLeft.setText(left);
        tvRight.setText(right);
    }

    /**
     * The dialog does not dismiss itself here; the listener has to call dismiss.
     */
    public void setOnLeftBtnListener(View.OnClickListener listener) {
        tvLeft.setOnClickListener(listener);
    }

    public void setOnRightBtnListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
