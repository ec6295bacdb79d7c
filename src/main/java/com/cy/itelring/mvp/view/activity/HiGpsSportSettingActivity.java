/*
 * Lets the user change the outdoor sport options, each a switch stored in SPUtils under a public
 * key that the sport screen reads. Each switch loads its stored value and writes every change
 * straight back, with no save step. The background location row shows whether that permission is
 * granted and is refreshed on each resume.
 */
package com.cy.itelring.mvp.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cy.itelring.R;
import com.cy.itelring.mvp.view.activity.base.MultipleActivity;
import com.cy.itelring.widget.IosSwitchButton;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.widget.MyItemView;

/**
 * Outdoor sport settings, read by the sport screen: auto pause, voice prompts, screen kept on, and the
 * background location permission.
 */
public class HiGpsSportSettingActivity extends MultipleActivity {
    /**
     * Shared with HiGpsSportActivity, which reads KEY_SCREEN_ON; changing a string would orphan
     * the choices already stored under it.
     */
    public static final String KEY_AUTO_PAUSE = "getGPSSettingAUTOpause", KEY_VOICE = "getGPSSettingVOICE", KEY_SCREEN_ON = "getGPSSettingSCREENon";
    public LinearLayout llTitle;
    public IosSwitchButton pauseAuto, toSpeech, creenAlwaysOn;
    public MyItemView backgroundPermission;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gps_sport_setting;
    }

    @Override
    public View getTitleView() {
        return llTitle;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.sport_setting));
        bind(pauseAuto, KEY_AUTO_PAUSE, false);
        bind(toSpeech, KEY_VOICE, true);
        bind(creenAlwaysOn, KEY_SCREEN_ON, false);
    }

    /**
     * Shows the stored value, or def if nothing is stored, then writes each change back at once.
     * The defaults must match the readers': KEY_SCREEN_ON defaults to false both here and in the
     * sport screen.
     */
    private void bind(IosSwitchButton button, String key, boolean def) {
        button.setOpen(SPUtils.getBoolean(key, def));
        button.setOnSwitchButtonChangedListener(isChecked -> SPUtils.putBoolean(key, isChecked));
    }

    /**
     * Below Android 10 (API 29, Q) there is no separate background location permission, so it
     * counts as granted; from Q on, the runtime check decides.
     */
    public static boolean hasBackgroundLocation(android.content.Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from the permission prompt or the app settings page
        // updates the row.
        backgroundPermission.setInfoContent(getString(hasBackgroundLocation(this) ? com.nortaro.commonlib.R.string.open : com.nortaro.commonlib.R.string.none));
    }

    /** The background location row asks for the permission, or opens the app's settings once it is granted. */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Other clicks are left to the superclass handler called above.
        if (v.getId() != R.id.background_location_permission) {
            return;
        }
        if (hasBackgroundLocation(this)) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
        } else {
            // Request code 1; the row's text is refreshed by onResume once the prompt closes.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 1);
        }
    }
}
