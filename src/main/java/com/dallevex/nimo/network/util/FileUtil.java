/*
 * Returns true only for a non-empty path naming an existing regular file of at least one byte;
 * directories, missing and empty files give false.
 */
package com.dallevex.nimo.network.util;

import android.text.TextUtils;

import java.io.File;

public class FileUtil {
    private FileUtil() {
    }

    public static boolean isNonEmptyFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile() && file.length() > 0;
    }
}
