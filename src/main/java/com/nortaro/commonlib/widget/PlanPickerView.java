/*
 * Turns NumberPicker into a wheel over a string array. The picker value is the array index from 0,
 * and the listener reports this view rather than the platform picker.
 */
package com.nortaro.commonlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A wheel picker over a list of texts.
 */
public class PlanPickerView extends NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(PlanPickerView picker, int oldVal, int newVal);
    }

    public PlanPickerView(Context context) {
        this(context, null);
    }

    public PlanPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setDisplayedValuesAndPickedIndex(String[] values, int pickedIndex, boolean needRefresh) {
        // The old array is cleared before the range changes, so it never has to match the new
        // maximum.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(pickedIndex);
    }

    public void setPickedIndexRelativeToRaw(int pickedIndex) {
        setValue(pickedIndex);
    }

    /** The text at the picked index. */
    public String getContentByCurrValue() {
        // Subtracting the min value maps the value to an array index. With min 0 from the setter
        // above, the two are equal.
        return getDisplayedValues()[getValue() - getMinValue()];
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null : (p, oldVal, newVal) -> listener.onValueChange(this, oldVal, newVal));
    }
}
