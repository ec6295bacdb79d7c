package com.cy.itelring.mvp.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;

import backend.BackendStub;

import butterknife.internal.DebouncingOnClickListener;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.http.RetrofitFactory;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.cy.itelring.room.manager.DataManagerFactory;
import com.nortaro.commonlib.utils.SPUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

/**
 * Screens against the backend stand-in. Requests run where they are made and answers arrive at once,
 * so a click's whole round trip is over when the click returns (after the main looper idles). ButterKnife's
 * click guard, re-armed by a main-thread post, is re-armed before each test.
 */
public abstract class BackendScreenTest {
    protected static final BackendStub backend = new BackendStub();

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
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RetrofitFactory.KEY_BASE_URL, backend.baseUrl()).commit();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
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

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
