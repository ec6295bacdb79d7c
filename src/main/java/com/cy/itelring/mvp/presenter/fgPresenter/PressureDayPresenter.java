/*
 * Turns one day's HRV readings, loaded through PressureDayModel, into the view's stress bar chart
 * and its summary. The readings are summed and counted by the hour of their start time. Each hour
 * with at least one reading becomes a bar at its average. The raw list goes to the view along with
 * both the chart data and the summary record. Code and network errors leave the view unchanged.
 */
package com.cy.itelring.mvp.presenter.fgPresenter;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.HrvEntry;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.fgmodel.PressureDayModel;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.view.viewInterface.fg.IPressureDayView;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.HeartRVDataTb;
import com.cy.itelring.widget.CustomizeBarDataSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A day of stress values (from the HRV readings): one bar per hour with readings, at the hour's
 * average, and the day's summary.
 */
public class PressureDayPresenter<T extends IPressureDayView> extends BaseFmPresenter<T> {
    /** Colours of the bands relaxed (below 30), normal, medium and high (80 and up). */
    public static final int[] PIE_COLORS = {0xFF52D3A3, 0xFF3DB8FF, 0xFFFFB020, 0xFFFF5A5A};
    private final PressureDayModel model = new PressureDayModel(MyApplication.getInstance());

    public PressureDayPresenter(T view) {
        super(view);
    }

    public void loadPressureData(long day) {
        model.getPressureData(day, new OnLoadDataListener<List<HeartRVDataTb>>() {
            @Override
            public void onSuccess(List<HeartRVDataTb> list) {
                if (!isBaseView()) return;
                // Both arrays are indexed by HOUR_OF_DAY, 0 to 23, in the default time zone. For
                // example, readings of 40 at 14:05 and 60 at 14:50 give sum[14] = 100 and
                // count[14] = 2, which makes a bar of 50 at x = 14.
                int[] sum = new int[24], count = new int[24];
                Calendar c = Calendar.getInstance();
                for (HeartRVDataTb tb : list) {
                    c.setTimeInMillis(tb.getStartTime());
                    sum[c.get(Calendar.HOUR_OF_DAY)] += tb.getPressureNumber();
                    count[c.get(Calendar.HOUR_OF_DAY)]++;
                }
                List<BarEntry> bars = new ArrayList<>();
                for (int hour = 0; hour < 24; hour++) {
                    // Hours without readings get no bar at all rather than a zero bar. The float
                    // division keeps averages such as 45.5.
                    if (count[hour] > 0) bars.add(new HrvEntry(hour, sum[hour] / (float) count[hour]));
                }
                CustomizeBarDataSet set = new CustomizeBarDataSet(bars, "");
                set.setColors(PIE_COLORS);
                BarData data = new BarData(set);
                data.setDrawValues(false);
                viewRef.get().upPressureBarUi(data, list);
                // An empty day sends null as the summary record. Otherwise the summary is looked
                // up by the first reading's start time.
                viewRef.get().upPressurePieUi(list.isEmpty() ? null
                        : DataManagerFactory.getInstance().getHeartRVDataManager().getHeartRvByCount(list.get(0).getStartTime()), list);
            }

            @Override
            public void onCodeError(BaseEntity<List<HeartRVDataTb>> entity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }
}
