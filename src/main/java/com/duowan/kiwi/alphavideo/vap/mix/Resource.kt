package com.duowan.kiwi.alphavideo.vap.mix

import android.graphics.Bitmap

/**
 * One source slot of the animation (an image or a text) and what was fetched for it.
 */
class Resource(val id: String, val type: String, val tag: String) {
    var bitmap: Bitmap? = null
    var text: String? = null
    var ext: SrcExt? = null
}
