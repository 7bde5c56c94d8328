/*
 * Reads device facts from Build, the default Locale and the display, and checks for root by
 * looking for an su binary. Each getter that can fail catches the exception, prints it and returns
 * an empty string, so callers get text rather than an error.
 */
package com.dallevex.nimo.utils

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import java.io.File
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * 获取客户端设备的一些相关信息，包括机型，厂商、语言、分辨率、密度、机型名字等
 */

object DeviceInfoUtils {


    //厂商
    fun getManufacturer(): String {
        try {
            return Build.MANUFACTURER
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyValue
    }

    /**
     * 语言
     * ISO Language Code.
     */
    fun getLanguage(): String {
        try {
            return Locale.getDefault().getLanguage()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyValue
    }

    /**
     * Fallback result for the Build and Locale getters; the object is initialized before any
     * getter runs, so its place below them does not matter.
     */
    private val emptyValue = ""

    //机型
    fun getModel(): String {
        try {
            return Build.MODEL
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyValue
    }

    //机型名字
    fun getDevice(): String {
        try {
            return Build.DEVICE
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    // 品牌
    @JvmStatic
    fun getBrand():String {
        try {
            return Build.BRAND
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    @JvmStatic
    fun init() {
    }

    /**
     * 是否Root
     */
    fun isRooted(): Boolean {
        // Root is assumed when a file named su exists in any listed directory, e.g. /system/xbin/
        // plus su gives /system/xbin/su; the first hit ends the loop.
        var isRooted = false
        val binPaths = arrayOf(
                "/sbin/",
                "/system/bin/",
                "/system/xbin/",
                "/system/sd/xbin/",
                "/system/bin/failsafe/",
                "/data/local/xbin/",
                "/data/local/bin/",
                "/data/local/")

        for (path in binPaths) {
            val file = File(path + "su")
            if (file != null && file.exists()) {
                isRooted = true
                break
            }
        }

        return isRooted
    }

    /**
     * 获得当前手机分辨率
     */
    fun getScreenResolution(context: Context): String {
        // Returns width*height in pixels, such as 1080*2340; any exception gives an empty string.
        val emptyValue = ""
        var screenResolution: String
        try {
            val wm = context
                    .getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display = wm.defaultDisplay
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            screenResolution = (metrics.widthPixels.toString() + "*"
                    + metrics.heightPixels)
        } catch (e: Exception) {
            e.printStackTrace()
            screenResolution = ""
        }
        if (screenResolution.isNotEmpty()) {
            return screenResolution
        }

        return emptyValue
    }

    //屏幕密度等级
    fun getDensityBucket(context: Context?): String {
        if (context == null) {
            return ""
        }
        // Uses the context's resources, not the WindowManager path used for the resolution.
        val density = context.resources.displayMetrics.densityDpi
        var bucket = ""
        // densityDpi must equal one of these constants exactly; a value such as 420 matches none
        // and the empty bucket is returned, while 480 gives XXHDPI. A null context also returns
        // empty.
        when (density) {
            DisplayMetrics.DENSITY_TV -> bucket = "TVDPI"
            DisplayMetrics.DENSITY_LOW -> bucket = "LDPI"
            DisplayMetrics.DENSITY_MEDIUM -> bucket = "MDPI"
            DisplayMetrics.DENSITY_HIGH -> bucket = "HDPI"
            DisplayMetrics.DENSITY_XHIGH -> bucket = "XHDPI"
            DisplayMetrics.DENSITY_400 -> bucket = "XMHDPI"
            DisplayMetrics.DENSITY_XXHIGH -> bucket = "XXHDPI"
            DisplayMetrics.DENSITY_XXXHIGH -> bucket = "XXXHDPI"
        }
        return bucket
    }
}
