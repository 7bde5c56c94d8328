/*
 * Deduplicates downloads so one request key is fetched by at most one task at a time. download
 * either starts a patch or normal task for a new key and stores it in downloadTasks, or adds the
 * caller's listener to the task already stored. Each task's completion callback removes its key,
 * so a later call for that key starts a fresh download. attachListener lets a caller join an
 * existing task by URL instead of starting its own. Both methods and every removal use the
 * instance monitor, which guards the map.
 */
package com.velvator.android.comet.downloader.extension;

import androidx.annotation.NonNull;

import com.velvator.android.comet.NormalRequestCacheKey;
import com.velvator.android.comet.PatchRequestCacheKey;
import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.comet.downloader.BaseDownloadListener;
import com.velvator.android.comet.downloader.DownloadAsyncTask;
import com.velvator.android.comet.downloader.DownloadException;
import com.velvator.android.comet.downloader.extension.holder.SingleDownloadCallback;
import com.velvator.android.comet.downloader.extension.holder.SingleDownloadCallbackProxyForNormal;
import com.velvator.android.comet.downloader.extension.holder.SingleDownloadCallbackProxyForPatch;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * 请求文件下载队列，避免同一时间对同一个文件的请求，进行了多次下载的队列
 */

public final class DownloadQueueManager {

    private static final String TAG = "DownloadQueueManager";

    /**
     * Live tasks keyed by request key, so lookups rely on RequestCacheKey's equals and hashCode.
     * An entry lasts from task start until its callback removes it. The initial capacity 2 << 1 is
     * 4.
     */
    private final Map<RequestCacheKey, DownloadAsyncTask> downloadTasks = new HashMap<>(2 << 1);

    /**
     * Runs at most two tasks at once; further tasks wait in the pool's unbounded queue.
     */
    private final Executor executor = Executors.newFixedThreadPool(2);

    /**
     * @return {@code false} if a task for the url took the listener, {@code true} otherwise
     */
    public boolean attachListener(String url, @NonNull BaseDownloadListener listener) {
        // Starts true and drops to false once any stored task with this URL has taken or answered
        // the listener. With several such tasks, each running or pending one gets the listener.
        boolean hasAttached;
        synchronized (this) {
            hasAttached = true;
            for (DownloadAsyncTask task : downloadTasks.values()) {
                // Matches by URL string rather than by key, so tasks under different keys that
                // share a URL all qualify.
                if (task != null && task.getUrl().equals(url)) {
                    if (task.isRunning() || task.isPending()) {
                        RepoLog.warn(TAG, "task is not finished,just add new listener / " + url);
                        task.getListenerHolder().addListener(listener);
                        hasAttached = false;
                    } else if (task.isFinished()) {
                        RepoLog.warn(TAG, "task is finished??? / " + url);
                        // A finished task still in the map answers at once with a null key and
                        // null file instead of taking the listener.
                        listener.onSuccess(null, null);
                        hasAttached = false;
                    }
                }
            }
        }
        return hasAttached;
    }

    /**
     * A task starts only for a PatchRequestCacheKey or NormalRequestCacheKey. For any other key
     * type nothing is stored and the listener is never called.
     */
    public synchronized void download(@NonNull RequestCacheKey key, FileRequestListener<RequestCacheKey> listener, @NonNull SingleDownloadCallback callback) {
        // Wrapped before the lookup so one adapter serves both a new task and an existing one.
        BaseDownloadListener downloadListener = wrapListener(key, listener);

        DownloadAsyncTask task = downloadTasks.get(key);
        if (task == null) {
            RepoLog.info(TAG, "task not found,just create new one / " + key);

            if (key instanceof PatchRequestCacheKey) {
                final PatchRequestCacheKey patchKey = (PatchRequestCacheKey) key;
                PatchFileDownloader.PatchFileRequest req = new PatchFileDownloader.PatchFileRequest.Builder(patchKey.getUrl(),
                        new File(patchKey.getOriginalFilePath()),
                        new File(patchKey.getFilePath()),
                        patchKey.getOriginalVersion(), patchKey.getVersion())
                        .setCallback(new SingleDownloadCallbackProxyForPatch(key, callback) {

                            @Override
                            public void onSuccess(File originalFile) {
                                // Forwards to the caller's callback first, then drops the key so
                                // the next download for it creates a new task.
                                super.onSuccess(originalFile);
                                synchronized (DownloadQueueManager.this) { downloadTasks.remove(key); }
                            }

                            @Override
                            public void onFailed(File originalFile, DownloadException exception) {
                                super.onFailed(originalFile, exception);
                                synchronized (DownloadQueueManager.this) { downloadTasks.remove(key); }
                            }
                        })
                        .build();
                task = PatchFileDownloader.createTask(req);
                task.getListenerHolder().addListener(downloadListener);
                task.executeOn(executor);

            } else if (key instanceof NormalRequestCacheKey) {
                NormalRequestCacheKey normalKey = (NormalRequestCacheKey) key;
                NormalDownloader.NormalRequest request = new NormalDownloader.NormalRequest.Builder(normalKey.getUrl(), new File(normalKey.getFilePath()), normalKey.getVersion())
                        .setCallback(new SingleDownloadCallbackProxyForNormal(key, callback) {
                            @Override
                            public void onSuccess(File file) {
                                super.onSuccess(file);
                                synchronized (DownloadQueueManager.this) { downloadTasks.remove(key); }
                            }

                            @Override
                            public void onFailed(File file, DownloadException exception) {
                                super.onFailed(file, exception);
                                synchronized (DownloadQueueManager.this) { downloadTasks.remove(key); }
                            }
                        })
                        .build();
                task = NormalDownloader.createTask(request);
                task.getListenerHolder().addListener(downloadListener);
                task.executeOn(executor);
            }

            // task stays null only when the key was neither subtype.
            if (task != null) {
                // download holds this monitor across executeOn and this put. A completion callback
                // on an executor thread therefore blocks on its removal until the entry is stored.
                downloadTasks.put(key, task);
            } else {
                RepoLog.warn(TAG, "request key not found " + key);
            }

        } else if (task.isRunning() || task.isPending()) {
            RepoLog.warn(TAG, "task is not finished,just add new listener / " + key);
            // The key already has an active task, so only the listener is added and no second
            // download starts.
            task.getListenerHolder().addListener(downloadListener);
        } else if (task.isFinished()) {
            // A finished task that is still mapped is only logged; this caller's listener is
            // neither attached nor called.
            RepoLog.warn(TAG, "task is finished??? / " + key);
        }
    }

    /**
     * 设置一个新{@link FileRequestListener}下载监听
     */
    private static BaseDownloadListener wrapListener(final RequestCacheKey key, final FileRequestListener<RequestCacheKey> listener) {
        // Adapter that reports every event under the caller's key rather than the one the task
        // passes. With a null listener, each event does nothing beyond logging.
        return new BaseDownloadListener() {

            @Override
            public void onSuccess(RequestCacheKey url, File file) {
                RepoLog.info(TAG, "onSuccess / " + url + " / " + key);
                if (listener != null) {
                    listener.onSuccess(key, file);
                }
            }

            @Override
            public void onFailed(RequestCacheKey url, File file, DownloadException exception) {
                RepoLog.info(TAG, "onFailed / " + url + " / " + key);
                if (listener != null) {
                    listener.onFailed(key, file, null);
                }
            }

            @Override
            public void onProgress(RequestCacheKey url, int total, int location) {
                if (listener != null) {
                    listener.onProgress(key, total, location);
                }
            }
        };
    }

}
