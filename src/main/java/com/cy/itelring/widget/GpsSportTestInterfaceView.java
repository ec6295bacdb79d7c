/*
 * Panel that shows sport values. It has one fixed slot, text1, and three slots added with equal
 * weight into a row. configSummaryDisplay maps the enabled display entries onto the slots, writes
 * each slot's unit label and tags its value TextView with the entry type. setTime and
 * setDevMixSport then find their target view by that tag through getTv. Tapping a slot swaps its
 * entry with the first list entry, rebuilds the slots and notifies the callback.
 * configSummaryDisplay must therefore run first: before that no tags are set, and clicks need
 * displayBeanList.
 */
package com.cy.itelring.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cy.itelring.bean.GpsSportTypeConfigItem;
import com.cy.itelring.room.table.DevMixSportTb;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.UnitUtil;

public class GpsSportTestInterfaceView extends LinearLayout implements View.OnClickListener{


    public LayoutInflater mInflater;

    public GpsSportTestOnclickCallBack callBack;


    /**
     * The row from the main layout that hosts the three item slots.
     */
    public LinearLayout ll_line2;

    public LinearLayout ll2 ;
    public LinearLayout ll3 ;
    public LinearLayout ll4 ;

    public TextView text1 ;
    public TextView text2 ;
    public TextView text3 ;
    public TextView text4 ;

    public TextView textUtil1 ;
    public TextView textUtil2 ;
    public TextView textUtil3 ;
    public TextView textUtil4 ;

    /**
     * Clicks reorder the list returned by getTestInterfaceDisplay and then call
     * configSummaryDisplay again on this same object.
     */
    public GpsSportTypeConfigItem displayBeanList;

    public GpsSportTestInterfaceView(Context context) {
        this(context, null);

    }

    public GpsSportTestInterfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public GpsSportTestInterfaceView(Context context, AttributeSet attrs,
                                          int defStyle) {
        super(context, attrs, defStyle);

        mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(com.cy.itelring.R.layout.view_sport_test_interface, null);
        // The view is inflated without a parent and then added with explicit MATCH_PARENT params.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        ll_line2 = (LinearLayout) view
                .findViewById(com.cy.itelring.R.id.ll_line2);
        text1 = (TextView) view.findViewById(com.cy.itelring.R.id.text1);
        textUtil1 = (TextView) view.findViewById(com.cy.itelring.R.id.text1_util);

        // All three slots come from the same item layout, so their ids repeat; each lookup runs on
        // its own slot and not on the root, so that it gets that slot's views.
        ll2 =  (LinearLayout) mInflater.inflate(com.cy.itelring.R.layout.view_sport_test_interface_item, null);
        // A width of 0 with weight 1 splits the row's width equally among the three slots.
        LayoutParams ll2params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        ll2params.weight =1.0f ;
        text2 = (TextView) ll2.findViewById(com.cy.itelring.R.id.tv_content);
        textUtil2 = (TextView) ll2.findViewById(com.cy.itelring.R.id.tv_content_unit);
        ll_line2.addView(ll2, ll2params);
        // This class handles the clicks for all three slots, and onClick tells them apart by
        // identity.
        ll2.setOnClickListener(this);

        ll3 =  (LinearLayout) mInflater.inflate(com.cy.itelring.R.layout.view_sport_test_interface_item, null);
        LayoutParams ll3params  = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        ll3params.weight =1.0f ;
        text3 = (TextView) ll3.findViewById(com.cy.itelring.R.id.tv_content);
        textUtil3 = (TextView) ll3.findViewById(com.cy.itelring.R.id.tv_content_unit);
        ll_line2.addView(ll3, ll3params);
        ll3.setOnClickListener(this);

        ll4 =  (LinearLayout) mInflater.inflate(com.cy.itelring.R.layout.view_sport_test_interface_item, null);
        LayoutParams ll4params  = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        ll4params.weight =1.0f ;
        text4 = (TextView) ll4.findViewById(com.cy.itelring.R.id.tv_content);
        textUtil4 = (TextView) ll4.findViewById(com.cy.itelring.R.id.tv_content_unit);
        ll_line2.addView(ll4, ll4params);
        ll4.setOnClickListener(this);
    }

    public void setCallBack(GpsSportTestOnclickCallBack callBack) {
        this.callBack = callBack;
    }

