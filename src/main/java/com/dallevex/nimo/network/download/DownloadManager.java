/*
 * Runs resumable downloads, one per URL at a time, keeping partial data beside the target as
 * savePath plus ".tmp". Starting a download reads the temp file's length and asks the server for
 * the bytes from that offset on. The streamed body goes to a DownloadSubscriber on an io thread,
 * which appends it to the temp file, throttles it to bandWidthLimit bytes per one-second window,
 * and renames the file to savePath once the body is complete. Two concurrent maps keyed by URL
 * hold the running subscriber and its Disposable. stopDownload clears both, and the subscriber
 * calls it itself on completion, on error or when storage is low.
 */
package com.dallevex.nimo.network.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallevex.nimo.network.api.ErrorCode;
import com.dallevex.nimo.network.manager.NetworkCoreManager;
import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.util.FileUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 基于RxJava实现的文件断点下载与续传功能, 支持多文件同时下载
 */
public enum DownloadManager {

    /**
     * Enum singleton: the constructor below runs once, so the main-thread Handler, both maps and
     * the Retrofit service are shared by every download.
     */
    INSTANCE;

    /**
     * The temp file's length is the resume offset, so anything else that writes to savePath +
     * ".tmp" shifts where the next download continues.
     */
    private static final String DOWNLOAD_FILE_TEMP_SUFFIX = ".tmp";

    /**
     * Counted in bytes per one-second window inside writeBody's loop. A running loop reads the
     * field on every chunk, so a new value takes effect mid-download. Example: with 65536 and 32
     * KiB reads that arrive 300 ms apart, the second read reaches the limit and the loop sleeps
     * the remaining 700 ms.
     */
    public void setBandWidthLimit(int bandWidthLimit) {
        this.bandWidthLimit = bandWidthLimit;
    }

    private Handler mainThreadHandler;

    /**
     * Filled in onSubscribe so that stopDownload can dispose the request for a URL.
     */
    private Map<String, Disposable> subscriptionMap;
    /**
     * An entry here means the URL is downloading; startDownload refuses a second start for that
     * URL until stopDownload removes it.
     */
    private Map<String, DownloadSubscriber> subscriberMap;
    private DownloadService downloadService;
    //下载速度限制
    private long bandWidthLimit;

    DownloadManager() {
        mainThreadHandler = new Handler(Looper.getMainLooper());
        subscriptionMap = new ConcurrentHashMap<>();
        subscriberMap = new ConcurrentHashMap<>();
        // Integer.MAX_VALUE bytes per second, which in practice means no throttling until
        // setBandWidthLimit is called.
        bandWidthLimit = Integer.MAX_VALUE;
        downloadService = RetrofitManager.get(DownloadService.class);
    }

