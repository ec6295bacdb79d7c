package com.cy.itelring.mvp.presenter.fgPresenter;

import com.cy.itelring.mvp.presenter.base.BaseFmPresenter;
import com.cy.itelring.mvp.view.viewInterface.fg.ISleepMusicView;
import com.cy.itelring.network.http.GeneralObserver;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;

import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The music types (tags) and the tracks of one type (first page of 100), from the backend.
 */
public class SleepMusicPresenter<T extends ISleepMusicView> extends BaseFmPresenter<T> {

    public SleepMusicPresenter(T view) {
        super(view);
    }

    public void getMusicTagTypeList() {
        call(api().getMusicTagTypeList(), tags -> viewRef.get().showTags(tags));
    }

    public void getMusicList(int type) {
        call(api().getMusicInfoByTypeList(1, type, 100), list -> viewRef.get().showMusic(list));
    }

    private <D> void call(Observable<com.cy.itelring.network.config.BaseEntity<D>> observable, Consumer<D> onSuccess) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver<D>(viewRef.get().getSelfContext(), false) {
                    @Override
                    public void onSuccess(D data) {
                        if (isBaseView()) onSuccess.accept(data);
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        ToastUtil.show(R.string.Comment_netWorkError);
                    }
                });
    }
}