    public void configSummaryDisplay(GpsSportTypeConfigItem displayBeanList){

        this.displayBeanList = displayBeanList;
        Log.d("devlog","displayBeanList = " + displayBeanList);
        // The isDisplayBeanByType result is used only in this log line.
        Log.d("devlog","displayBeanList.isDisplayBeanByType(SPORT_SHOW_TIME) = " + displayBeanList.isDisplayBeanByType("time"));

        int visibleNum = 0;
        // Counts enabled entries, excluding "map". Only counts of 2 and 4 relayout the slots (4 shows
        // all four again). Any other count leaves the previous labels, tags and visibility untouched.
        for (int i = 0; i < displayBeanList.getTestInterfaceDisplay().size(); i++) {
            Log.d("devlog"," display =" + displayBeanList.getTestInterfaceDisplay());
            GpsSportTypeConfigItem.HistorySummaryDisplayBean bean = displayBeanList.getTestInterfaceDisplay().get(i);
            if ("map".equals(bean.getType())) {
                 //当前位置地图单独处理，不在总览中显示
            } else {
                if (bean.isValue()) visibleNum++;
            }
        }

        // Two-entry mode hides slots 2 and 4 as INVISIBLE, so they keep their space; slots 1 and 3
        // carry the entries.
        if (visibleNum == 2) {
            ll2.setVisibility(INVISIBLE);
            ll4.setVisibility(INVISIBLE);

            // Counts the entries placed so far: the first enabled entry goes to slot 1 and the
            // second to slot 3. For example, enabled entries at positions 1 and 3 land in text1
            // and text3. Only the first four positions are scanned, so the list needs at least
            // four items, and enabled entries beyond position 3 are counted but never placed.
            int firstVisibleIndex = 0;
            for (int i = 0; i < 4; i++) {
                GpsSportTypeConfigItem.HistorySummaryDisplayBean bean = displayBeanList.getTestInterfaceDisplay().get(i);
                if ("map".equals(bean.getType())) {
                    //当前位置地图单独处理，不在总览中显示
                } else {
                    if (bean.isValue()) {
                        if (firstVisibleIndex == 0) {
                            textUtil1.setText(getStringidByType(bean.getType()));
                            text1.setTag(bean.getType());
                        } else {
                            textUtil3.setText(getStringidByType(bean.getType()));
                            text3.setTag(bean.getType());
                        }
                        firstVisibleIndex++;
                    }
                }

            }
        }
        else if (visibleNum == 4) {
            ll2.setVisibility(VISIBLE);
            ll4.setVisibility(VISIBLE);
            // Four-entry mode maps list position i straight to slot i + 1 without checking
            // isValue; a "map" entry keeps that slot's previous label and tag.
            for (int i = 0; i < 4; i++) {
                GpsSportTypeConfigItem.HistorySummaryDisplayBean bean = displayBeanList.getTestInterfaceDisplay().get(i);
                if ("map".equals(bean.getType())) {
                    //当前位置地图单独处理，不在总览中显示
                } else {

                    if (i == 0) {
                        textUtil1.setText(getStringidByType(bean.getType()));
                        text1.setTag(bean.getType());
                    }
                    if (i == 1) {
                        textUtil2.setText(getStringidByType(bean.getType()));
                        text2.setTag(bean.getType());
                    }
                    if (i == 2) {
                        textUtil3.setText(getStringidByType(bean.getType()));
                        text3.setTag(bean.getType());
                    }
                    if (i == 3) {
                        textUtil4.setText(getStringidByType(bean.getType()));
                        text4.setTag(bean.getType());
                    }
                }
            }
        }
    }

    /**
     * Unknown types give an empty label; distance takes its unit from UnitUtil, while the other
     * types use string resources.
     */
    private String getStringidByType(String type) {

        if ("length".equals(type)) {
            return UnitUtil.getDistanceUnit();
        }
        if ("time".equals(type)) {
            return getResources().getString(R.string.Comment_Time);
        }
        if ("speed".equals(type)) {
            return getResources().getString(R.string.Comment_Avepace);
        }
        if ("heart".equals(type)) {
            return getResources().getString(R.string.watch_face_heart);
        }
        return "";
    }

