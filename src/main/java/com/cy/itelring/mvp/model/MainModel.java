/*
 * Holds the main screen's background server calls: binding a watch to the current user, checking
 * the app version, loading per-user upload switches, asking whether the connected device has a
 * firmware update, and uploading a local file. Results that other code reads are not returned;
 * they are written to static flags in Constants (the two upload switches and isNeedOta) and to the
 * showEquipUpdateDot LiveData. Most calls compose with setThread(). getUserConfig instead picks
 * its threads explicitly. The bind, config and version calls pass no context to GeneralObserver.
 */
package com.cy.itelring.mvp.model;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.cy.itelring.bean.AppInfoBean;
import com.cy.itelring.bean.BindStatusBean;
import com.cy.itelring.bean.OtaModel;
import com.cy.itelring.bean.UserConfigBean;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseMainModel;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainModel extends BaseModel implements IBaseMainModel {
    private final String TAG = "MainModel";
    /**
     * Filled from the USERINFO preference during bindWatchStatus. If that preference is missing,
     * userType keeps its last value (0 before any read), and that value is still sent to
     * bindWatch.
     */
    private UserInfo userInfo;
    private int userType;
    public MutableLiveData<HeartDataTb> heartLastData = new MutableLiveData<>();
    public MutableLiveData<K6_DevInfoStruct> devInfoLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> gotoBackgroundPersmission = new MutableLiveData<>();


    public MainModel(@NonNull Application application) {
        super(application);

    }

    /**
     * 手表绑定
     * @param bindStatusBean
     */
    @Override
    public void bindWatchStatus(BindStatusBean bindStatusBean) {
        // A customer ID of "0" is treated like an empty one, and no bind request is made. For
        // example, "12" proceeds and is parsed to 12, while "" or "0" does nothing. A non-numeric
        // ID such as "ab" would make Integer.parseInt throw.
        String customerId = "0";
        if(!TextUtils.isEmpty(bindStatusBean.getCustomerId())&&!bindStatusBean.getCustomerId().equals(customerId)) {
            userInfo = (UserInfo) SPUtils.readObject("USERINFO");
            if (userInfo != null) {
                userType = userInfo.getUserType();
            }

            // No request is made without a user or unique ID. The same lookup is called again
            // below to supply the actual argument.
            if(TextUtils.isEmpty(AppUtils.getUserIdOrUniqueId())){
                return;
            }

            // The device ID and software version are read from CEBlueSharedPreference when the
            // call is made. The bind result is ignored in both handlers.
            RetrofitFactory.getInstence().API(HttpInterface.class)
                    .bindWatch(AppUtils.getUserIdOrUniqueId(),
                            Integer.parseInt(!TextUtils.isEmpty(bindStatusBean.getCustomerId()) ? bindStatusBean.getCustomerId() : customerId),
                            bindStatusBean.getMacAddress(),
                            CEBlueSharedPreference.getDeviceId(),
                            CEBlueSharedPreference.getSoftwareVersion(),
                            0,
                            0,
                            userType)
                    .compose(setThread())
                    .subscribe(new GeneralObserver(null,false) {
                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkErr) {

                        }

                        @Override
                        public void onSuccess(Object obj) {

                        }

                    });
        }


    }

    /**
     * 获取APP版本数据
     * @param context
     * @param loadDataListener
     */
    @Override
    public void checkAppVersion(Context context, OnLoadDataListener<AppInfoBean> loadDataListener) {
        // Reports the current package name with the fixed string "1.1.1". Only a non-null
        // AppInfoBean reaches the listener; failures and code errors never call it.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getAppVersionData("Android", context.getPackageName(),"1.1.1")
                .compose(setThread())
                .subscribe(new GeneralObserver(null,false) {
                    @Override
                    public void onSuccess(Object obj) {
                        AppInfoBean appInfoBean= (AppInfoBean) obj;
                        if(appInfoBean!=null){
                            if(loadDataListener!=null){
                                loadDataListener.onSuccess(appInfoBean);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {

                    }
                });
    }

    /**
     * 获取用户配置信息
     */
    @Override
    public void getUserConfig() {
        // Threads are set directly here instead of through setThread(): the request runs on the IO
        // scheduler and the handler runs on the Android main thread.
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .getUserConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null,false) {
                    @Override
                    public void onSuccess(Object obj) {
                        UserConfigBean userConfigBean= (UserConfigBean) obj;
                        // Each switch is on only when the server sends exactly 1, so 0, 2 or any
                        // other value turns it off. Failures leave both flags at their previous
                        // values.
                        Constants.UPLOAD_SLEEP_DATA = (userConfigBean.getSleepData()==1);//是否上传睡眠数据
                        Constants.UPLOAD_HR_DATA = (userConfigBean.getHrData()==1);//是否上传心率数据

                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkErr) {

                    }
                });
    }




    /**
     * 请求ota升级信息
     * @param context
     * @param keDevVer
     */
    @SuppressLint("CheckResult")
    @Override
    public void reqOtaUpdateInfo(Context context, K6_DevInfoStruct keDevVer) {
        // The whole check is skipped when the device reports no software version. In that case
        // neither isNeedOta nor showEquipUpdateDot is touched.
        if(keDevVer!=null  && keDevVer.getSoftwareVer() != null && keDevVer.getSoftwareVer().length() > 0){

            boolean isZh = Locale.getDefault().getLanguage().contains("zh");
            // Looks up updates by device address, customer ID, the stored userId and the current
            // software version.
            RetrofitFactory.getInstence().API(HttpInterface.class)
                    .getOtaInfo(CEBlueSharedPreference.getDevAddress(),
                            keDevVer.getCustomer_id(),
                            SPUtils.getString("userId",""),
                            keDevVer.getSoftwareVer())
                    .compose(setThread())
                    .subscribe(new GeneralObserver(context,false) {
                        @Override
                        public void onCodeError(BaseEntity baseEntity) {
                            super.onCodeError(baseEntity);
                            // Both a server error code and a failed request clear the update
                            // state. postValue hands the false value to LiveData observers on the
                            // main thread.
                            Constants.isNeedOta = false;
                            showEquipUpdateDot.postValue(false);
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkErr) {
                            Constants.isNeedOta = false;
                            showEquipUpdateDot.postValue(false);
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            OtaModel otaModel =  (OtaModel) obj;
                            // Only an update flag that is exactly the string "1" counts as an
                            // update; "0", a null flag or a null model clears it. When there is an
                            // update, SOFTWAREVER is reset to an empty string before the flag and
                            // the dot are raised.
                            if (otaModel != null && "1".equals(otaModel.getUpdateFlag())) {
                                SPUtils.putString("SOFTWAREVER", "");
                                Constants.isNeedOta = true;
                                showEquipUpdateDot.postValue(true);
                            }else{
                                Constants.isNeedOta = false;
                                showEquipUpdateDot.postValue(false);
                            }
                        }
                    });
        }

    }


    /**
     * 上传本地日志文件
     *
     * @param context
     */
    public  void upLoadData(Context context,File file) {
        // If the file does not exist, the map stays empty and the method returns without sending
        // any request.
        HashMap<String, RequestBody> requestBodyMap = new HashMap<>();
        if (file.exists()) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The key carries a quoted filename after the part name. For example, log.txt gives
            // the key configFile";filename="log.txt.
            requestBodyMap.put("configFile\";filename=\"" + file.getName(), requestBody);
        }
        if(requestBodyMap.isEmpty()){
            return;
        }
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .uploadUserConfigData(requestBodyMap)
                .compose(setThread())
                .subscribe(new GeneralObserver(context,true) {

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

}
