/*
 * Runs an outdoor sport session on screen by wiring a GpsSportModel view model to a summary view
 * and three buttons, and handing lifecycle events to the model and a GSState. initView sets up the
 * model in a fixed order (sport type, sensor config, restore manager, audio, GSState,
 * restoreData), then attaches observers and calls gsState.start(). Button taps and back presses
 * drive pause, restart and end. Ending either shows the too-short prompt or calls finishSport,
 * which sets the ended flag. While ended is false, onStop caches the session in the model and
 * onDestroy stops gsState.
 */
package com.cy.itelring.mvp.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.cy.itelring.R;
import com.cy.itelring.bean.GpsSportTypeConfigItem;
import com.cy.itelring.mvp.model.GpsSportModel;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.utils.GpsSportHelper.GSState;
import com.cy.itelring.utils.GpsSportHelper.GpsSportRestoreManager;
import com.cy.itelring.utils.GpsSportHelper.GpsSportTypeConfigUtils;
import com.cy.itelring.widget.GpsSportTestInterfaceView;
import com.nortaro.commonlib.bean.SportType;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.StringUtils;

/**
 * The outdoor sport screen: time, distance, pace and heart rate from GpsSportModel; pause, continue and
 * end. An ended sport long enough to keep is saved and its detail shown.
 */
public class HiGpsSportActivity extends MultipleActivity {
    /**
     * Read from the "BEAN" extra in readArguments; initView dereferences it without a check, so
     * the extra must be present.
     */
    private SportType sportType;
    private GpsSportModel model;
    /**
     * Built in initView from this activity and the model, registered on the model through
     * setIGSState, started there, and stopped in onDestroy unless the sport ended.
     */
    private GSState gsState;
    private GpsSportTestInterfaceView sportView;
    private TextView tvPause, tvContinue, tvStop;
    /**
     * Set only by finishSport; once true, onStop no longer caches data and onDestroy skips
     * gsState.stop().
     */
    private boolean ended;

