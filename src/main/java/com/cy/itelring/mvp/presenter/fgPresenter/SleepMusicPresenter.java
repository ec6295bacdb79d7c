package com.cy.itelring.mvp.presenter.fgPresenter;

import com.cy.itelring.bean.MusicBean;
import com.cy.itelring.bean.MusicListBean;
import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.view.viewInterface.fg.ISleepMusicView;

import java.util.List;

/**
 * The music types (tags) and the tracks of one type (first page of 100), from the backend.
 */
public class SleepMusicPresenter<T extends ISleepMusicView> extends BaseFmPresenter<T> {

    public SleepMusicPresenter(T view) {
        super(view);
    }

    public void getMusicTagTypeList() {
        call(api().getMusicTagTypeList(), (List<MusicListBean> tags) -> viewRef.get().showTags(tags));
    }

    public void getMusicList(int type) {
        call(api().getMusicInfoByTypeList(1, type, 100), (List<MusicBean> list) -> viewRef.get().showMusic(list));
    }
}
