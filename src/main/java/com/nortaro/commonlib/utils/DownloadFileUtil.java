/*
 * Fetches a URL with OkHttp, streams the body into the file at path and reports progress, then
 * success or error, through the listener. Everything runs on the calling thread, so the listener
 * is called there too.
 */
package com.nortaro.commonlib.utils;

import com.nortaro.commonlib.listeners.OnDownLoadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file on the calling thread (callers run it in the background).
 */
public class DownloadFileUtil {

    public static void execute(String url, String path, OnDownLoadListener listener) {
        File file = new File(path);
        // Try-with-resources closes the response and its body even when reading fails.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A non-2xx status becomes an IOException so it is reported like a network error.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // OkHttp gives -1 when the length is unknown, which is passed on as total.
            long total = response.body().contentLength(), current = 0;
            byte[] buf = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    current += n;
                    // Called after each chunk of up to 8192 bytes.
                    listener.onLoading(total, current, false);
                }
            }
        } catch (IOException e) {
            // Any IOException, file-writing failures included, is reported with isNetWorkErr true.
            listener.onError(e, true);
            return;
        } catch (Exception e) {
            listener.onError(e, false);
            return;
        }
        // Runs only after both streams are closed, so the file is complete.
        listener.onSuccess(file);
    }
}