    /**
     * Puts the sport type under "BEAN", the key readArguments reads. A non-Activity context, such
     * as an application or service context, gets FLAG_ACTIVITY_NEW_TASK, which Android requires to
     * start an activity from outside an activity.
     */
    public static void startMyActivity(Context context, SportType sportType) {
        Intent intent = new Intent(context, HiGpsSportActivity.class);
        intent.putExtra("BEAN", sportType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void readArguments(@NonNull Bundle arguments) {
        sportType = (SportType) arguments.getSerializable("BEAN");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gps_sport;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.ll_myTitle);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // sportType.name is used as a string resource id.
        setTitleText(getString(sportType.name));
        setRightButton("", R.mipmap.ic_menstrual_setting, 0);
        sportView = findViewById(R.id.sport_test_view);
        tvPause = findViewById(R.id.tv_pause);
        tvContinue = findViewById(R.id.tv_continue);
        tvStop = findViewById(R.id.tv_stop);
        for (View v : new View[]{tvPause, tvContinue, tvStop}) {
            v.setOnClickListener(this);
        }
        // With this activity as owner, the provider returns the same GpsSportModel after a
        // configuration change such as rotation, so the session state outlives the recreated
        // activity.
        model = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(GpsSportModel.class);
        model.sportType.setValue(sportType);
        // The same config goes to the model here and to the summary view below, so both work from
        // one set of fields for this sport type.
        GpsSportTypeConfigItem config = GpsSportTypeConfigUtils.getInstance(this).getSensorConfigs(sportType.type);
        model.setGpsSportTypeConfigItem(config);
        model.setGpsSportRestoreManager(new GpsSportRestoreManager(model));
        model.initSportAudio();
        gsState = new GSState(this, model);
        model.setIGSState(gsState);
        // restoreData runs only after the config, restore manager, audio and GSState are all set
        // on the model.
        model.restoreData();
        sportView.configSummaryDisplay(config);
        // StringUtils.hms formats the seconds from each showTime value for the time field.
        model.showTime.observe(this, t -> sportView.setTime(StringUtils.hms(t.getS())));
        model.devMixSportMutableLiveData.observe(this, sportView::setDevMixSport);
        // Status 0 shows only pause; status 1 shows continue and end; any other value hides all
        // three. The end button is therefore visible only in status 1.
        model.sportStatus.observe(this, status -> {
            tvPause.setVisibility(status == 0 ? View.VISIBLE : View.GONE);
            tvContinue.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
            tvStop.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        });
        // Confirming calls finishSport, which checks isDistanceEnough again, so the detail screen
        // opens only if the distance has become enough by then.
        model.showNoSaveTip.observe(this, show -> {
            if (show) ask(getString(R.string.sport_too_short), this::finishSport);
        });
        // A new observer receives the current LiveData value, so while it stays true a recreated
        // activity shows this dialog again.
        model.showBackgroundPermissionDialog.observe(this, show -> {
            if (show) ask(getString(R.string.sport_background_location), () -> readyGo(HiGpsSportSettingActivity.class));
        });
        gsState.start();
        // Only a fresh start without the permission triggers the dialog; a recreated activity does
        // not set the value again here.
        if (savedInstanceState == null && !HiGpsSportSettingActivity.hasBackgroundLocation(this)) {
            model.showBackgroundPermissionDialog.setValue(true);
        }
    }

    /**
     * Two-button dialog with an empty title: the left button only dismisses, and the right one
     * dismisses and then runs onConfirm.
     */
    private void ask(String msg, Runnable onConfirm) {
        CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(this, "", msg);
        dialog.setOnLeftBtnListener(v -> dialog.dismiss());
        dialog.setOnRightBtnListener(v -> {
            dialog.dismiss();
            onConfirm.run();
        });
        dialog.show();
    }

    /** Settings changed during the sport apply when it comes back to the front. */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView and each return from the
        // settings screen.
        model.processSetting();
        // The default is false, so the flag is cleared unless the screen-on switch was turned on.
        if (SPUtils.getBoolean(HiGpsSportSettingActivity.KEY_SCREEN_ON, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvPause) {
            model.setIsUserPause(true);
            model.pause();
        } else if (v == tvContinue) {
            model.restart();
        } else if (v == tvStop) {
            // A sport that is too short does not end at once: it asks first through showNoSaveTip,
            // and that dialog's confirm calls finishSport.
            if (model.isDistanceEnough()) {
                finishSport();
            } else {
                model.showNoSaveTip.setValue(true);
            }
        }
    }

    @Override
    public void onSettingClick(View v) {
        readyGo(HiGpsSportSettingActivity.class);
    }

    /** Leaving asks like the end button does. */
    @Override
    public void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Runs whatever sportStatus is, so back reaches the end path even while the end button is
        // hidden.
        onClick(tvStop);
    }

    private void finishSport() {
        // Checked before model.end(), so the save decision rests on the distance as it stood
        // before ending.
        boolean save = model.isDistanceEnough();
        // Set before end() and finish() so that the onStop and onDestroy that follow skip caching
        // and gsState.stop().
        ended = true;
        model.end();
        if (save) {
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", getString(sportType.name));
            // The detail screen gets the model's current DevMixSport value under "BEAN" and the
            // sport name under "TITLE", the keys HiGpsSportDetailActivity reads.
            bundle.putSerializable("BEAN", model.devMixSportMutableLiveData.getValue());
            readyGo(HiGpsSportDetailActivity.class, bundle);
        }
        // Runs whether or not the detail screen opened; without a save the activity just closes.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each stop while the sport is unfinished, for example when the screen goes off or the
        // settings screen opens, caches the data in the model.
        if (!ended) {
            model.cacheData();
        }
    }

    @Override
    protected void onDestroy() {
        // gsState.stop() is skipped after finishSport, but model.onDestroy() runs in every case.
        if (!ended) {
            gsState.stop();
        }
        model.onDestroy();
        super.onDestroy();
    }
}
