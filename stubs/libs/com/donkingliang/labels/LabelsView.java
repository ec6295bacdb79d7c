// Stand-in for the LabelsView library view: labels laid out in wrapping rows; a tap selects or clears a label.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours, the 8dp gaps and the padding are fixed in code, and the view's XML attributes are never
 * read; the library LabelsView takes label text size, colour, background, padding and margins from
 * its attributes.
 */
public class LabelsView extends ViewGroup {
    private static final int COLOR = 0xFF3A3A4A, SELECTED_COLOR = 0xFF6AB1FF;
    private final int mGap;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (String label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setTextColor(0xFFFFFFFF);
            view.setPadding(mGap * 2, mGap, mGap * 2, mGap);
            view.setBackgroundColor(COLOR);
            view.setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                v.setBackgroundColor(v.isSelected() ? SELECTED_COLOR : COLOR);
            });
            addView(view);
        }
    }

    public List<String> getSelectLabelDatas() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                list.add(((TextView) getChildAt(i)).getText().toString());
            }
        }
        return list;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(max, 0), MeasureSpec.AT_MOST), MeasureSpec.UNSPECIFIED);
            if (x > 0 && x + child.getMeasuredWidth() > max) {
                x = 0;
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + mGap;
            width = Math.max(width, x - mGap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int max = r - l - getPaddingRight(), x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > max) {
                x = getPaddingLeft();
                y += rowHeight + mGap;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mGap;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
