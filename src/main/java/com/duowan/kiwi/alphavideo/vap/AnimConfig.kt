package com.duowan.kiwi.alphavideo.vap

/**
 * Size of the played animation: the decoded video is twice as wide as the visible frame, colour
 * and alpha sitting side by side.
 */
class AnimConfig {
    var videoWidth = 0
    var videoHeight = 0
    val width: Int
        get() = videoWidth / 2
    val height: Int
        get() = videoHeight
}
