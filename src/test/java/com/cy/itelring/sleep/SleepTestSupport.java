package com.cy.itelring.sleep;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import backend.BackendStub;

import ce.com.cenewbluesdk.entity.K6_sleepData;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.cy.itelring.services.BluetoothSleepData;
import com.nortaro.commonlib.utils.SPUtils;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The backend stand-in with a signed-in tourist, nights handed to the app's sleep ingest, hosted fragments. */
final class SleepTestSupport {
    static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    private static BackendStub backend;

    /**
     * ButterKnife ignores taps until its re-enable runs on the main looper; a test that ended right
     * after a tap left it off, as its looper was cleared. Run before each test.
     */
    static void enableTaps() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the backend once, points the app at it and signs a new tourist in. */
    static void signIn(String uniqueId) {
        if (backend == null) {
            backend = new BackendStub();
            try {
                backend.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RetrofitFactory.KEY_BASE_URL, backend.baseUrl()).commit();
        UserInfo user = RetrofitFactory.getInstence().API(HttpInterface.class).touristLogin(uniqueId).blockingFirst().getData();
        SPUtils.putString("token", user.getToken());
        SPUtils.putString("userId", user.getUserId());
    }

    /** Idles the main looper until the condition holds (backend answers arrive on other threads). */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    /** A night from the ring as one session (times in ms), through the app's sleep ingest. */
    static void night(long start, long end, String detail, int deep, int light, int rem) {
        K6_sleepData data = new K6_sleepData(), session = new K6_sleepData();
        session.setStartTime(start / 1000);
        session.setEndTime(end / 1000);
        session.setSleepDay(dayStart(end) / 1000);
        session.setDeepTime(deep);
        session.setLightTime(light);
        session.setMovementTime(rem);
        session.setSleepTime((int) ((end - start) / MIN));
        session.setSleepDetail(detail);
        data.getK6SleepData().add(session);
        BluetoothSleepData.process(data);
    }

    static long dayStart(long ms) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The fragment, with arguments, shown in a plain activity. */
    static <F extends Fragment> F host(F fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    private SleepTestSupport() {
    }
}
