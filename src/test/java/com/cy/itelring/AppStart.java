package com.cy.itelring;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.cy.itelring.mvp.view.activity.HiMainActivity;
import com.cy.itelring.mvp.view.activity.HiSplashActivity;
import com.cy.itelring.mvp.view.activity.HiWelcomeActivity;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.services.BlueToothService;
import com.cy.itelring.services.MusicService;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import backend.BackendStub;

/**
 * The start command (README): the app in Robolectric from its launcher, with the backend stand-in on
 * this machine. It follows each activity the app starts, prints each screen's class and saves its
 * window under target/screens/. On Welcome it does what a first user does (accepts the disclaimer,
 * skips sign-in as a tourist), then shows each tab of the main screen. Not named *Test: the test
 * run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AppStart {
    private final File screens = new File("target/screens");
    private int shots;

    @Test
    public void start() throws Exception {
        BackendStub backend = new BackendStub();
        backend.start(0);
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(RetrofitFactory.KEY_BASE_URL, backend.baseUrl()).commit();
        // What Android does for the services the app binds.
        Intent ring = new Intent(app, BlueToothService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(ring, ring.getComponent(),
                Robolectric.buildService(BlueToothService.class).create().get().onBind(ring));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.buildService(MusicService.class).create().get().onBind(new Intent()));
        screens.mkdirs();

        Activity activity = Robolectric.buildActivity(HiSplashActivity.class).setup().get();
        while (activity != null) {
            shoot(activity, activity.getClass().getSimpleName());
            if (activity instanceof HiWelcomeActivity) {
                Dialog disclaimer = ShadowDialog.getLatestDialog();
                if (disclaimer != null && disclaimer.isShowing()) {
                    shoot(disclaimer.getWindow().getDecorView(), "disclaimer", View.MeasureSpec.AT_MOST);
                    disclaimer.findViewById(com.nortaro.commonlib.R.id.tv_left).performClick();
                }
                activity.findViewById(R.id.bt_skip).performClick();
            } else if (activity instanceof HiMainActivity) {
                TabLayout tabs = activity.findViewById(R.id.tabLayout);
                for (int i = 1; i < tabs.getTabCount(); i++) {
                    tabs.getTabAt(i).select();
                    shoot(activity, "HiMainActivity_tab" + i);
                }
                break;
            }
            activity = next(app);
        }
        backend.stop();
    }

    /** The next activity the app starts, created and resumed, or null when none comes within 5 s. */
    private static Activity next(Application app) throws Exception {
        for (int t = 0; t < 50; t++) {
            Thread.sleep(100); // answers of the backend come on other threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(cls, intent).setup().get();
            }
        }
        return null;
    }

    private void shoot(Activity activity, String name) throws Exception {
        shoot(activity.getWindow().getDecorView(), name, View.MeasureSpec.EXACTLY);
        System.out.println("screen: " + activity.getClass().getName());
    }

    private void shoot(View root, String name, int heightMode) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        int width = 1080, height = 2160;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, heightMode));
        root.layout(0, 0, width, root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, String.format("%02d_%s.png", ++shots, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
