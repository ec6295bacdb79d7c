/*
 * Contract a presenter uses to reach its view's activity and context, then hand it a list of
 * MusicListBean tags and a list of MusicBean items to show.
 */
package com.cy.itelring.mvp.view.viewInterface.fg;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.cy.itelring.bean.MusicBean;
import com.cy.itelring.bean.MusicListBean;

import java.util.List;

public interface ISleepMusicView {
    FragmentActivity getSelfActivity();

    Context getSelfContext();

    void showTags(List<MusicListBean> tags);

    void showMusic(List<MusicBean> list);
}
