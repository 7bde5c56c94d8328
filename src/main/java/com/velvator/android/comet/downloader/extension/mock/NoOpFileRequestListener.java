package com.velvator.android.comet.downloader.extension.mock;

import com.velvator.android.comet.downloader.extension.FileRequestListener;

import java.io.File;

/**
 * For a download that is only started (to have the file later): its outcome is not wanted.
 *
 * @param <K> the key the file is requested by
 */
public class NoOpFileRequestListener<K> implements FileRequestListener<K> {

    @Override
    public void onSuccess(K key, File file) {
    }

    @Override
    public void onFailure(K key, File file, Exception e) {
    }

    @Override
    public void onProgress(K key, int total, int current) {
    }
}
