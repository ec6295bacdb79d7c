/*
 * Keeps one process-wide Retrofit and rebuilds it, with a fresh OkHttp client, only when the
 * configured base URL differs from the one it was built with. Services created after a URL change
 * therefore point at the new host. Each request passes through a single interceptor that drops the
 * marker header, redirects marked calls and adds the token. Preferences are read on every request,
 * so changes to them apply without a rebuild.
 */
package com.cy.itelring.network.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.cy.itelring.R;
import com.cy.itelring.network.httpinterface.HttpInterface;
import com.nortaro.commonlib.BaseApplication;
import com.nortaro.commonlib.utils.SPUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The base URL is the setting KEY_BASE_URL of the default
 * SharedPreferences, else the string resource base_url. Every call carries the saved user token
 * (default SharedPreferences, key "token") in the "token" header. A method marked with
 * HttpInterface.URL_old is sent to the setting KEY_BASE_URL_OLD when that is set.
 */
public class RetrofitFactory {
    public static final String KEY_BASE_URL = "BASE_URL";
    public static final String KEY_BASE_URL_OLD = "BASE_URL_OLD";
    /**
     * The header name is the text of HttpInterface.URL_old before its first ':'; URL_old must
     * contain a colon for this class to initialize.
     */
    private static final String URL_HEADER = HttpInterface.URL_old.substring(0, HttpInterface.URL_old.indexOf(':'));
    private static final RetrofitFactory INSTANCE = new RetrofitFactory();
    private Retrofit retrofit;
    private String baseUrl;

    public static RetrofitFactory getInstence() {
        return INSTANCE;
    }

    public static String getBaseUrl() {
        Context context = BaseApplication.getInstance();
        return prefs().getString(KEY_BASE_URL, context.getString(R.string.base_url));
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getInstance());
    }

    public synchronized <T> T API(Class<T> service) {
        String url = getBaseUrl();
        // Rebuilds when nothing is built yet or the stored URL has changed; Retrofit requires the
        // URL to end in '/'.
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                // The marker is removed from every call, redirected or not, so it never reaches
                // the server.
                Request.Builder builder = request.newBuilder().removeHeader(URL_HEADER);
                String old = prefs().getString(KEY_BASE_URL_OLD, "");
                // A call counts as marked when its marker header value equals the text after the
                // colon in URL_old. Only scheme, host and port are swapped; path and query stay,
                // and an empty KEY_BASE_URL_OLD leaves the URL as it is.
                if (HttpInterface.URL_old.endsWith(":" + request.header(URL_HEADER)) && !TextUtils.isEmpty(old)) {
                    HttpUrl base = HttpUrl.get(old);
                    builder.url(request.url().newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build());
                }
                // The token is read per request, so a new or cleared token applies on the next
                // call; an empty token sends no header.
                String token = SPUtils.getString("token", "");
                if (!TextUtils.isEmpty(token)) {
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            }).build();
            retrofit = new Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // A new service proxy is made on each call, so services created before a rebuild keep the
        // old client.
        return retrofit.create(service);
    }
}
