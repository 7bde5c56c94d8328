package com.dallevex.nimo.utils;

import android.text.TextUtils;

import java.io.File;

public class FileUtil {

    /**
     * False for a null or empty path; otherwise whether a file or directory is there.
     */
    public static boolean isFileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }
}
