package com.dallevex.hybrid.react.utils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.react.ReactLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Downloads a bundle into a file, trying again up to {@link #MAX_TRIES} times in all when the
 * request or the write fails. The listener hears once, on an OkHttp worker thread.
 */
public final class BundleDownloadManagerWithRetry {

    private static final String TAG = "BundleDownloadManagerWithRetry";

    static final int MAX_TRIES = 3;

    private BundleDownloadManagerWithRetry() {
    }

    public static void download(@NonNull String url, @NonNull File dest, @NonNull SimpleDownloadListener listener) {
        download(url, dest, listener, 1);
    }

    private static void download(final String url, final File dest, final SimpleDownloadListener listener, final int attempt) {
        HttpRequestManager.requestUrl(url, new HttpRequestManager.Callback() {
            @Override
            public void onSuccess(int responseCode, byte[] body) {
                try {
                    write(dest, body);
                } catch (IOException e) {
                    onFailure(responseCode, e);
                    return;
                }
                listener.onSuccess(dest);
            }

            @Override
            public void onFailure(int responseCode, Throwable exception) {
                ReactLog.logError(TAG, "download %s failed, try %d, status %d, %s", url, attempt, responseCode, exception);
                if (attempt < MAX_TRIES) {
                    download(url, dest, listener, attempt + 1);
                } else {
                    listener.onFailure(responseCode, dest, attempt);
                }
            }
        });
    }

    private static void write(File dest, byte[] body) throws IOException {
        File dir = dest.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("can not create " + dir);
        }
        try (FileOutputStream out = new FileOutputStream(dest)) {
            out.write(body);
        }
    }
}
