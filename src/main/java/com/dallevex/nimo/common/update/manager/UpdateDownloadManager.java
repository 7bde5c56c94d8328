/*
 * Queues apk downloads with the system DownloadManager and later answers questions about them.
 * download removes any old file of the same name, queues a request into the app's external
 * Downloads directory, and stores the returned id and file name through
 * UpdateUtil.saveLastDownload. getDownloadStatus and getDownloadUri query the system by such an
 * id. getDownloadedFile rebuilds the file path from the stored name. The single instance holds no
 * state of its own; what it remembers is kept in preferences.
 */
package com.dallevex.nimo.common.update.manager;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;

/**
 * Describe: 通过系统 DownloadManager 下载安装包，并记下下载 id 和文件名，供 UpdateManager 下次检查
 */
public class UpdateDownloadManager {

    private static final String TAG = "UpdateDownloadManager";

    /**
     * volatile, so the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private volatile static UpdateDownloadManager instance;

    private UpdateDownloadManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static UpdateDownloadManager getInstance() {
        if (instance == null) {
            synchronized (UpdateDownloadManager.class) {
                if (instance == null) {
                    instance = new UpdateDownloadManager();
                }
            }
        }
        return instance;
    }

    public DownloadManager getDownloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * 开始下载：文件存到应用自己的下载目录，同名旧文件先删掉
     */
    public long download(UpdateConfig config) {
        Context context = config.getContext();
        // The same name is used for the delete, the destination and the stored record, so all
        // three point at one file.
        String fileName = TextUtils.isEmpty(config.getFileName()) ? "update.apk" : config.getFileName();
        // Null when external storage is not available. In that case no old file is looked for, but
        // the request below still targets that directory.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir != null) {
            File old = new File(dir, fileName);
            // The old file is removed so the new download can take exactly the stored name. A
            // failed delete is only logged, and the download still goes ahead.
            if (old.exists() && !old.delete()) {
                LogUtil.error(TAG, "can not delete old apk " + old.getAbsolutePath());
            }
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(config.getDownloadUrl()));
        request.setTitle(config.getTitle());
        request.setDescription(config.getDescription());
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(config.isShowNotification()
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
        // enqueue returns at once with the system's id; the transfer itself runs in the system
        // service.
        long id = getDownloadManager(context).enqueue(request);
        // Stored before returning and replaces any earlier record, so a later check still finds
        // this download after the process restarts.
        UpdateUtil.saveLastDownload(id, fileName);
        LogUtil.info(TAG, "download enqueued id=" + id + " url=" + config.getDownloadUrl());
        return id;
    }

    /**
     * @return DownloadManager.STATUS_*，查不到这条下载时返回 -1
     */
    public int getDownloadStatus(Context context, long downloadId) {
        Cursor cursor = null;
        try {
            // The query is filtered by one id, so it gives at most one row, and only the first row
            // is read.
            cursor = getDownloadManager(context).query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the column is missing. The catch turns that,
                // like any other query failure, into -1.
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "query status failed: " + e.getMessage());
        } finally {
            // The cursor is closed on every path, including the early return inside try.
            if (cursor != null) {
                cursor.close();
            }
        }
        // -1 equals none of the DownloadManager.STATUS_* values, so callers can tell an unknown id
        // from any real state.
        return -1;
    }

    /**
     * 已下载文件的本地 uri（file://），查不到时为 null
     */
    public Uri getDownloadUri(Context context, long downloadId) {
        Cursor cursor = null;
        try {
            cursor = getDownloadManager(context).query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null && cursor.moveToFirst()) {
                String local = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                // The local uri column can be null, for example before the system has chosen a
                // file, and then null is returned.
                return local == null ? null : Uri.parse(local);
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "query uri failed: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * 上次下载的安装包文件；没有记录或文件不在时为 null
     */
    public File getDownloadedFile(Context context) {
        // Uses only the stored name and does not ask DownloadManager, so no id is needed. The
        // file's status and contents are not checked here; UpdateUtil.isApkValid checks the
        // package.
        String fileName = UpdateUtil.getLastDownloadFileName();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (TextUtils.isEmpty(fileName) || dir == null) {
            return null;
        }
        File file = new File(dir, fileName);
        return file.exists() ? file : null;
    }
}
