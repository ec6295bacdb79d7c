package com.cy.itelring.mvp.view.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.itelring.R;
import com.cy.itelring.bean.MentalHealthBean;
import com.nortaro.commonlib.utils.DateUtils;

/**
 * The choices of a record step, one of them selected at most. A choice with a time shows it; a tap
 * on that time reports viewClick(position + 1).
 */
public class MentalStateRecordListAdapter extends BaseQuickAdapter<MentalHealthBean, BaseViewHolder> {
    private int selected = -1;
    private OnViewClick onViewClick;

    public interface OnViewClick {
        void viewClick(int i);
    }

    public MentalStateRecordListAdapter(Activity activity) {
        super(R.layout.item_mental_state_record);
        addChildClickViewIds(R.id.tv_time);
        setOnItemChildClickListener((adapter, view, position) -> {
            if (onViewClick != null) onViewClick.viewClick(position + 1);
        });
    }

    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MentalHealthBean item) {
        boolean isSelected = getItemPosition(item) == selected;
        holder.setText(R.id.tv_name, item.getName());
        holder.setGone(R.id.tv_time, item.getTime() == 0);
        holder.setText(R.id.tv_time, DateUtils.formatDataTime(item.getTime(), "HH:mm"));
        holder.itemView.setSelected(isSelected);
        holder.setBackgroundResource(R.id.ll_item, isSelected ? R.color.C_c89 : R.color.white);
    }

    /** Selects the item, or clears it when it is the selected one. */
    public void notifyItem(int position) {
        selected = selected == position ? -1 : position;
        notifyDataSetChanged();
    }

    /** Sets the item's time (ms). */
    public void notifyItem(int position, long time) {
        getItem(position).setTime(time);
        notifyItemChanged(position);
    }

    public boolean isSelected() {
        return selected >= 0;
    }

    public MentalHealthBean getSelectedItem() {
        return selected >= 0 ? getItem(selected) : null;
    }
}
