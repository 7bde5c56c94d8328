/*
 * Static helpers for Android screens, app metadata, device identity and on-disk app data. The
 * keyboard check builds on the navigation-bar height and the activity-alive check, and treats any
 * bottom gap larger than the bar as an open keyboard. The device id is kept in a static field for
 * the life of the process, so only the first successful call reads preferences, the telephony
 * service or a fresh UUID. The data-clearing methods all go through one non-recursive helper that
 * deletes only the direct entries of a directory.
 */
package com.dallevex.nimo.common_utils;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import java.io.File;
import java.math.BigDecimal;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonViewUtil {

    /**
     * The difference between the real display height and the usable height is taken as the bar
     * height, e.g. real 2340 and usable 2210 give 130; a display with no bar gives 0.
     */
    public static int getNavigationBarHeight(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        context.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // Guards against a negative result, so callers can compare against it directly.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        }
        return 0;
    }

    /**
     * Returns false for a null, finishing or destroyed activity, and also when reading the window
     * throws.
     */
    public static boolean isKeyboardShowing(Activity context) {
        if (!isActivityAlive(context)) {
            return false;
        }
        try {
            int contentViewBottom = context.getWindow().getDecorView().getHeight();
            Rect r = new Rect();
            context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //contentViewBottom - r.bottom是底部输入区域的高度 大于该区域即认为弹出了键盘
            return contentViewBottom - r.bottom > getNavigationBarHeight(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Toggling is only safe to use as a hide here because it runs only after the keyboard is
     * detected as open.
     */
    public static void toggleKeyboardIfShowing(Activity context) {
        if (isKeyboardShowing(context)) {
            toggleKeyboard(context);
        }
    }

    /**
     * A null context or a missing input method service makes this a no-op.
     */
    public static void toggleKeyboard(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftInput(Activity activity){
        if(activity==null){
            return;
        }
        View view;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        view = activity.getCurrentFocus();
        // Nothing is hidden when no view has focus, since the window token comes from the focused
        // view.
        if(inputMethodManager.isActive()&&view!=null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken() , 0);
        }
    }

    ///返回值判断activity是否失效
    public static boolean isActivityInvalid(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return true;
        }
        return false;
    }

    //返回值表示activity是否有效
    public static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        return true;
    }

    ///获取ListView的滑动距离
    public static int getListViewScrollY(ListView mListView)
    {
        View c = mListView.getChildAt(0);
        if (c == null)
        {
            return 0;
        }
        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        int top = c.getTop();
        int headHeight = 0;
        if (firstVisiblePosition>=1){
            headHeight = firstVisiblePosition * mListView.getDividerHeight();
        }
        return -top + firstVisiblePosition * c.getHeight() + headHeight;
    }

    /**
     * An empty or null first string always gives false, even when the second is also empty; a null
     * second string gives false.
     */
    public static boolean isSameNonEmpty(String a, String b) {
        if (TextUtils.isEmpty(a)) {
            return false;
        }
        if (a.equals(b)) {
            return true;
        }
        return false;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Accepts only characters from the given Unicode range, digits, ASCII letters, underscore and
     * the listed symbols; because of the + quantifier an empty string does not match.
     */
    public static boolean isValidText(String text){
        String regex = "^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);
        return matcher.matches();
    }

    /**
     * 获取当前app versionName
     *
     * @param pContext
     * @return
     */
    public static String getAppVersionName(Context pContext) {
        // On any failure the fixed fallback version is returned instead of propagating the
        // exception.
        try {
            PackageManager manager = pContext.getPackageManager();
            PackageInfo info = manager.getPackageInfo(pContext.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0.1";
        }
    }

    /**
     * A null or empty version name counts as a snapshot; otherwise either spelling of the marker
     * in the name makes it one.
     */
    public static boolean isSnapshotVersion(Context context) {
        String version = getAppVersionName(context);
        boolean ret = true;
        if (!TextUtils.isEmpty(version)) {
            ret = version.contains("SNAPSHOT") || version.contains("snapshot");
        }
        return ret;
    }

    private final static String DEVICE_ID_PREFS_NAME = "deviceId_file_preference";
    private final static String DEVICE_ID_KEY = "device_id";
    /**
     * Process-wide cache of the id; it starts empty and is filled by the first call to
     * getDeviceId.
     */
    private static String deviceId = "";

    /**
     * 获取DeviceId
     *
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        // Order of sources: cached value, then stored preference, then the telephony id when the
        // phone-state permission is granted, and finally a new random UUID.
        if (!CommonUtil.isNullOrEmpty(deviceId)) {
            return deviceId;
        }

        if (PermissionUtils.hasPermissions(context, new String[]{Manifest.permission.READ_PHONE_STATE})) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = SharedPreferenceManager
                        .getString(context, DEVICE_ID_PREFS_NAME, DEVICE_ID_KEY, "");
                if (CommonUtil.isNullOrEmpty(deviceId)) {
                    // An id read from the telephony service is only cached in memory, not written
                    // to preferences.
                    deviceId = telephonyManager.getDeviceId();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            deviceId = SharedPreferenceManager
                    .getString(context, DEVICE_ID_PREFS_NAME, DEVICE_ID_KEY, "");
        }
        // Only a freshly generated UUID is persisted, so later processes read the same value from
        // preferences.
        if (CommonUtil.isNullOrEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SharedPreferenceManager
                    .putString(DEVICE_ID_PREFS_NAME, DEVICE_ID_KEY, deviceId);
        }

        return deviceId;
    }

    /**
     * 获取当前app versionCode
     *
     * @param pContext
     * @return
     */
    public static int getAppVersionCode(Context pContext) {
        // Falls back to 1 when the package lookup fails.
        try {
            PackageManager manager = pContext.getApplicationContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(pContext.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 1;
        }
    }

    /**
     * 获取SIM卡的国家码
     *
     * @param context
     * @return
     */
    public static String getSimCountryCode(Context context) {
        // Returns null when the service is missing or any error occurs; otherwise the SIM ISO code
        // is upper-cased, e.g. "us" becomes "US".
        String countryCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null && telephonyManager.getSimCountryIso() != null) {
                countryCode = telephonyManager.getSimCountryIso().toUpperCase();
            }
        } catch (Throwable localThrowable) {

        }
        return countryCode;
    }

    /**
     * 获取图片
     *
     * @param context
     * @param uri
     * @param selection
     * @param selectionArgs
     * @return
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                        String[] selectionArgs) {
        // Queries only the _data column and returns its value from the first row, or null when the
        // query returns no cursor or no rows.
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};

        try {
            cursor = context.getContentResolver()
                    .query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The three authority checks let callers tell which document provider a Uri comes from before
     * choosing how to resolve its path.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * The result is null only if UUID generation throws.
     */
    public static String getUuid() {
        String result = null;
        try {
            synchronized (UUID.class) {
                result = UUID.randomUUID().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * 判断指定包名的应用程序是否安装
     *
     *
     * @return
     *
     */
    public static boolean isPackageInstalled(Context context,String packageName) {
        PackageInfo packageInfo;
        PackageManager pm = context.getPackageManager();
        // A missing package raises NameNotFoundException, which is turned into false.
        try{
            packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        } catch(PackageManager.NameNotFoundException e){
            packageInfo = null;
        }

        return packageInfo != null;
    }


    public static void clearCache(Context context) {
        deleteChildren(context.getCacheDir());
    }

    public static void clearDatabases(Context context) {
        // Builds the databases path from the package name instead of asking the context for it.
        deleteChildren(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    public static void clearSharedPrefs(Context context) {
        deleteChildren(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }

    public static void deleteDatabaseByName(Context context, String name) {
        context.deleteDatabase(name);
    }

    public static void clearFilesDir(Context context) {
        deleteChildren(context.getFilesDir());
    }

    /**
     * Skipped entirely unless external storage reports the mounted state.
     */
    public static void clearExternalCache(Context context) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    public static void clearDirectoryAt(String path) {
        File dir = new File(path);
        deleteChildren(dir);
    }

    /**
     * Clears the internal cache, external cache, databases, preferences and files directories in
     * that order, then each extra path. A null paths array stops after the built-in directories.
     */
    public static void clearAppData(Context context, String... paths) {
        clearCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
        if (paths == null) {
            return;
        }
        for (String path : paths) {
            clearDirectoryAt(path);
        }
    }

    // Deletes the direct children of the directory only, without recursion
    private static void deleteChildren(File parent) {
        // A null or missing directory, or a plain file, is left alone. A non-empty subdirectory
        // also stays, because File.delete removes only empty directories.
        if (parent == null || !parent.exists()) {
            return;
        }
        if (parent.isDirectory()) {
            for (File child : parent.listFiles()) {
                child.delete();
            }
        }
    }

    /**
     * Deletes direct entries whose name contains one of the three spellings checked; failures are
     * printed and swallowed.
     */
    public static void deleteNimoFiles(String strFolder) {
        if (TextUtils.isEmpty(strFolder)) {
            return;
        }
        try {
            File file = new File(strFolder);
            if (file.isDirectory()) { //如果目录不存在或者不是文件夹则直接返回
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    String fileName = files[i].getName();
                    if (fileName.contains("NIMO") || fileName.contains("Nimo") || fileName.contains("nimo")) {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @description 如果是空目录或者是文件，则删除它
     * @param strFolder
     */
    public static void deleteIfEmpty(final String strFolder) {
        if (TextUtils.isEmpty(strFolder)) {
            return;
        }

        // A path that is not a directory, including one that does not exist, goes to the plain
        // delete branch, which has no effect when nothing is there.
        try {
            File file = new File(strFolder);
            if (file.isDirectory()) {
                if (file.listFiles().length == 0) {
                    file.delete();
                }
            } else {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 格式化单位
     * @param size 单位为byte
     * @return
     */
     public static String formatFileSize(double size) {
         // Each step divides by 1024 and stops at the first unit whose value is below 1. Example:
         // 1536 gives 1.5 KB, printed as "1.50KB". Anything under 1024 is printed with the raw
         // double, e.g. "512.0B".
         double kiloByte = size / 1024;
         if (kiloByte < 1) {
             return size + "B";
         }

         double megaByte = kiloByte / 1024;
         if (megaByte < 1) {
             // Going through Double.toString keeps the decimal form of the double before rounding
             // half-up to two places.
             BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
             return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
         }

         double gigaByte = megaByte / 1024;
         if (gigaByte < 1) {
             BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
             return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
         }

         double teraBytes = gigaByte / 1024;
         if (teraBytes < 1) {
             BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
             return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
         }
         BigDecimal result4 = new BigDecimal(teraBytes);
         return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
     }


    /**
     * 获取文件最后修改时间
     * @param filePath
     * @return
     */
    public static long getFileLastModified(String filePath){

        // Returns 0 when the file does not exist, as File.lastModified does.
        filePath = filePath.toString();
        File file = new File(filePath);
        return file.lastModified();

    }

    /**
     * @param view    根节点view
     * @return Activity
     */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        // Walks down the chain of base contexts until it reaches an Activity; returns null if the
        // chain ends at a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static String getUuidWithoutDash() {
        // Removing the dashes leaves the 32 hex characters of the UUID.
        String uuid = UUID.randomUUID().toString();
        uuid = uuid.replace("-", "");
        return uuid;
    }

}
