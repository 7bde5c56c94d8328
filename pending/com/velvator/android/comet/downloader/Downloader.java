/*
 * Downloads one URL over HTTP GET into a file on an AsyncTask background thread, retrying failed
 * attempts. createTask wraps a Request, and the execute methods pass the stored url as the task's
 * argument. doInBackground runs download through a retryer with a fixed 50 ms wait, stopping after
 * getMaxRetries() attempts. download streams the body into the target file, reports progress and
 * reports success itself. If the retryer gives up or anything else escapes, doInBackground reports
 * one failure as a DownloadException. Every event goes to the optional callback, and to the
 * listener controller only when its a() equals TAG.
 */
package com.velvator.android.comet.downloader;

import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.RequestCacheKey;
import com.velvator.android.mega.retry.RetryException;
import com.velvator.android.mega.retry.Retryer;
import com.velvator.android.mega.retry.RetryerBuilder;
import com.velvator.android.mega.retry.StopStrategies;
import com.velvator.android.mega.retry.WaitStrategies;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class Downloader {

    /**
     * Only builds the task; nothing runs until executeOnDefaultExecutor or executeOnExecutor2 is
     * called.
     */
    public static DownloadAsyncTaskImpl createTask(Request request) {
        return new DownloadAsyncTaskImpl(request);
    }

    public static class DownloadAsyncTaskImpl extends DownloadAsyncTask {
        /**
         * Besides tagging logs, TAG is the value the notify methods compare with
         * listenerController.a(), so a controller returning any other string receives no events.
         */
        private static final String TAG = "DownloadAsyncTaskImpl";
        /**
         * Each read fills at most 4096 bytes, which sets the granularity of progress reports and
         * of cancellation checks.
         */
        private static final int BUFFER_SIZE = 1024 * 4;

        private final String url;
        private final int connectTimeout;
        private final int readTimeout;
        private final int maxRetries;
        private final File targetFile;
        private final DownloadCallback callback;
        @NonNull private final RequestCacheKey<?> cacheKey;
        private final DownloadListenerController listenerController;

        DownloadAsyncTaskImpl(Request request) {
            this.url = request.a;
            this.targetFile = request.b;
            this.readTimeout = request.c;
            this.connectTimeout = request.d;
            this.maxRetries = request.e;
            this.callback = request.f;
            this.cacheKey = request.g;
            // The fallback controller is requested with TAG, the same string the notify methods
            // later compare against.
            this.listenerController = null == request.h ? DownloadListenerController.a(TAG)
                    : request.h;
        }

        @Override
        protected Void doInBackground(String... strings) {
            // Only the first argument is read; both execute methods pass the url field, so it
            // matches getUrl() for tasks started through them.
            final String url = strings[0];

            Callable<Void> task = () -> attemptDownload(url);

            // A CancellationException thrown by download is not DownloadExceptionInternal, so it
            // ends retrying at once. For example, with maxRetries 3 and a server that keeps
            // answering 503, three GETs are made about 50 ms apart before control reaches the
            // catch.
            Retryer<Void> retry = RetryerBuilder.<Void>newBuilder().withWaitStrategy(WaitStrategies.fixedWait(50, TimeUnit.MILLISECONDS))
                    .withStopStrategy(StopStrategies.stopAfterAttempt(getMaxRetries()))
                    .retryIfExceptionOfType(DownloadExceptionInternal.class).build();

            try {
                retry.call(task);
            } catch (Throwable throwable) {
                RepoLog.warn(TAG, "error when retry " + throwable);
                final String detailMessage = throwable.getMessage();
                int statusCode = -1;
                int numberOfFailedAttempts = -1;
                // Only a RetryException whose cause is DownloadExceptionInternal supplies a status
                // and attempt count; cancellation or any other throwable leaves both at -1. Three
                // 503 replies would give statusCode 503 plus the retryer's failed-attempt count.
                if (throwable instanceof RetryException
                        && throwable.getCause() instanceof DownloadExceptionInternal) {
                    final DownloadExceptionInternal cause = (DownloadExceptionInternal) throwable
                            .getCause();
                    statusCode = cause.statusCode;
                    numberOfFailedAttempts = ((RetryException) throwable)
                            .getNumberOfFailedAttempts();
                }
                // Failure is reported once, after retrying stops, never per attempt.
                notifyFailure(targetFile,
                        new DownloadException(detailMessage, throwable,
                                statusCode, numberOfFailedAttempts));
            }

            // ignored
            return null;
        }

        private Void attemptDownload(String url) throws Exception {
            return download(url);
        }

        private int getReadTimeout() {
            return readTimeout;
        }

        private int getConnectTimeout() {
            return connectTimeout;
        }

        private int getMaxRetries() {
            return maxRetries;
        }

        private File getTargetFile() {
            return targetFile;
        }

        @Override
        public String getUrl() {
            return url;
        }

        private DownloadCallback getCallback() {
            return callback;
        }

        @Override
        public DownloadListenerController getListenerController() {
            return listenerController;
        }

        /**
         * Runs a single attempt. Any failure is rethrown as the retryable
         * DownloadExceptionInternal unless the task was cancelled, in which case a
         * CancellationException is thrown instead.
         */
        private Void download(String url)
                throws DownloadExceptionInternal {

            // Sent at the start of every attempt, before the length or any byte is known.
            notifyProgress(-1, -1);
            HttpURLConnection connection = null;
            FileOutputStream fileOutput = null;
            InputStream inputStream = null;
            // Stays -1 when the failure comes before a response code is read, such as a connect
            // timeout, and that -1 ends up in the reported exception.
            int statusCode = -1;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();

                // disable output
                connection.setDoOutput(false);
                connection.setDoInput(true);
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(getConnectTimeout());
                connection.setReadTimeout(getReadTimeout());
                connection.connect();

                statusCode = connection.getResponseCode();
                // Any code other than 200, including other 2xx codes such as 204, is thrown here.
                // The catch then wraps it with statusCode, so it is retried like a network error.
                if (HttpURLConnection.HTTP_OK != statusCode) {
                    RepoLog.warn(TAG, "connect failed code " + statusCode);
                    throw new Exception("statusCode is not 200 ok");
                }

                // HttpURLConnection gives -1 when the length is unknown, and progress reports are
                // then skipped for the whole body.
                final int contentLength = connection.getContentLength();

                inputStream = connection.getInputStream();
                // FileOutputStream truncates the file, so each retry rewrites it from the start
                // instead of appending to a partial earlier attempt.
                fileOutput = new FileOutputStream(getTargetFile());
                int total = 0;
                final byte[] buffer = new byte[BUFFER_SIZE];
                int len = 0;
                while (-1 != (len = inputStream.read(buffer))) {
                    // Checked once per read chunk, so a blocked read delays cancellation until it
                    // returns or times out. Cancellation is rethrown below as a non-retryable type.
                    if (isCancelled()) {
                        throw new Exception("download is canceled");
                    }
                    fileOutput.write(buffer, 0, len);
                    // With contentLength 10000 and full 4096-byte reads, this reports 4096/10000,
                    // then 8192/10000, then 10000/10000.
                    if (contentLength > 0) {
                        total += len;
                        notifyProgress(total, contentLength);
                    }
                }

            } catch (Throwable e) {
                RepoLog.warn(TAG, "connect exception " + e.toString());
                // A cancel that lands while connecting or reading surfaces as whatever the I/O
                // throws. Re-checking here turns it into the non-retryable type instead of a
                // retry.
                if (isCancelled()) {
                    CancellationException cancelled = new CancellationException("download is canceled");
                    cancelled.initCause(e);
                    throw cancelled;
                }
                throw new DownloadExceptionInternal("download failed", e, statusCode);
            } finally {
                // The output stream is closed first, then the input stream, then the connection.
                // Close errors are only logged and do not fail the attempt.
                if (null != fileOutput) {
                    try {
                        fileOutput.close();
                    } catch (IOException e) {
                        RepoLog.warn(TAG, "file output stream close exception " + e.toString());
                    }
                }
                if (null != inputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        RepoLog.warn(TAG, "input stream connect exception " + e.toString());
                    }
                }
                if (null != connection) {
                    connection.disconnect();
                }
            }
            // Reached only when the read loop hit end of stream without throwing. Success is
            // reported from inside the retried callable.
            RepoLog.info(TAG, "download success %s", getTargetFile());
            notifySuccess(getTargetFile());
            return null;
        }

        private void notifySuccess(File targetFile) {
            if (null != getCallback()) {
                getCallback().a(targetFile);
            }
            // The callback is always notified when present; the controller is notified only when
            // it matches TAG.
            if (null != listenerController && listenerController
                    .a().equals(TAG)) {
                listenerController.a(cacheKey, targetFile);
            }
        }

        private void notifyFailure(File targetFile, DownloadException e) {
            if (null != getCallback()) {
                getCallback().a(targetFile, e);
            }
            if (null != listenerController && listenerController
                    .a().equals(TAG)) {
                listenerController.a(cacheKey, targetFile, e);
            }
        }

        private void notifyProgress(int current, int total) {
            if (null != getCallback()) {
                getCallback().a(current, total);
            }
            if (null != listenerController && listenerController
                    .a().equals(TAG)) {
                listenerController.a(this.cacheKey, current, total);
            }
        }

        @Override
        public boolean isPending() {
            // These three checks map directly onto AsyncTask's lifecycle status, so exactly one of
            // them is true at any time.
            return getStatus() == Status.PENDING;
        }

        @Override
        public boolean isRunning() {
            return getStatus() == Status.RUNNING;
        }

        @Override
        public boolean isFinished() {
            return getStatus() == Status.FINISHED;
        }

        @Override
        public AsyncTask<String, Integer, Void> executeOnDefaultExecutor() {
            // THREAD_POOL_EXECUTOR lets several downloads run in parallel, unlike
            // AsyncTask.execute, which uses a serial default.
            return executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        }

        @Override
        public AsyncTask<String, Integer, Void> executeOnExecutor2(Executor execute) {
            return executeOnExecutor(execute, url);
        }

    }

    /**
     * The only exception type the retryer retries on. statusCode holds the HTTP code read before
     * the failure, or -1 if none was read.
     */
    private static final class DownloadExceptionInternal extends Exception {
        int statusCode;

        DownloadExceptionInternal(String msg, Throwable throwable, int statusCode) {
            super(msg, throwable);
            this.statusCode = statusCode;
        }
    }
}
