/*
 * Dialog with a title, an optional message and two PlanPickerViews side by side. Callers fill each
 * picker with setLeftData and setRightData, then set button listeners that receive both picked
 * texts.
 */
package com.nortaro.commonlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.widget.PlanPickerView;

/**
 * Two pickers side by side; each button hands both picked texts to its listener.
 */
public class SelectDoubleDialog extends Dialog {
    private final PlanPickerView left, right;

    public SelectDoubleDialog(Context context, String title, String content) {
        super(context);
        // Must precede setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_double);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setText(content);
        // The message row is hidden when null or empty; the title row always shows.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        left = findViewById(R.id.ppv_left);
        right = findViewById(R.id.ppv_right);
    }

    public void setLeftData(String[] data, int index) {
        // Sets the shown values and which index starts picked.
        left.setDisplayedValuesAndPickedIndex(data, index, true);
    }

    public void setRightData(String[] data, int index) {
        right.setDisplayedValuesAndPickedIndex(data, index, true);
    }

    /**
     * Both listeners must be non-null, since each is called without a check when its button is
     * tapped; neither button dismisses the dialog.
     */
    public void setOnBtnClick(OnDoubleDialogClickListener leftBtn, OnDoubleDialogClickListener rightBtn) {
        // The pickers are read at click time, so the texts match whatever the user last scrolled
        // to.
        findViewById(R.id.tv_left).setOnClickListener(v -> leftBtn.onDialogBtnClick(left.getContentByCurrValue(), right.getContentByCurrValue()));
        findViewById(R.id.tv_right).setOnClickListener(v -> rightBtn.onDialogBtnClick(left.getContentByCurrValue(), right.getContentByCurrValue()));
    }
}
