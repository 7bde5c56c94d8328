/*
 * On Android P and later, checks the lock file in this process's WebView data directory and
 * replaces it when it cannot be locked. getDataDirSuffix derives the directory suffix from the
 * process name, tryLockOrRecreateFile builds the path and tries a non-blocking lock, and
 * createFile recreates the file only after a successful delete. A missing lock file is left alone,
 * and failures are caught and logged.
 */
package com.dallevex.nimo.initializer.tasks;

import android.content.Context;
import android.os.Build;

import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;

/**
 * 检查 WebView 数据目录的锁文件，无法加锁时重新创建
 */
public class WebViewLockTask extends InitializerTask {
    public static final String TAG = "WebViewLockTask";

    public WebViewLockTask(Context context) {
        super(context, TAG);
    }

    @Override
    protected void execute(Context context) {
        // The check runs only from API 28, where WebView data directories can carry a per-process
        // suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                tryLockOrRecreateFile(context, getDataDirSuffix(context));
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private void tryLockOrRecreateFile(Context context, String suffix) {
        if (context == null) {
            LogUtil.info(TAG, "WebViewLockTask : tryLockOrRecreateFile context null");
            return;
        }

        // Suffix "remote" gives app_webview_remote/webview_data.lock under the data directory; an
        // empty suffix gives app_webview/webview_data.lock.
        String path = context.getDataDir().getAbsolutePath() + "/app_webview" + (suffix.isEmpty() ? "" : "_" + suffix) + "/webview_data.lock";
        File lockFile = new File(path);
        if (lockFile.exists()) {
            try {
                LogUtil.info(TAG, "WebViewLockTask : tryLockOrRecreateFile hasfile : " + path);
                RandomAccessFile randomAccessFile = null;
                try {
                    randomAccessFile = new RandomAccessFile(lockFile, "rw");
                    // tryLock returns null when another program holds a lock on the file; a lock
                    // obtained here is released at once, leaving the file unchanged.
                    FileLock fileLock = randomAccessFile.getChannel().tryLock();
                    if (fileLock != null) {
                        LogUtil.info(TAG, "WebViewLockTask : tryLockOrRecreateFile close");
                        fileLock.close();
                    } else {
                        LogUtil.info(TAG, "WebViewLockTask : tryLockOrRecreateFile createFile");
                        // The delete result becomes needCreate, so the file is recreated only if
                        // it was removed.
                        createFile(lockFile, lockFile.delete());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.info(TAG, "WebViewLockTask : tryLockOrRecreateFile error");
                // Reached when closing the file throws, since the inner catch handles other
                // exceptions; the file is deleted if present and recreated only when that delete
                // succeeds.
                createFile(lockFile, lockFile.exists() ? lockFile.delete() : false);
            }
        } else {
            LogUtil.info(TAG, "WebViewLockTask : tryLockOrRecreateFile no file sb : " + path);
        }
    }

    private String getDataDirSuffix(Context context) {
        String dirSuffix;
        String processName = AppProvider.getProcessName();
        // With package "pkg" and process "pkg:remote", removing the package gives ":remote" and
        // dropping the separator gives "remote"; a null process name, the main process or a name
        // outside the package gives an empty suffix.
        if (processName == null || processName.equals(context.getPackageName())) {
            dirSuffix = "";
        } else if (processName.startsWith(context.getPackageName())) {
            dirSuffix = processName.replace(context.getPackageName(), "");
            if (dirSuffix != null && (dirSuffix.startsWith(".") || dirSuffix.startsWith(":"))) {
                dirSuffix = dirSuffix.substring(1);
            }
        } else {
            dirSuffix = null;
        }
        LogUtil.info(TAG, "WebView data dir suffix: " + (dirSuffix == null ? "" : dirSuffix));
        return dirSuffix != null ? dirSuffix : "";
    }

    private void createFile(File file, boolean needCreate) {
        try {
            if (!needCreate) {
                return;
            }
            if (!file.exists() && file.createNewFile()) {
                LogUtil.info(TAG, "WebViewLockTask : createFile");
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.info(TAG, "WebViewLockTask : createFile error");
        }
    }
}
