/*
 * Sends the app's sign-in requests to the backend through the shared Retrofit API, with one method
 * per route: account and password, a guest login keyed by a stored unique ID, fbLogin (ID, icon
 * URL, name and token) and wxLogin (a single code). Each route composes its call with setThread(),
 * subscribes a GeneralObserver and relays the outcome to an optional OnLoadDataListener. After a
 * successful sign-in the listener gets the UserInfo first. uploadLoginData() then fires a second
 * request whose result is ignored, reporting the device brand, model, OS release and screen size.
 */
package com.cy.itelring.mvp.model;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseLoginModel;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.utils.MobileDataUtil;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SystemUtils;

public class LoginModel extends BaseModel implements IBaseLoginModel {

    public LoginModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Passes the account and password straight to appLogin with the fixed third argument "1". The
     * callback may be null: the response is still handled, and uploadLoginData() still runs on
     * success.
     */
    @Override
    public void login(Context context, String loginAccount, String pwd,
                      OnLoadDataListener<UserInfo> callback) {

        RetrofitFactory.getInstence().API(HttpInterface.class)
                .appLogin(loginAccount,pwd,"1")
                .compose(setThread())
                .subscribe(new GeneralObserver(context,true) {

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        // The base observer's code-error handling runs first, and then the
                        // listener receives the same BaseEntity unchanged.
                        super.onCodeError(baseEntity);
                        if(callback!=null){
                            callback.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        // The cast assumes appLogin delivers a UserInfo. Any other type throws
                        // ClassCastException here, before the listener or the upload is reached.
                        UserInfo userInfo= (UserInfo) obj;
                        if(callback!=null){
                            callback.onSuccess(userInfo);
                        }
                        //登录成功后向后端上传数据
                        uploadLoginData();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        if(callback!=null){
                            callback.onFailure();
                        }
                    }
                });
    }

    @Override
    public void touristLogin(Context context,
                             OnLoadDataListener<UserInfo> callback) {
        // The guest identity is whatever was saved under UNIQUEID. If the key is absent, the empty
        // default is sent unchanged.
        String uniqueId = SPNeverUtils.getString("UNIQUEID","");
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .touristLogin(uniqueId)
                .compose(setThread())
                .subscribe(new GeneralObserver(context,true) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if(callback!=null){
                            callback.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        UserInfo userInfo= (UserInfo) obj;
                        if(callback!=null){
                            callback.onSuccess(userInfo);
                        }
                        //登录成功后向后端上传数据
                        uploadLoginData();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        if(callback!=null){
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * 登录成功后向后端上传数据
     */
    public void uploadLoginData(){

         // Joins the device fields with hyphens. For example, brand X, model Y and release 13 give
         // "X-Y-13".
         String brandModel = Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE;
         // Width and height are read through the application context and joined with "*". For
         // example, 1080 and 2400 give "1080*2400".
         String screenResolution = MobileDataUtil.getDeviceWidth(MyApplication.getInstance().getApplicationContext()) + "*" +
                MobileDataUtil.getDeviceHeight(MyApplication.getInstance().getApplicationContext());

        // The report goes out with the fixed version string "1.1.1". GeneralObserver is built with
        // no context and false, and the success and failure handlers are empty, so the upload's
        // outcome never reaches the sign-in caller.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .uploadByLogin("1.1.1",
                        SystemUtils.getPackageName(MyApplication.getInstance()),
                        brandModel,
                        screenResolution)
                .compose(setThread())
                .subscribe(new GeneralObserver(null,false) {
                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {

                    }
                });
    }

    /**
     * Forwards the four identity fields, in order, to the fbLogin endpoint. Success, code-error
     * and failure handling are the same as in login().
     */
    @Override
    public void fbLogin(Context context, String fbId, String iconUrl,String personName,String token,
                      OnLoadDataListener<UserInfo> callback) {

        RetrofitFactory.getInstence().API(HttpInterface.class)
                .fbLogin(fbId,iconUrl,personName,token)
                .compose(setThread())
                .subscribe(new GeneralObserver(context,true) {

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if(callback!=null){
                            callback.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        UserInfo userInfo= (UserInfo) obj;
                        if(callback!=null){
                            callback.onSuccess(userInfo);
                        }
                        //登录成功后向后端上传数据
                        uploadLoginData();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        if(callback!=null){
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * Sends only the code. loadDataListener is null-checked and notified exactly like callback in
     * the other routes.
     */
    @Override
    public void wxLogin(Context context, String code, OnLoadDataListener<UserInfo> loadDataListener) {

        RetrofitFactory.getInstence().API(HttpInterface.class)
                .wxLogin(code)
                .compose(setThread())
                .subscribe(new GeneralObserver(context,true) {

                    @Override
                    public void onCodeError(BaseEntity baseEntity) {
                        super.onCodeError(baseEntity);
                        if(loadDataListener!=null){
                            loadDataListener.onCodeError(baseEntity);
                        }
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        UserInfo userInfo= (UserInfo) obj;
                        if(loadDataListener!=null){
                            loadDataListener.onSuccess(userInfo);
                        }
                        //登录成功后向后端上传数据
                        uploadLoginData();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {
                        if(loadDataListener!=null){
                            loadDataListener.onFailure();
                        }
                    }
                });
    }
}
