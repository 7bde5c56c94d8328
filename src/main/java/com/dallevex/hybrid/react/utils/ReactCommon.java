package com.dallevex.hybrid.react.utils;

import android.text.TextUtils;

import com.dallevex.hybrid.react.HYReact;

import java.io.File;

/**
 * Where downloaded bundles are kept: the sandbox folder (default "rn_bundles" under the app's
 * files), one file per module and md5, and its temporary file while it is written.
 */
public final class ReactCommon {

    private static String sandboxPath;

    private ReactCommon() {
    }

    public static void setSandboxPath(String path) {
        sandboxPath = path;
    }

    public static String getSandboxPath() {
        if (TextUtils.isEmpty(sandboxPath) && HYReact.getApplication() != null) {
            sandboxPath = new File(HYReact.getApplication().getFilesDir(), "rn_bundles").getAbsolutePath();
        }
        return sandboxPath;
    }

    public static String getBundlePath(String moduleName, String md5) {
        return new File(getSandboxPath(), moduleName + "_" + md5 + ".bundle").getAbsolutePath();
    }

    public static String getTempBundlePath(String moduleName, String md5) {
        return new File(getSandboxPath(), moduleName + "_" + md5 + ".tmp").getAbsolutePath();
    }

    /**
     * Deletes every bundle of the sandbox; true when nothing is left.
     */
    public static boolean clearSandboxBundles() {
        String path = getSandboxPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File[] files = new File(path).listFiles();
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                ok &= file.delete();
            }
        }
        return ok;
    }
}
