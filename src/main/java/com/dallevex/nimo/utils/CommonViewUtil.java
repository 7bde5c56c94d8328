/*
 * Static helpers for Android screens. Every activity check goes through isActivityInvalid, so a
 * null, finishing or destroyed activity counts as unusable everywhere, and the keyboard helpers
 * return early on such an activity. Version, channel and debug answers come from VersionUtil,
 * BuildChannel and BuildConfig. The file helpers walk directories recursively: directorySize feeds
 * formatSize for the readable size, and deleteAppFiles hands each matching entry to
 * deleteRecursively.
 */
package com.dallevex.nimo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallevex.nimo.BuildConfig;
import com.dallevex.nimo.config.BuildChannel;

import java.io.File;
import java.util.UUID;

/**
 * Helpers for screens: whether an activity can still show things, keyboard, orientation, the
 * app's version and channel, ids, and cache files.
 */
public class CommonViewUtil {

    /**
     * True when the activity is null, finishing or destroyed: nothing may be shown on it.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Returns exactly isActivityInvalid, as do the next four; the three after those return its
     * negation, so all eight agree on null, finishing and destroyed activities.
     */
    public static boolean isActivityDestroyed(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isInvalidActivity(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isActivityUnavailable(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isActivityFinished(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isActivityFinishing(Activity activity) {
        return isActivityInvalid(activity);
    }

    public static boolean isActivityAlive(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static boolean isActivityValid(Activity activity) {
        return !isActivityInvalid(activity);
    }

    public static boolean isValidActivity(Activity activity) {
        return !isActivityInvalid(activity);
    }

    /**
     * The activity a view lives in, through the context wrappers; null when there is none.
     */
    public static Activity getActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        // A view's context may be a wrapper around the activity, so base contexts are followed
        // until an Activity appears; the walk ends with null once it reaches a context that is not
        // a ContextWrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void hideKeyboard(Activity activity) {
        if (isActivityInvalid(activity)) {
            return;
        }
        // The focused view supplies the window token; without a focused view there is nothing to
        // hide from and the call does nothing.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Hides the keyboard only when it shows for the activity's focused view.
     */
    public static void toggleKeyboardIfShown(Activity activity) {
        if (isActivityInvalid(activity)) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive() with no argument is true when any view is active for the input method, which
        // this method takes as the sign that the keyboard is up.
        if (imm != null && imm.isActive() && activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static boolean isLandscape(Activity activity) {
        // Reads the activity's current configuration, so the answer follows the latest rotation; a
        // null activity is neither landscape nor portrait.
        return activity != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Activity activity) {
        return activity != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * A large or extra-large screen.
     */
    public static boolean isPad(Context context) {
        // The size bits of screenLayout are masked out and compared as numbers, so
        // SCREENLAYOUT_SIZE_LARGE and SCREENLAYOUT_SIZE_XLARGE pass while SMALL, NORMAL and
        // UNDEFINED do not.
        return context != null && (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getVersionName() {
        return VersionUtil.getVersionName();
    }

    public static int getVersionCode() {
        return VersionUtil.getVersionCode();
    }

    public static String getChannel(Context context) {
        return BuildChannel.getChannel();
    }

    public static String getChannelName(Context context) {
        return BuildChannel.getChannel();
    }

    public static boolean isDebugMode() {
        return BuildConfig.DEBUG;
    }

    /**
     * The developer options of a debug build.
     */
    public static boolean isDevDebugEnabled() {
        // True in any debug build, and also in a release build whose BuildChannel reports a test
        // environment.
        return BuildConfig.DEBUG || BuildChannel.isTestEnv();
    }

    /**
     * The Android id of the device, "" when it is not readable.
     */
    public static String getDeviceId(Context context) {
        try {
            // Any exception, including one from a null context, and a null id both become an empty
            // string, so callers always get a non-null result.
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            return "";
        }
    }

    public static String createUuid() {
        return UUID.randomUUID().toString();
    }

    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static String generateUuidNoDashes() {
        // Drops the four dashes of the standard form, leaving 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Size of the files under a directory, as "0B", "12.5KB", "3.2MB", "1.1GB".
     */
    public static String getFormattedDirectorySize(File dir) {
        return formatSize(directorySize(dir));
    }

    /**
     * Removes the app's own files (those with the app's name in theirs) from a shared directory
     * such as Downloads.
     */
    public static void deleteAppFiles(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // The match is on the lower-cased name, so "NiMo_log.txt" and a folder "nimo" both
            // qualify; only direct children of dirPath are tested, and each match is removed with
            // everything inside it.
            if (file.getName().toLowerCase().contains("nimo")) {
                deleteRecursively(file.getAbsolutePath(), true);
            }
        }
    }

    /**
     * Deletes what is under the path; the path itself too when deleteSelf.
     */
    public static void deleteRecursively(String path, boolean deleteSelf) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        // Children go before their parent because File.delete cannot remove a directory that still
        // has entries; children are always deleted themselves, while deleteSelf applies to the top
        // path only.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child.getAbsolutePath(), true);
                }
            }
        }
        if (deleteSelf) {
            file.delete();
        }
    }

    private static long directorySize(File file) {
        // A missing path counts as zero and a plain file as its length; a directory sums its
        // children recursively, and one whose listFiles returns null adds nothing.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += directorySize(child);
            }
        }
        return size;
    }

    private static String formatSize(long size) {
        // Each step divides by 1024 and keeps one decimal with Locale.US so the separator is a
        // dot: 1023 gives "1023B", 1536 gives "1.5KB", 5242880 gives "5.0MB".
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(java.util.Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024.0;
        if (mb < 1024) {
            return String.format(java.util.Locale.US, "%.1fMB", mb);
        }
        return String.format(java.util.Locale.US, "%.1fGB", mb / 1024.0);
    }
}
