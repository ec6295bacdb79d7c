package com.cy.itelring.mvp.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.mvp.model.LoginModel;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.HiMainActivity;
import com.cy.itelring.mvp.view.viewInterface.IWelcomeView;
import com.cy.itelring.utils.AppUtils;

/** The welcome screen's skip: a tourist account tied to this install. */
public class WelcomePresenter<T extends IWelcomeView> extends BasePresenter<T> {
    private final LoginModel loginModel;

    public WelcomePresenter(T view) {
        super(view);
        loginModel = new ViewModelProvider(view.getSelfActivity()).get(LoginModel.class);
    }

    /** Signs in as the tourist of this install's unique id, then opens the main screen. */
    public void skipLogin() {
        AppUtils.getUserIdOrUniqueId();
        loginModel.touristLogin(viewRef.get().getSelfContext(), new SuccessListener<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                LoginPresenter.saveUser(data);
                if (!isBaseView()) return;
                Activity activity = viewRef.get().getSelfActivity();
                activity.startActivity(new Intent(activity, HiMainActivity.class));
                activity.finish();
            }
        });
    }
}
