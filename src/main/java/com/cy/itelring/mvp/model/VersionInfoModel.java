/*
 * Requests app version data for the "Android" platform and this package through Retrofit, and
 * forwards the AppInfoBean to a listener. The listener gets onSuccess only when the bean is
 * non-null, and onFailure on a transport failure. A server error code gets only the base
 * GeneralObserver handling and no listener callback.
 */
package com.cy.itelring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.cy.itelring.bean.AppInfoBean;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseVersionInfoModel;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;

public class VersionInfoModel extends BaseModel implements IBaseVersionInfoModel {

    private final String TAG = "MainModel";
    private int userType = 0;
    private UserInfo userInfo;

    public VersionInfoModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 检测app版本
     */
    @Override
    public void checkAppVersion(Context context,OnLoadDataListener<AppInfoBean>dataListener) {
        GeneralObserver generalObserver = new GeneralObserver(null,false) {
            @Override
            public void onSuccess(Object data) {
                AppInfoBean appInfoBean = (AppInfoBean) data;
                // A null bean is dropped, so in that case the listener is never called.
                if (appInfoBean != null &&dataListener!=null) {
                    dataListener.onSuccess(appInfoBean);
                }
            }
            @Override
            public void onFailure(Throwable e, boolean errorStatus) {
                if(dataListener!=null){
                    dataListener.onFailure();
                }
            }
        };
        // context is used only for its package name here and must not be null.
        RetrofitFactory.getInstence().API(HttpInterface.class).getAppVersionData("Android", context.getPackageName(),"1.1.1").compose(setThread())
                .subscribe(generalObserver);
    }
}
