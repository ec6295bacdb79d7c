package com.cy.itelring.mvp.presenter;

import androidx.lifecycle.ViewModelProvider;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.UserInfoModel;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.viewInterface.IHomeMoreView;

/** Logout and account removal. */
public class HomeMorePresenter<T extends IHomeMoreView> extends BasePresenter<T> {
    protected final UserInfoModel userInfoModel;

    public HomeMorePresenter(T view) {
        super(view);
        userInfoModel = new ViewModelProvider(view.getSelfActivity()).get(UserInfoModel.class);
    }

    /** The backend deletes the account, then the login screen opens. */
    public void removeAccount() {
        userInfoModel.removeAccount(viewRef.get().getSelfContext());
    }

    /** Tells the backend of the logout; the listener hears the answer. */
    public void uploadByLogout(OnLoadDataListener<UserInfo> listener) {
        userInfoModel.uploadLogout(listener);
    }
}
