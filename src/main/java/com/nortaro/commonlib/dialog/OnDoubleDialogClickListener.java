/*
 * Button callback of SelectDoubleDialog, given the texts picked on the left and right pickers.
 */
package com.nortaro.commonlib.dialog;

public interface OnDoubleDialogClickListener {
    void onDialogBtnClick(String leftDate, String rightData);
}
