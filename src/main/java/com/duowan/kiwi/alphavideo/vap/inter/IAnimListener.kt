/*
 * Callbacks from AnimPlayer on playback start, completion, failure and decoder release; errorType
 * is an ERROR_TYPE code.
 */
package com.duowan.kiwi.alphavideo.vap.inter

import com.duowan.kiwi.alphavideo.vap.AnimConfig

interface IAnimListener {
    fun onVideoStart()
    fun onVideoRender(frameIndex: Int, config: AnimConfig?)
    fun onVideoComplete()
    fun onVideoDestroy()
    fun onFailed(errorType: Int, errorMsg: String?)
}
