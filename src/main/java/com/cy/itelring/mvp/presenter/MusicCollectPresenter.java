package com.cy.itelring.mvp.presenter;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IMusicCollectView;
import com.cy.itelring.network.http.GeneralObserver;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;
import com.cy.itelring.bean.MusicBean;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's collected tracks (first page of 100).
 */
public class MusicCollectPresenter<T extends IMusicCollectView> extends BasePresenter<T> {

    public MusicCollectPresenter(T view) {
        super(view);
    }

    public void getCollectionMusicList() {
        api().getCollectionMusicList(1, 0, 100)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<List<MusicBean>>(viewRef.get().getSelfContext(), false) {
                    @Override
                    public void onSuccess(List<MusicBean> data) {
                        if (isBaseView()) viewRef.get().refreshData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        ToastUtil.show(R.string.Comment_netWorkError);
                    }
                });
    }
}
