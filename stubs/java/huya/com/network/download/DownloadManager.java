// Stand-in for huya.com.network.download.DownloadManager (still in pending/: it waits for
// huya.com.network's RetrofitManager), with only the members the start path calls: each url is
// fetched once at a time with OkHttp into "<savedPath>.tmp" on a background thread and renamed to
// savedPath when complete; the listener hears progress, success or the error (-1 for an I/O
// failure, else the HTTP status). Delete when huya.com.network's download manager is back.
package huya.com.network.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.nimo.network.download.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public enum DownloadManager {
    INSTANCE;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Boolean> running = new ConcurrentHashMap<>();

    public synchronized boolean startDownload(String url, String savedPath, DownloadListener listener) {
        return startDownload(url, savedPath, false, listener);
    }

    public synchronized boolean startDownload(final String url, final String savedPath,
                                              final boolean callbackOnMainThread, final DownloadListener listener) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savedPath)) {
            return false;
        }
        if (running.containsKey(url)) {
            return true;
        }
        running.put(url, true);
        new Thread(() -> {
            int error = 0;
            File target = new File(savedPath);
            File temp = new File(savedPath + ".tmp");
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    error = response.code();
                } else {
                    long total = body.contentLength();
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent && listener != null) {
                                lastPercent = percent;
                                final int p = percent;
                                deliver(callbackOnMainThread, () -> listener.onProgress(p));
                            }
                        }
                    }
                    if (!temp.renameTo(target)) {
                        error = -1;
                    }
                }
            } catch (Exception e) {
                error = -1;
            }
            running.remove(url);
            if (listener != null) {
                final int code = error;
                deliver(callbackOnMainThread, () -> {
                    if (code == 0) {
                        listener.onSuccess();
                    } else {
                        listener.onError(code);
                    }
                });
            }
        }, "download").start();
        return true;
    }

    private void deliver(boolean onMainThread, Runnable runnable) {
        if (onMainThread) {
            mainThreadHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
