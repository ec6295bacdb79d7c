/*
 * Shows today's latest HeartRVDataTb value with its unit and time, or a no-data state. It also
 * offers a button that opens the measuring activity with CHECKTYPE 2 when a device is connected.
 * The constructor inflates and binds the layout, then calls loadDayHeartRv for the current time.
 * The query result goes to loadDayHeart, which picks the list's last record and hands it to
 * upHeartText.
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

import com.cy.itelring.R;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.mvp.view.activity.HiCheckDataActivity;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.manager.HeartRVDataManager;
import com.cy.itelring.room.table.HeartRVDataTb;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.WordUtil;

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

public class HeartRateVHomeItem extends LinearLayout {
    private TextView tv_heart_v, tv_heart_v_unit, tv_time, tv_heart_v_not_data;
    private TextView tv_record;
    private Context context;
    /**
     * The inflated layout is kept here so findView can search it directly, which lets findView run
     * before addView.
     */
    private View view;
    private ImageView iv_icon;

    public HeartRateVHomeItem(Context context) {
        this(context, null);
        this.context = context;
    }

    public HeartRateVHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    public HeartRateVHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view =  View.inflate(getContext(), R.layout.view_home_heart_rate_v, null);

        findView();
        addView(view);

        loadDayHeartRv(System.currentTimeMillis());
    }

    private void findView() {
        iv_icon = (ImageView) view.findViewById(R.id.iv_icon);
        tv_heart_v = (TextView) view.findViewById(R.id.tv_heart_v);
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_heart_v_unit = (TextView) view.findViewById(R.id.tv_heart_v_unit);
        tv_heart_v_not_data = (TextView) view.findViewById(R.id.tv_heart_v_not_data);
        tv_record = (TextView) view.findViewById(R.id.tv_measure);
        tv_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no battery check here, unlike HearRateView; a connected device is
                // enough.
                if (K6BlueTools.isConnectOk()) {
                    Intent intent = new Intent(getContext(), HiCheckDataActivity.class);
                    intent.putExtra("CHECKTYPE", 2);
                    getContext().startActivity(intent);
                } else {
                    AppUtils.showUnconnectedDevDialog(context);
                }

            }
        });
    }

    public void loadDayHeartRv(long timeStart) {
        final long finalStartDayTime = DateUtils.long2NoHMS(timeStart);//0点0时
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartRVDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartRVDataTb>> e) {
                HeartRVDataManager heartRVDataManager = DataManagerFactory.getInstance().getHeartRVDataManager();
                // Uses the same 86,400,000 ms day window as HearRateView; a null result becomes an
                // empty list, so onNext always gets a list.
                List<HeartRVDataTb> heartDataTbs = heartRVDataManager.getHeartRVDataList(finalStartDayTime, finalStartDayTime + 86400000L);
                if (null == heartDataTbs) {
                    heartDataTbs = new ArrayList<>();
                }
                e.onNext(heartDataTbs);
            }

            @Override
            public void onNext(List<HeartRVDataTb> heartDataTbs) {
                loadDayHeart(heartDataTbs, finalStartDayTime);
            }

            // Errors are ignored, so the views keep their previous state.
            @Override
            public void onError(Throwable t) {

            }
        });
    }

    private void loadDayHeart(List<HeartRVDataTb> dayHeartList, long dayStartTime) {

        // The sum and maximum serve only the zero check below; maxHeart is never passed on.
        int avg = 0, maxHeart = 0;
        for (HeartRVDataTb heartDataTb : dayHeartList) {
            heartDataTb.setStartTime(heartDataTb.getStartTime());
            if (maxHeart < heartDataTb.getHeartRvNumber()) {
                maxHeart = heartDataTb.getHeartRvNumber();
            }
            avg += heartDataTb.getHeartRvNumber();
        }

        // A sum of 0, from an empty list or all-zero values, shows the no-data state; otherwise
        // the list's last element is displayed.
        if (avg > 0 && dayHeartList.size() > 0) {
            upHeartText(dayHeartList.get(dayHeartList.size() - 1));
        } else {
            upHeartText(null);
        }

    }

    /**
     * Handles three states. Null shows the no-data text with today's date as "MM/dd/yyyy". A
     * record from today shows its value and time. A record from another day hides the value and
     * shows the current time.
     */
    private void upHeartText(HeartRVDataTb heartDataTb) {
        if (null == heartDataTb) {
            tv_heart_v.setVisibility(GONE);
            tv_heart_v_unit.setVisibility(GONE);
            tv_heart_v.setText("--");
            tv_time.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "MM/dd/yyyy"));
            tv_heart_v_not_data.setVisibility(View.VISIBLE);
        } else {
            long nowDay = DateUtils.long2NoHMS(System.currentTimeMillis());
            long day = DateUtils.long2NoHMS(heartDataTb.getStartTime());

            tv_heart_v_not_data.setVisibility(GONE);
            tv_heart_v_unit.setVisibility(VISIBLE);
            // The unit comes from the millis string resource and is shown for any non-null record,
            // even when the value itself is hidden.
            tv_heart_v_unit.setText(WordUtil.getString(com.nortaro.commonlib.R.string.millis));


            if (nowDay == day) {
                tv_heart_v.setVisibility(VISIBLE);

                tv_heart_v.setText(heartDataTb.getHeartRvNumber() + "");
                tv_time.setText(DateUtils.formatDataTime(heartDataTb.getStartTime(), "yyyy/MM/dd HH:mm"));

            } else {
                tv_heart_v.setVisibility(GONE);

                tv_heart_v.setText("--");

                tv_time.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));

            }
        }

    }

}
