/*
 * Makes downloaded split APKs usable in the running process and checks that the streamer assist
 * split is complete. After SplitCompat succeeds, updatePackageInfo scans the verified-splits
 * folder and checks the streamer assist files by loading them through hidden asset APIs. It stores
 * the result in streamerAssistValid, and only when the check passes does it use reflection to
 * append every split APK path to the split directory arrays of the context's LoadedApk.
 * FeatureManager reads streamerAssistValid in isFeatureInstalled.
 */
package com.dallevex.nimo.common.dynamicFeature;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Build;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.utils.LogUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

public class SplitCompatWrapper {
    public static final String TAG = "SplitCompatWrapper";
    /**
     * Number of streamer assist files the verified-splits folder must hold; any other nonzero
     * count is treated as incomplete.
     */
    public static final int STREAMER_ASSIST_SPLIT_COUNT = 3;
    /**
     * Shared static result of the last updatePackageInfo check. It starts false, so streamer
     * assist counts as missing until a check passes.
     */
    public static boolean streamerAssistValid = false;

    public static void install(Context context) {
        if (SplitCompat.install(context)) {
            LogUtil.e(TAG, "SplitCompat.install success");
            updatePackageInfo(context);
        } else {
            LogUtil.e(TAG, "SplitCompat.install fail");
        }
    }

    /**
     * Variant for activity contexts that uses installActivity before updating the package info.
     */
    public static void reinstall(Context context) {
        if (SplitCompat.installActivity(context)) {
            updatePackageInfo(context);
        }
    }

    public static void updatePackageInfo(Context context) {
        try {
            Context base = context;
            // Unwraps every ContextWrapper layer so that the reflective lookup of mPackageInfo
            // runs on the base context class.
            while ((base instanceof ContextWrapper)) {
                base = ((ContextWrapper) base).getBaseContext();
            }

            LogUtil.e(TAG, "updatePackageInfo start" + base.getPackageName());
            ArrayList<String> appPathList = new ArrayList<>();

            int versionCode = base.getPackageManager().getPackageInfo(base.getPackageName(), 0).versionCode;
            // The folder depends on the app version code; for example, version 120 reads
            // files/splitcompat/120/verified-splits.
            File splitCompatDir = new File(base.getFilesDir(), "splitcompat/" + versionCode + "/verified-splits");
            File[] splitFileList = splitCompatDir.listFiles();
            StringBuilder failLogBuilder = new StringBuilder("checkStreamerAssistValid：");
            // A null listing (missing folder) fails here: the loaders iterate the array, and the
            // resulting NullPointerException is caught as a failure, so the flag is set false. An
            // empty listing passes and stops at the next check.
            if (loadStreamerAssistFiles(splitFileList, context, failLogBuilder)) {
                LogUtil.e(TAG, "checkStreamerAssistComplete success");
                streamerAssistValid = true;
            } else {
                LogUtil.e(TAG, "checkStreamerAssistComplete fail");
                streamerAssistValid = false;
                // When the check fails, the package info is left unchanged.
                return;
            }
            if (splitFileList == null || splitFileList.length == 0) {
                LogUtil.e(TAG, "splitFileList empty");
                return;
            }
            for (File splitFile : splitFileList) {
                if (splitFile.getName().endsWith(".apk")
                        && splitFile.isFile()
                        && splitFile.exists()) {
                    LogUtil.e(TAG, "splitModule path:" + splitFile.getAbsolutePath());
                    appPathList.add(splitFile.getAbsolutePath());
                }
            }

            // 将已校验的 split apk 路径追加到 LoadedApk 的 mSplitAppDirs 与 mSplitResDirs
            Field packageInfo = base.getClass().getDeclaredField("mPackageInfo");
            if (!packageInfo.isAccessible()) {
                packageInfo.setAccessible(true);
            }
            Object loadedApk = packageInfo.get(base);

            Field sourceDirs = loadedApk.getClass().getDeclaredField("mSplitAppDirs");
            if (!sourceDirs.isAccessible()) {
                sourceDirs.setAccessible(true);
            }
            String[] appDirs = (String[]) sourceDirs.get(loadedApk);
            // A null array is treated as empty, and the copy lets new paths be appended before a
            // fresh array is written back.
            ArrayList<String> sourceDirList = appDirs == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(appDirs));

            Field resDirs = loadedApk.getClass().getDeclaredField("mSplitResDirs");
            if (!resDirs.isAccessible()) {
                resDirs.setAccessible(true);
            }
            String[] resSplitDirs = (String[]) resDirs.get(loadedApk);
            ArrayList<String> resDirList = resSplitDirs == null ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(resSplitDirs));

