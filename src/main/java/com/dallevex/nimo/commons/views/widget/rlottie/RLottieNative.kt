/*
 * Declares JNI entry points into the native library that RLottie loads. They create animation
 * handles from JSON or a source path, render a frame into a Bitmap, build caches and destroy
 * handles; each returned Long is passed back as ptr.
 */
package com.dallevex.nimo.commons.views.widget.rlottie

import android.graphics.Bitmap

object RLottieNative {

    @JvmStatic
    external fun createWithJson(
        json: String,
        name: String,
        colorReplacement: String,
        params: IntArray
    ): Long

    external fun create(
        src: String,
        width: Int,
        height: Int,
        colorReplacement: IntArray,
        precache: Boolean,
        fitzModifier: Boolean
    ): Long

    @JvmStatic
    external fun destroy(ptr: Long)

    @JvmStatic
    external fun getFrame(ptr: Long, frame: Int, bitmap: Bitmap, w: Int, h: Int, stride: Int): Int


    external fun createCache(ptr: Long, width: Int, height: Int)
}
