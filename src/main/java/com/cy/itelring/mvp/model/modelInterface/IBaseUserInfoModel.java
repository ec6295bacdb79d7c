/*
 * getUserInfo delivers a UserInfoTb for the given id. modifyUserInfo sends a new head image file
 * and profile. removeAccount deletes the account. Of the three write calls, only uploadLogout
 * reports a result, a UserInfo, through a listener.
 */
package com.cy.itelring.mvp.model.modelInterface;

import android.content.Context;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.room.table.UserInfoTb;

import java.io.File;

/** The signed-in user's profile and account. */
public interface IBaseUserInfoModel {
    void getUserInfo(String userId, OnLoadDataListener<UserInfoTb> dataListener);

    void modifyUserInfo(Context context, File headImageFile, UserInfoTb userInfoTb);

    void removeAccount(Context context);

    void uploadLogout(OnLoadDataListener<UserInfo> dataListener);
}
