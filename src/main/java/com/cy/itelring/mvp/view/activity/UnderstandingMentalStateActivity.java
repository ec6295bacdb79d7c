/*
 * Shows a fixed explanatory layout and sets its title from the string resource through WordUtil;
 * it keeps no state and handles no clicks of its own beyond the base screen's.
 */
package com.cy.itelring.mvp.view.activity;

import android.os.Bundle;

import com.cy.itelring.R;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.commonlib.utils.WordUtil;

/** What the mental-state records are about. */
public class UnderstandingMentalStateActivity extends MultipleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_understanding_mental_state;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText(WordUtil.getString(R.string.understanding_mental_state));
    }
}
