package com.dallevex.nimo.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.io.File;

/**
 * Opening links in a store or another app (the update prompt, ad and push links to the Play
 * Store).
 */
public final class UpdateUtil {

    private static final String TAG = "UpdateUtil";
    private static final String DOWNLOADS_PACKAGE = "com.android.providers.downloads";
    private static final String UPDATE_PREFERENCE = "update_preference";
    private static final String KEY_LAST_DOWNLOAD_ID = "last_download_id";
    private static final String KEY_LAST_DOWNLOAD_FILE = "last_download_file";
    private static final String FILE_PROVIDER_AUTHORITY = "com.dallevex.nimo.lite.fileProvider";

    private UpdateUtil() {
    }

    /**
     * True when an app of that package (any app when the package is empty) can show the url.
     */
    public static boolean canOpenWithPackage(String url, String packageName) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Context context = AppProvider.getContext();
        return context != null && viewIntent(url, packageName).resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Opens the url in the store app of that package; false when no such app can show it.
     */
    public static boolean openMarket(String url, String packageName) {
        if (!canOpenWithPackage(url, packageName)) {
            return false;
        }
        try {
            Intent intent = viewIntent(url, packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppProvider.getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtil.error(TAG, "openMarket: " + e.getMessage());
            return false;
        }
    }

    /**
     * Opens the store page of the update in its market app, else its home page in any app that
     * shows it; false when neither can be opened.
     */
    public static boolean openMarket(UpdateAppDataBean data) {
        if (openMarket(data.getProtocolUrl(), data.getMarketPackageName())) {
            return true;
        }
        return openMarket(data.getHomePageUrl(), null);
    }

    /**
     * True when some installed activity can handle the intent.
     */
    public static boolean isIntentResolvable(Intent intent) {
        Context context = AppProvider.getContext();
        return intent != null && context != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    private static Intent viewIntent(String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        return intent;
    }

    /**
     * False when the system download component is disabled (the in-app apk download needs it).
     */
    public static boolean isDownloadManagerAvailable(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(DOWNLOADS_PACKAGE);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            // no such package on this device
            return false;
        }
    }

    /**
     * Opens the system settings page of the download component, so the user can enable it.
     */
    public static void openDownloadManagerSettings(Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + DOWNLOADS_PACKAGE));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * The id of the last apk download that UpdateDownloadManager queued, -1 when there is none.
     */
    public static long getLastDownloadId() {
        return SharedPreferenceManager.getLong(UPDATE_PREFERENCE, KEY_LAST_DOWNLOAD_ID, -1L);
    }

    public static String getLastDownloadFileName() {
        return SharedPreferenceManager.getString(UPDATE_PREFERENCE, KEY_LAST_DOWNLOAD_FILE, null);
    }

    public static void saveLastDownload(long downloadId, String fileName) {
        SharedPreferenceManager.putLong(UPDATE_PREFERENCE, KEY_LAST_DOWNLOAD_ID, downloadId);
        SharedPreferenceManager.putString(UPDATE_PREFERENCE, KEY_LAST_DOWNLOAD_FILE, fileName);
    }

    /**
     * True when the file is a readable apk of this app.
     */
    public static boolean isApkValid(Context context, String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return false;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info != null && context.getPackageName().equals(info.packageName);
    }

    /**
     * Hands the apk to the system installer.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.error(TAG, "installApk: " + e.getMessage());
        }
    }
}
