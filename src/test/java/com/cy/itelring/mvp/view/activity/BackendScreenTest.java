package com.cy.itelring.mvp.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import backend.BackendStub;

import butterknife.internal.DebouncingOnClickListener;

import com.cy.itelring.MyApplication;
import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.cy.itelring.room.MyDatabase;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.cy.itelring.services.BlueToothService;
import com.cy.itelring.services.MusicService;
import com.nortaro.commonlib.utils.SPUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Screens against the backend stand-in. Requests run where they are made and answers arrive at once,
 * so a click's whole round trip is over when the click returns (after the main looper idles). ButterKnife's
 * click guard, re-armed by a main-thread post, is re-armed around each test; the screens a test opened
 * are destroyed after it, so their presenters stop listening to the ring.
 */
public abstract class BackendScreenTest {
    protected static final BackendStub backend = new BackendStub();
    protected static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void pointAppAtBackend() {
        baseUrl(backend.baseUrl());
        MyDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        rearmClicks();
    }

    @After
    public void reset() {
        for (ActivityController<?> controller : opened) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        opened.clear();
        idle();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        rearmClicks();
    }

    protected static void baseUrl(String url) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RetrofitFactory.KEY_BASE_URL, url).commit();
    }

    /** The app's calls fail from here on, as with no network: its base URL names a loopback port nothing listens on. */
    protected static void offline() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        baseUrl("http://127.0.0.1:" + port + "/");
    }

    private static void rearmClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static HttpInterface api() {
        return RetrofitFactory.getInstence().API(HttpInterface.class);
    }

    /** A signed-in session as the app keeps one. */
    protected static UserInfo signIn(BaseEntity<UserInfo> login) {
        UserInfo user = login.getData();
        SPUtils.putString("token", user.getToken());
        SPUtils.putString("userId", user.getUserId());
        SPUtils.saveObject("USERINFO", user);
        DataManagerFactory.getInstance().getUserInfoDataManager().handleUserinfo(user);
        idle();
        return user;
    }

    /** BlueToothService created, its binder answering the app's bind of it (MyApplication.init()). */
    private static void ringServiceForBind() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, BlueToothService.class);
        BlueToothService service = Robolectric.buildService(BlueToothService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), service.onBind(intent));
    }

    /** For a screen opened on its own: the ring service started and bound as the main screen has it, so ring messages reach it. */
    protected static void startRingService() {
        ringServiceForBind();
        MyApplication.getInstance().init();
        idle();
    }

    /** The main screen, which binds the ring service and the music player as it starts. */
    protected static HiMainActivity openMain() {
        ringServiceForBind();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                Robolectric.buildService(MusicService.class).create().get().onBind(new Intent()));
        return open(HiMainActivity.class, null);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** The controller of a screen opened with open(). */
    protected static ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> c : opened) if (c.get() == activity) return c;
        throw new AssertionError("not opened: " + activity);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** An e-mail account made through the backend, not signed in. */
    protected static UserInfo emailAccount(String email, String pwd) {
        api().getEmailCode(email).blockingFirst();
        return api().appRegister(email, pwd, backend.lastEmailCode(email), "", "1").blockingFirst().getData();
    }

    /** The class of the screen the activity (or, with null, the app) started last. */
    protected static String started(Activity activity) {
        Intent intent = activity == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
