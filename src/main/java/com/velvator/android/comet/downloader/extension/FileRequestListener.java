package com.velvator.android.comet.downloader.extension;

import java.io.File;

/**
 * Hears how the download of a requested file goes: its progress, then its file or its failure.
 *
 * @param <K> the key the file was requested by
 */
public interface FileRequestListener<K> {

    void onSuccess(K key, File file);

    /**
     * @param file the partly written file, may be null
     * @param e    the reason, may be null
     */
    void onFailure(K key, File file, Exception e);

    /**
     * @param total   the bytes to load
     * @param current the bytes loaded so far
     */
    void onProgress(K key, int total, int current);
}
