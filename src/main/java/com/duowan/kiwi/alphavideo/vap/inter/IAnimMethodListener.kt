package com.duowan.kiwi.alphavideo.vap.inter

import android.graphics.SurfaceTexture

/**
 * The owner of an AnimPlayer: gives the texture to draw on and its size, and is told when a new
 * playback clears the released state.
 */
interface IAnimMethodListener {
    val surfaceTexture: SurfaceTexture?
    val width: Int
    val height: Int
    fun release2()
}
