/*
 * Callbacks of DownloadFileUtil.execute: progress per chunk, then either the saved file or the
 * error.
 */
package com.nortaro.commonlib.listeners;

import java.io.File;

public interface OnDownLoadListener {
    void onError(Throwable e, boolean isNetWorkErr);

    void onLoading(long total, long current, boolean isUploading);

    void onSuccess(File file);
}
