/*
 * Groups static helpers for React Native pages: preference names and page URLs, a React Native
 * version check, status bar height, toasts, and app version queries. clearOnVersionChange compares
 * a version code stored in shared preferences with one derived from getRnVersion. When they
 * differ, it stores the new code and clears the bundle manager's sandbox configs. The version
 * helpers fall back to fixed strings when lookup fails, so their callers always get a value.
 */
package com.dallevex.nimo.react.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import com.facebook.react.modules.systeminfo.ReactNativeVersion
import com.dallevex.hybrid.react.HYReact
import com.dallevex.hybrid.react.ReactLog
import com.dallevex.hybrid.react.pkg.HYRNBundleManager
import com.dallevex.hybrid.react.utils.ThreadCenter
import kotlin.jvm.JvmStatic

object NimoRnUtil {

    const val PREFERENCE_NAME = "preference_rn_setting"
    const val KEY_ENABLE_RN = "sp_key_enable_rn"
    /**
     * 直播结束 URL
     */
    const val KEY_WEB_LIVE_END_URL = "sp_key_web_live_end_url"
    const val LIVE_END_URL = "https://article.app.example/rn/liveend/index.html?_lang=1033"
    const val LIVE_END_TEST_URL = "https://article-test.app.example/rn/liveend/index.html?_lang=1033"

    /*
    关注列表，订阅者和订阅列表
     */
    const val KEY_WEB_SUBSCRIBERS_URL = "sp_key_web_subscribers_url"
    const val SUBSCRIBERS_URL = "https://article.app.example/rn/subscribers/index.html?_lang=1033&_theme=1"
    const val SUBSCRIBERS_TEST_URL = "https://article-test.app.example/rn/subscribers/index.html?_lang=1033&_theme=1"
    private const val KEY_RN_VERSION_CODE = "sp_key_rn_version_CODE"



    fun clearOnVersionChange(context: Context) {
        try {
            val preference = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            // The default of 0 makes the first run always count as a change and store the current
            // code.
            val oldVersionCode = preference.getInt(KEY_RN_VERSION_CODE, 0)
            val newVersionCode = rnVersionCode
            ReactLog.logDebug("dq-rn", "old=$oldVersionCode,new=$newVersionCode")
            if(newVersionCode != oldVersionCode) {
                val editor = preference.edit()
                editor.putInt(KEY_RN_VERSION_CODE, newVersionCode)
                editor.apply()
                // Reading isBundleReady inside this string runs clearSandboxConfigs, so this log
                // line is what actually performs the clear. Dropping it would stop the clearing.
                ReactLog.logDebug("dq-rn", "clear " + isBundleReady)
            }
        } catch (e: Exception) {
            // A failure before apply leaves the stored code unchanged, so the comparison runs
            // again on the next call.
            ReactLog.logError("dq-rn", "error clear %s", e)
        }
    }

    /**
     * Every read of this property calls clearSandboxConfigs and returns its result.
     */
    @JvmStatic
    val isBundleReady: Boolean
        get() = HYRNBundleManager.getInstance().clearSandboxConfigs()


    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        try {
            val resources = context.resources
            // If the resource is not found, getIdentifier returns 0, getDimensionPixelSize then
            // throws, and the method falls through to return 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun showToast(context: Context?, s: String?) {
        // Posting to the main handler lets this be called from any thread. A null context is
        // checked only when the runnable runs.
        ThreadCenter.mainHandler().post(Runnable {
            if (context != null) {
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
            }
        })
    }

    @JvmStatic
    val isAppInitialized: Boolean
        get() = try {
            // The result is discarded; only whether this call throws decides if the app counts as
            // initialized.
            HYReact.getApplication()
            true
        } catch (e: Exception) {
            Log.d("ReactRouter", "dq-rn error:" + e.message)
            false
        }

    private val rnVersionCode: Int
        get() {
            return try {
                val version = rnVersion
                // "0.62.2" -> 622
                Integer.parseInt(version.replace(".", ""))
            } catch (e: Exception) {
                e.printStackTrace()
                // This fallback equals the code derived from the fallback version string "0.62.2".
                622
            }
        }

    /**
     * Renaming the JVM getter avoids a signature clash with the getRnVersion() function declared
     * below.
     */
    @get:JvmName("getRnVersionValue")
    private val rnVersion: String
        get() = getRnVersion()

    fun getRnVersion(): String {
        return try {
            val versionInfo = ReactNativeVersion.VERSION
            // A missing key fails the !! check and a non-Int value fails the cast; both are caught
            // and give "0.62.2".
            val major: Int = (versionInfo["major"] as Int?)!!
            val minor = (versionInfo["minor"] as Int?)!!
            val patch: Int = (versionInfo["patch"] as Int?)!!
            major.toString() + "." +
                    minor.toString() + "." +
                    patch
        } catch (e: Exception) {
            e.printStackTrace()
            "0.62.2"
        }
    }

    fun getAppVersionName(context: Context): String {
        return try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            // A null versionName becomes "", which isSnapshotVersion treats as a snapshot. A
            // lookup failure gives "0.0.1", which it does not.
            packageInfo.versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            "0.0.1"
        }
    }

    @JvmStatic
    fun isSnapshotVersion(context: Context): Boolean {
        val versionName = getAppVersionName(context)
        // Only the all-caps and all-lowercase spellings match. For example, "1.2.0-SNAPSHOT" is
        // true, while "1.2.0-Snapshot" is false.
        return TextUtils.isEmpty(versionName) || versionName.contains("SNAPSHOT") ||
                versionName.contains("snapshot")
    }


}
