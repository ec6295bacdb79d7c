/*
 * Lists MusicBean tracks with name, tags and a round cover. Tapping a row opens the player on that
 * track, passing the bean itself as the CURRENT_MUSIC extra.
 */
package com.cy.itelring.mvp.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.itelring.R;
import com.cy.itelring.bean.MusicBean;
import com.cy.itelring.mvp.view.activity.HiMusicPlayerActivity;
import com.nortaro.commonlib.utils.GlideUtils;

/** Sleep-music tracks; a tap opens the player on the track ("CURRENT_MUSIC"). */
public class SleepMusicListAdapter extends BaseQuickAdapter<MusicBean, BaseViewHolder> {
    private final Activity activity;

    public SleepMusicListAdapter(Activity activity) {
        super(R.layout.item_music);
        this.activity = activity;
        // getItem(position) is read at tap time, so the player gets the track in that row at the
        // moment of the tap.
        setOnItemClickListener((adapter, view, position) -> activity.startActivity(
                new Intent(activity, HiMusicPlayerActivity.class).putExtra("CURRENT_MUSIC", getItem(position))));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MusicBean music) {
        holder.setText(R.id.tv_music_name, music.getMusicName());
        // A null tag list shows empty text; tags Rain and Piano show as "Rain · Piano".
        holder.setText(R.id.tv_music_tags, music.getSubiectList() == null ? "" : TextUtils.join(" · ", music.getSubiectList()));
        // The mipmap goes to GlideUtils with the cover URL and the row's image view.
        GlideUtils.loadCircleImage(activity, music.getImgUrl(), (ImageView) holder.getView(R.id.iv_cover), R.mipmap.defult_music_img);
    }
}