            // Paths already present are skipped, so repeated calls do not add duplicates.
            for (String appPath : appPathList) {
                if (!sourceDirList.contains(appPath)) {
                    sourceDirList.add(appPath);
                }
                if (!resDirList.contains(appPath)) {
                    resDirList.add(appPath);
                }
            }

            sourceDirs.set(loadedApk, sourceDirList.toArray(new String[sourceDirList.size()]));
            resDirs.set(loadedApk, resDirList.toArray(new String[resDirList.size()]));
            LogUtil.e(TAG, "updatePackageInfo end");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断主播助手组件完整性
     */
    private static boolean loadStreamerAssistFiles(File[] files, Context context, StringBuilder failInfoBuilder) {
        // Returns false when the streamer assist file count is wrong or any streamer assist APK
        // fails to load, and true otherwise. failFile tracks the file being processed so that a
        // caught exception can be described in failInfoBuilder.
        File failFile = null;
        try {
            if (!isStreamerAssistComplete(files)) {
                return false;
            }
            Object[] args = new Object[1];
            // Android P and later load each APK with ApkAssets.loadFromPath and discard the
            // result, so only a thrown exception marks a failure. Older versions add the APK to
            // the context's AssetManager, where a returned cookie of 0 marks a failure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Class<?> apkAssets = Class.forName("android.content.res.ApkAssets");
                Method loadFromApkPath = apkAssets.getMethod("loadFromPath", new Class[]{String.class});
                for (File file : files) {
                    failFile = file;
                    // Every file in the listing is written to the builder, but only names that
                    // start with the streamer assist enum name and end in .apk are loaded.
                    failInfoBuilder.append("loadFromPath StreamerAssist path:").append(file.getAbsolutePath()).append("\n");
                    if (file.getName().endsWith(".apk")
                            && file.getName().startsWith(Feature.streamer_assist.name())) {
                        LogUtil.e(TAG, "loadFromPath StreamerAssist path:" + file.getAbsolutePath());
                        args[0] = file.getAbsolutePath();
                        loadFromApkPath.invoke(null, args);
                    }
                }
            } else {
                AssetManager assets = context.getResources().getAssets();
                Method addAssetPath = assets.getClass().getMethod("addAssetPath", new Class[]{String.class});
                for (File file : files) {
                    failFile = file;
                    failInfoBuilder.append("addAssetPath StreamerAssist path:").append(file.getAbsolutePath()).append("\n");
                    if (file.getName().endsWith(".apk")
                            && file.getName().startsWith(Feature.streamer_assist.name())) {
                        LogUtil.e(TAG, "addAssetPath StreamerAssist path:" + file.getAbsolutePath());
                        args[0] = file.getAbsolutePath();
                        int cookie = ((Integer) addAssetPath.invoke(assets, args));
                        if (cookie == 0) {
                            failFile = file;
                            failInfoBuilder.append("current fail file:").append(failFile.getName()).append("\n");
                            if (failFile.isFile() && failFile.exists()) {
                                failInfoBuilder.append("current file size:").append(failFile.length()).append("\n");
                            }
                            LogUtil.e(TAG, "checkStreamerAssistComplete addAssetPath fail");
                            return false;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (failFile != null) {
                failInfoBuilder.append("current fail file:").append(failFile.getName()).append("\n");
                if (failFile.isFile() && failFile.exists()) {
                    failInfoBuilder.append("current file size:").append(failFile.length()).append("\n");
                }
            }
            LogUtil.e(TAG, "Exception:" + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Counts files whose names start with the streamer assist name. A null or empty listing
     * passes, as does a count of 0 or exactly 3, while a count such as 2 fails.
     */
    private static boolean isStreamerAssistComplete(File[] splitFileList) {
        if (splitFileList == null || splitFileList.length == 0) {
            return true;
        }
        int streamerFileCount = 0;
        for (File file : splitFileList) {
            if (file.getName().startsWith(Feature.streamer_assist.name())
                    && file.isFile()
                    && file.exists()) {
                streamerFileCount++;
            }
        }
        if (streamerFileCount != STREAMER_ASSIST_SPLIT_COUNT && streamerFileCount != 0) {
            return false;
        }
        return true;
    }
}
