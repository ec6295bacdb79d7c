/*
 * Four sign-in paths, each delivering UserInfo to its callback: account and password, a tourist
 * sign-in with no credentials, and two third-party sign-ins, one with an id, icon URL, name and
 * token, the other with a code.
 */
package com.cy.itelring.mvp.model.modelInterface;

import android.content.Context;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;

/** Sign-in by e-mail, as a tourist, with Facebook or with WeChat. */
public interface IBaseLoginModel {
    void login(Context context, String loginAccount, String pwd, OnLoadDataListener<UserInfo> callback);

    void touristLogin(Context context, OnLoadDataListener<UserInfo> callback);

    void fbLogin(Context context, String fbId, String iconUrl, String personName, String token, OnLoadDataListener<UserInfo> callback);

    void wxLogin(Context context, String code, OnLoadDataListener<UserInfo> loadDataListener);
}
