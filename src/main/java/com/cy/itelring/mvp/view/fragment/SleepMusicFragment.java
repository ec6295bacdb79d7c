/*
 * Shows a strip of music type tabs and the tracks of one chosen type. The presenter sends the
 * types to showTags, which rebuilds the tab strip, keeps or resets the chosen type, and then asks
 * the presenter for that type's tracks. showMusic puts the tracks into the list adapter. The
 * chosen type lives in one field shared by the tabs' click handlers, and the whole chain runs
 * again when the page becomes visible.
 */
package com.cy.itelring.mvp.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.itelring.R;
import com.cy.itelring.bean.MusicBean;
import com.cy.itelring.bean.MusicListBean;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.presenter.fgPresenter.SleepMusicPresenter;
import com.cy.itelring.mvp.view.activity.MusicCollectActivity;
import com.cy.itelring.mvp.view.adapter.SleepMusicListAdapter;
import com.cy.itelring.mvp.view.fragment.base.MultipleFragment;
import com.cy.itelring.mvp.view.viewInterface.fg.ISleepMusicView;

import java.util.List;

/**
 * The sleep tab's music page: the music types as tabs, the tracks of the chosen type (a tap opens
 * the player) and the entry to the collected tracks. Reloads when the page is shown again.
 */
public class SleepMusicFragment extends MultipleFragment implements ISleepMusicView {
    private LinearLayout llTags;
    private SleepMusicListAdapter adapter;
    /**
     * -1 means nothing is chosen yet, so the first showTags picks the first type unless some id is
     * itself -1.
     */
    private int type = -1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sleep_music;
    }

    @Override
    public BaseFmPresenter createPresenter() {
        return new SleepMusicPresenter<>(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        llTags = requireView().findViewById(R.id.ll_tags);
        adapter = new SleepMusicListAdapter(mActivity);
        ((RecyclerView) requireView().findViewById(R.id.rv_music)).setAdapter(adapter);
        requireView().findViewById(R.id.tv_collect).setOnClickListener(v -> openActivity(MusicCollectActivity.class));
        ((SleepMusicPresenter) mPresenter).getMusicTagTypeList();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter check guards against a hidden-state change that arrives before
        // onCreateView has created the presenter.
        if (!hidden && mPresenter != null) ((SleepMusicPresenter) mPresenter).getMusicTagTypeList();
    }

    @Override
    public FragmentActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    /** One tab per type; the chosen type stays chosen while it exists, else the first is. */
    @Override
    public void showTags(List<MusicListBean> tags) {
        // Old tabs are removed first so a rebuild never duplicates them; an empty or null list
        // leaves the strip empty and requests no tracks.
        llTags.removeAllViews();
        if (tags == null || tags.isEmpty()) return;
        boolean kept = false;
        for (MusicListBean tag : tags) kept |= tag.getId() == type;
        // If the chosen id is gone, for example 7 when the types are 3 and 5, the first type, 3,
        // becomes the choice.
        if (!kept) type = tags.get(0).getId();
        for (MusicListBean tag : tags) {
            TextView tv = new TextView(mContext);
            tv.setText(tag.getName());
            tv.setGravity(Gravity.CENTER);
            // Padding is in raw pixels, not dp.
            tv.setPadding(32, 0, 32, 0);
            tv.setTextColor(getResources().getColor(tag.getId() == type ? R.color.white : R.color.C134));
            if (tag.getId() == type) tv.setBackgroundResource(R.drawable.bg_radius_19_c02);
            tv.setOnClickListener(v -> {
                // A tap rebuilds the whole strip from the same list, which also reloads the tracks
                // for the new type.
                type = tag.getId();
                showTags(tags);
            });
            llTags.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ((SleepMusicPresenter) mPresenter).getMusicList(type);
    }

    @Override
    public void showMusic(List<MusicBean> list) {
        adapter.setList(list);
    }
}
