/*
 * Decides, from the status of the last recorded system download, whether to install a finished
 * APK, leave a download alone, or start a new one. checkUpdate first requires the platform
 * download component to be usable. If it is not, it shows a message and opens that component's
 * settings. It then reads the stored download id from UpdateUtil and asks UpdateDownloadManager
 * for that download's status. Each new download goes through startDownload, which hands the config
 * to UpdateDownloadManager. The manager itself is a lazily created, process-wide singleton.
 */
package com.dallevex.nimo.common.update.manager;

import android.app.DownloadManager;
import android.os.Build;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.io.File;

/**
 * Describe: 版本更新管理者
 */

public class UpdateManager {

    private UpdateManager() {
    }

    /**
     * Volatile so that a thread passing the unsynchronized null check below sees a fully
     * constructed instance.
     */
    private volatile static UpdateManager instance;

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                // Checked again under the lock because two threads can both pass the first check
                // before either creates the instance.
                if (instance == null)
                    instance = new UpdateManager();
            }
        }
        return instance;
    }


    public void checkUpdate(UpdateConfig updateConfig) {

        // Returns early, so no download status is read and nothing is downloaded while the
        // component is unavailable.
        if (!UpdateUtil.isDownloadManagerAvailable(updateConfig.getContext())) {
            ToastUtil.showResource(R.string.system_download_component_disable, 0);
            UpdateUtil.openDownloadManagerSettings(updateConfig.getContext());
            return;
        }

        // -1 means no download id has been recorded, which leads to the fresh-download branch.
        long lastDownId = UpdateUtil.getLastDownloadId();
        if (lastDownId != -1L) {//有
            UpdateDownloadManager downloadManager = UpdateDownloadManager.getInstance();
            int status = downloadManager.getDownloadStatus(updateConfig.getContext(), lastDownId);
            switch (status) {
                // Paused and pending downloads are left to the system: no message and no second
                // download. Status values not listed in this switch also do nothing.
                case DownloadManager.STATUS_PAUSED:
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING://继续下载
                    ToastUtil.showText(NiMoApplication.getContext().getResources().getString(R.string.downloading), 1);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL://可能安装
                    File file;
                    // On API 23 and above the file comes from getDownloadedFile. Below that, it is
                    // built from the path of the download's URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        file = com.dallevex.nimo.common.update.manager.UpdateDownloadManager.getInstance().getDownloadedFile(NiMoApplication.getContext());
                    } else {
                        file = new File(downloadManager.getDownloadUri(updateConfig.getContext(), lastDownId).getPath());
                    }

                    // A null file skips both install and removal of the record, and falls through
                    // to a new download.
                    if (file != null) {
                        // A valid APK is installed and the method returns, so no new download is
                        // started.
                        if (UpdateUtil.isApkValid(updateConfig.getContext(), file.getAbsolutePath())) {
                            UpdateUtil.installApk(updateConfig.getContext(), file);
                            return;
                        } else {
                            // The record of an invalid APK is removed before downloading again, so
                            // the next check does not find the same bad file.
                            downloadManager.getDownloadManager(updateConfig.getContext()).remove(lastDownId);//移除下载记录
                        }
                    }

                    startDownload(updateConfig);
                    ToastUtil.showText(NiMoApplication.getContext().getResources().getString(R.string.update_downloading), 1);
                    break;
                // A failed download is restarted without the downloading message.
                case DownloadManager.STATUS_FAILED://重新下载
                    startDownload(updateConfig);
                    break;
            }
        } else {
            ToastUtil.showText(NiMoApplication.getContext().getResources().getString(R.string.update_downloading), 1);
            startDownload(updateConfig);
        }
    }


    private void startDownload(UpdateConfig updateConfig) {
        UpdateDownloadManager.getInstance().download(updateConfig);
    }

}
