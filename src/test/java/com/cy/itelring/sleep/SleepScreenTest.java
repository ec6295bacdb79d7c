package com.cy.itelring.sleep;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import ce.com.cenewbluesdk.entity.K6_sleepData;

import com.cy.itelring.mvp.view.activity.BackendScreenTest;
import com.cy.itelring.services.BluetoothSleepData;
import com.nortaro.commonlib.utils.DateUtils;

/** Sleep-area screens: nights handed to the app's sleep ingest, fragments hosted in a plain screen. */
public abstract class SleepScreenTest extends BackendScreenTest {
    /** A signed-in tourist of its own. */
    static void signIn(String uniqueId) {
        signIn(api().touristLogin(uniqueId + System.nanoTime()).blockingFirst());
    }
    /** A night from the ring as one session (times in ms), through the app's sleep ingest. */
    static void night(long start, long end, String detail, int deep, int light, int rem) {
        K6_sleepData data = new K6_sleepData(), session = new K6_sleepData();
        session.setStartTime(start / 1000);
        session.setEndTime(end / 1000);
        session.setSleepDay(DateUtils.long2NoHMS(end) / 1000);
        session.setDeepTime(deep);
        session.setLightTime(light);
        session.setMovementTime(rem);
        session.setSleepTime((int) ((end - start) / MIN));
        session.setSleepDetail(detail);
        data.getK6SleepData().add(session);
        BluetoothSleepData.process(data);
    }

    /** The fragment, with arguments, shown in a plain activity. */
    static <F extends Fragment> F host(F fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        open(AppCompatActivity.class, null).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }
}
