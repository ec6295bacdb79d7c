package com.cy.itelring.mvp.presenter;

import com.cy.itelring.bean.MusicBean;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IMusicPlayView;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.WordUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Collect state of the playing track, as the backend answers it, and the sleep-timer choices in
 * minutes ("none" first).
 */
public class MusicPlayPresenter<T extends IMusicPlayView> extends BasePresenter<T> {
    public List<String> timeList = Arrays.asList(WordUtil.getString(R.string.none), "5", "10", "15", "20", "30", "45", "60", "90", "120");

    public MusicPlayPresenter(T view) {
        super(view);
    }

    public void getWhetherCollectionMusic(int musicId) {
        call(api().getWhetherCollectionMusic(musicId), bean -> viewRef.get().refreshCollectStatus(((MusicBean) bean).getState()));
    }

    /** The icon then follows the backend's state of the track. */
    public void musicCollection(int musicId) {
        call(api().musicCollection(musicId), ok -> getWhetherCollectionMusic(musicId));
    }

    public void cancelMusicCollection(int musicId) {
        call(api().cancelMusicCollection(musicId), ok -> getWhetherCollectionMusic(musicId));
    }
}