    /**
     * Returns the first entry with this type, or null if none has it.
     */
    private GpsSportTypeConfigItem.HistorySummaryDisplayBean getDisplayBean(String type){
        for (GpsSportTypeConfigItem.HistorySummaryDisplayBean bean : displayBeanList.getTestInterfaceDisplay() ) {
            if (bean.getType().equals(type)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Sets nothing unless some slot is tagged "time".
     */
    public void setTime(String time){
        TextView textView = getTv("time");
        if(textView!=null) {
            textView.setText(time);
        }
    }

    /**
     * Slots are checked in order 1 to 4, and the first one whose tag equals the requested one is
     * returned. Hidden slots keep their old tags and can still match.
     */
    public TextView getTv(String tag) {

        if (tag != null && text1 != null && tag.equals(text1.getTag())) {
            return text1;
        }
        if (tag != null && text2 != null && tag.equals(text2.getTag())) {
            return text2;
        }
        if (tag != null && text3 != null && tag.equals(text3.getTag())) {
            return text3;
        }
        if (tag != null && text4 != null && tag.equals(text4.getTag())) {
            return text4;
        }
        return null;
    }

    public void setDevMixSport(DevMixSportTb devMixSportTb) {

        TextView textView = getTv("heart");
        if(textView!=null) {
            // An average heart rate of 0 shows "--"; the concatenation with "" turns the number
            // into text.
            textView.setText((devMixSportTb.getAvgHeart() == 0 ? "--" : (devMixSportTb.getAvgHeart())) + "");
        }
        textView = getTv("length");
        if(textView!=null) {
            textView.setText(StringUtils.tranStr(UnitUtil.getDistance(devMixSportTb.getDistance())));
        }
        textView = getTv("speed");
        if(textView!=null) {
            //配速
            if(devMixSportTb.getDistance() > 0){
                if(StringUtils.tranStr(UnitUtil.getDistance(devMixSportTb.getDistance())).equals("0.00")){
                    textView.setText("0'00''");
                }else{
                    textView.setText(UnitUtil.km_h2Avgpace((float) (devMixSportTb.getSpeed() * 3.6)));
                }
            }else{
                textView.setText("0'00''");
            }

        }
    }

    public interface GpsSportTestOnclickCallBack {
        /**
         * view回调函数
         */
        public void onCallBack();
    }

    @Override
    public void onClick(View v) {
        // Taps on a slot hidden in two-entry mode are dropped before any reordering.
        if (v.getVisibility() == INVISIBLE) return;
        if(v == ll2){
            GpsSportTypeConfigItem.HistorySummaryDisplayBean bean2 = getDisplayBean((String) text2.getTag());
            // This swaps the tapped entry with position 0. For [A,B,C,D] with B in slot 2, index2
            // is 1; B and A are removed to give [C,D], then B is inserted at 0 and A at 1, which
            // gives [B,A,C,D].
            int index2 = displayBeanList.getTestInterfaceDisplay().indexOf(bean2);
            GpsSportTypeConfigItem.HistorySummaryDisplayBean bean1 = displayBeanList.getTestInterfaceDisplay().get(0);
            displayBeanList.getTestInterfaceDisplay().remove(bean2);
            displayBeanList.getTestInterfaceDisplay().remove(bean1);
            displayBeanList.getTestInterfaceDisplay().add(0,bean2);
            displayBeanList.getTestInterfaceDisplay().add(index2,bean1);
            configSummaryDisplay(displayBeanList);
        }
        if(v == ll3){
            GpsSportTypeConfigItem.HistorySummaryDisplayBean bean3 = getDisplayBean((String) text3.getTag());
            // Same swap for slot 3. For [A,B,C,D], C sits at index 2; after removing C and A the
            // list is [B,D], and the two inserts give [C,B,A,D].
            int index3 = displayBeanList.getTestInterfaceDisplay().indexOf(bean3);
            GpsSportTypeConfigItem.HistorySummaryDisplayBean bean1 = displayBeanList.getTestInterfaceDisplay().get(0);
            displayBeanList.getTestInterfaceDisplay().remove(bean3);
            displayBeanList.getTestInterfaceDisplay().remove(bean1);
            displayBeanList.getTestInterfaceDisplay().add(0,bean3);
            displayBeanList.getTestInterfaceDisplay().add(index3,bean1);
            configSummaryDisplay(displayBeanList);
        }

        if(v == ll4){
            GpsSportTypeConfigItem.HistorySummaryDisplayBean bean4 = getDisplayBean((String) text4.getTag());
            // Same swap for slot 4. For [A,B,C,D], D sits at index 3; the removals give [B,C], and
            // the two inserts give [D,B,C,A].
            int index4 = displayBeanList.getTestInterfaceDisplay().indexOf(bean4);
            GpsSportTypeConfigItem.HistorySummaryDisplayBean bean1 = displayBeanList.getTestInterfaceDisplay().get(0);
            displayBeanList.getTestInterfaceDisplay().remove(bean4);
            displayBeanList.getTestInterfaceDisplay().remove(bean1);
            displayBeanList.getTestInterfaceDisplay().add(0,bean4);
            displayBeanList.getTestInterfaceDisplay().add(index4,bean1);
            configSummaryDisplay(displayBeanList);
        }
        // The callback runs after every visible tap, once any reordering and rebuild are done.
        if (callBack != null) callBack.onCallBack();

    }

}
