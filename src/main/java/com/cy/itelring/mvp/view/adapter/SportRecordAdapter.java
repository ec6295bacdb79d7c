/*
 * Fills each item_sport_record row from a DevMixSportTb session. convert first maps the session's
 * type code through getCurrentSportType, which knows only three outdoor types. Any other code
 * yields null, and the row falls back to the app logo and a generic movement label. The other
 * cells come from the session itself: start time as yyyy-MM-dd HH:mm, distance in the unit
 * UnitUtil reports, total time via StringUtils.hms, and calories converted to kcal.
 */
package com.cy.itelring.mvp.view.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.itelring.MyApplication;
import com.cy.itelring.R;
import com.cy.itelring.room.table.DevMixSportTb;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.utils.DateUtils;
import com.nortaro.commonlib.utils.StringUtils;
import com.nortaro.commonlib.utils.UnitUtil;

/**
 * The sessions of the sport record: icon, name, start, distance, duration and calories.
 */
public class SportRecordAdapter extends BaseQuickAdapter<DevMixSportTb, BaseViewHolder> {

    public SportRecordAdapter() {
        super(R.layout.item_sport_record);
    }

    /** The outdoor sport of a type code (5 run, 7 walk, 2 ride), or null for other types. */
    public SportType getCurrentSportType(int type, int dataSources) {
        // Each call builds a new SportType, puts the same icon in both of its icon slots and
        // resolves the colour before returning.
        switch (type) {
            case 5:
                return new SportType(com.nortaro.commonlib.R.mipmap.icon_run, com.nortaro.commonlib.R.mipmap.icon_run, 5,
                        com.nortaro.commonlib.R.string.sport_type_run_outdoor, color(com.nortaro.commonlib.R.color.C50));
            case 7:
                return new SportType(com.nortaro.commonlib.R.mipmap.icon_walk, com.nortaro.commonlib.R.mipmap.icon_walk, 7,
                        com.nortaro.commonlib.R.string.sport_type_walking, color(com.nortaro.commonlib.R.color.C52));
            case 2:
                return new SportType(com.nortaro.commonlib.R.mipmap.sporttype_ride, com.nortaro.commonlib.R.mipmap.sporttype_ride, 2,
                        com.nortaro.commonlib.R.string.sport_type_cycling_outdoor, color(R.color.sport_cycling));
            default:
                return null;
        }
    }

    /**
     * Reads resources through the application instance rather than an adapter context, so this
     * static helper works before any row is bound.
     */
    private static int color(int res) {
        return MyApplication.getInstance().getResources().getColor(res);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DevMixSportTb item) {
        SportType type = getCurrentSportType(item.getSportType(), item.getDataSources());
        // Each setter returns the holder, so the cells are set in one chain; the (int) cast on
        // calories drops any fraction, so 12.8 shows as 12 kcal.
        holder.setImageResource(R.id.iv_icon, type == null ? R.mipmap.app_logo : type.icon)
                .setText(R.id.tv_name, type == null ? getContext().getString(com.nortaro.commonlib.R.string.movement) : getContext().getString(type.name))
                .setText(R.id.tv_time, DateUtils.formatDataTime(item.getStartTime(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_distance, StringUtils.tranStr(UnitUtil.getDistance(item.getDistance())) + " " + UnitUtil.getDistanceUnit())
                .setText(R.id.tv_duration, StringUtils.hms(item.getTotalTime()))
                .setText(R.id.tv_calorie, (int) UnitUtil.cal2Kcal(item.getCalorie()) + " kcal");
    }
}
