/*
 * Decides whether to show a low-disk dialog by comparing free space on the data partition, in MB,
 * against an A/B-test threshold. If a JSON range config is present, it then also requires
 * inclusive app-version-code and Android SDK matches. The getter also writes free and total MB
 * into the public fields, so read those after calling it. enableForceShow is chained before the
 * getter and replaces the switch, threshold and ranges with fixed values, but only when
 * BuildChannel reports a test environment. Any exception yields false.
 */
package com.dallevex.nimo.common.utils

import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.google.gson.Gson
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager
import com.dallevex.nimo.config.BuildChannel
import com.dallevex.nimo.entity.common.PhoneLowMemoryParams
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.LogUtil
import java.util.regex.Pattern

class PhoneMemoryUtils {
    /**
     * Both MB fields stay 0 until isShouldShowLowDiskMemoryDialog has run.
     */
    var totalSpace = 0.0f
    var diskFreeMemory = 0.0f
    private var forceShow = false

    fun enableForceShow(): PhoneMemoryUtils {
        this.forceShow = true
        return this
    }

    val isShouldShowLowDiskMemoryDialog: Boolean
        // 是否展示弹窗
        get() {
            var result = false
            try {
                //是否强制展示（跳过ab配置）
                val isForceShowABTest: Boolean = forceShow && BuildChannel.isTestEnv()
                val showDialog =
                    if (isForceShowABTest) true else ABTestManager.getInstance()
                        .isShowLowDiskMemoryDialog()
                val showDialogLength =
                    if (isForceShowABTest) 1000000 else ABTestManager.getInstance()
                        .getLowDiskMemoryLength()
                val configString =
                    if (isForceShowABTest) "{\"appVersionCodeMin\":\"10160\",\"appVersionCodeMax\":\"20000\",\"androidMin\":\"21\",\"androidMax\":\"35\"}" else ABTestManager.getInstance()
                        .getLowDiskMemoryParams()
                val availableBytes = getAvailableBytes()
                val totalBytes = totalBytes

                // Bytes divided by 1048576 give MB, e.g. 524288000 bytes → 500.0. Both fields are
                // set before any early return.
                diskFreeMemory = (availableBytes * 1.0f / (1024 * 1024)).toFloat()
                totalSpace = (totalBytes * 1.0f / (1024 * 1024)).toFloat()

                LogUtil.info(
                    TAG,
                    "PhoneMemoryUtils : isAbEnableShowDialog : " + showDialog + ", getLowMemoryLength: " + showDialogLength + ", diskFreeMemory: " + diskFreeMemory + " MB, " + availableBytes * 1.0f / BYTES_PER_GB + " GB, totalSpace: " + totalSpace + " MB, getLowMemoryParams: " + configString
                )

                //开关打开
                if (!showDialog) {
                    return false //开关关闭时不需要比较配置里的版本
                }

                //是否配置了显示弹窗的阈值
                if (showDialogLength <= 0) {
                    return false //不需要展示
                }

                // 阈值
                if (diskFreeMemory >= showDialogLength) {
                    return false //不需要展示
                }

                //是否配置了版本对比
                if (configString.isNullOrEmpty()) {
                    result = true
                    LogUtil.info(TAG, "PhoneMemoryUtils : params empty result $result")
                } else {
                    // This stays false unless the app-version range is present, numeric and
                    // matched, because the SDK check below only runs once it is already true.
                    var isMatchParams = false
                    val params = Gson().fromJson(
                        configString,
                        PhoneLowMemoryParams::class.java
                    )
                    // If parsing yields null, result stays false.
                    if (params != null) {
                        //有配置是否需要弹窗的版本
                        if (isNumeric(params.appVersionCodeMin) && isNumeric(params.appVersionCodeMax)) {
                            invokeIfBothNonNull(
                                params.appVersionCodeMin,
                                params.appVersionCodeMax
                            ) { appVersionMin: String, appVersionMax: String ->
                                val appVersionCode = AppProvider.getAppInfo().getVersionCode()
                                //在允许的版本区间内
                                isMatchParams =
                                    appVersionCode >= appVersionMin.toInt() && appVersionCode <= appVersionMax.toInt()
                            }
                        }

                        //有配置Android版本号
                        if ((isMatchParams && isNumeric(params.androidMin)) && isNumeric(params.androidMax)) {
                            invokeIfBothNonNull(
                                params.androidMin,
                                params.androidMax
                            ) { androidMin: String, androidMax: String ->
                                val sdkInt = Build.VERSION.SDK_INT
                                //在允许的版本区间内
                                isMatchParams =
                                    sdkInt >= androidMin.toInt() && sdkInt <= androidMax.toInt()
                            }
                        }
                        result = isMatchParams
                        LogUtil.info(TAG, "PhoneMemoryUtils : params result $result")
                    }
                }
            } catch (e: Throwable) {
                result = false
                e.printStackTrace()
                LogUtil.info(TAG, "PhoneMemoryUtils : isShouldShowLowDiskMemoryDialog error")
            }
            LogUtil.info(TAG, "PhoneMemoryUtils : return result $result")
            return result
        }

    /**
     * 获取存储空间剩余大小
     *
     */
    private fun getAvailableBytes(): Long {
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        // availableBlocksLong counts only blocks usable by apps and leaves out reserved ones, so
        // this can be lower than the free block count.
        return (stat.availableBlocksLong * stat.blockSizeLong)
    }

    private val totalBytes: Long
        /**
         * 获取存储空间总容量
         *
         */
        get() {
            val stat = StatFs(Environment.getDataDirectory().absolutePath)
            return (stat.blockCountLong * stat.blockSizeLong)
        }

    private fun isNumeric(string: String?): Boolean {
        if (string.isNullOrEmpty()) {
            return false
        }

        val pattern =
            Pattern.compile("-?[0-9]+\\.?[0-9]*")
        val match = pattern.matcher(string)
        return match.matches()
    }

    // 两个参数都不为空时才执行
    private fun <T1, T2, R> invokeIfBothNonNull(first: T1?, second: T2?, block: (T1, T2) -> R): R? {
        // Skips block and returns null if either value is null; the callers here ignore the return
        // value.
        return if (first != null && second != null) block(first, second) else null
    }

    companion object {
        const val TAG = "PhoneMemoryUtils"

        private const val BYTES_PER_KB: Long = 1024
        private const val BYTES_PER_MB = BYTES_PER_KB * 1024 // 1048576L
        /**
         * Used only to show GB in the log message.
         */
        private const val BYTES_PER_GB = BYTES_PER_MB * 1024 // 1073741824L
    }
}
