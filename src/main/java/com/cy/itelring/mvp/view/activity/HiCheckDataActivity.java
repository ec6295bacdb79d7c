/*
 * Runs one on-demand health measurement on the connected ring and shows its result. The
 * "CHECKTYPE" argument picks the labels, colors and icons: 0 heart rate, 1 blood oxygen, 2 the
 * heart_rate_v type, and any other value pressure. The start button's text holds the page state:
 * start or retry begins a measurement through the presenter, stop opens a cancel dialog, and
 * complete closes the page. While measuring, the presenter calls back checkingUi, setCheckData
 * with a result, setSwitchStatus when wearing changes, and updateHeartRateUi with the day's heart
 * figures. A 50-second timeout, restarted on every checkingUi call and cleared on a result, a
 * cancel or destroy, forces the failure view.
 */
package com.cy.itelring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.uitl.BleSystemUtils;

import com.cy.itelring.R;
import com.cy.itelring.bluetooth.K6BlueTools;
import com.cy.itelring.databinding.ActivityHiCheckDataBinding;
import com.cy.itelring.mvp.presenter.CheckDataPresenter;
import com.cy.itelring.mvp.presenter.base.BasePresenter;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.mvp.view.viewInterface.ICheckDataView;
import com.cy.itelring.room.table.HeartDataTb;
import com.cy.itelring.utils.AppUtils;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.DateUtils;

/**
 * 健康检测详情页
 */
public class HiCheckDataActivity extends MultipleActivity implements ICheckDataView {
    /**
     * True after a start and false after a cancel; checkingUi uses it to choose between the
     * animated heart icon and the static one.
     */
    private boolean isCheck;
    private int checkType;
    private ActivityHiCheckDataBinding checkDataBinding;
    /**
     * Read by the stop branch of onClick to skip the cancel dialog, and reset to 1 after that
     * branch runs, so a later manual stop tap shows the dialog again.
     */
    private int handsOffState = 1;//1 表示戴好 0 表示没带好

    /**
     * 测量超过这个时间仍没有结果则关闭测量
     */
    private Handler timeOutHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks cancels exactly the runnable that was posted.
     */
    private MeasurementTimeoutRunnable mTimeoutR = new MeasurementTimeoutRunnable();
    /**
     * 50 * 1000 = 50,000 ms, which is 50 seconds.
     */
    private final int measurementOutTime = 50 * 1000;

    /**
     * Removing first keeps at most one timeout pending, so each call restarts the full 50-second
     * window rather than adding a second one.
     */
    private void startMeasurementTimeOut() {
        timeOutHandler.removeCallbacks(mTimeoutR);
        timeOutHandler.postDelayed(mTimeoutR, measurementOutTime);
    }

    public void endMeasurementTimeOut() {
        timeOutHandler.removeCallbacks(mTimeoutR);
    }

