/*
 * Holds one process-wide download directory set through setDir. setDir and getDir both validate
 * it, so getDir throws IllegalArgumentException until a valid value has been set.
 */
package com.velvator.android.comet.downloader.extension;

import androidx.annotation.NonNull;

/**
 * use to provide downloader dir
 */

public class DownloaderFileProvider {

    private static String dir;

    /**
     * @param dir (/目录名称,README:一定是以/开头)(can not be null)
     */
    public static void setDir(String dir) {
        checkDir(dir);
        DownloaderFileProvider.dir = dir;
    }

    @NonNull
    public static String getDir() {
        checkDir(dir);
        return dir;
    }

    /**
     * Accepts "/cache" but rejects null, "cache" (no leading slash), and "/cache/" or "/"
     * (trailing slash).
     */
    private static void checkDir(String dir) {
        if (dir == null) {
            throw new IllegalArgumentException("dir can not be null");
        } else if (!dir.startsWith("/")) {
            throw new IllegalArgumentException("dir must be startsWith \"/\"");
        } else if (dir.endsWith("/")) {
            throw new IllegalArgumentException("dir can not endsWith \"/\"");
        }
    }

}
