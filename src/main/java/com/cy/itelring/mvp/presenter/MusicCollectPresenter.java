/*
 * Fetches the collected tracks through the base presenter's call helper and hands the list to the
 * view's refreshData. Nothing is cached, so each call asks the backend again.
 */
package com.cy.itelring.mvp.presenter;

import com.cy.itelring.bean.MusicBean;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IMusicCollectView;

import java.util.List;

/**
 * The user's collected tracks (first page of 100).
 */
public class MusicCollectPresenter<T extends IMusicCollectView> extends BasePresenter<T> {

    public MusicCollectPresenter(T view) {
        super(view);
    }

    public void getCollectionMusicList() {
        call(api().getCollectionMusicList(1, 0, 100), (List<MusicBean> data) -> viewRef.get().refreshData(data));
    }
}
