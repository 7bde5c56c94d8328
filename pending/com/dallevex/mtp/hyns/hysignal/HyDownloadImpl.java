/*
 * Adapts the download API onto the shared multithread DownloadManager. The constructor fetches the
 * singleton and initialises it with the application context. download copies the request fields
 * into a DownloadRequest and relays each engine callback unchanged. pause, isRunning and
 * setSpeedLimit forward directly, and pause and isRunning identify a download by its URL.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.api.NSDownloadApi;
import com.dallevex.mtp.multithreaddownload.CallBack;
import com.dallevex.mtp.multithreaddownload.DownloadException;
import com.dallevex.mtp.multithreaddownload.DownloadManager;
import com.dallevex.mtp.multithreaddownload.DownloadRequest;

public class HyDownloadImpl implements NSDownloadApi {


    private DownloadManager downloadManager;

    public HyDownloadImpl() {
        // Every instance shares the same singleton manager, and each construction calls init on it
        // again. MTPApi.CONTEXT must already be set, or getApplicationContext throws a
        // NullPointerException.
        downloadManager = com.dallevex.mtp.multithreaddownload.DownloadManager.getInstance();
        downloadManager.init(MTPApi.CONTEXT.getApplicationContext());
    }

    @Override
    public void download(final NSDownloadRequest request, String filePath, final NSDownloadCallBack callback) {

        // The builder receives the request fields one for one, while filePath is passed beside the
        // built request rather than inside it.
        downloadManager.download(new DownloadRequest.Builder()
                .setUri(request.getUri())
                .setFolder(request.getFolder())
                .setName(request.getName())
                .setScannable(request.isScannable())
                .setDescription(request.getDescription())
                .setTag(request.getTag())
                .build(), filePath, new CallBack() {
            // Each override calls callback without a null check, so callers must pass a non-null
            // callback or the first engine event throws.
            @Override
            public void onStarted() {
                callback.onStarted();
            }

            @Override
            public void onConnecting() {
                callback.onConnecting();
            }

            @Override
            public void onConnected(long l, boolean check) {
                callback.onConnected(l, check);
            }

            @Override
            public void onProgress(long total, long current, float progress) {
                callback.onProgress(total, current, progress);
            }

            @Override
            public void onCompleted() {
                callback.onCompleted();
            }

            @Override
            public void onPaused() {
                callback.onPaused();
            }

            @Override
            public void onCanceled() {
                callback.onCanceled();
            }

            @Override
            public void onFailed(DownloadException exception) {
                callback.onFailed(exception);
            }
        });

    }

    @Override
    public void pause(String url) {
        // pause and isRunning look a download up by the same URL string, so it must match the one
        // in the original request.
        downloadManager.pause(url);
    }

    @Override
    public boolean isRunning(String url) {
        return downloadManager.isRunning(url);
    }

    @Override
    public void setSpeedLimit(long limitBPS) {
        downloadManager.setSpeedLimit(limitBPS);
    }

}
