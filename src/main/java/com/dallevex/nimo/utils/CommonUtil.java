/*
 * Static helpers used across the app for device and environment queries, text and date formatting,
 * short-lived flags stored through NiMoCacheManager, window and keyboard control, and
 * right-to-left layout handling. Most methods read the application context from AppProvider, so
 * that provider must hold a context before they run. Several methods reach hidden platform members
 * by reflection and turn failures into a default such as false, 0, null or an empty string instead
 * of throwing. Mutable static fields cache results for the process: the Android id, the baseband
 * string and a button-style switch.
 */
package com.dallevex.nimo.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.text.TextUtilsCompat;

import com.dallevex.nimo.provider.AppProvider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {

    private static final String logTag = CommonUtil.class.getSimpleName();


    /**
     * copy content to clipboard
     *
     * @param context
     * @param content
     */
    public static void copyToClipboard(Context context, String content) {
        // Any failure, such as a missing clipboard service, is printed and ignored. The clip
        // carries the fixed description label "Label" and replaces whatever was on the clipboard.
        try {
            ClipboardManager clipboard = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", content);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * check whether param string is null or empty
     *
     * @param value
     * @return
     */
    public static boolean isNullOrEmpty(String value) {
        // Besides null and "", the literal text "null" in any letter case counts as empty, so
        // values serialized from null are treated as missing. A string of spaces is not empty. The
        // later isEmpty and equals checks repeat the length test.
        return (value == null || value.length() == 0 || value.equalsIgnoreCase("null") || value.isEmpty() || value.equals(""));
    }

    /**
     * Names of the hidden AppOpsManager method and constant that isNotificationEnabled looks up.
     */
    private final static String opNoThrowMethodName = "checkOpNoThrow";
    private final static String opPostNotificationName = "OP_POST_NOTIFICATION";

    /**
     * 检测通知是否可用
     *
     * @param context context
     * @return true if enabled, false otherwise
     */
    public static boolean isNotificationEnabled(Context context) {
        // Reads the notification op through reflection. The static OP_POST_NOTIFICATION value is
        // fetched, and the argument to get is ignored for a static field. That value is passed
        // with the app's uid and package to checkOpNoThrow. Only MODE_ALLOWED yields true; each
        // listed reflective failure is printed and falls through to false.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(opNoThrowMethodName, new Class[]{Integer.TYPE, Integer.TYPE, String.class});
            Field opPostNotificationValue = appOpsClass.getDeclaredField(opPostNotificationName);
            int value = ((Integer) opPostNotificationValue.get(Integer.class)).intValue();
            return ((Integer) checkOpNoThrowMethod.invoke(appOps, new Object[]{value, uid, pkg})).intValue() == AppOpsManager.MODE_ALLOWED;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * format milliseconds to date time string
     *
     * @param milliseconds
     * @return
     */
    public static String formatDateTime(long milliseconds) {
        // Uses the default locale and time zone, so the same instant prints differently across
        // devices. For example, 0 ms in a UTC zone gives "01-01-1970 00:00:00".
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
        Date date = new Date(milliseconds);
        return formatter.format(date);
    }

    /* 格式化HH:mm的时间 */
    public static String formatHourMinute(long milliseconds) {
        // Uses a 24-hour clock in the device time zone and drops the date, so 0 and 86,400,000 ms
        // both give "00:00" in UTC.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        Date date = new Date(milliseconds);
        return formatter.format(date);
    }

    /* 格式化milliseconds毫秒数为时间字符 */
    public static String formatDateFromMillisString(String millisString) {
        // The string must hold a decimal long; anything else, null included, throws
        // NumberFormatException out of this method. Output is "yyyy-MM-dd" in the device time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long longTime = new Long(millisString);
        Date date = new Date(longTime);
        return formatter.format(date);
    }

    /* 格式化milliseconds毫秒数为时间字符 */
    public static String formatDate(long millisString) {
        // Gives the same output as formatDateFromMillisString but takes the number directly.
        // Boxing into a Long and back leaves the value unchanged.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        long longTime = new Long(millisString);
        Date date = new Date(longTime);
        return formatter.format(date);
    }

    public static String formatDateTimeFull(long millis) {
        // Full local date and time with 24-hour hours; for example, 0 ms in UTC gives "1970-01-01
        // 00:00:00".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long longTime = new Long(millis);
        Date date = new Date(longTime);
        return formatter.format(date);
    }

    /**
     * 返回unicode解码后的字符串。例如：原始字符串String = "\u5317\u4eac";调用此方法后返回值 为"北京"
     *
     * @param string
     * @return
     */
    public static String unescapeUnicode(String string) {
        StringBuilder sb = new StringBuilder(string.length());
        char[] chars = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char aChar = chars[i];
            if ((aChar == '\\') && (i + 5 < chars.length) && (chars[i + 1] == 'u')) {
                char actualChar = 0;
                for (int j = 0; j < 4; j++) {
                    char hexChar = Character.toLowerCase(chars[i + 2 + j]);
                    if (('0' <= hexChar) && (hexChar <= '9')
                            || ('a' <= hexChar) && (hexChar <= 'f')) {
                        actualChar |= Character.digit(hexChar, 16) << (3 - j) * 4;
                    } else {
                        actualChar = 0;
                        break;
                    }
                }

                if (actualChar > 0) {
                    i += 5;
                    sb.append(actualChar);
                    continue;
                }
            }
            sb.append(aChar);
        }
        return sb.toString();
    }

    /**
     * unicode编码可以将一些标点符号转换成16进制来显示
     *
     * @param unicode
     * @return
     */
    public static String escapeUnicode(String unicode) {
        char[] chars = unicode.toCharArray();

        // The capacity is only a guess; each escaped char takes six output chars and the builder
        // grows as needed.
        StringBuilder result = new StringBuilder(chars.length * 3);

        for (char aChar : chars) {
            if (aChar < 0x100) {
                result.append(aChar);
            } else {
                result.append("\\u");

                result.append(Character.forDigit((aChar >>> 12) & 0xF, 16));
                result.append(Character.forDigit((aChar >>> 8) & 0xF, 16));
                result.append(Character.forDigit((aChar >>> 4) & 0xF, 16));
                result.append(Character.forDigit(aChar & 0xF, 16));
            }
        }
        return result.toString();
    }

    /**
     * format video duration
     *
     * @param duration video duration in milliseconds
     * @return video duration in format "00:00"
     */
    public static String formatDuration(int duration) {
        // Integer division truncates at each step, and the modulo discards hours. For example,
        // 3,725,000 ms is 3725 s, or 62 min and 5 s, printed "02:05". Negative input yields
        // negative fields.
        int totalSeconds = duration / 1000;
        int totalMinutes = totalSeconds / 60;
        int totalSecondsLeft = totalSeconds % 60;
        int totalMinutesLeft = totalMinutes % 60;

        return String.format("%02d:%02d", totalMinutesLeft, totalSecondsLeft);
    }

    /**
     * cache once flag for days
     *
     * @param key
     */
    public static void cacheOnceFlag(String key, int days) {
        // Stores "1" under the key only when getCachedInt reads 0 (missing, "null" or unparsable),
        // so repeating the call never extends the first expiry. The lifetime comes from
        // expirySecondsForDays and ends at a midnight rather than exactly days*24h after now.
        // Failures are printed and ignored.
        try {
            NiMoCacheManager manager = NiMoCacheManager.getInstance(AppProvider.getAppContext());
            int haveStart = getCachedInt(key);
            if (haveStart == 0) {
                manager.put(key, "1", expirySecondsForDays(days));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get cached int by key
     *
     * @param key cache key
     * @return cached value, 0 if missing or invalid
     */
    public static int getCachedInt(final String key) {
        // Any value that Integer.parseInt rejects, such as "abc", is caught and gives 0, the same
        // as a missing key, so callers cannot tell the two apart.
        try {
            NiMoCacheManager manager = NiMoCacheManager.getInstance(AppProvider.getAppContext());
            String cachedValue = manager.getString(key);
            return isNullOrEmpty(cachedValue) ? 0 : Integer.parseInt(cachedValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * mark the first start, caching it for 5 days
     */
    public static void markFirstStart() {
        // Follows the same write-once rule as cacheOnceFlag, with the fixed key
        // "first_start_time". The entry ends at the midnight five days after the start of today.
        try {
            NiMoCacheManager manager = NiMoCacheManager.getInstance(AppProvider.getAppContext());
            int haveStart = getFirstStartTime();
            if (haveStart == 0) {
                manager.put("first_start_time", "1", expirySecondsForDays(5));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the key with an expiry argument of 0 seconds, and only when a positive value is
     * cached.
     */
    public static void clearFirstStart() {
        try {
            NiMoCacheManager manager = NiMoCacheManager.getInstance(AppProvider.getAppContext());
            if (getFirstStartTime() > 0) {
                manager.put("first_start_time", "1", 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached "first_start_time" as an int; 0 covers a missing, "null" or unparsable
     * value and any cache failure.
     */
    public static int getFirstStartTime() {
        try {
            NiMoCacheManager manager = NiMoCacheManager.getInstance(AppProvider.getAppContext());
            String haveStart = manager.getString("first_start_time");
            return isNullOrEmpty(haveStart) ? 0 : Integer.parseInt(haveStart);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * 检测是否为模拟器
     *
     * @return true if it's emulator, else otherwise
     */
    public static boolean isEmulator() {

        // True when any one marker matches: a fingerprint, model, manufacturer, brand/device or
        // product string typical of emulator images, a network operator name of "android", or an
        // empty baseband from getBasebandVersion. On API 28 and up getBasebandVersion returns a
        // fixed non-empty text, so the last test never matches there. The checks short-circuit
        // left to right, so the telephony lookup runs only when every build check fails.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || (((TelephonyManager) AppProvider.getAppContext().getSystemService(Context.TELEPHONY_SERVICE))
                .getNetworkOperatorName().toLowerCase().equals("android"))
                || CommonUtil.isNullOrEmpty(getBasebandVersion());
    }


    /**
     * Cache for getBasebandVersion; public and writable from any class.
     */
    public static String basebandVersion = "";
    /**
     * Being volatile lets one thread see the flag another thread set. Two threads can still both
     * run the reflective lookup before either sets it.
     */
    public static volatile boolean basebandLoaded = false;

    public static String getBasebandVersion() {
        try {
            // Below API 28, this reads SystemProperties.get("gsm.version.baseband", "") by
            // reflection and marks the result loaded. Any exception is swallowed, leaving the
            // previous value and the flag false, so the next call retries. From API 28 a fixed
            // text is stored and the flag stays false, so this branch runs again on each call.
            if (!basebandLoaded) {
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                    Class cl = Class.forName("android.os.SystemProperties");
                    Object invoker = cl.newInstance();
                    Method m = cl.getMethod("get", new Class[]{String.class, String.class});
                    Object result = m.invoke(invoker, new Object[]{"gsm.version.baseband", ""});
                    basebandVersion = (String) result;
                    basebandLoaded = true;
                } else {
                    basebandVersion = "android sdk over 27";
                }
            }
        } catch (Exception e) {
        }

        return basebandVersion;
    }


    /**
     * Returns the seconds from now until the midnight that lies the given number of days after the
     * start of today. Example: for days = 1 at 18:00 local time, 64,800 s have passed since
     * midnight, so the result is 86,400 - 64,800 = 21,600 s, ending at the coming midnight.
     * Milliseconds are left on the calendar, which shifts the result by under a second. days = 0
     * gives a negative number.
     */
    public static int expirySecondsForDays(int days) {
        Calendar calendar = Calendar.getInstance();
        Date today = new Date();
        calendar.setTime(today);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        Date tomorrow = calendar.getTime();

        // Uses int arithmetic, so days above 24,855 overflow.
        return days * 24 * 60 * 60 - (int) ((System.currentTimeMillis() - tomorrow.getTime()) / 1000);
    }

    /**
     * 检测url是否可访问
     *
     * @param url
     * @return
     */
    public static boolean isUrlReachable(String url) {
        // Performs a blocking HEAD request, so callers must run it off the main thread. On the
        // main thread Android throws NetworkOnMainThreadException, a RuntimeException that the
        // catch below rethrows. Only HTTP 200 counts as reachable; other status codes, malformed
        // URLs and IO failures give false.
        if (isNullOrEmpty(url)) {
            return false;
        }

        HttpURLConnection urlConnection = null;
        try {
            URL feedUrl = new URL(url);
            urlConnection = (HttpURLConnection) feedUrl.openConnection();
            urlConnection.setRequestMethod("HEAD");
            int code = urlConnection.getResponseCode();
            return code == HttpURLConnection.HTTP_OK;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            return false;
        } finally {
            // Runs on every exit path, including the rethrow, so the connection is always
            // released.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    public static boolean isValidUrl(String url) {
        Pattern pattern = Pattern.compile("^([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~\\/])+$");
        return pattern.matcher(url).matches();
    }

    public static String formatString(String src, Object... args) {
        try {
            // A null or empty src, or a call with no arguments, returns src untouched, so a
            // literal '%' in such text is never parsed. A pattern that String.format rejects is
            // printed and the unformatted src is returned, because the assignment never happens.
            if (TextUtils.isEmpty(src)) {
                return src;
            }
            if (args == null || args.length == 0) {
                return src;
            }
            src = String.format(src, args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return src;
    }


    /**
     * 获取actionbar的高度
     *
     * @param context
     * @return
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        // Resolves actionBarSize from the context's theme; a theme without it gives the default 0.
        // The TypedArray must be recycled after reading, as done here.
        TypedArray actionbarSizeTypedArray = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        actionBarHeight = (int) actionbarSizeTypedArray.getDimension(0, 0);
        actionbarSizeTypedArray.recycle();
        return actionBarHeight;
    }

    /**
     * 判断str是否是json 对象类型
     *
     * @param src
     * @return
     */
    public static boolean isJsonObject(String src) {
        // Parses the whole text only to test it; the text "null" is rejected by isNullOrEmpty
        // before parsing. A top-level array such as "[1]" fails here and passes isJsonArray.
        if (isNullOrEmpty(src)) {
            return false;
        }
        try {
            new JSONObject(src);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * 判断str是否是json 数组类型
     *
     * @param src
     * @return
     */
    public static boolean isJsonArray(String src) {
        // Mirrors isJsonObject for arrays: "[]" is true and "{}" is false.
        if (isNullOrEmpty(src)) {
            return false;
        }
        try {
            new JSONArray(src);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static String getWifiIpAddress() {
        WifiManager wifiManager = (WifiManager) AppProvider.getAppContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null)
            return "0.0.0.0";
        int ipAddress = wifiInfo.getIpAddress();
        return intToIpAddress(ipAddress);
    }

    private static String intToIpAddress(int i) {
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }

    public static String getWifiMacAddress() {
        String macAddress = "";

        // Returns "" unless NetworkManager reports Wi-Fi connected, and also when the Wi-Fi
        // service or connection info is missing. Whatever getMacAddress returns is passed through
        // unchanged.
        if (NetworkManager.isWifiConnected(AppProvider.getAppContext())) {
            WifiManager wifiManager = (WifiManager) AppProvider.getAppContext().getSystemService(Context.WIFI_SERVICE);

            if (wifiManager == null)
                return macAddress;

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            if (wifiInfo == null)
                return macAddress;

            macAddress = wifiInfo.getMacAddress();
        }

        return macAddress;
    }

    public static String formatHttpDate(long epoch) {
        Date date = new Date(epoch);
        // A fixed US locale and GMT keep day names, month names and the zone the same on every
        // device. For example, 0 gives "Thu, 1 Jan 1970 00:00:00 GMT"; the day of month is not
        // zero-padded.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(date);
    }

    public static long parseHttpDate(String date) throws ParseException {
        // null or "" means "now" instead of an error. Any other text must match the pattern used
        // by formatHttpDate, or ParseException is thrown.
        if (date == null || "".equals(date)) {
            return (new Date()).getTime();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.parse(date).getTime();
    }


    /**
     * 关闭流
     *
     * @param stream 流
     */
    public static void closeStream(Closeable stream) throws IOException {
        // A null stream is skipped; an IOException from close reaches the caller.
        if (stream != null) {
            stream.close();
        }
    }

    public static Bitmap scaleBitmap(Bitmap originalBitmap) {
        // Scales a bitmap drawn for a 720 px wide design to the current screen width, keeping its
        // aspect ratio. Example: on a 1080 px screen a 200x100 bitmap becomes 300x150, with
        // integer division truncating. When a new bitmap is made the original is recycled, so
        // callers must use only the returned one. A 720 px screen returns the input as it is.
        int screenWidth = DensityUtil.getScreenWidth(AppProvider.getAppContext());
        final int kDesignWidth = 720;
        if (screenWidth == kDesignWidth) {
            return originalBitmap;
        }

        Bitmap destBitmap = Bitmap.createScaledBitmap(originalBitmap, originalBitmap.getWidth() * screenWidth / kDesignWidth,
                originalBitmap.getHeight() * screenWidth / kDesignWidth, false);
        if (destBitmap != originalBitmap) {
            originalBitmap.recycle();
        }
        return destBitmap;
    }

    public static int scaleDimen(int initialValue) {
        // Scales a value designed for a 720 px short side by the shorter of screen width and
        // height, so the result does not change with orientation. On a 1080x1920 screen, 40
        // becomes 40 * 1080 / 720 = 60. Multiplying before dividing keeps precision, and the
        // remainder is truncated.
        int widthMin = Math.min(DensityUtil.getScreenWidth(AppProvider.getAppContext()), DensityUtil.getScreenHeight(AppProvider.getAppContext()));
        final int kDesignWidthMin = 720;
        if (widthMin == kDesignWidthMin) {
            return initialValue;
        }

        return initialValue * widthMin / kDesignWidthMin;
    }

    public static int scaleDimenPixels(int initialValue) {
        // Performs the same computation as scaleDimen.
        int widthMin = Math.min(DensityUtil.getScreenWidth(AppProvider.getAppContext()), DensityUtil.getScreenHeight(AppProvider.getAppContext()));
        final int kDesignWidthMin = 720;
        if (widthMin == kDesignWidthMin) {
            return initialValue;
        }

        return initialValue * widthMin / kDesignWidthMin;
    }


    /**
     * 获取手机地域，如 CN
     *
     * @return
     */
    public static String getLocaleCountry() {
        // Uses the first configured locale from API 24 and the single legacy locale before that.
        // The country is the region code, or "" when the locale has none.
        Resources resources = AppProvider.getAppContext().getResources();
        Configuration config = resources.getConfiguration();
        Locale sysLocale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLocale = config.getLocales().get(0);
        } else {
            sysLocale = config.locale;
        }
        return sysLocale.getCountry();
    }


    /**
     * 检测是否为邮箱
     *
     * @return
     */
    public static boolean isValidEmail(String str) {
        boolean valid;
        Pattern pattern = Pattern.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
        valid = pattern.matcher(str).matches();
        return valid;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }


    public static String getMetaDataString(String keyName) {
        // A null key, a missing key, no meta-data block, or any lookup failure gives null.
        if (keyName == null) {
            return null;
        }
        try {
            ApplicationInfo appInfo = AppProvider.getAppContext().getPackageManager()
                    .getApplicationInfo(AppProvider.getAppContext().getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle bundle = appInfo != null ? appInfo.metaData : null;
            return (bundle != null) ? bundle.getString(keyName) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取语言编码 （兼容3种中文编码（zh_CN,zh_SG,zh_TW））
     *
     * @return
     */
    public static String getLanguageCode() {
        Resources resources = AppProvider.getAppContext().getResources();
        android.content.res.Configuration config = resources.getConfiguration();
        // Uses the legacy single locale on every API level. Chinese maps to "zh_CN" for the CN or
        // SG regions and to "zh_TW" for any other region or none. Other languages return the bare
        // code, such as "en".
        String sysLan = config.locale.getLanguage();
        if ("zh".equalsIgnoreCase(sysLan)) {
            if ("CN".equalsIgnoreCase(config.locale.getCountry()) || "SG".equalsIgnoreCase(config.locale.getCountry())) {
                sysLan = sysLan + "_CN";
            } else {
                sysLan = sysLan + "_TW";
            }
        }
        return sysLan;
    }

    /**
     * 获取真实的屏幕高度，包括虚拟按键的高度
     *
     * @param context 上下文
     * @return 真实的屏幕高度（像素）
     */
    public static int getRealScreenHeight(Context context) {
        int realHeight = 0;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics is called by reflection; unlike getMetrics, it includes the system bars.
        // Any failure is printed and leaves 0.
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            realHeight = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realHeight;
    }

    /**
     * 获得虚拟按键（NavigationBar）的高度
     *
     * @param context context
     * @return NavigationBar的高度（像素）
     */
    public static int getNavigationBarHeight(Context context) {
        // Subtracts the height reported by getMetrics from the full display height, for example
        // 2340 - 2205 = 135 px. In multi-window mode getScreenHeight gives the window height, so
        // the difference grows beyond the bar itself.
        return getRealScreenHeight(context) - getScreenHeight(context);
    }

    /**
     * 获取屏幕高度。在多窗口模式下，得到的是当前窗口的高度，而非设备真实显示高度。
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕宽度。在多窗口模式下，得到的是当前窗口的宽度，而非设备真实显示宽度。
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }


    public static boolean isPackageInstalled(String packagename) {
        PackageManager pm = AppProvider.getAppContext().getPackageManager();
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
            // data. An unknown name throws NameNotFoundException, which the catch turns into
            // false.
            ApplicationInfo info = pm.getApplicationInfo(packagename, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (info == null) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    public static Point getRealScreenSize() {
        // Gives the physical display size in pixels for the current rotation, including system
        // decorations.
        Point screenSize = null;

        try {
            screenSize = new Point();
            WindowManager w = (WindowManager) AppProvider.getAppContext().getSystemService(Context.WINDOW_SERVICE);
            Display d = w.getDefaultDisplay();

            // API 17 adds getRealSize. Older levels try the hidden getRawWidth and getRawHeight
            // and fall back to the plain width and height, which exclude decorations. The point is
            // created first, so a later failure returns it at 0,0 rather than null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                d.getRealSize(screenSize);
            } else {
                try {
                    Method mGetRawW = Display.class.getMethod("getRawWidth");
                    Method mGetRawH = Display.class.getMethod("getRawHeight");
                    screenSize.set(
                            (Integer) mGetRawW.invoke(d),
                            (Integer) mGetRawH.invoke(d));
                } catch (Exception e) {
                    screenSize.set(d.getWidth(), d.getHeight());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return screenSize;
    }

    public static String readFileToString(String filePath) {
        // Lines are appended without separators, so "a\nb" reads back as "ab". A missing file
        // gives "", and a read error returns whatever was read before it.
        File file = new File(filePath);
        StringBuffer buffer = new StringBuffer();
        if (file.exists()) {
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String s;
                while ((s = reader.readLine()) != null) {
                    buffer.append(s);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return buffer.toString();
    }

    public static void writeStringToFile(String content, String filePath) {
        File file = new File(filePath);
        // Null, empty or "null" content leaves the file untouched; otherwise FileWriter replaces
        // the whole file. Flushing and closing happen in finally, so buffered text is pushed out
        // even after a write error.
        if (CommonUtil.isNullOrEmpty(content)) {
            return;
        }

        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(file));
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static boolean isKeyguardSecure() {
        KeyguardManager km = (KeyguardManager) AppProvider.getAppContext().getSystemService(Context.KEYGUARD_SERVICE);
        // Below API 16 the answer is false without asking the manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return km.isKeyguardSecure();
        } else {
            return false;
        }
    }

    public static boolean isKeyguardLocked() {
        KeyguardManager km = (KeyguardManager) AppProvider.getAppContext().getSystemService(Context.KEYGUARD_SERVICE);
        // Applies the same API 16 cut-off as isKeyguardSecure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return km.isKeyguardLocked();
        } else {
            return false;
        }
    }

    public static void openSettings() {
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, because
        // that context has no task of its own.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppProvider.getAppContext().startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            AppProvider.getAppContext().startActivity(intent);
        }
    }

    public static StateListDrawable createStateListDrawable(int enabledDrawableId,
                                                            int pressedDrawableId) {
        // A resource id of -1 means no drawable for that state. The first entry whose state set
        // matches wins, so pressed is listed before enabled and the empty set comes last as the
        // fallback. A disabled view therefore shows the enabled drawable too.
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable disabled = null;
        if (enabledDrawableId != -1) {
            disabled = AppProvider.getAppContext().getResources().getDrawable(enabledDrawableId);
        }
        Drawable pressed = null;
        if (pressedDrawableId != -1) {
            pressed = AppProvider.getAppContext().getResources().getDrawable(pressedDrawableId);
        }
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, disabled);
        stateListDrawable.addState(new int[]{}, disabled);
        return stateListDrawable;
    }

    /**
     * Cache shared by getAndroidId and getAndroidIdFromContext; the first non-empty value is kept
     * for the life of the process.
     */
    private static String androidIdCache = "";

    public static String getAndroidId() {
        // Returns the cached id when present. Otherwise it reads the ANDROID_ID key through
        // Settings.System, and when that is empty or fails it uses a value from
        // generateDeviceUuid. There is no synchronization, so concurrent first calls may each
        // compute the id.
        if (!CommonUtil.isNullOrEmpty(androidIdCache)) {
            return androidIdCache;
        }

        try {
            androidIdCache = Settings.System.getString(AppProvider.getAppContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (CommonUtil.isNullOrEmpty(androidIdCache)) {
            androidIdCache = generateDeviceUuid();
        }

        return androidIdCache;
    }

    /**
     * Same as {@link #getAndroidId()}, but reads the id through the given context.
     *
     * @param context
     * @return the android id, or a generated device id when it is unavailable
     */
    public static String getAndroidIdFromContext(Context context) {
        // Same steps as getAndroidId, but using the content resolver of the given context.
        if (!CommonUtil.isNullOrEmpty(androidIdCache)) {
            return androidIdCache;
        }

        try {
            androidIdCache = Settings.System.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (CommonUtil.isNullOrEmpty(androidIdCache)) {
            androidIdCache = generateDeviceUuid();
        }

        return androidIdCache;
    }

    /**
     * generate a device id as uuid from build properties and the device serial
     */
    public static String generateDeviceUuid() {
        // Builds "35" plus thirteen digits, each the length of a Build string mod 10; for example,
        // a BOARD of length 7 adds '7'. The hashCode of this string becomes the high 64 bits of
        // the UUID and the serial's hashCode the low bits, both ints sign-extended to long.
        String m_szDevIDShort = "35" +
                (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                (Build.USER.length() % 10);
        // 13 位
        String serial = "";
        try {
            // From API 26 the serial requires READ_PHONE_STATE; without it the serial stays "",
            // whose hash is 0. A SecurityException falls back to hashing the fixed text "serial",
            // so the id still depends on the build values. Before API 26 Build.SERIAL is read
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (PermissionUtils.hasPermissions(AppProvider.getAppContext(), new String[]{"android.permission.READ_PHONE_STATE"})) {
                    serial = Build.getSerial();
                }
            } else {
                serial = Build.SERIAL;
            }
            return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
        } catch (SecurityException exception) {
            return new UUID(m_szDevIDShort.hashCode(), ("serial" + "").hashCode()).toString();
        }
    }

    public static String getEncodedValue(int type) {
        // Returns a fixed string for type 1 and type 2; any other type gives null.
        switch (type) {
            case 1:
                return "c2NyZWVuIG1hcIPC";
            case 2:
                return "cuFxxDSU9MCv8qdH";
            default:
                return null;
        }
    }

    public static int getStringWidth(String s) {
        // Counts display columns: chars from U+0391 up to U+FFE5 count two, chars up to U+00FF
        // count one, and chars between U+0100 and U+0390 count zero. Example: "a" followed by
        // U+4E2D gives 1 + 2 = 3.
        int charNum = 0;
        char[] chars = s.toCharArray();
        for (char aChar : chars) {
            if (aChar >= '\u0391' && aChar <= '\uffe5') {
                charNum += 2; //中文2列显示
            } else if (aChar <= '\u00ff') {
                charNum++; //英文字符1列显示
            }
        }
        return charNum;
    }

    public static long intToLong(int value) {
        // The int widens to long with sign extension before the mask, and ~0L keeps every bit, so
        // the value comes back unchanged: -1 gives -1 and 5 gives 5.
        return value & ~0L;
    }

    public static String getPackagePrefix() {
        // Assembles the dotted package name from three literal pieces; getTestPackagePrefix and
        // isAppPackage compare against it.
        return "com" + ".huya" + ".nimo";
    }

    public static String getTestPackagePrefix() {
        return getPackagePrefix() + ".test";
    }

    public static boolean isAppPackage() {
        // True only for the exact prefix or the prefix plus ".test"; any Throwable from the lookup
        // gives false.
        try {
            String packName = AppProvider.getAppPackageName();
            return getPackagePrefix().equals(packName) || getTestPackagePrefix().equals(packName);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    // Maps the display rotation to an ActivityInfo screen orientation, taking the natural orientation into account.
    public static int getScreenRotation(Activity activity) {
        // First decides whether the natural orientation is tall: the screen is taller than wide at
        // rotation 0 or 180, or wider than tall at 90 or 270. For a tall-natural device each
        // rotation maps directly, so ROTATION_90 gives LANDSCAPE. For a wide-natural device each
        // rotation maps one quarter turn over, so ROTATION_0 gives LANDSCAPE. A square screen
        // counts as wide-natural.
        int orientation = activity.getWindowManager().getDefaultDisplay().getRotation();
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int mScreenWidth = outMetrics.widthPixels;
        int mScreenHeigh = outMetrics.heightPixels;

        boolean isVertical = false;
        if (orientation == Surface.ROTATION_0 || orientation == Surface.ROTATION_180) {
            if (mScreenHeigh > mScreenWidth) {
                isVertical = true;
            }
        } else if (orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270) {
            if (mScreenWidth > mScreenHeigh) {
                isVertical = true;
            }
        }
        if (isVertical) {
            if (orientation == Surface.ROTATION_0) {
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (orientation == Surface.ROTATION_90) {
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (orientation == Surface.ROTATION_180) {
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            } else if (orientation == Surface.ROTATION_270) {
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            }
        } else {
            if (orientation == Surface.ROTATION_0) {
                return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (orientation == Surface.ROTATION_90) {
                return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (orientation == Surface.ROTATION_180) {
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else if (orientation == Surface.ROTATION_270) {
                return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
            }
            return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public static double divideDouble(double v1, double v2, int scale) {
        // A negative scale becomes 1. Going through Double.toString keeps the decimal text of each
        // double instead of its binary expansion, so 0.1 stays exactly 0.1. Rounding is HALF_UP,
        // so 2/3 at scale 2 gives 0.67; a zero divisor throws ArithmeticException.
        scale = (scale < 0) ? 1 : scale;
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Holds the field found by the last clearTextLineCache call and is reassigned on each call.
     */
    private static Field textLineCacheField = null;

    public static void clearTextLineCache() {
        // Runs only below API 28. It reaches the static array TextLine.sCached by reflection and
        // sets every slot to null, so the cached line objects and what they reference can be
        // collected. A failed lookup ends the call after printing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }

        Field field = null;
        try {
            Class<?> textLineClazz = Class.forName("android.text.TextLine");
            field = textLineClazz.getDeclaredField("sCached");
            field.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textLineCacheField = field;

        if (textLineCacheField == null) return;

        Object cachedObj = null;
        try {
            cachedObj = textLineCacheField.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (cachedObj != null) {
            final int length = Array.getLength(cachedObj);
            for (int i = 0; i < length; i++) {
                Array.set(cachedObj, i, null);
            }
        }
    }

    public static void fixSamsungEmergencyContext() {
        try {
            // point the Samsung emergency manager instance at the application context
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && RomUtil.isSamsung()) {
                // Replaces the context held by this emergency-mode singleton with the application
                // context, so the singleton keeps no other context alive. The guard limits this to
                // API 19 through 24 on devices that RomUtil recognizes. Any reflective failure,
                // including a missing class or a null instance, is printed and ignored.
                Class<?> smClazz = Class.forName("com.samsung.android.emergencymode.SemEmergencyManager");
                Field sm = smClazz.getDeclaredField("sInstance");
                sm.setAccessible(true);
                Object sinstance = sm.get(null);
                Field context = smClazz.getDeclaredField("mContext");
                context.setAccessible(true);
                context.set(sinstance, AppProvider.getAppContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void enableFullScreenCutout(Activity activity) {
        try {
            // From API 28, short-edges mode lets the window extend into the display cutout on the
            // short edges. The full-screen flags are then applied on every API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(lp);
            }
            setFullScreenFlags(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFullScreenFlags(Activity activity){
        View decorView = activity.getWindow().getDecorView();

        // The new flags are OR-ed into the current ones, so other visibility flags survive.
        // Immersive sticky lets a swipe show the bars briefly without leaving fullscreen.
        // LAYOUT_STABLE and the two LAYOUT_ flags lay content out as if the bars were hidden.
        int uiFlags = decorView.getSystemUiVisibility();
        uiFlags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiFlags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiFlags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiFlags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(uiFlags);
    }

    /**
     * 读取全局的statusbar高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform dimen by name. If it is absent, getIdentifier returns 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int statusBarHeightRes = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(statusBarHeightRes);
    }

    /**
     * 获取系统总内存 API大于等于16时候才有该方法
     *
     * @param context
     * @return
     */
    public static long getTotalMemory(Context context) {
        // Returns the device's total memory in bytes, as reported by ActivityManager.MemoryInfo.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    public static boolean isRtlLayout() {
        // Uses the application context's locale, while isRtlContext uses the given context; both
        // answer false below API 17.
        Locale locale = getCurrentLocale();
        return isApi17OrLater() && TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    public static <T extends View> void setViewDirection(T view, Context context, boolean isSetRtl) {
        if (view == null) {
            return;
        }
        // isSetRtl false forces LTR even in an RTL locale; below API 17 nothing changes.
        if (isApi17OrLater()) {
            if (isSetRtl) {
                if (isRtlContext(context)) {
                    view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    public static boolean isRtlContext(Context context) {
        Locale locale = getContextLocale(context);
        return isApi17OrLater() && TextUtilsCompat.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Mirrors the view horizontally when the current layout is RTL.
     * @param view
     */
    public static void mirrorViewForRtl(View view) {
        if (view == null) {
            return;
        }

        // Rotating 180 degrees around the Y axis mirrors the view. The LTR branch resets the
        // rotation to 0, so a previously mirrored view is restored.
        if (isRtlLayout()) {
            view.setRotationY(180);
        } else {
            view.setRotationY(0);
        }
    }

    public static boolean isLandscape(Context context) {
        if (context == null) {
            return false;
        }
        // Reads the orientation recorded in the resources' configuration; a null context gives
        // false.
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static Locale getCurrentLocale() {
        Resources res = AppProvider.getAppContext().getResources();
        Configuration config = res.getConfiguration();
        // API 24 added the locale list, whose first entry is the primary locale.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }

    public static Locale getContextLocale(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }

    public static boolean isApi17OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static <T extends TextView> void setTextDirectionForLocale(T view) {
        if (view == null) {
            return;
        }

        // In RTL, text direction, view-start alignment and layout direction are set together. LTR
        // resets alignment to inherit, the same set that resetTextDirection applies
        // unconditionally.
        if (isApi17OrLater()) {
            if (isRtlLayout()) {
                view.setTextDirection(View.TEXT_DIRECTION_RTL);
                view.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                view.setTextDirection(View.TEXT_DIRECTION_LTR);
                view.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    public static <T extends TextView> void resetTextDirection(T view) {
        if (view == null) {
            return;
        }
        if (isApi17OrLater()) {
            view.setTextDirection(View.TEXT_DIRECTION_LTR);
            view.setTextAlignment(View.TEXT_ALIGNMENT_INHERIT);
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }


    public static String wrapWithRtlMark(String text) {
        // Prefixes U+200E, the left-to-right mark, only in RTL layouts; other text is returned
        // unchanged.
        return isRtlLayout() ? "\u200E" + text : text;
    }

    public static <T extends View> void setPaddingCompat(T view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        if (isApi17OrLater()) {
            // From API 17, left and right are taken as start and end, so they swap sides in RTL;
            // older levels keep them on the left and right.
            view.setPaddingRelative(left, top, right, bottom);
        } else {
            view.setPadding(left, top, right, bottom);
        }
    }

    public static <T extends View> void setMarginsCompat(T view, int left, int top, int right, int bottom) {
        if (view == null) {
            return;
        }
        if (isApi17OrLater()) {
            // Only MarginLayoutParams are changed; other params leave the view untouched.
            // Reassigning the params makes the view request a new layout.
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.setMarginStart(left);
                params.bottomMargin = bottom;
                params.setMarginEnd(right);
                params.topMargin = top;
                view.setLayoutParams(params);
            }
        } else {
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.leftMargin = left;
                params.bottomMargin = bottom;
                params.rightMargin = right;
                params.topMargin = top;
                view.setLayoutParams(params);
            }
        }
    }

    public static <T extends TextView> void setDrawablesCompat(T view, int start, int top, int end, int bottom) {
        if (view == null) {
            return;
        }
        if (isApi17OrLater()) {
            // The arguments are drawable resource ids, with 0 meaning none. From API 17, start and
            // end follow the layout direction.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
        }
    }


    public static <T extends View> void applyRtlLayout(T view, boolean hasPadding) {
        if (view == null) {
            return;
        }
        // Works like setViewDirection but reads the application locale; hasPadding false forces
        // LTR.
        if (isApi17OrLater()) {
            if (hasPadding) {
                if (isRtlLayout()) {
                    view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                } else {
                    view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                }
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    public static <T extends View> void setRoundedBackground(T view, float[] radiis, int color) {
        if (view == null) {
            return;
        }

        // The radii array takes eight values, an x and a y radius per corner, starting at top-left
        // and going clockwise.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(radiis);
        //solid color
        drawable.setColor(color);

        view.setBackground(drawable);
    }

    private static String[] getSupportedAbis() {
        // On API 21 and up, the app's primary ABI is read from the hidden primaryCpuAbi field of
        // ApplicationInfo. Older levels report the device's two ABI strings. A failed lookup
        // returns null.
        String[] abis = null;
        try {
            PackageManager pm = AppProvider.getAppContext().getPackageManager();
            if (pm != null) {
                ApplicationInfo appInfo = pm.getApplicationInfo(AppProvider.getAppPackageName(), 0);
                if (appInfo != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Field field = ApplicationInfo.class.getField("primaryCpuAbi");
                        field.setAccessible(true);
                        String val = (String) field.get(appInfo);
                        abis = new String[] {val};
                    } else {
                        abis = new String[] {Build.CPU_ABI, Build.CPU_ABI2};
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return abis;
    }

    /**
     * Set or unset the short-edges display cutout mode of the window.
     */
    public static void setCutoutMode(Window window, boolean isNotch) {
        if (window == null) {
            return;
        }
        final WindowManager.LayoutParams attributes = window.getAttributes();
        // The values 1 and 0 are LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES and
        // LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT. The attributes are written back only when the
        // mode changes, which avoids a needless window update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && attributes.layoutInDisplayCutoutMode != (isNotch ? 1 : 0)) {
            attributes.layoutInDisplayCutoutMode = isNotch ? 1 : 0;
            window.setAttributes(attributes);
        }
    }

    public static boolean isSpecialUiMode(Context context) {
        int uiMode = context.getResources().getConfiguration().uiMode;
        // Compares the whole uiMode value, type and night bits together, so any extra bit makes
        // the test false.
        return uiMode == 33 || uiMode == 44;
    }

    public static void toggleSoftKeyboard(Context context, final EditText editText, boolean show) {
        if (editText != null) {
            // Showing makes the field focusable, takes focus, toggles the input method and then
            // forces it open. Hiding uses the field's window token, then drops focus. A null field
            // does nothing, and failures are printed.
            try {
                InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (show) {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                    manager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    manager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                } else {
                    manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    editText.clearFocus();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final String encodedConfig = "wovCisOZwrTDlsKuwofCrMKZwqfCmsOQwoXCiMKTw5Y=";

    /**
     * The form most callers use of {@link #isNullOrEmpty(String)}.
     */
    public static boolean isEmpty(String value) {
        // Applies the same rules as isNullOrEmpty, including treating "null" as empty.
        return isNullOrEmpty(value);
    }

    /**
     * The same as {@link #isRtlLayout()}; isLayoutRTL and isLayoutRtl are its other names.
     */
    public static boolean isRtl() {
        return isRtlLayout();
    }

    /**
     * The same as {@link #isRtlContext(Context)}.
     */
    public static boolean isRtl(Context context) {
        return isRtlContext(context);
    }

    public static boolean isLayoutRTL() {
        return isRtlLayout();
    }

    public static boolean isLayoutRtl() {
        return isRtlLayout();
    }

    /**
     * Screen width in portrait: the shorter side of the display, whatever the current orientation.
     */
    public static int getPortraitWidth(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Display metrics follow the current rotation, so taking the minimum makes a 1920x1080
        // screen give 1080 in either orientation.
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Screen width in landscape: the longer side of the display, whatever the current orientation.
     */
    public static int getLandscapeWidth(Context context) {
        android.util.DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Taking the maximum makes a 1080x1920 screen give 1920 in either orientation.
        return Math.max(dm.widthPixels, dm.heightPixels);
    }

    /**
     * Whether the room buttons use the new multi-language style backgrounds; it starts as false.
     */
    private static boolean newButtonStyle;

    /**
     * A process-wide flag that is lost on restart and is read and written without synchronization.
     */
    public static boolean isNewButtonStyle() {
        return newButtonStyle;
    }

    public static void setNewButtonStyle(boolean newStyle) {
        newButtonStyle = newStyle;
    }

    /**
     * Gives the view a solid background of the color with the corner radii (eight values, an x and
     * a y radius per corner, as GradientDrawable takes them).
     */
    public static void setRoundBackground(View view, float[] radii, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadii(radii);
        view.setBackground(drawable);
    }

    /**
     * Lays the text out in the direction of the current layout, so mixed-script text lines up
     * with its neighbours in right-to-left languages too.
     */
    public static void adjustTextDirection(android.widget.TextView textView) {
        if (textView == null) {
            return;
        }
        // Sets only the direction; alignment is left to the caller, as initEditText does.
        textView.setTextDirection(isRtl() ? android.view.View.TEXT_DIRECTION_RTL : android.view.View.TEXT_DIRECTION_LTR);
    }

    /**
     * Sets an input field up for the current layout direction: text and cursor start on the
     * reading side, also in right-to-left languages.
     */
    public static void initEditText(android.widget.EditText editText) {
        if (editText == null) {
            return;
        }
        adjustTextDirection(editText);
        // View-start alignment puts text and cursor on the right in RTL and on the left otherwise.
        editText.setTextAlignment(android.view.View.TEXT_ALIGNMENT_VIEW_START);
    }
}
