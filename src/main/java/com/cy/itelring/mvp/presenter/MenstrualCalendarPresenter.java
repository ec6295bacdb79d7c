/*
 * Backs the menstrual calendar screen. The constructor obtains an activity-scoped model through an
 * AndroidViewModelFactory, and setMenstrualData forwards device stage info to it. Four Retrofit
 * calls fetch recommended cycle data or insert, update and delete cycle records. Each request runs
 * on the io scheduler and delivers on the main thread. A success refreshes the view with the
 * returned list or with modifyRefresh(1). Errors appear as a toast or as the one-button dialog
 * built by showTextToast. getSchemeCalendar builds a coloured, labelled day for the calendar view.
 */
package com.cy.itelring.mvp.presenter;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bluetooth.BaseBlueTooth;
import com.cy.itelring.mvp.MenstrualCalendarModel;
import com.cy.itelring.mvp.model.modelInterface.IBaseMenstrualCalendarModel;
import com.cy.itelring.mvp.view.viewInterface.IMenstrualCalendarView;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.GeneralObserver;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.haibin.calendarview.Calendar;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenstrualCalendarPresenter<T extends IMenstrualCalendarView> extends BaseBlueTooth<T> {
    public IBaseMenstrualCalendarModel menstrualCalendarModel;
    /**
     * Public and returned directly by the getter, so callers share and change the same map; no
     * method in this class puts entries into it.
     */
    public Map<String, Calendar> menstrualDurationDate = new HashMap<>();

    public MenstrualCalendarPresenter(T view) {
        super(view);
        // The factory builds the model with the application instance; because it is keyed to the
        // activity, anything else requesting it from that activity gets the same model.
        menstrualCalendarModel = new ViewModelProvider(viewRef.get().getSelfActivity(), new ViewModelProvider.AndroidViewModelFactory(MyApplication.getInstance())).get(MenstrualCalendarModel.class);
    }

    public Map<String, Calendar> getMenstrualDurationDate() {
        return menstrualDurationDate;
    }

    public void setMenstrualData(K6_DATA_TYPE_WOMAN_STAGE_INFO stageInfo) {
        menstrualCalendarModel.setMenstrualData(stageInfo);
    }

    /**
     * The response body is handed to refreshData as a raw List; both error paths show a plain
     * toast with the server or exception message.
     */
    public void findCycleIdealData(long id) {
        // 获取推荐数据
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .findCycleIdealData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onCodeError(BaseEntity entity) {
                        ToastUtil.show(entity.getMsg());
                    }

                    @Override
                    public void onFailure(Throwable e, boolean netWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        List list = (List) entity;
                        if (viewRef.get() != null) {
                            viewRef.get().refreshData(list);
                        }
                    }
                });
    }

    public void delWomanCycleData(int id) {
        // 标记删除
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .delWomanCycleData(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onCodeError(BaseEntity entity) {
                        // The dialog needs the activity taken from viewRef, so server-side errors
                        // are shown only when isBaseView returns true.
                        if (isBaseView()) {
                            showTextToast(viewRef.get().getSelfActivity(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean netWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        if (viewRef.get() != null) {
                            // The argument 1 is the same for delete, update and insert, so the
                            // view receives no indication of which operation finished.
                            viewRef.get().modifyRefresh(1);
                        }
                    }
                });
    }

    /**
     * Sends the record id with new start and end times; results and errors are handled exactly as
     * in delWomanCycleData.
     */
    public void updWomanCycleData(int id, long startTime, long endTime) {
        // 修改周期数据
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .updWomanCycleData(id, startTime, endTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onCodeError(BaseEntity entity) {
                        if (isBaseView()) {
                            showTextToast(viewRef.get().getSelfActivity(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean netWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        if (viewRef.get() != null) {
                            viewRef.get().modifyRefresh(1);
                        }
                    }
                });
    }


    /**
     * Adds a cycle beginning at startTime, handled like the delete and update calls.
     */
    public void istWomanCycleData(long startTime) {
        // 添加信息
        RetrofitFactory.getInstence().API(HttpInterface.class)
                .istWomanCycleData(startTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GeneralObserver(null, false) {
                    @Override
                    public void onCodeError(BaseEntity entity) {
                        if (isBaseView()) {
                            showTextToast(viewRef.get().getSelfActivity(), entity.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, boolean netWorkError) {
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onSuccess(Object entity) {
                        if (viewRef.get() != null) {
                            viewRef.get().modifyRefresh(1);
                        }
                    }
                });
    }


    /**
     * Only fills the fields passed in; year, month and day are stored as given, with no range
     * check or conversion.
     */
    public Calendar getSchemeCalendar(int year, int month, int day, int color,
                                      String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Turns the two-button dialog into a single OK button: the right button and divider are
     * hidden, both listeners just dismiss, and the dialog is already showing when it is returned.
     */
    public CustomDialogV2 showTextToast(Context context, String msg) {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, "", msg);
        dialog.getLeftTv().setText(R.string.ok);
        dialog.getLeftTv().setTextColor(context.getResources().getColor(R.color.C111));
        dialog.getRightTv().setTextColor(context.getResources().getColor(R.color.C08));
        dialog.getRightTv().setVisibility(View.GONE);
        dialog.goneLine();
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }


}
