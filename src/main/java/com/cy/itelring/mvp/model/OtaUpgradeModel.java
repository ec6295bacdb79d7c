/*
 * Runs a device firmware update in two steps. reqOtaUpdateInfo asks the server for update details
 * and hands the OtaModel to a listener. startOtaUpdate then downloads the chosen file and passes
 * it to K6BlueTools.startOTA. The download runs inside RXJavaUtils.backProcessor, while a
 * FitLoader indicator is shown from the caller. The indicator is stopped on a download error, on a
 * rejected file path, or when the background step emits after OTA has started. The private fields
 * carry the version, URL and paths from startOtaUpdate into the background closure, so each new
 * call overwrites them.
 */
package com.cy.itelring.mvp.model;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.FirmwareBean;
import com.cy.itelring.bean.OtaModel;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseOtaUpgradeModel;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.listeners.OnDownLoadListener;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;
import com.nortaro.commonlib.utils.DownloadFileUtil;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.widget.FitLoader;

import io.reactivex.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class OtaUpgradeModel extends BaseModel implements IBaseOtaUpgradeModel {
    /**
     * Working state for one upgrade. All of it is set by startOtaUpdate and its background task
     * and read only there.
     */
    private File yuedongDir;
    private String otaFilePathBase;
    private String otaFilePath;
    private String tNetVer;
    private String tOtaFileUrl;
    private String devVer;



    public OtaUpgradeModel(@NonNull Application application) {
        super(application);
    }
    @Override
    public void reqOtaUpdateInfo(Context context,K6_DevInfoStruct keDevVer, OnLoadDataListener<OtaModel> loadDataListener) {
        // Nothing is sent, and the listener is never called, when the device has no software
        // version.
        if(keDevVer!=null  && keDevVer.getSoftwareVer() != null && keDevVer.getSoftwareVer().length() > 0){

            boolean isZh = Locale.getDefault().getLanguage().contains("zh");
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
                            if(loadDataListener!=null){
                                loadDataListener.onCodeError(baseEntity);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkErr) {
                            if(loadDataListener!=null){
                                loadDataListener.onFailure();
                            }
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            // The OtaModel is passed on as-is, including null, and the listener
                            // decides whether an update exists.
                            OtaModel otaModel =  (OtaModel) obj;
                            if(loadDataListener!=null){
                                loadDataListener.onSuccess(otaModel);
                            }
                        }
                    });
        }

    }

    @Override
    public void startOtaUpdate(Context context, boolean isImg, OtaModel otaModel) {
        // Requires a K6_DevInfoStruct saved under SOFT_WARE_DEVINFO. Its software version is
        // recorded in FirmwareBean as the device's current version.
        devVer = ((K6_DevInfoStruct) SPUtils.readObject("SOFT_WARE_DEVINFO")).getSoftwareVer();
        tNetVer = otaModel.getVersionValue();
        // When isImg is true, the resource URL is used and the file is named deviceUi. When it is
        // false, the image URL is used with the plain device name.
        if(isImg){
            tOtaFileUrl = otaModel.getResUrl();
        }else{
            tOtaFileUrl = otaModel.getImageUrl();
        }
        // The loader is shown before the background work starts, on the calling side.
        FitLoader.showLoading(context);
        RXJavaUtils.backProcessor(context, new OnRxJavaBackProcessorListenter<Integer>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                // Files go to an app-specific external files subdirectory, which is created if it
                // is absent.
                otaFilePathBase = MyApplication.getInstance().getExternalFilesDir("yuedong").getAbsolutePath();//yuedong文件夹
                yuedongDir = new File(otaFilePathBase);
                if(!yuedongDir.exists()){
                    yuedongDir.mkdir();
                }
                if(isImg){
                    // For example, tNetVer "1.2" gives .../YD_deviceUi(V1.2).img when isImg is
                    // true, or .../YD_device(V1.2).img otherwise.
                    otaFilePath = otaFilePathBase+"/YD_deviceUi(V"+tNetVer+").img";
                }else{
                    otaFilePath = otaFilePathBase+"/YD_device(V"+tNetVer+").img";
                }
                try {
                    // The version text comes from the server, so the canonical file must resolve
                    // directly inside the download folder. A version such as "../x" resolves
                    // elsewhere and is refused with an IOException, which the catch turns into
                    // emitter.onError.
                    File otaFile = new File(otaFilePath).getCanonicalFile();
                    File otaParent = otaFile.getParentFile();
                    if (otaParent == null || !otaParent.equals(yuedongDir.getCanonicalFile())) {
                        FitLoader.stopLoading(context);
                        throw new IOException("Firmware file path outside of " + otaFilePathBase);
                    }
                    DownloadFileUtil.execute(tOtaFileUrl, otaFilePath, new OnDownLoadListener() {
                        @Override
                        public void onError(Throwable e, boolean isNetWorkErr) {
                            FitLoader.stopLoading(context);
                        }
                        @Override
                        public void onLoading(long total, long current, boolean isUploading) {

                        }
                        @Override
                        public void onSuccess(File t) {
                            // 开始升级
                            FirmwareBean firmwareBean = new FirmwareBean(otaFilePath,otaModel.getVersionValue(),devVer);
                            // OTA starts only after the download reports success. Emitting 1 then
                            // lets onNext stop the loader.
                            K6BlueTools.startOTA(firmwareBean);
                            emitter.onNext(1);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors from the path check or the download setup are sent to the emitter.
                    // The onError handler above does nothing with them.
                    emitter.onError(e);
                }
            }

            @Override
            public void onNext(Integer t) {
                // Runs for the single value emitted after startOTA.
                FitLoader.stopLoading(context);
            }
        });

    }
}
