package com.cy.itelring.mvp.presenter;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.mvp.view.viewInterface.IPersonalInfoView;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.UserInfoTb;
import com.nortaro.commonlib.utils.SPUtils;

import java.io.File;

/** The profile: read from the backend, edits sent to it and, once stored there, kept in Room. */
public class PersonalInfoPresenter<T extends IPersonalInfoView> extends HomeMorePresenter<T> {

    public PersonalInfoPresenter(T view) {
        super(view);
        userInfoModel.userDataLiveData.observe(view.getSelfActivity(), this::onSaved);
    }

    public void getUserInfo() {
        userInfoModel.getUserInfo(SPUtils.getString("userId", ""), new SuccessListener<UserInfoTb>() {
            @Override
            public void onSuccess(UserInfoTb data) {
                if (data != null && isBaseView()) viewRef.get().showUserInfo(data);
            }
        });
    }

    public void modifyUserInfo(File headImageFile, UserInfoTb userInfoTb) {
        userInfoModel.modifyUserInfo(viewRef.get().getSelfContext(), headImageFile, userInfoTb);
    }

    /** Room tells the screens that show the user (drawer, life tab); the page closes. */
    private void onSaved(UserInfo userInfo) {
        if (userInfo == null) return;
        SPUtils.saveObject("USERINFO", userInfo);
        DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);
        if (isBaseView()) viewRef.get().getSelfActivity().finish();
    }
}
