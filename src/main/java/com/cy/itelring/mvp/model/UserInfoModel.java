/*
 * Wraps the user-account HTTP calls: saving profile fields, fetching the profile, cancelling the
 * account and reporting a logout with device details. Each call builds a GeneralObserver subclass
 * and subscribes it to a Retrofit request from RetrofitFactory after compose(setThread()).
 * modifyUserInfo is the entry point for saves and chooses between a plain string map and a
 * multipart map that carries a head image. Both save paths post the returned UserInfo to
 * userDataLiveData. getUserInfo stores the server profile in the local Room store and always
 * answers the listener from the local UserInfoTb row, whether the request succeeds, returns an
 * error code or fails.
 */
package com.cy.itelring.mvp.model;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseUserInfoModel;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.UserInfoTb;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.utils.MobileDataUtil;
import com.nortaro.commonlib.utils.SPNeverUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserInfoModel extends BaseModel implements IBaseUserInfoModel {

    /**
     * Holds the UserInfo returned by either save call. postValue can be called from any thread,
     * and observers see only the latest value.
     */
    public MutableLiveData<UserInfo> userDataLiveData = new MutableLiveData<>();

    public UserInfoModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sends the profile as a plain string map. On success the returned UserInfo goes to
     * userDataLiveData and a save message is shown. On a server error code its message is toasted,
     * and a transport failure is dropped.
     */
    public void appSetUserInfo(Context context, Map<String, String> param,String token,String userId) {
        GeneralObserver generalObserver = new GeneralObserver(context, false) {
            @Override
            public void onCodeError(BaseEntity baseEntity) {
                super.onCodeError(baseEntity);
                ToastUtil.show(baseEntity.getMsg());
            }

            @Override
            public void onSuccess(Object data) {
                UserInfo userInfo = (UserInfo) data;
                userDataLiveData.postValue(userInfo);
                ToastUtil.show(R.string.CE_SaveSuccess);
            }
            @Override
            public void onFailure(Throwable e, boolean errorStatus) {

            }
        };
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .appSetUserInfo(param)
                .compose(setThread())
                .subscribe(generalObserver);

    }

    /**
     * Same handling as appSetUserInfo, but the request carries the RequestBody map built by
     * modifyUserInfo, which includes the image part.
     */
    public void appSetUserInfoWithHeadImage(Context context, Map<String, RequestBody> requestBodyMap,String token,String userId) {
        GeneralObserver generalObserver = new GeneralObserver(context, false) {
            @Override
            public void onCodeError(BaseEntity baseEntity) {
                super.onCodeError(baseEntity);
                ToastUtil.show(baseEntity.getMsg());
            }

            @Override
            public void onSuccess(Object data) {
                UserInfo userInfo = (UserInfo) data;
                userDataLiveData.postValue(userInfo);
                ToastUtil.show(R.string.CE_SaveSuccess);
            }
            @Override
            public void onFailure(Throwable e, boolean errorStatus) {

            }
        };
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .appSetUserInfoWithHeadImage(requestBodyMap)
                .compose(setThread())
                .subscribe(generalObserver);

    }

    @Override
    public void getUserInfo(String userId, OnLoadDataListener<UserInfoTb> dataListener) {

        GeneralObserver generalObserver = new GeneralObserver(null, false) {
            @Override
            public void onSuccess(Object data) {
                // With a listener present, the server UserInfo is first stored through
                // handleUserinfo and then the row for userId is read back, so the listener gets
                // the stored form rather than the raw response.
                UserInfo userInfo = (UserInfo) data;
                if (dataListener != null) {
                    DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(userInfo);

                    UserInfoTb infoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
                    dataListener.onSuccess(infoTb);
                }
            }
            @Override
            public void onCodeError(BaseEntity baseEntity) {
                super.onCodeError(baseEntity);
                // On a server error code the listener still gets onSuccess, with whatever local
                // row exists for userId, which may be stale.
                UserInfoTb infoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
                if (dataListener != null) {
                    dataListener.onSuccess(infoTb);
                }

                ToastUtil.show(baseEntity.getMsg());
            }
            @Override
            public void onFailure(Throwable e, boolean errorStatus) {
                // A network failure also falls back to the cached row, so this method never calls
                // the listener's onFailure.
                UserInfoTb infoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
                if(dataListener != null){
                    dataListener.onSuccess(infoTb);
                }
            }
        };

        // The request carries no userId argument; userId is used only for the local lookups above.
        RetrofitFactory.getInstence().API(HttpInterface.class).getUserInfo().compose(setThread())
                .subscribe(generalObserver);
    }

    @Override
    public void modifyUserInfo(Context context, File headImageFile, UserInfoTb userInfoTb) {
        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        Map<String, String> requestParams = new HashMap<>();
        // An image is sent only if a file is given and it exists on disk; otherwise the plain
        // string map is used.
        boolean headImage = headImageFile != null && headImageFile.exists();
        // Each number is prefixed with "" so it becomes a string, so a sex of 1 is sent as "1".
        // nickName is passed as it is.
        RequestBody sex = RequestBody.create(MediaType.parse("text/plain"), "" + userInfoTb.getSex());
        RequestBody birthYear = RequestBody.create(MediaType.parse("text/plain"), "" + userInfoTb.getBirthYear());
        RequestBody weight = RequestBody.create(MediaType.parse("text/plain"), "" + userInfoTb.getWeight());
        RequestBody height = RequestBody.create(MediaType.parse("text/plain"), "" + userInfoTb.getHeight());
        RequestBody nickName = RequestBody.create(MediaType.parse("text/plain"), userInfoTb.getNickName());
        // userAge is derived from birthYear through AppUtils.getMyAge. It is sent
        // alongside birthYear.
        RequestBody userAge = RequestBody.create(MediaType.parse("text/plain"), "" + AppUtils.getMyAge(userInfoTb.getBirthYear()));

        requestBodyMap.put("sex", sex);
        requestBodyMap.put("birthYear", birthYear);
        requestBodyMap.put("weight", weight);
        requestBodyMap.put("height", height);
        requestBodyMap.put("nickName", nickName);
        requestBodyMap.put("userAge", userAge);

        // The same values are repeated as plain strings for the request without an image. Both
        // maps are built, but only one of them is sent.
        requestParams.put("sex", "" + userInfoTb.getSex());
        requestParams.put("birthYear", "" + userInfoTb.getBirthYear());
        requestParams.put("weight", "" + userInfoTb.getWeight());
        requestParams.put("height", "" + userInfoTb.getHeight());
        requestParams.put("nickName",  userInfoTb.getNickName());
        requestParams.put("userAge", "" + AppUtils.getMyAge(userInfoTb.getBirthYear()));
        String token;
        String userId;
        // When SPUtils holds no userId, the token and the id come from the record itself.
        // Otherwise the token comes from SPUtils and the id from CEBlueSharedPreference.
        if(TextUtils.isEmpty(SPUtils.getString("userId",""))){
            token = userInfoTb.getToken();
            userId = userInfoTb.getUserId()+"";
        }else {
            token = SPUtils.getString("token","");
            userId = CEBlueSharedPreference.getUserId();
        }
        if(headImage){
            Log.d("headImageFile", "headImage = true" + headImageFile.getAbsolutePath());
            RequestBody headImageRequsetBody = RequestBody.create(MediaType.parse("multipart/form-data"),headImageFile);
            // The key embeds quotes. When it is placed inside a form-data name="..." header, a
            // file named face.jpg gives name="headIcon";filename="face.jpg", so the part is sent
            // as a file upload.
            requestBodyMap.put("headIcon\";filename=\""+headImageFile.getName(),headImageRequsetBody);
            appSetUserInfoWithHeadImage(context,requestBodyMap,token,userId);
        }else {
            appSetUserInfo(context,requestParams,token,userId);
        }
    }

    @Override
    public void removeAccount(Context context) {

        // On success the local login state is cleared and the login screen is opened. A server
        // error code gets only the base handling, and a failure does nothing.
        GeneralObserver generalObserver = new GeneralObserver(context, true) {
            @Override
            public void onCodeError(BaseEntity baseEntity) {
                super.onCodeError(baseEntity);

            }
            @Override
            public void onSuccess(Object data) {
                // The first-login flag is keyed by the userId in SPUtils, which this block does
                // not clear. A stored id of 42 sets first_login_42 to true before the SPNeverUtils
                // entries are blanked.
                SPUtils.putBoolean("first_login_" + SPUtils.getString("userId", ""), true);
                SPNeverUtils.putString("token", "");
                SPNeverUtils.putString("userId", "");
                SPNeverUtils.putString("password", "");
                SPNeverUtils.putString("UNIQUEID", "");
                SPUtils.putBoolean("ISLOGIN", false);
                // Navigation runs last, after each stored credential is emptied and ISLOGIN is set
                // to false.
                AppUtils.toLoginActivity2();

            }
            @Override
            public void onFailure(Throwable e, boolean errorStatus) {
            }
        };
        // The id sent for cancellation is read from SPUtils and defaults to an empty string when
        // none is stored.
        String userId = SPUtils.getString("userId", "");
        RetrofitFactory.getInstence().API(HttpInterface.class).accountCancellation(userId).compose(setThread())
                .subscribe(generalObserver);
    }

    @Override
    public void uploadLogout(OnLoadDataListener<UserInfo> dataListener) {
        GeneralObserver generalObserver = new GeneralObserver(null, false) {
            @Override
            public void onCodeError(BaseEntity baseEntity) {
                super.onCodeError(baseEntity);
                ToastUtil.show(baseEntity.getMsg());
            }

            @Override
            public void onSuccess(Object data) {
                UserInfo userInfo = (UserInfo) data;
                if(dataListener!=null){
                    dataListener.onSuccess(userInfo);
                }
            }

            @Override
            public void onFailure(Throwable e, boolean errorStatus) {
            }
        };

        // Sends the user id, a fixed "1.1.1" string, the package name, a device string joined by
        // dashes and the screen size joined by "*". For brand X, model Y on release 13 with a 1080
        // by 2400 screen, this sends "X-Y-13" and "1080*2400". The returned UserInfo reaches the
        // listener only on success.
        RetrofitFactory.getInstence().API(HttpInterface.class).uploadByLogout(
                CEBlueSharedPreference.getUserId(),
                "1.1.1", SystemUtils.getPackageName(MyApplication.getInstance()),
                Build.BRAND + "-" + Build.MODEL + "-" + Build.VERSION.RELEASE,
                MobileDataUtil.getDeviceWidth(MyApplication.getInstance().getApplicationContext()) + "*" + MobileDataUtil.getDeviceHeight(MyApplication.getInstance().getApplicationContext())).compose(setThread())
                .subscribe(generalObserver);
    }
}
