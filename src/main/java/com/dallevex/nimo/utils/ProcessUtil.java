/*
 * Works out which of the app's processes the caller is in by matching Process.myPid() against the
 * ActivityManager's list of running processes. It can also report whether the main process (the
 * one named after the package) is alive, and list the installed non-system packages. The three
 * "which process am I" checks all go through getCurrentProcessName, so each call queries the
 * running-process list again. When that lookup fails, the caller is treated as the main process
 * and as neither push process.
 */
package com.dallevex.nimo.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * Process helpers: the current process name, and which of the app's processes run.
 */
public class ProcessUtil {

    /**
     * A secondary process is named as the package name followed by one of these suffixes, so
     * "<package>:push" matches and "<package>" does not.
     */
    private static final String PUSH_PROCESS_SUFFIX = ":push";
    private static final String FIREBASE_PUSH_PROCESS_SUFFIX = ":fcm";

    public static String getCurrentProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service or process list gives null rather than an empty search, so callers
        // cannot tell "unknown" from "not found".
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        // No running entry carries our pid.
        return null;
    }

    public static boolean isMainProcess(Context context) {
        String name = getCurrentProcessName(context);
        // A null name short-circuits to true before context is used, so an unknown process, even
        // one with a null context, counts as the main process.
        return name == null || name.equals(context.getPackageName());
    }

    public static boolean isPushProcess(Context context) {
        String name = getCurrentProcessName(context);
        // A null name gives false, so an unknown process is never treated as a push process.
        return name != null && name.endsWith(PUSH_PROCESS_SUFFIX);
    }

    public static boolean isFireBasePushProcess(Context context) {
        String name = getCurrentProcessName(context);
        return name != null && name.endsWith(FIREBASE_PUSH_PROCESS_SUFFIX);
    }

    /**
     * True when the process named after the package (the main process) is alive.
     */
    public static boolean isMainProcessRunning(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Here an unknown state gives false, the opposite default from isMainProcess.
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        String mainName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Comparing from mainName keeps an entry with a null processName from throwing.
            if (mainName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Package names of the installed apps that are not system apps.
     */
    public static List<String> getInstalledApps(PackageManager pm) {
        List<String> result = new ArrayList<>();
        if (pm == null) {
            // A null manager gives an empty list that the caller may still add to.
            return result;
        }
        // Flags 0 asks for no extra package details; only applicationInfo.flags and packageName
        // are read.
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        for (PackageInfo info : packages) {
            // Entries without application info are skipped, and any package with the FLAG_SYSTEM
            // bit set is left out.
            if (info.applicationInfo != null
                    && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                result.add(info.packageName);
            }
        }
        return result;
    }
}
