package com.dallevex.nimo.network.download;

/**
 * DownloadManager posts every callback to the main looper, and onProgress reaches 100 only just
 * before onSuccess.
 */
public interface DownloadListener {

    /**
     * download successfully
     */
    void onSuccess();

    /**
     * downloading
     *
     * @param progress    download progress
     */
    void onProgress(int progress);

    /**
     * there is an error
     *
     * @param errorCode can get info from {@link com.dallevex.nimo.network.api.ErrorCode ErrorCode}
     */
    void onError(int errorCode);
}
