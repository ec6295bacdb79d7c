/*
 * Runs RetrofitFactory and GeneralObserver against a BackendStub on a free local port, started
 * once for the whole class. Each test writes the base URL into the default shared preferences. The
 * call helper then subscribes blockingly with an anonymous GeneralObserver and records which of
 * its three callbacks fired. The first test checks that user info without a token ends in
 * onCodeError with NO_LOGIN, and that after a tourist login the saved token makes the same call
 * succeed for that user. The second points at a closed port and expects a network failure.
 */
package com.cy.itelring.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import backend.BackendStub;

import com.cy.itelring.bean.UserInfo;
import com.cy.itelring.network.config.BaseEntity;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.utils.SPUtils;

import io.reactivex.Observable;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Base URL setting, token header and the three ways GeneralObserver splits an answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class GeneralObserverTest {
    /**
     * Shared by both tests; start(0) lets the system choose the port, which baseUrl reports back.
     */
    private static final BackendStub backend = new BackendStub();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * commit() writes synchronously, so the value is stored before the next request is built.
     */
    private static void setting(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    /** What the observer was called with: "success", "code <code>" or "failure <isNetWorkErr>". */
    private static <T> Object[] call(Observable<BaseEntity<T>> call) {
        // Slot 0 holds the callback label and slot 1 the data of a success; blockingSubscribe
        // returns only after the stream ends, so the array is filled when it is returned.
        Object[] result = new Object[2];
        call.blockingSubscribe(new GeneralObserver<T>(null, false) {
            @Override
            public void onSuccess(T data) {
                result[0] = "success";
                result[1] = data;
            }

            @Override
            public void onCodeError(BaseEntity<T> entity) {
                // The base handling still runs before the code is recorded.
                super.onCodeError(entity);
                result[0] = "code " + entity.getCode();
            }

            @Override
            public void onFailure(Throwable e, boolean isNetWorkErr) {
                result[0] = "failure " + isNetWorkErr;
            }
        });
        return result;
    }

    @Test
    public void savedTokenIsSentAndCodesAreSplit() {
        setting(RetrofitFactory.KEY_BASE_URL, backend.baseUrl());
        // With an empty token the first user-info request goes out without a login, and the
        // backend answers with NO_LOGIN.
        SPUtils.putString("token", "");
        HttpInterface api = RetrofitFactory.getInstence().API(HttpInterface.class);
        assertEquals("code " + BackendStub.NO_LOGIN, call(api.getUserInfo())[0]);

        Object[] login = call(api.touristLogin("device-1"));
        assertEquals("success", login[0]);
        UserInfo tourist = (UserInfo) login[1];
        SPUtils.putString("token", tourist.getToken());
        // A fresh API after the token is saved; the matching user id shows the request was served
        // as the tourist who just logged in.
        Object[] info = call(RetrofitFactory.getInstence().API(HttpInterface.class).getUserInfo());
        assertEquals("success", info[0]);
        assertEquals(tourist.getUserId(), ((UserInfo) info[1]).getUserId());
    }

    @Test
    public void unreachableBackendIsANetworkFailure() throws Exception {
        int port;
        // Binding port 0 on loopback yields a free port, and closing the socket leaves nothing
        // listening there, so the request below cannot connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        setting(RetrofitFactory.KEY_BASE_URL, "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/");
        Object[] result = call(RetrofitFactory.getInstence().API(HttpInterface.class).getGoalData());
        // The actual label is the assertion message, so a code or success result shows what came
        // back.
        assertTrue(String.valueOf(result[0]), "failure true".equals(result[0]));
    }
}
