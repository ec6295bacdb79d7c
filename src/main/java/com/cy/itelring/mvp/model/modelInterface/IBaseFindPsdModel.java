/*
 * Three calls for a reset: getEmailVerify asks for a code, verifyCode checks it, and resetPassword
 * sends the account, code and new password. Only resetPassword has a typed UserInfo result; the
 * other two take a raw listener.
 */
package com.cy.itelring.mvp.model.modelInterface;

import android.content.Context;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;

/** Password reset by e-mail code. */
public interface IBaseFindPsdModel {
    void verifyCode(Context context, String email, String code, OnLoadDataListener callback);

    void resetPassword(Context context, String account, String code, String newPwd, OnLoadDataListener<UserInfo> callback);

    void getEmailVerify(Context context, String email, OnLoadDataListener callback);
}
