/*
 * Home-screen card for blood oxygen. It inflates its layout, binds the child views and, while
 * still in the constructor, queries today's hourly readings through RXJavaUtils.backProcessor. The
 * query result comes back in onNext and goes to loadDayBoView. That method shows the last
 * reading's value and time, but only if the reading falls on the current day. It then passes the
 * whole list to BloodOxygenView to draw the bars. The check button opens HiCheckDataActivity only
 * when the device is connected and the stored battery level is above 10.
 */
package com.cy.itelring.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.cy.itelring.R;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.mvp.view.activity.HiCheckDataActivity;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.BloodOxygenTb;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.ToastUtil;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * 血氧--view布局
 */
public class BloodOxygenHomeItem extends LinearLayout {
    /**
     * Each constructor in the chain assigns this, and the click handler uses it to show the
     * unconnected-device dialog.
     */
    private Context context;
    private View view;
    private BloodOxygenView bloodOxygenView;

    private TextView tv_avgHeart;
    private TextView tv_unit;
    private TextView tv_avgHeart_no_data;
    private TextView tv_boTime;
    private TextView tv_check;
    private ImageView iv_hear;

    public BloodOxygenHomeItem(Context context) {
        this(context, null);
        this.context = context;
    }

    public BloodOxygenHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public BloodOxygenHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_home_bloodoxygen, null);
        // findView looks up children inside the inflated view, so it must run after inflation.
        findView();
        addView(view);

        // Today's data is requested during construction, so the card fills itself without a
        // caller; the values arrive later in onNext.
        loadDayBoDate(System.currentTimeMillis());
    }


    private void findView() {
        bloodOxygenView = (BloodOxygenView) view.findViewById(R.id.bloodOxygenView);
        tv_avgHeart = (TextView) view.findViewById(R.id.tv_avgHeart);
        tv_unit    = (TextView) view.findViewById(R.id.tv_bo_unit);
        tv_avgHeart_no_data = (TextView) view.findViewById(R.id.tv_avgHeart_not_data);
        tv_boTime = (TextView) view.findViewById(R.id.tv_boTime);
        tv_check  = (TextView) view.findViewById(R.id.tv_check);
        iv_hear   = (ImageView) view.findViewById(R.id.iv_hear);

        tv_check.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(K6BlueTools.isConnectOk()){
                    // The battery level is stored as a string and parsed here; a level of exactly
                    // 10 already counts as low and shows the toast.
                    if(Integer.parseInt(CEBlueSharedPreference.getKEY_DEVICEBATTERY()) > 10){
                        Intent intent = new Intent(getContext(), HiCheckDataActivity.class);
                        intent.putExtra("CHECKTYPE",1);
                        getContext().startActivity(intent);
                    }else{
                        ToastUtil.showToast(com.nortaro.commonlib.R.string.battery_low_tip);
                    }
                }else{
                    AppUtils.showUnconnectedDevDialog(context);
                }

            }
        });
    }

    /**
     * 设置平均血氧值
     *
     * @param value
     */
    public void setBoValue(int value) {
        // Zero and negative values show "--"; loadDayBoView passes 0 on purpose when there is no
        // reading for today.
        if (value > 0) {
            tv_avgHeart.setText(value + "");
        } else {
            tv_avgHeart.setText("--");
        }
    }

    /**
     * 加载测量时间
     */
    public void setBoTime(String time){
        tv_boTime.setText(time);
    }

    /**
     * 加载日期数据
     *
     * @param date
     */
    public void loadDayBoDate(long date) {
        // The same DateUtils.long2NoHMS conversion is applied to the reading times in
        // loadDayBoView, so both sides of the same-day check use one form.
        final long boDate = DateUtils.long2NoHMS(date);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodOxygenTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodOxygenTb>> e) {
                List<BloodOxygenTb> boTbs = DataManagerFactory.getInstance().getBloodOxygenManager().getBoByHourCount(boDate);
                // A null result becomes an empty list because RxJava 2 rejects null in onNext; the
                // view then shows the no-data state.
                if (boTbs == null)
                    boTbs = new ArrayList<>();
                e.onNext(boTbs);
            }

            @Override
            public void onNext(List<BloodOxygenTb> boTbs) {
                loadDayBoView(boTbs);
            }

            // Errors are dropped, so the card keeps whatever it showed before.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void loadDayBoView(List<BloodOxygenTb> items) {
        // Only the last list element is checked, so the list's order decides which reading is
        // shown. For example, if the last reading is from yesterday, the value shows "--" and the
        // time shows the current moment in yyyy/MM/dd HH:mm.
        if(items!=null && items.size()>0){
            String crtDate = DateUtils.long2NoHMS(System.currentTimeMillis())+"";
            String lastDate = DateUtils.long2NoHMS(items.get(items.size()-1).getTime())+"";
            if (crtDate.equals(lastDate)) {
                setBoValue(items.get(items.size()-1).getBoValue());
                setBoTime(DateUtils.formatDataTime(items.get(items.size()-1).getTime(),"yyyy/MM/dd HH:mm"));
            } else {
                setBoValue(0);
                setBoTime(DateUtils.formatDataTime(System.currentTimeMillis(),"yyyy/MM/dd HH:mm"));
            }
        }else{
            setBoValue(0);
            setBoTime(DateUtils.formatDataTime(System.currentTimeMillis(),"yyyy/MM/dd HH:mm"));
        }
        // The chart receives the list in every case, even when it is empty or none of its readings
        // fall on today.
        bloodOxygenView.loadData(items);
    }
}
