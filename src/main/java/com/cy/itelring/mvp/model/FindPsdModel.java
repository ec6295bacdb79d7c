/*
 * Drives password recovery over the HttpInterface Retrofit service: asking the server to email a
 * verification code, checking that code, and resetting the password with it. The three methods
 * hold no shared state and the class does not enforce their order. Each request goes through
 * BaseModel's setThread transformer into a GeneralObserver. Successes and server code errors reach
 * the optional OnLoadDataListener. Transport failures are at most logged, so the listener never
 * gets a failure callback from any of these methods.
 */
package com.cy.itelring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.uitl.Logger;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseFindPsdModel;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;

public class FindPsdModel extends BaseModel implements IBaseFindPsdModel {

    public FindPsdModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void verifyCode(Context context, String email, String code, final OnLoadDataListener callback) {
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .verifyCode(email, code)
                .compose(this.<Object>setThread())
                .subscribe(new GeneralObserver<Object>(context,true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        // GeneralObserver's own code-error handling runs first. Only after it does
                        // the listener get the same BaseEntity to react to.
                        super.onCodeError(baseEntity);
                        if (callback!=null){
                            callback.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        Logger.i("onFailure");
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (callback!=null){
                            callback.onSuccess(o);
                        }
                    }
                });
    }

    @Override
    public void resetPassword(Context context, String account, String code, String newPwd, final OnLoadDataListener<UserInfo> callback) {
        // The service takes the new password before the code, which is the reverse of this
        // method's parameter order, followed by the fixed value "1". Keep the argument order when
        // editing.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .resetPwd(account, newPwd, code, "1")
                .compose(this.<UserInfo>setThread())
                .subscribe(new GeneralObserver<UserInfo>(context, true) {
                    @Override
                    public void onSuccess(UserInfo o) {
                        if (callback != null) {
                            callback.onSuccess(o);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {

                    }

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if (callback != null) {
                            callback.onCodeError(baseEntity);
                        }
                    }
                });
    }

    @Override
    public void getEmailVerify(Context context, String email, final OnLoadDataListener callback) {
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .findPwdEmail(email)
                .compose(this.<Object>setThread())
                .subscribe(new GeneralObserver<Object>(context,true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if (callback!=null){
                            callback.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        Logger.i("onFailure");
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // This if has no braces, so only the single callback line is guarded.
                        if (callback!=null)
                            callback.onSuccess(o);
                    }
                });
    }
}
