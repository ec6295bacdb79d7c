/*
 * Bottom sheet whose fixed frame holds cancel and sure buttons and a slot into which the caller's
 * layout is inflated. Callers reach their own views through getCustomLayout and attach button
 * listeners after construction.
 */
package com.nortaro.commonlib.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortaro.commonlib.R;

/**
 * Bottom sheet with cancel and sure buttons above a caller's layout.
 */
public class CustomBottomSheetDialog extends BottomSheetDialog {
    private final View customLayout;

    public CustomBottomSheetDialog(Context context, int layoutRes) {
        super(context);
        // A null parent is enough here because setContentView sizes the root itself.
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_sheet, null);
        FrameLayout container = root.findViewById(R.id.fl_custom);
        // With attachToRoot true, inflate returns the fl_custom container, so findViewById on it
        // still reaches the caller's views.
        customLayout = LayoutInflater.from(context).inflate(layoutRes, container, true);
        setContentView(root);
    }

    /** The caller's layout, to find its views. */
    public View getCustomLayout() {
        return customLayout;
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
    }

    public void setOnSureClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_sure).setOnClickListener(listener);
    }
}