    /**
     * 开始下载, 如果本地文件存在就忽略
     *
     * @param url       下载连接
     * @param savePath  保存路径
     * @param listener      下载监听
     */
    public synchronized boolean startDownloadIgnoreExists(final String url, String savePath, final DownloadListener listener) {
        // Returns false without calling the listener, so the caller must handle a rejected start
        // itself.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            return false;
        }
        //第一次下载前, 判断本地是否存在该目标文件
        boolean fileExists = FileUtil.isNonEmptyFile(savePath);
        log("dq-download", "startDownload,fileExists=%s,url=%s,savedPath=%s", fileExists, url, savePath);
        // An existing target counts as done: false is returned and no listener callback is made.
        if (fileExists) {
            return false;
        }
        return startDownload(url, savePath, false, listener);
    }

    /**
     * 执行下载操作
     *
     * @param url              下载连接
     * @param savePath         本地保存路径
     * @param listener 下载监听
     */
    public synchronized boolean startDownload(final String url, String savePath,
                                              final DownloadListener listener) {
        return startDownload(url, savePath, false, listener);
    }

    /**
     * The body is always written on an io thread, whatever needProgressOnMainThread is. Listener
     * callbacks are posted to the main thread either way.
     */
    public synchronized boolean startDownload(final String url, String savePath,
                                              boolean needProgressOnMainThread,
                                              final DownloadListener listener) {
        // Rejected starts return false and never reach the listener.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath)) {
            return false;
        }
        /* 正在下载 */
        if (subscriberMap.containsKey(url)) {
            return false;
        }
        // RandomAccessFile in writeBody cannot create missing directories, so the parent path must
        // exist before the body arrives.
        makeTargetDirs(savePath);
        DownloadSubscriber downloadSubscriber = new DownloadSubscriber(url, savePath, listener);
        // Example: a 1,048,576-byte temp file gives the header "bytes=1048576-"; a missing temp
        // file gives "bytes=0-", the whole file.
        long downloadedSize = getDownloadedSize(savePath);
        log("dq-download", "downloadSize=%s,url=%s", downloadedSize, url);
        //设置Range, 暂停或者停止后可以继续下载
        String range = "bytes=" + downloadedSize + "-";
        // observeOn(io) keeps onNext, and with it the whole blocking file write in writeBody, off
        // the main thread.
        downloadService.download(range, url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(downloadSubscriber);
        // Both this method and stopDownload are synchronized on the enum instance, so a
        // stopDownload from onComplete or onError waits until this put is done and then removes
        // the entry.
        subscriberMap.put(url, downloadSubscriber);
        return true;
    }

    private void makeTargetDirs(String savePath) {
        if (!TextUtils.isEmpty(savePath)) {
            File file = new File(savePath);
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
        }
    }

    /**
     * The body is empty, so every log call does nothing, though its arguments are still evaluated.
     */
    public static void log(String tag, String message, Object... args) {
    }

    /**
     * Setting stopped makes writeBody's loop exit after its current read. The temp file is left in
     * place, so a later start resumes from its length. A URL with no entries is a no-op.
     */
    public synchronized void stopDownload(String url) {
        log("dq-download", "stopDownload url=%s", url);
        DownloadSubscriber downloadSubscriber = subscriberMap.get(url);
        if (downloadSubscriber != null) {
            downloadSubscriber.stop();
        }
        Disposable subscription = subscriptionMap.get(url);
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        subscriptionMap.remove(url);
        subscriberMap.remove(url);
    }

    /**
     * Only HTTP 416 (range not satisfiable) is handled. The temp file is deleted so the next start
     * asks for "bytes=0-"; for any other error it stays and the next start resumes.
     */
    private void handleDownloadError(Throwable e, String tmpFilePath) {
        if (e instanceof HttpException) {
            Response response = ((HttpException) e).response();
            if (null != response && response.code() == 416) {
                boolean result = deleteTempFile(tmpFilePath);
                log("dq-download", "onFailure 416, deleteTempFile:%s ", result);
            }
        }
    }

    /**
     * Appends the suffix itself, so callers pass savePath. File.delete returns false when the file
     * is missing.
     */
    private boolean deleteTempFile(String path) {
        String tmpFilePath = getTmpFilePath(path);
        File file = new File(tmpFilePath);
        return file.delete();
    }

    private String getTmpFilePath(String path) {
        return path + DOWNLOAD_FILE_TEMP_SUFFIX;
    }

    /**
     * 0 when no temp file exists, which turns into a full "bytes=0-" request.
     */
    private synchronized long getDownloadedSize(String savePath) {
        long downloadedSize = 0;
        String tmpFilePath = getTmpFilePath(savePath);
        File tmpFile = new File(tmpFilePath);
        if (tmpFile.exists()) {
            downloadedSize = tmpFile.length();
        }
        return downloadedSize;
    }

    /**
     * True even for an empty temp file, since only existence is checked.
     */
    public boolean isPartDownloaded(String path) {
        String tmpFilePath = getTmpFilePath(path);
        File tmpFile = new File(tmpFilePath);
        return tmpFile.exists();
    }

    /**
     * Example: 512,000 bytes of 1,024,000 gives 50. Values of 100 or more are reported as 99. With
     * totalSize 0, a missing file gives NaN, cast to 0, and a non-empty one gives Infinity, cast
     * to Integer.MAX_VALUE and then capped to 99.
     */
    public int getDownloadedPercent(String path, long totalSize) {
        long downloadedSize = getDownloadedSize(path);
        int percent = (int) (downloadedSize * 100F / totalSize);
        if(percent >= 100) return 99;
        return percent;
    }

    /**
     * One per startDownload call. It receives the single ResponseBody of the request and does all
     * file work for that URL.
     */
    private class DownloadSubscriber implements Observer<ResponseBody> {

        private String        url;
        private String        savePath;
        private String        tmpFilePath;
        private DownloadListener listener;
        /**
         * Volatile because stopDownload sets it from a caller's thread while the write loop reads
         * it on an io thread.
         */
        private volatile boolean stopped = false;

        DownloadSubscriber(String url, String savePath, DownloadListener listener) {
            this.url = url;
            this.savePath = savePath;
            this.tmpFilePath = getTmpFilePath(savePath);
            this.listener = listener;
        }

        public void stop() {
            stopped = true;
        }

        @Override
        public void onSubscribe(Disposable d) {
            subscriptionMap.put(url, d);
        }

        @Override
        public void onNext(ResponseBody responseBody) {
            // The whole body is read and written synchronously here, so onComplete runs only after
            // writeBody returns.
            writeBody(responseBody);
        }

        @Override
        public void onComplete() {
            log("dq-download", "onComplete");
            // Clears the URL's map entries so it can be started again. Success is reported from
            // moveToSavePath, not here.
            stopDownload(url);
        }

        @Override
        public void onError(Throwable e) {
            handleFailure(e);
        }

        /**
         * The maps are cleared first, then the mapped error code is posted. savePath is passed,
         * not tmpFilePath, because deleteTempFile appends ".tmp" itself.
         */
        private void handleFailure(Throwable e) {
            log("dq-download", "onError=%s", e);
            stopDownload(url);
            notifyError(ErrorCode.getErrorCode(e));
            handleDownloadError(e, savePath);
        }

        public void writeBody(ResponseBody body) {
            // A null body returns without any listener callback.
            if(body == null) return;
            // OkHttp gives -1 when the length is unknown; then the space check always passes and
            // completion depends only on not being stopped.
            long contentLength = body.contentLength();
            log("dq-download", "contentLength=%s", contentLength);

            //判断路径的所在存储空间是否有效
            File file = NetworkCoreManager.getInstance().getContext().getExternalFilesDir(null);
            // Checks free space on the app's external files directory, not necessarily the volume
            // holding savePath. A null directory skips the check.
            if (file != null && file.getUsableSpace() < contentLength) {
                //存储空间不足, 先停止下载, 并重置下载状态
                stopDownload(url);
                // The temp file is left untouched, so a later start resumes from it.
                notifyError(50001);
                return;
            }

            BufferedSource bufferedSource = body.source();
            RandomAccessFile tmpFile = null;
            try {
                byte[] data = new byte[32 * 1024];
                int bytesRead;
                // Same temp length used for the Range header, so the total is that length plus the
                // remaining body. Example: 400 bytes on disk and a 600-byte body give 1000.
                long readLength = getDownloadedSize(savePath);
                long totalLength = contentLength + readLength;
                log("dq-download", "downloadedSize=%s,totalSize=%s", readLength, totalLength);
                // "rws" makes each write reach storage synchronously, content and metadata. The
                // file is created if it is missing.
                tmpFile = new RandomAccessFile(tmpFilePath, "rws");
                // This puts writes after the existing part.
                tmpFile.seek(readLength);
                //限速
                long totalReadInLimitTime = 0;
                long start = System.currentTimeMillis();
                // Ends on stop or end of stream. A stop is seen only between reads of up to 32
                // KiB.
                while (!stopped && ((bytesRead = bufferedSource.read(data)) != -1)) {
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    totalReadInLimitTime += bytesRead;
                    // Once a second has passed the window restarts at zero, and this read's bytes
                    // are not carried into the new window.
                    if(elapsed >= 1000) {
                        start = end;
                        totalReadInLimitTime = 0;
                    }
                    if(totalReadInLimitTime >= bandWidthLimit&& elapsed < 1000){
                        try {
                            Thread.sleep(1000 - elapsed);
                        } catch (InterruptedException ignored) {
                        }
                        start = System.currentTimeMillis();
                        totalReadInLimitTime = 0;
                    }

                    // Written only after any throttling sleep, so the data on disk trails the
                    // network during a pause.
                    tmpFile.write(data, 0, bytesRead);
                    readLength += bytesRead;

                    // Example: 700 of 1000 bytes gives 70. Capped at 99 so that 100 is posted only
                    // by moveToSavePath after the rename.
                    int progress =  (int) (readLength * 100F / totalLength);
                    progress = Math.min(progress, 99);
                    // With an unknown length the total is readLength - 1, so progress would be
                    // meaningless and is not posted.
                    if (contentLength >= 0) {
                        notifyProgress(progress);
                    }
                }
                tmpFile.close();
                log("dq-download", "isStop=%s", stopped);
                // Known length: finished only when every byte arrived. A stream that ends early
                // keeps the temp file and posts neither success nor error. Unknown length: any end
                // of stream that was not a stop counts as finished.
                if(contentLength < 0 ? !stopped : readLength >= totalLength){
                    moveToSavePath();
                }
            } catch (Exception e) {
                // Caught here, so Rx onError and its 416 handling never run for write failures.
                // Errors raised after a stop are not reported.
                if(!stopped){
                    e.printStackTrace();
                    notifyError(ErrorCode.getErrorCode(e));
                }
            } finally {
                // Also runs after the normal close above; closing a RandomAccessFile twice is
                // harmless.
                try {
                    bufferedSource.close();
                    if (tmpFile != null) {
                        tmpFile.close();
                    }
                } catch (Exception e) {
                   e.printStackTrace();
                }
            }
        }

        private void postToMainThread(Runnable runnable) {
            mainThreadHandler.post(runnable);
        }

        private void notifyProgress(final int progress) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onProgress(progress);
                    }
                }
            });
        }

        private void notifySuccess() {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    log("dq-download", "notifySuccess=%s", listener);
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            });
        }

        private void notifyError(final int errorCode) {
            postToMainThread(new Runnable() {
                @Override
                public void run() {
                    log("dq-download", "notifyError=%s", listener);
                    if (listener != null) {
                        listener.onError(errorCode);
                    }
                }
            });
        }

        /**
         * The existing target is deleted first so the rename can take its place. Progress 100 is
         * posted before success, and the Handler runs the two in that order on the main thread.
         */
        private synchronized void moveToSavePath() {
            File tmpFile = new File(tmpFilePath);
            File savedFile = new File(savePath);
            if (savedFile.exists()) {
                savedFile.delete();
            }
            tmpFile.renameTo(savedFile);
            log("dq-download", "moveToSavePath=%s", savedFile);
            notifyProgress(100);
            notifySuccess();
        }
    }
}
