/*
 * Helpers for Android runtime permissions: checking whether permissions are granted, deciding
 * whether to show a rationale, comparing request results, reading the app's target SDK and opening
 * settings screens where the user can grant permissions by hand. hasPermissions consults a static
 * table of minimum SDK levels, so a permission that does not exist on the running release counts
 * as granted. getTargetSdkVersion caches its answer in a volatile static after the first
 * successful read.
 */
package com.dallevex.nimo.utils;

import com.dallevex.nimo.common_utils.ReflectUtil;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class PermissionUtils {

    private static final String TAG = "PermissionUtils";

    // Floating-window permission popup click events
    public static final String LIVE_FLOAT_PERMISSION_OPEN_CLICK_EVENT = "live_float_permission_popup_open_click";
    public static final String LIVE_FLOAT_PERMISSION_CLOSE_CLICK_EVENT = "live_float_permission_popup_close_click";

    /**
     * Maps a permission to the SDK level from which it exists. It is filled once in the static
     * block and only read afterwards, by isRuntimeSupported.
     */
    private static final SimpleArrayMap<String, Integer> PERMISSION_SDK_MAP = new SimpleArrayMap<>(8);
    /**
     * -1 means the value has not been read yet or the lookup failed; getTargetSdkVersion tries
     * again in both cases.
     */
    private static volatile int targetSdkVersion = -1;

    static {
        // Minimum SDK level from which each permission exists
        PERMISSION_SDK_MAP.put("com.android.voicemail.permission.ADD_VOICEMAIL", 14);
        PERMISSION_SDK_MAP.put(Manifest.permission.BODY_SENSORS, 20);
        PERMISSION_SDK_MAP.put(Manifest.permission.READ_CALL_LOG, 16);
        PERMISSION_SDK_MAP.put(Manifest.permission.READ_EXTERNAL_STORAGE, 16);
        PERMISSION_SDK_MAP.put(Manifest.permission.USE_SIP, 9);
        PERMISSION_SDK_MAP.put(Manifest.permission.WRITE_CALL_LOG, 16);
        PERMISSION_SDK_MAP.put(Manifest.permission.SYSTEM_ALERT_WINDOW, 23);
        PERMISSION_SDK_MAP.put(Manifest.permission.WRITE_SETTINGS, 23);
    }

    private PermissionUtils() {
        // Utility class - no instantiation allowed
    }

    /**
     * An empty array gives false, so a callback with no results never counts as all granted.
     */
    public static boolean allGranted(int... checkResults) {
        if (checkResults.length == 0) {
            return false;
        }
        for (int result : checkResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether a result names the requested permissions, in any order: a fragment's result comes
     * from AndroidX's map of the answers, which keeps no order.
     */
    public static boolean samePermissions(String[] permissions, String... requested) {
        // Comparing sets also ignores duplicates, so ["A","A"] equals ["A"].
        return new HashSet<>(Arrays.asList(permissions)).equals(new HashSet<>(Arrays.asList(requested)));
    }

    private static boolean isRuntimeSupported(String permission) {
        Integer sdk = PERMISSION_SDK_MAP.get(permission);
        // A permission missing from the table counts as supported everywhere. Example:
        // SYSTEM_ALERT_WINDOW maps to 23, so on API 22 it is unsupported and hasPermissions skips
        // it.
        return sdk == null || Build.VERSION.SDK_INT >= sdk;
    }

    /**
     * True when each permission is either granted or does not exist on this release; an empty
     * argument list also gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (isRuntimeSupported(permission) && !isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check a single permission; a failing check counts as not granted
     */
    private static boolean isPermissionGranted(Context context, String permission) {
        try {
            // PermissionChecker also treats a permission whose app-op is denied as not granted,
            // not only an ungranted manifest permission.
            return PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String permission : permissions) {
            // Returns true as soon as any single permission calls for a rationale.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    public static int getTargetSdkVersion(Context context) {
        // Served from the cache after the first successful read, without querying the package
        // manager again.
        if (targetSdkVersion != -1) {
            return targetSdkVersion;
        }

        try {
            final PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            // Keep as -1 if package info retrieval fails
        }

        return targetSdkVersion;
    }

    public static void openAppSettings(Activity activity, int requestCode,String permission) {
        try {
            Intent intent;
            // Both branches build the same app-details intent for this package. Before API 23 the
            // action string is looked up by field name through ReflectUtil.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // For Android M+ use direct API call instead of reflection
                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + activity.getPackageName()));
            } else {
                // Fallback to reflection only for older versions
                String action = (String) ReflectUtil.getStaticFieldValue(
                        Settings.class, "ACTION_APPLICATION_DETAILS_SETTINGS");

                intent = new Intent(action);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }

            // The outcome comes back to the activity under requestCode. Any exception, for example
            // when no screen handles the intent, is swallowed, and nothing opens.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    /**
     * Open the overlay permission settings screen
     */
    public static void openOverlaySettings(Activity activity, int requestCode,String permission) {
        try {
            Intent intent;
            // Same pattern as openAppSettings, but it opens the screen for the
            // draw-over-other-apps permission of this package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // For Android M+ use direct API calls instead of reflection
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.getPackageName()));
            } else {
                // Fallback to reflection only for older versions
                String action = (String) ReflectUtil.getStaticFieldValue(
                        Settings.class, "ACTION_MANAGE_OVERLAY_PERMISSION");

                intent = new Intent(action);
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
            }

            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
        }
    }

    /**
     * Lists which of the permissions declared in the manifest are currently granted to this
     * package, asking the package manager about each one.
     */
    public static List<String> getGrantedPermissions(Context context){
        List<String> grantedPermissions = new ArrayList<>();
        Context applicationContext = context.getApplicationContext();
        try {
            PackageManager manager = applicationContext.getPackageManager();
            PackageInfo packageInfo = manager.getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_PERMISSIONS);
            // An app that declares no permissions has a null array, which is answered with an
            // empty list.
            if (packageInfo.requestedPermissions == null){
                return  grantedPermissions;
            }
            for (String permission : packageInfo.requestedPermissions) {
                if(TextUtils.isEmpty(permission)){
                    continue;
                }
                boolean granted = manager.checkPermission(permission,applicationContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    grantedPermissions.add(permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the list returned is empty.
            e.printStackTrace();
        }
        return grantedPermissions;
    }


    public static void openAppDetailsSettings(Context context) {
        try {
            Intent localIntent = new Intent();
            // NEW_TASK is required because the activity is started from the application context,
            // which has no task of its own.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 9 the public details-settings action is used; API 8 and older address the
            // settings component by class name and pass the package as an extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
            context.getApplicationContext().startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
