/*
 * Shows nap data for one day: total nap time against the initial time, as numbers and a progress
 * bar, plus a list of single naps. The day is kept in currentTime.
 * SleepCoachPresenter.getNapData(currentTime) is asked for data in initView, in onResume, on each
 * emission of the two shared LiveData streams and from onHiddenChanged(long). The presenter
 * answers through refreshData. Tapping a list item opens the edit screen with that item, and
 * either add button opens the add screen.
 */
package com.cy.itelring.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.OnClick;

import com.cy.itelring.R;
import com.cy.itelring.bean.NapDataListBean;
import com.cy.itelring.databinding.FragmentSleepCoachBinding;
import com.cy.itelring.depository.MyLiveData;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.SleepCoachPresenter;
import com.cy.itelring.mvp.view.activity.HiAddSnoozeActivity;
import com.cy.itelring.mvp.view.activity.HiEditSnoozeActivity;
import com.cy.itelring.mvp.view.adapter.SporadicNapsAdapter;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.fg.ISleepCoachView;

import java.io.Serializable;

public class SleepCoachFragment extends MultipleFragment implements ISleepCoachView {

    public static final int defaultCode = 0;
    private FragmentSleepCoachBinding binding;
    private SporadicNapsAdapter adapter;
    /**
     * Starts at the current time, so today's naps are shown until a day arrives from
     * sleepDayLiveData or onHiddenChanged.
     */
    private long currentTime = System.currentTimeMillis();

    @Override
    public BaseFmPresenter createPresenter() {
        return new SleepCoachPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        adapter = new SporadicNapsAdapter(mActivity);
        binding.rvNapSleep.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The item is passed under the key "BEAN", so the adapter's item type must implement
            // Serializable or this cast throws.
            bundle.putSerializable("BEAN", (Serializable) adapter.getItem(position));
            openActivityWithBundle(HiEditSnoozeActivity.class, bundle);
        });

        // The emitted value is ignored; any emission reloads naps for the day already in
        // currentTime.
        MyLiveData.getInstance().napSleepLiveData.observe(this, integer -> ((SleepCoachPresenter) mPresenter).getNapData(currentTime));
        // The emitted value becomes the shown day, and that day's naps are loaded at once.
        MyLiveData.getInstance().sleepDayLiveData.observe(this, s -> {
            currentTime = s;
            ((SleepCoachPresenter) mPresenter).getNapData(currentTime);
        });

        ((SleepCoachPresenter) mPresenter).getNapData(currentTime);
    }

    @Override
    public View createView() {
        binding = FragmentSleepCoachBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }


    public void onHiddenChanged(long date) {
        // Before a presenter exists, the call returns without storing the date, so later loads
        // still use the previous currentTime.
        if (mPresenter == null) return;
        currentTime = date;
        ((SleepCoachPresenter) mPresenter).getNapData(currentTime);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SleepCoachPresenter) mPresenter).getNapData(currentTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshData(NapDataListBean data) {
        // Null means there is no nap data for the day: the empty view is shown and the list keeps
        // its previous items.
        if (data == null) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.contentView.setVisibility(View.GONE);
            return;
        }
        binding.emptyView.setVisibility(View.GONE);
        binding.contentView.setVisibility(View.VISIBLE);
        binding.tvNapH.setText(data.getHour() + "");
        binding.tvNapM.setText(data.getMinute() + "");
        binding.tvInitH.setText(data.getInitialHour() + "");
        binding.tvInitM.setText(data.getInitialMinute() + "");
        // The initial minutes and their unit are hidden when they are 0, so a value such as 2 h 0
        // min shows only hours.
        binding.tvInitM.setVisibility(data.getInitialMinute() == 0 ? View.GONE : View.VISIBLE);
        binding.tvInitMUnit.setVisibility(data.getInitialMinute() == 0 ? View.GONE : View.VISIBLE);

        // Example: 0 h 30 min of naps against an initial 1 h 0 min gives 30 / 60 * 100 = 50.
        int napSleep = data.getHour() * 60 + data.getMinute();
        float napTotal = data.getInitialHour() * 60 + data.getInitialMinute();
        int progress = (int) (((float) napSleep / napTotal) * 100);
        binding.pbNapSleep.setProgress(progress);

        // hour and minute unit strings
        String sleepTime = data.getHour() + getString(R.string.hour) + data.getMinute() + getString(R.string.minute);
        binding.tvSleepDurationTip.setText(String.format(getString(com.nortaro.commonlib.R.string.sleep_duration_tip), sleepTime));
        adapter.setList(data.getList());

    }

    @OnClick({R.id.add_snooze_view, R.id.add_snooze_empty_view})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both add buttons open the same add screen. The case then falls through into default,
            // which only breaks.
            case R.id.add_snooze_view:
            case R.id.add_snooze_empty_view:
                openActivity(HiAddSnoozeActivity.class);
            default:
                break;
        }
    }

}
