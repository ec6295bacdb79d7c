/*
 * Shows language names with one row ticked, tracked as an index. It starts at the entry of
 * LanguageUtils.LANGUAGES whose language code equals the app's current one, or at -1 when none
 * matches. The tick therefore lands on the right row only while the rows follow that array's
 * order.
 */
package com.cy.itelring.mvp.view.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.itelring.R;
import com.nortaro.commonlib.utils.LanguageUtils;

/** The language names; the app's current language is ticked until another is picked. */
public class LanguageSettingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selected = -1;

    public LanguageSettingAdapter(Activity activity) {
        super(R.layout.item_language_setting);
        String current = LanguageUtils.getLanguage(activity);
        for (int i = 0; i < LanguageUtils.LANGUAGES.length; i++) {
            // There is no break, so if two entries match, the later one is ticked.
            if (LanguageUtils.LANGUAGES[i].getLanguage().equals(current)) selected = i;
        }
    }

    /** Ticks the item at position instead of the one ticked before. */
    public void notifyItem(int position) {
        // Rebinds only the old and the new row. Picking the ticked row again keeps it ticked.
        if (selected >= 0) notifyItemChanged(selected);
        selected = position;
        notifyItemChanged(position);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_language, item);
        // INVISIBLE keeps the tick's space, so the text does not shift between rows.
        holder.getView(R.id.iv_select).setVisibility(holder.getLayoutPosition() == selected ? View.VISIBLE : View.INVISIBLE);
    }
}
