/*
 * Loads the current day's blood oxygen rows through BloodOxygenDayModel each time the fragment
 * starts and, if the view still exists, draws them. show builds the summary in one pass over the
 * list: the last row is taken as the latest reading, and max, min and an integer average come from
 * the collected values. Each reading also becomes a chart point whose x is the number of minutes
 * after the start of the day. Failures and error codes leave whatever was shown before.
 */
package com.cy.itelring.mvp.view.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cy.itelring.R;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.fgmodel.BloodOxygenDayModel;
import com.cy.itelring.mvp.view.activity.HiBloodOxygenIntroductionActivity;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.room.table.BloodOxygenTb;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.nortaro.commonlib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Today's SpO2 readings: the latest, max, avg, min and a point per reading (x in minutes of the day),
 * loaded whenever the page starts.
 */
public class BloodOxygenDayFragment extends MultipleFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_health_day;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        text(R.id.tv_current_title, getString(R.string.current_blood_oxygen));
        text(R.id.tv_unit, "%");
        text(R.id.tv_understanding, getString(R.string.understanding_blood_oxygen));
        // requireView is valid here because MultipleFragment calls initView from onViewCreated.
        requireView().findViewById(R.id.tv_understanding).setOnClickListener(v -> openActivity(HiBloodOxygenIntroductionActivity.class));
    }

    @Override
    public void onStart() {
        super.onStart();
        // One timestamp serves both the query and the day start used for x, so the two cannot fall
        // on different days around midnight.
        long now = System.currentTimeMillis();
        new ViewModelProvider(this).get(BloodOxygenDayModel.class).getBloodOxygenData(now, new OnLoadDataListener<List<BloodOxygenTb>>() {
            @Override
            public void onSuccess(List<BloodOxygenTb> list) {
                // The load may finish after the view is gone, and show would then throw through
                // requireView.
                if (getView() != null) show(list, DateUtils.long2NoHMS(now));
            }

            @Override
            public void onCodeError(BaseEntity<List<BloodOxygenTb>> entity) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void show(List<BloodOxygenTb> list, long dayStart) {
        List<Entry> entries = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        int sum = 0;
        for (BloodOxygenTb tb : list) {
            // With dayStart at the day's midnight, a reading at 08:30 gets x = 510.
            entries.add(new Entry((tb.getTime() - dayStart) / 60000f, tb.getBoValue()));
            values.add(tb.getBoValue());
            sum += tb.getBoValue();
        }
        boolean none = list.isEmpty();
        // The last row is treated as the latest, so the list must arrive in time order.
        text(R.id.tv_current_value, none ? "--" : String.valueOf(list.get(list.size() - 1).getBoValue()));
        text(R.id.tv_current_time, DateUtils.formatDataTime(none ? System.currentTimeMillis() : list.get(list.size() - 1).getTime(), "HH:mm"));
        text(R.id.tv_max, none ? "--" : String.valueOf(Collections.max(values)));
        // This is integer division: readings of 95, 96 and 98 sum to 289 and show an average of
        // 96.
        text(R.id.tv_avg, none ? "--" : String.valueOf(sum / list.size()));
        text(R.id.tv_min, none ? "--" : String.valueOf(Collections.min(values)));
        LineDataSet set = new LineDataSet(entries, "");
        set.setColors(getResources().getColor(R.color.C_c2));
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(set);
        LineChart chart = requireView().findViewById(R.id.line_chart);
        chart.setData(new LineData(sets));
        chart.invalidate();
    }

    private void text(int id, String text) {
        ((TextView) requireView().findViewById(id)).setText(text);
    }
}
