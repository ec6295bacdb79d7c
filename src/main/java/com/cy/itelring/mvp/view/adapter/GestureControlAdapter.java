package com.cy.itelring.mvp.view.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.itelring.R;
import com.cy.itelring.bean.GestureControlBean;

/** The gestures of the gesture screen, one of them chosen (checked). */
public class GestureControlAdapter extends BaseQuickAdapter<GestureControlBean, BaseViewHolder> {

    public GestureControlAdapter(Context context) {
        super(R.layout.item_gesture_control);
    }

    /** Chooses the gesture at this position alone. */
    public void notifyItem(int position) {
        for (int i = 0; i < getData().size(); i++) getData().get(i).setSelected(i == position);
        notifyDataSetChanged();
    }

    /** The chosen gesture, or null when none is. */
    public GestureControlBean getSelectedItem() {
        for (GestureControlBean item : getData()) {
            if (item.isSelected()) return item;
        }
        return null;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GestureControlBean item) {
        holder.setText(R.id.tv_name, item.getNameRes())
                .setVisible(R.id.iv_check, item.isSelected());
    }
}
