/*
 * Shows the home-screen pressure card and fills it from stored heart-rate-variability records.
 * loadDayPressure queries one day's records through RXJavaUtils.backProcessor, and loadDayHeart
 * picks the last record of the result. upHeartText then writes that record's pressure value, state
 * and time into the inflated view_home_pressure layout, or shows the no-data view. The measure
 * link opens HiCheckDataActivity only when K6BlueTools reports a connection. Each constructor
 * starts a load for the current day.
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

import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:压力
 */
public class PressureHomeItem extends LinearLayout {
    private Context context;
    private View view;
    private ImageView iv_icon;
    private TextView tvPressureValue, tvPressureState, tvTime, tv_heart_v_not_data;
    private TextView tv_record;


    public PressureHomeItem(Context context) {
        this(context, null);
        this.context = context;
    }

    public PressureHomeItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        loadDayPressure(System.currentTimeMillis());

    }

    public PressureHomeItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = View.inflate(getContext(), R.layout.view_home_pressure, null);
        findView();
        addView(view);
        loadDayPressure(System.currentTimeMillis());
    }

    private void findView() {
        tv_record = view.findViewById(R.id.tv_measure);
        tvPressureValue = view.findViewById(R.id.tv_pressure_value);
        tvPressureState = view.findViewById(R.id.tv_pressure_state);
        tvTime = view.findViewById(R.id.tv_time);
        iv_icon = view.findViewById(R.id.iv_icon);
        tv_heart_v_not_data = view.findViewById(R.id.tv_heart_v_not_data);
        // Passes CHECKTYPE 3 to the activity. Without a connection, a dialog is shown instead and
        // no activity starts.
        tv_record.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (K6BlueTools.isConnectOk()) {
                    Intent intent = new Intent(getContext(), HiCheckDataActivity.class);
                    intent.putExtra("CHECKTYPE", 3);
                    getContext().startActivity(intent);
                } else {
                    AppUtils.showUnconnectedDevDialog(context);
                }
            }
        });
    }

    /**
     * Sums heartRvNumber over all records. A sum of 0, including an empty list, shows no data;
     * otherwise the last record in list order is displayed. Example: values 30 and 45 give 75, so
     * the second record is passed on, while values 0 and 0 give no data.
     */
    private void loadDayHeart(List<HeartRVDataTb> heartRVDataList, long dayTime) {
        int maxRV = 0, allRv = 0;
        for (HeartRVDataTb item : heartRVDataList) {
            item.setStartTime(item.getStartTime());
            if (maxRV < item.getHeartRvNumber()) {
                maxRV = item.getHeartRvNumber();
            }
            allRv += item.getHeartRvNumber();
        }
        if (allRv > 0 && heartRVDataList.size() > 0) {
            HeartRVDataTb heartRVDataTb = heartRVDataList.get(heartRVDataList.size() - 1);
            upHeartText(heartRVDataTb);
        } else {
            upHeartText(null);
        }
    }

    /**
     * Null shows the no-data state. Otherwise the pressure state is always shown, but the numeric
     * value and its time appear only when the record's day equals today's, both reduced by
     * long2NoHMS. An older record hides the value and stamps the current time.
     */
    private void upHeartText(HeartRVDataTb heartRVDataTb) {
        if (heartRVDataTb == null) {
            //没有历史数据
            tvPressureValue.setVisibility(GONE);
            tvPressureState.setVisibility(GONE);
            tvPressureValue.setText("--");
            tvTime.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "MM/dd/yyyy"));
            tv_heart_v_not_data.setVisibility(VISIBLE);
        } else {
            long todayTime = DateUtils.long2NoHMS(System.currentTimeMillis());
            long dataTime = DateUtils.long2NoHMS(heartRVDataTb.getStartTime());
            tv_heart_v_not_data.setVisibility(GONE);
            tvPressureState.setVisibility(VISIBLE);
            tvPressureState.setText(AppUtils.getPressureStateStr(heartRVDataTb.getPressureNumber()));
            if (todayTime == dataTime) {
                tvPressureValue.setVisibility(VISIBLE);
                tvPressureValue.setText(heartRVDataTb.getPressureNumber() + "");
                tvTime.setText(DateUtils.formatDataTime(heartRVDataTb.getStartTime(), "yyyy/MM/dd HH:mm"));
            } else {
                tvPressureValue.setVisibility(GONE);
                tvPressureValue.setText("--");
                tvTime.setText(DateUtils.formatDataTime(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            }
        }
    }

    /**
     * The day start from long2NoHMS bounds a query over the following 86,400,000 ms (24 hours);
     * the final value lets the anonymous callbacks use it.
     */
    public void loadDayPressure(long dayTime) {
        final long finalStartDayTime = DateUtils.long2NoHMS(dayTime);
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<HeartRVDataTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HeartRVDataTb>> emitter) {
                HeartRVDataManager heartRVDataManager = DataManagerFactory.getInstance().getHeartRVDataManager();
                List<HeartRVDataTb> heartRVDataList = heartRVDataManager.getHeartRVDataList(finalStartDayTime, finalStartDayTime + 24 * 60 * 60 * 1000L);
                // A null result becomes an empty list, so loadDayHeart always receives a list and
                // falls through to the no-data state.
                if (heartRVDataList == null) {
                    heartRVDataList = new ArrayList<>();
                }
                emitter.onNext(heartRVDataList);
            }

            @Override
            public void onNext(final List<HeartRVDataTb> heartRVDataList) {
                loadDayHeart(heartRVDataList, finalStartDayTime);
            }

            // Errors are dropped, so the card keeps whatever it showed before.
            @Override
            public void onError(Throwable e) {
            }
        });
    }


}
