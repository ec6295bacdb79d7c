package com.cy.itelring.mvp.model.fgmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.cy.itelring.interfaces.OnLoadDataListener;
import com.cy.itelring.mvp.model.base.BaseModel;
import com.cy.itelring.mvp.model.modelInterface.IBasePressureDayModel;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.room.table.BloodOxygenTb;
import com.nortaro.commonlib.listeners.OnRxJavaBackProcessorListenter;
import com.nortaro.commonlib.multithreading.RXJavaUtils;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * Model for the pressure day view. Its query reads the day's BloodOxygenTb rows through
 * getBloodOxygenManager().
 */
public class PressureDayModel extends BaseModel implements IBasePressureDayModel {

    public MutableLiveData<Integer> testStatus = new MutableLiveData<>();

    public PressureDayModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void getPressureData(long timestamp, OnLoadDataListener<List<BloodOxygenTb>> dataListener) {
        // The query runs in subscribe. Its result reaches the listener through onNext, and errors
        // go to onFailure(). A null listener ignores both.
        RXJavaUtils.backProcessor(null, new OnRxJavaBackProcessorListenter<List<BloodOxygenTb>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BloodOxygenTb>> subscriber) {
                List<BloodOxygenTb> bpList = DataManagerFactory.getInstance().getBloodOxygenManager().getBloodOxygenDayList(timestamp);
                // A single list is emitted. If the query returns null, RxJava 2's emitter raises
                // an error instead of delivering null.
                subscriber.onNext(bpList);

            }
            @Override
            public void onError(Throwable e) {
                if(dataListener!=null){
                    dataListener.onFailure();
                }
            }
            @Override
            public void onNext(List<BloodOxygenTb> bbList) {
                if(dataListener!=null){
                    dataListener.onSuccess(bbList);
                }
            }
        });
    }
}
