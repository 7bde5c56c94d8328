package com.duowan.kiwi.alphavideo.vap.inter

import android.graphics.Bitmap
import com.duowan.kiwi.alphavideo.vap.mix.Resource
import com.duowan.kiwi.alphavideo.vap.mix.SrcExt

/**
 * Supplies the images and texts that are mixed into the animation's source slots.
 */
interface IFetchResource {
    fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit)
    fun fetchText(resource: Resource, result: (String?, SrcExt?) -> Unit)
    fun releaseResource(resources: MutableList<Resource>)
}
