/*
 * Reads the app version name, the app version code and the OS release string, returning fixed
 * fallback values instead of throwing.
 */
package huya.com.libcommon.utils

import android.content.Context
import android.os.Build

object SystemUtil {
    @JvmStatic
    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            // A null versionName becomes an empty string, so callers never receive null from a
            // successful lookup.
            versionName =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            // Any lookup failure yields "10000" rather than the empty default.
            versionName = "10000"
        }
        return versionName
    }

    /**
     * 获取当前系统版本号
     */
    @JvmStatic
    val osVersion: String
        get() {
            return try {
                Build.VERSION.RELEASE
            } catch (e: Exception) {
                "unknown"
            }
        }

    fun getAppVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            versionCode =
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            // A failed lookup yields 10000, matching the version-name fallback.
            versionCode = 10000
        }
        return versionCode
    }
}
