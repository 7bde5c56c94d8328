/*
 * Notification helpers: a stored count of system push-permission requests, the app's
 * notification-enabled state, and loading a push image as a Bitmap. loadPushBitmap keeps each
 * downloaded image under the app's files directory, named by the MD5 of its URL, and reuses it on
 * later calls. The bitmap, or null on a download error, is handed to the caller's Consumer through
 * dispatchBitmap.
 */
package com.dallevex.nimo.push.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.push.model.PushConstant;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.common_utils.Md5Util;
import com.dallevex.nimo.utils.NiMoCacheManager;

import com.dallevex.nimo.network.download.DownloadListener;
import huya.com.network.download.DownloadManager;

import io.reactivex.functions.Consumer;

import java.io.File;

public class PushUtil {


    /**
     * 请求系统push权限次数
     *
     * @return
     */
    public static int getPermissionCount() {
        try {
            // Read as a string from NiMoCacheManager, a different store from
            // TopSubscriptionConfig.getPermissionNumber; "3" gives 3, an empty value gives 0, and
            // "x" makes parseInt throw, which also ends in 0.
            String permissionCount = NiMoCacheManager.getInstance(AppProvider.getContext()).getString(PushConstant.pushPermissionFirstKey);
            if (CommonUtil.isNullOrEmpty(permissionCount)) {
                return 0;
            }
            return Integer.parseInt(permissionCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 判断当前是否允许 显示通知
     *
     * @param context
     * @return
     */
    public static boolean areNotificationsEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * 下载图片设置到Notification（推送icon）
     */
    public static void loadPushBitmap(String url, Consumer<Bitmap> consumer) {
        // An empty or null URL returns without calling the consumer, so no callback arrives in
        // that case.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = AppProvider.getContext();
        String fileName = Md5Util.getMd5(url);
        // The same URL always yields the same file name, so a second call finds the file and skips
        // the download.
        String savedPath = context.getFilesDir().getAbsolutePath() + "/push/" + fileName;
        LogUtil.debug("dq-push", "url=" + url);
        LogUtil.debug("dq-push", "savedPath=" + savedPath);
        // A cached file is decoded and delivered on the calling thread before this method returns.
        if (FileUtil.isFileExist(savedPath)) {
            Bitmap bitmap = FileUtil.decodeBitmap(savedPath);
            LogUtil.debug("dq-push", "bitmap1=" + bitmap);
            dispatchBitmap(consumer, bitmap);
            return;
        }
        // Creates the push directory on first use so the download can write into it.
        new File(savedPath).getParentFile().mkdirs();
        DownloadManager.INSTANCE.startDownload(url, savedPath, new DownloadListener() {
            @Override
            public void onError(int i) {
                LogUtil.debug("dq-push", "down push ic onError=" + i);
                // Download errors deliver null, so the consumer must accept a null bitmap.
                dispatchBitmap(consumer, null);
            }

            @Override
            public void onProgress(int i) {

            }

            @Override
            public void onSuccess() {
                // Decodes the file the download just wrote to savedPath.
                Bitmap bitmap = FileUtil.decodeBitmap(savedPath);
                LogUtil.debug("dq-push", "down push bitmap=" + bitmap);
                dispatchBitmap(consumer, bitmap);
            }
        });
    }

    private static void dispatchBitmap(Consumer<Bitmap> consumer, Bitmap bitmap) {
        try {
            // Consumer.accept is declared to throw Exception, so a failure in the caller's code is
            // printed here instead of reaching the download callbacks.
            consumer.accept(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