    @Override
    public BasePresenter createPresenter() {
        return new CheckDataPresenter<>(this);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void checkingUi() {
        // checkingUi may be called many times during one measurement; each call pushes the timeout
        // back, so the timeout fires only after 50 s with no progress callback.
        startMeasurementTimeOut();
        // The progress panel is shown only while the result panel is hidden, so a result already
        // on screen is not covered by a late progress callback.
        if (checkDataBinding.rlValue.getVisibility() == View.GONE) {
            checkDataBinding.rlCheck.setVisibility(View.VISIBLE);
        }
        if (isCheck) {
            checkDataBinding.ivHeartDong.setVisibility(View.VISIBLE);
            checkDataBinding.ivStatic.setVisibility(View.GONE);
        } else {
            checkDataBinding.ivHeartDong.setVisibility(View.GONE);
            checkDataBinding.ivStatic.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void readArguments(@NonNull Bundle arguments) {
        // Bundle.getInt returns 0 when the key is absent, which selects the heart-rate layout.
        checkType = arguments.getInt("CHECKTYPE");
    }

    @Override
    public View getTitleView() {
        return checkDataBinding.includeTitle.llMyTitle;
    }

    @Override
    public View inflateContentView() {
        // checkDataBinding stays null until this runs, and every other method here reads it.
        checkDataBinding = ActivityHiCheckDataBinding.inflate(getLayoutInflater());
        return checkDataBinding.getRoot();
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBarBackgroundColor(R.color.white);
        setLeftImageResource("", com.nortaro.commonlib.R.mipmap.icon_black_back, 0);

        // Only type 0 loads today's heart figures at open. Types 1, 2 and 3 hide or blank the
        // heart row: GONE removes its space, INVISIBLE keeps it.
        if (checkType == 0) {
            setSecondTitle(getString(com.nortaro.commonlib.R.string.watch_face_heart));
            checkDataBinding.tvTitle.setText(com.nortaro.commonlib.R.string.heart_rate_measurement);
            checkDataBinding.tvContent.setText(com.nortaro.commonlib.R.string.heart_rate_measurement_tip);
            checkDataBinding.checkDataValueView.setColor(com.nortaro.commonlib.R.color.C_c72);
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setImageResource(com.nortaro.commonlib.R.mipmap.icon_hear_rate1);
            ((CheckDataPresenter) mPresenter).loadDayHeart(System.currentTimeMillis());
        } else if (checkType == 1) {
            setSecondTitle(getString(com.nortaro.commonlib.R.string.blood_oxygen));
            checkDataBinding.tvTitle.setText(com.nortaro.commonlib.R.string.ox_measurement);
            checkDataBinding.tvContent.setText(com.nortaro.commonlib.R.string.ox_measurement_tip);
            checkDataBinding.checkDataValueView.setColor(com.nortaro.commonlib.R.color.C_c2);
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setImageResource(com.nortaro.commonlib.R.mipmap.icon_boxy);
            checkDataBinding.ivCheckType.setImageResource(com.nortaro.commonlib.R.mipmap.icon_boxy);
            checkDataBinding.llHrData.setVisibility(View.GONE);
        } else if (checkType == 2) {
            setSecondTitle(getString(com.nortaro.commonlib.R.string.heart_rate_v));
            checkDataBinding.tvTitle.setText(com.nortaro.commonlib.R.string.measurement);
            checkDataBinding.tvContent.setText(com.nortaro.commonlib.R.string.heart_rate_measurement_tip);
            checkDataBinding.checkDataValueView.setColor(com.nortaro.commonlib.R.color.C_c10);
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setImageResource(com.nortaro.commonlib.R.mipmap.icon_heart_check_var);
            checkDataBinding.llHrData.setVisibility(View.INVISIBLE);
        } else {
            setSecondTitle(getString(com.nortaro.commonlib.R.string.pressure));
            checkDataBinding.tvTitle.setText(com.nortaro.commonlib.R.string.measurement);
            checkDataBinding.tvContent.setText(com.nortaro.commonlib.R.string.heart_rate_measurement_tip);
            checkDataBinding.checkDataValueView.setColor(com.nortaro.commonlib.R.color.C_c57);
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setImageResource(com.nortaro.commonlib.R.mipmap.icon_pre_check);
            checkDataBinding.ivCheckType.setImageResource(com.nortaro.commonlib.R.mipmap.icon_pressure);
            checkDataBinding.llHrData.setVisibility(View.INVISIBLE);
        }
        // Starts a measurement as soon as the page opens, through the start branch of onClick. If
        // the ring is not connected, that branch returns at once and nothing starts.
        checkDataBinding.btnStart.performClick();
        // Outside a Chinese locale the value and unit are drawn smaller, at 20 and 9 scaled
        // pixels.
        if (!BleSystemUtils.isChinese()) {
            checkDataBinding.tvValue.setTextSize(20);
            checkDataBinding.tvValueUnit.setTextSize(9);
        }
    }

    @Override
    @OnClick({R.id.btn_start, R.id.bt_test_again})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_start) {
            // With no connection a tap does nothing and the label stays as it was.
            if (!K6BlueTools.isConnectOk()) {
                return;
            }
            checkDataBinding.tvResultTip.setVisibility(View.GONE);
            // Branches are chosen by comparing the button's text with localized strings, so the
            // label must be set only to start_measuring, retry, stop_measuring or complete for a
            // tap to have any effect.
            if (checkDataBinding.btnStart.getText().toString().equals(getString(com.nortaro.commonlib.R.string.start_measuring)) || checkDataBinding.btnStart.getText().toString().equals(getString(com.nortaro.commonlib.R.string.retry))) {
                checkDataBinding.llFailView.setVisibility(View.GONE);
                checkDataBinding.rlCheck.setVisibility(View.VISIBLE);
                checkDataBinding.rlValue.setVisibility(View.GONE);
                checkDataBinding.btnStart.setText(R.string.stop_measuring);

                // isCheck is set before the start command (first argument 1), so the first
                // checkingUi callback already shows the animated icon.
                isCheck = true;
                ((CheckDataPresenter) mPresenter).sendStartCmd(1, checkType);
                if (checkType == 0) {
                    checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
                } else if (checkType == 2) {
                    checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
                }
            } else if (checkDataBinding.btnStart.getText().toString().equals(getString(R.string.stop_measuring))) {
                //停止测量
                if (handsOffState != 0) {//没带好的时候不弹窗
                    showCancelMeasDialog(mContext);//显示弹窗。
                }
                // A tap on stop only shows the dialog or, when not worn, does nothing more. Ending
                // the measurement is left to the dialog's right button or to setSwitchStatus.
                handsOffState = 1;

            } else if (checkDataBinding.btnStart.getText().toString().equals(getString(com.nortaro.commonlib.R.string.complete))) {
                // complete is set only by setCheckData, so this closes the page after a result.
                this.finish();
            }
        } else if (v.getId() == R.id.bt_test_again) {//再测一次
            // Undoes the result layout set by setCheckData, shows the progress panel, title and
            // tip again, and starts a new measurement with the same type.
            checkDataBinding.btTestAgain.setVisibility(View.GONE);
            checkDataBinding.tvResultTip.setVisibility(View.GONE);

            checkDataBinding.rlCheck.setVisibility(View.VISIBLE);
            checkDataBinding.rlValue.setVisibility(View.GONE);
            checkDataBinding.tvTime.setVisibility(View.GONE);

            checkDataBinding.tvTitle.setVisibility(View.VISIBLE);
            checkDataBinding.tvContent.setVisibility(View.VISIBLE);

            checkDataBinding.btnStart.setText(R.string.stop_measuring);

            isCheck = true;
            ((CheckDataPresenter) mPresenter).sendStartCmd(1, checkType);
            if (checkType == 0) {
                checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
            } else if (checkType == 2) {
                checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends the real-time stop command (0) to the ring whatever state the page is in. The
        // timeout is cleared so the runnable cannot run on a destroyed activity.
        K6BlueTools.send_k6_data_type_real_hr(0);//停止测量
        endMeasurementTimeOut();
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDarkFont(false);
    }

    @Override
    public void setCheckData(int value, long time) {
        // A result ends the measurement, so the pending timeout is dropped before the layout swaps
        // to the result panel.
        endMeasurementTimeOut();
        checkDataBinding.rlCheck.setVisibility(View.GONE);
        checkDataBinding.rlValue.setVisibility(View.VISIBLE);
        checkDataBinding.tvTime.setVisibility(View.VISIBLE);
        checkDataBinding.tvTitle.setVisibility(View.GONE);
        checkDataBinding.tvContent.setVisibility(View.GONE);
        checkDataBinding.tvResultTip.setVisibility(View.VISIBLE);
        checkDataBinding.btTestAgain.setVisibility(View.VISIBLE);
        // The next tap on btnStart goes to the complete branch and closes the page.
        checkDataBinding.btnStart.setText(com.nortaro.commonlib.R.string.complete);
        if (checkType == 0) {
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setImageResource(com.nortaro.commonlib.R.mipmap.icon_heart_check);
            checkDataBinding.tvValue.setText(value + " ");
            checkDataBinding.tvValueUnit.setText(com.nortaro.commonlib.R.string.times_minute);
            checkDataBinding.tvValueInfo.setText(com.nortaro.commonlib.R.string.current_heart_rate);
            ((CheckDataPresenter) mPresenter).loadDayHeart(System.currentTimeMillis());
        } else if (checkType == 1) {
            // For blood oxygen the time is taken as seconds and scaled to milliseconds before
            // formatting; other types use it as given. For example, 1000 becomes 1,000,000.
            time = time * 1000;
            checkDataBinding.tvValue.setText(value + " ");
            checkDataBinding.tvValueInfo.setText(com.nortaro.commonlib.R.string.current_blood_oxygen);
            checkDataBinding.tvValueUnit.setText("%");
        } else if (checkType == 2) {
            checkDataBinding.ivType.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
            checkDataBinding.ivTypeStatic.setImageResource(com.nortaro.commonlib.R.mipmap.icon_heart_check_var);
            checkDataBinding.ivCheckType.setImageResource(com.nortaro.commonlib.R.mipmap.icon_heart_check_var);
            checkDataBinding.tvValue.setText(value + " ");
            checkDataBinding.tvValueUnit.setText(com.nortaro.commonlib.R.string.millis);
            checkDataBinding.tvValueInfo.setText(com.nortaro.commonlib.R.string.current_hrv);
        } else {
            checkDataBinding.tvValue.setText(value + " ");
            checkDataBinding.tvValueInfo.setText(com.nortaro.commonlib.R.string.current_pressure);
            // For pressure, the unit slot shows a state text derived from the value by
            // AppUtils.getPressureStateStr.
            checkDataBinding.tvValueUnit.setText(AppUtils.getPressureStateStr(value));
        }

        // The time, formatted as yyyy-MM-dd HH:mm with a leading space, is inserted into the
        // measuring_time string.
        checkDataBinding.tvTime.setText(String.format(getString(com.nortaro.commonlib.R.string.measuring_time), " " + DateUtils.formatDataTime(time, "yyyy-MM-dd HH:mm")));
    }

    /**
     * 佩戴状态变化时显示和隐藏相关控件
     *
     * @param switchOpen 0 测量异常 1正常
     */
    @Override
    public void setSwitchStatus(int switchOpen) {
        // This must be set before performClick so that the stop branch sees 0 and skips the
        // dialog. The click runs only while the label reads stop, and afterwards the label becomes
        // retry so the next tap starts again.
        handsOffState = switchOpen;
        // A value of 1 only updates handsOffState and leaves the layout unchanged.
        if (switchOpen == 0) {//测量异常：停止测量并显示失败界面
            if (checkDataBinding.btnStart.getText().toString().equals(getString(R.string.stop_measuring))) checkDataBinding.btnStart.performClick();
            checkDataBinding.llFailView.setVisibility(View.VISIBLE);
            checkDataBinding.rlCheck.setVisibility(View.GONE);
            checkDataBinding.btnStart.setText(com.nortaro.commonlib.R.string.retry);
        }
    }

    /**
     * 显示取消测量的确认弹窗
     */
    public CustomDialogV2 showCancelMeasDialog(Context context) {
        // The left button, continue_measuring, only dismisses the dialog, so the measurement and
        // its timeout keep running. The right button, cancel_mea, ends the measurement.
        CustomDialogV2 dialog = DialogHelper.showDoubleDialog1(context, context.getString(com.nortaro.commonlib.R.string.cancel_meas), context.getString(com.nortaro.commonlib.R.string.cancel_meas_tip), context.getString(com.nortaro.commonlib.R.string.continue_measuring), context.getString(R.string.cancel_mea));
        dialog.getLeftTv().setTextColor(context.getResources().getColor(R.color.dialog_highlight));
        dialog.getRightTv().setTextColor(context.getResources().getColor(com.nortaro.commonlib.R.color.C08));
        dialog.setOnLeftBtnListener(v -> {
            dialog.dismiss();
        });
        // Restores the start label, drops the pending timeout and sends the stop command (0) to the ring.
        dialog.setOnRightBtnListener(v -> {
            dialog.dismiss();
            endMeasurementTimeOut();
            checkDataBinding.btnStart.setText(com.nortaro.commonlib.R.string.start_measuring);
            // Cleared so that any later checkingUi call shows the static icon.
            isCheck = false;
            ((CheckDataPresenter) mPresenter).sendStartCmd(0, checkType);
            if (checkType == 0) {
                checkDataBinding.ivType.setVisibility(View.GONE);
                checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
                checkDataBinding.ivTypeStatic.setImageResource(com.nortaro.commonlib.R.mipmap.icon_heart_check);
            } else if (checkType == 2) {
                checkDataBinding.ivType.setVisibility(View.GONE);
                checkDataBinding.ivTypeStatic.setVisibility(View.GONE);
                checkDataBinding.ivTypeStatic.setImageResource(com.nortaro.commonlib.R.mipmap.icon_heart_check);
            }
        });
        dialog.show();
        return dialog;
    }

    @Override
    public void updateHeartRateUi(HeartDataTb heartDataTb) {
        // Each of max, average and minimum is checked on its own; a value of 0 means no data and
        // shows "--".
        if (heartDataTb.getMaxHeart() == 0) {
            checkDataBinding.tvMaxHr.setText("--");
        } else {
            checkDataBinding.tvMaxHr.setText(heartDataTb.getMaxHeart() + "");
        }

        if (heartDataTb.getAvgHeart() == 0) {
            checkDataBinding.tvAvgHr.setText("--");
        } else {
            checkDataBinding.tvAvgHr.setText(heartDataTb.getAvgHeart() + "");
        }

        if (heartDataTb.getMinHeart() == 0) {
            checkDataBinding.tvMinHr.setText("--");
        } else {
            checkDataBinding.tvMinHr.setText(heartDataTb.getMinHeart() + "");
        }
    }

    /**
     * An inner class, so run can call setSwitchStatus on this activity. The handler posts it on
     * the main looper, so its UI changes run on the main thread.
     */
    public class MeasurementTimeoutRunnable implements Runnable {
        @Override
        public void run() {
            // Acts like a not-worn report: stops through the stop branch without a dialog, shows
            // the failure panel and sets retry. The stop command to the ring is then sent
            // explicitly.
            setSwitchStatus(0);
            K6BlueTools.send_k6_data_type_real_hr(0);//停止测量
        }
    }
}
