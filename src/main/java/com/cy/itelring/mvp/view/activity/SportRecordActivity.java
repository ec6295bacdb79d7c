/*
 * Lists one month of exercise records with summed totals and lets the user page between months.
 * The shown month lives in calendar and dateTime, while year and month are what every
 * SportRecordPresenter.loadSportRecord call sends. The month arrows, pull-to-refresh and load-more
 * all read or rewrite these fields. The presenter answers through the ISportRecordView callbacks:
 * loadData replaces the list and recomputes totals, loadMoreData appends a page, and setEmptyData
 * clears everything. setSportCount and setDevDaySport overwrite the totals from other data.
 * Tapping a row opens HiGpsSportDetailActivity with that record.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cy.itelring.databinding.ActivitySportRecordBinding;
import com.cy.itelring.mvp.presenter.SportRecordPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.adapter.SportRecordAdapter;
import com.cy.itelring.mvp.view.viewInterface.ISportRecordView;
import com.cy.itelring.room.table.DevDaySportTb;
import com.cy.itelring.room.table.DevMixSportTb;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.UnitUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SportRecordActivity extends MultipleActivity implements ISportRecordView, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    private ActivitySportRecordBinding sportRecordBinding;
    private SportRecordAdapter sportRecordAdapter;
    /**
     * Year and month of the shown page; every load, refresh and load-more passes these two values
     * to the presenter.
     */
    private int year,month;

    /**
     * Running sums that are rebuilt from zero on each loadData or setDevDaySport call.
     */
    private int allStep =0;
    private int allTime =0;
    private int allCkal =0;
    private float allDistance =0;

    /**
     * calendar is reused for month arithmetic, and dateTime holds the point the next arrow click
     * steps from.
     */
    private Calendar calendar;
    private long dateTime;

    /**
     * The activity itself handles row clicks, pull-to-refresh and load-more, so each of these
     * callbacks reaches the presenter through the year and month fields.
     */
    private void initRecyclerView() {
        sportRecordAdapter = new SportRecordAdapter();
        sportRecordBinding.recyclerView.setAdapter(sportRecordAdapter);
        sportRecordAdapter.setOnItemClickListener(this);
        sportRecordBinding.refreshLayout.setOnRefreshListener(this);
        sportRecordBinding.refreshLayout.setOnLoadMoreListener(this);
    }


    /**
     * Stores the new month in dateTime so the next arrow click steps from it, then relabels the
     * header; callers pass calendar's own time, so both labels agree. A YDUnitLengthKey value of 0
     * picks the total_mileage text, and any other value picks the mile text; each is filled with
     * the two-digit month.
     */
    private void setDateInfo(long dateMillis) {
        dateTime = dateMillis;
        sportRecordBinding.tvDate.setText(DateUtils.formatDataTime(calendar.getTimeInMillis(), "yyyy-MM"));
        if (SPUtils.getInt("YDUnitLengthKey", 0) == 0) {
            sportRecordBinding.tvInfo.setText(String.format(getString(R.string.total_mileage), DateUtils.formatDataTime(dateMillis, "MM")));
        } else {
            sportRecordBinding.tvInfo.setText(String.format(getString(R.string.total_mileage_mile), DateUtils.formatDataTime(dateMillis, "MM")));
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new SportRecordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        // No layout id is given; the view tree comes from the binding inflated in
        // createContentView.
        return 0;
    }

    @Override
    public View getTitleView() {
        return sportRecordBinding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        // The binding created here is read by getTitleView and by every UI update, so those work
        // only after this call.
        sportRecordBinding = ActivitySportRecordBinding.inflate(getLayoutInflater());
        return sportRecordBinding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleText(getString(R.string.exercise_record));

        calendar = Calendar.getInstance();
        // Starts from the current time, so the first page shown is this month.
        dateTime = System.currentTimeMillis();
        sportRecordBinding.tvDate.setText(DateUtils.formatDataTime(dateTime, "yyyy-MM"));

        if (SPUtils.getInt("YDUnitLengthKey", 0) == 0) {
            sportRecordBinding.tvInfo.setText(String.format(getString(R.string.total_mileage), DateUtils.formatDataTime(dateTime, "MM")));
        } else {
            sportRecordBinding.tvInfo.setText(String.format(getString(R.string.total_mileage_mile), DateUtils.formatDataTime(dateTime, "MM")));
        }
        initRecyclerView();
        year = DateUtils.getYear(System.currentTimeMillis());
        month = DateUtils.getMonth(System.currentTimeMillis());
        ((SportRecordPresenter) presenter).loadSportRecord(year,month,true);
        // The first page is the current month, so the next-month arrow starts hidden.
        sportRecordBinding.ivDateRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setSportCount(DevMixSportTb devMixSportTb) {
        // Overwrites the header totals. Duration uses integer division by 60, so 3725 shows 62,
        // and calories are converted by cal2Kcal and cast to int, so 12.8 shows 12.
        sportRecordBinding.tvAllDuration.setText(devMixSportTb.countDuration / 60 + "");
        sportRecordBinding.tvAllDistance.setText(StringUtils.tranStr(UnitUtil.getDistance(devMixSportTb.countDistance)));
        sportRecordBinding.tvAllCalorie.setText((int) UnitUtil.cal2Kcal(devMixSportTb.countCalorie) + "");
        sportRecordBinding.tvAllCount.setText(devMixSportTb.getCount() + "");
    }

    @Override
    public void setDevDaySport(List<DevDaySportTb> devDaySportTbs) {
        if (devDaySportTbs != null && devDaySportTbs.size() > 0) {
            // Resetting first stops repeated callbacks from adding onto earlier sums.
            allStep =0;
            allTime =0;
            allCkal =0;
            allDistance =0;
            for (DevDaySportTb item : devDaySportTbs) {
                allStep += item.getWalkSteps();
                allTime += item.getDuration();
                // allCkal is an int, so += truncates after each addition: 2 + 1.7 stores 3, then
                // adding 1.7 again stores 4 rather than 5.4.
                allCkal += UnitUtil.cal2Kcal(item.getCalories());
                allDistance += UnitUtil.getDistance(item.getDistance());
            }
            sportRecordBinding.tvAllDuration.setText(allTime/60 + "");
            sportRecordBinding.tvAllDistance.setText(StringUtils.tranStr(allDistance));
            sportRecordBinding.tvAllCalorie.setText(StringUtils.tranStr_1f(allCkal));
            sportRecordBinding.tvAllCount.setText(devDaySportTbs.size() + "");
        } else {
            // A null or empty list shows 0 in all four totals.
            sportRecordBinding.tvAllDuration.setText("0");
            sportRecordBinding.tvAllDistance.setText("0");
            sportRecordBinding.tvAllCalorie.setText("0");
            sportRecordBinding.tvAllCount.setText("0");
        }
    }

    @Override
    public void setLoadMoreComplete() {
        // finishLoadMoreWithNoMoreData stops the footer from asking for further pages until
        // loadData calls setNoMoreData(false) again.
        sportRecordBinding.refreshLayout.finishLoadMore();
        sportRecordBinding.refreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setEmptyData() {
        // Empties the adapter and ends any refresh spinner, then shows the empty-state view and
        // zeroed totals.
        sportRecordAdapter.setList(new ArrayList<>());
        sportRecordBinding.llEmptyNoData.setVisibility(View.VISIBLE);
        sportRecordBinding.refreshLayout.finishRefresh();
        sportRecordBinding.tvAllDuration.setText("0");
        sportRecordBinding.tvAllDistance.setText("0");
        sportRecordBinding.tvAllCalorie.setText("0");
        sportRecordBinding.tvAllCount.setText("0");
    }

    @OnClick({com.cy.itelring.R.id.iv_date_left, com.cy.itelring.R.id.iv_date_right})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both arrows land here, and the view id picks the direction.
        switch (v.getId()) {
            case com.cy.itelring.R.id.iv_date_left:
                // Steps one month back from the last shown month; Calendar.add clamps the day, so
                // the 31st moves to the last day of a shorter month.
                calendar.setTimeInMillis(DateUtils.long2NoHMS(dateTime));
                calendar.add(Calendar.MONTH, -1);

                setDateInfo(calendar.getTimeInMillis());

                year = DateUtils.getYear(calendar.getTimeInMillis());
                month = DateUtils.getMonth(calendar.getTimeInMillis());
                ((SportRecordPresenter) presenter).loadSportRecord(year,month,true);

                // After going back there is always a later month to return to, so the right arrow
                // is shown.
                sportRecordBinding.ivDateRight.setVisibility(View.VISIBLE);
                break;
            case com.cy.itelring.R.id.iv_date_right:
                calendar.setTimeInMillis(DateUtils.long2NoHMS(dateTime));
                calendar.add(Calendar.MONTH, 1);


                // The arrow is shown first, and the check below hides it again when the new month
                // is not before the current one.
                sportRecordBinding.ivDateRight.setVisibility(View.VISIBLE);

                setDateInfo(calendar.getTimeInMillis());

                year = DateUtils.getYear(calendar.getTimeInMillis());
                month = DateUtils.getMonth(calendar.getTimeInMillis());
                ((SportRecordPresenter) presenter).loadSportRecord(year,month,true);

                // hide the right arrow once the current month is reached
                Calendar now = Calendar.getInstance();
                // Compares the year, then the month, with the present: with now in June, reaching
                // June or a later month hides the arrow, while May keeps it.
                if (calendar.get(Calendar.YEAR) > now.get(Calendar.YEAR)
                        || (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                        && calendar.get(Calendar.MONTH) >= now.get(Calendar.MONTH))) {
                    sportRecordBinding.ivDateRight.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // getCurrentSportType maps the row's sport type and data source to a SportType; a null
        // result makes the tap do nothing.
        SportType sportType = sportRecordAdapter.getCurrentSportType(sportRecordAdapter.getItem(position).getSportType(),sportRecordAdapter.getItem(position).getDataSources());
        if (sportType != null) {
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", WordUtil.getString(sportType.name));
            // The whole row record is passed with putSerializable, so DevMixSportTb has to remain
            // Serializable.
            bundle.putSerializable("BEAN", sportRecordAdapter.getItem(position));
            readyGo(HiGpsSportDetailActivity.class, bundle);
        }
    }

    @Override
    public void loadData(List<DevMixSportTb> devMixSportTbList) {
        // Replaces the list, ends the refresh and re-enables load-more after any earlier
        // no-more-data state.
        sportRecordAdapter.setList(devMixSportTbList);
        sportRecordBinding.refreshLayout.finishRefresh();
        sportRecordBinding.refreshLayout.setNoMoreData(false);
        sportRecordBinding.llEmptyNoData.setVisibility(View.GONE);
        // Totals cover only this list. allStep adds each row's count, allTime its total time and
        // allCkal its converted calories, and the duration shows allTime divided by 60.
        if (devMixSportTbList!= null && devMixSportTbList.size() > 0) {
            allStep =0;
            allTime =0;
            allCkal =0;
            allDistance =0;
            for (DevMixSportTb item : devMixSportTbList) {
                allStep += item.getCount();
                allTime += item.getTotalTime();
                allCkal += UnitUtil.cal2Kcal(item.getCalorie());
                allDistance += UnitUtil.getDistance(item.getDistance());
            }
            sportRecordBinding.tvAllDuration.setText(allTime/60 + "");
            sportRecordBinding.tvAllDistance.setText(StringUtils.tranStr(allDistance));
            // Calories appear here as a plain integer, unlike the tranStr_1f formatting used in
            // setDevDaySport.
            sportRecordBinding.tvAllCalorie.setText(allCkal + "");
            sportRecordBinding.tvAllCount.setText(devMixSportTbList.size() + "");
        } else {
            sportRecordBinding.tvAllDuration.setText("0");
            sportRecordBinding.tvAllDistance.setText("0");
            sportRecordBinding.tvAllCalorie.setText("0");
            sportRecordBinding.tvAllCount.setText("0");
        }
    }

    @Override
    public void loadMoreData(List<DevMixSportTb> devMixSportTbList) {
        // Appends the next page to the list and ends the footer spinner.
        sportRecordAdapter.addData(devMixSportTbList);
        sportRecordBinding.refreshLayout.finishLoadMore();
    }

    /**
     * Passes false for a following page of the same month, whereas refresh and arrow clicks pass
     * true.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        ((SportRecordPresenter) presenter).loadSportRecord(year,month,false);
    }

    /**
     * Reloads the month from its start and also requests the all-count totals from the presenter.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        ((SportRecordPresenter) presenter).loadSportRecord(year,month,true);
        ((SportRecordPresenter) presenter).loadMixSportByAllCount();
    }
}
