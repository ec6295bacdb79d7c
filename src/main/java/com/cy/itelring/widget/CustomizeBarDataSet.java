/*
 * MPAndroidChart bar data set that picks each bar's colour from its y value instead of from its
 * position: below 30 gives colour 0, 30 to under 60 gives 1, 60 to under 80 gives 2, and anything
 * else gives 3. For example, 65 gives mColors.get(2), so at least four colours must be set.
 */
package com.cy.itelring.widget;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class CustomizeBarDataSet extends BarDataSet {

    public CustomizeBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getColor(int index) {

        float value = getEntryForIndex(index).getY();
        // 判断返回值
        if(value < 30){
            return mColors.get(0);
        }else if(value >= 30 && value < 60 ){
            return mColors.get(1);
        }else if(value >= 60 && value < 80 ){
            return mColors.get(2);
        }
        return mColors.get(3);
    }
}
