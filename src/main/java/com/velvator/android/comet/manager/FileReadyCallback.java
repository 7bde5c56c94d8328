package com.velvator.android.comet.manager;

/**
 * Told once whether a requested file became ready (is in the cache) or could not be had.
 */
public interface FileReadyCallback {

    void onCompleted();

    void onFailure();
}
