/*
 * Validates the feedback form and posts it with the work on the io scheduler and the results on
 * the main thread. Empty content stops at a toast. A stored submission shows a success toast and
 * finishes the activity, and a failed call shows a network-error toast.
 */
package com.cy.itelring.mvp.presenter;

import android.text.TextUtils;

import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IProblemFeedbackView;
import com.cy.itelring.network.http.GeneralObserver;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/** Sends the feedback text and contact to the backend; once it is received the form closes. */
public class ProblemFeedbackPresenter<T extends IProblemFeedbackView> extends BasePresenter<T> {

    public ProblemFeedbackPresenter(T view) {
        super(view);
    }

    public void sendProblemFeedBack(String content, String contact) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(com.cy.itelring.R.string.feedback_hint);
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Only content is required; contact is put as given, even when it is empty.
        params.put("content", content);
        params.put("contact", contact);
        api().feedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(viewRef.get().getSelfContext(), true) {
                    @Override
                    public void onSuccess(Object data) {
                        ToastUtil.show(com.cy.itelring.R.string.feedback_sent);
                        if (isBaseView()) viewRef.get().getSelfActivity().finish();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        // Only failures toast here. onCodeError is not overridden, so a refused
                        // submission gets GeneralObserver's own handling.
                        ToastUtil.show(R.string.Comment_netWorkError);
                    }
                });
    }
}
