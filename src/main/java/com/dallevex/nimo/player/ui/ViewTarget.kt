/*
 * A Glide target that puts the drawable onto the wrapped view's background rather than an image
 * source. Failure and clearing put the error drawable or the placeholder there instead, and either
 * one may be null.
 */
package com.dallevex.nimo.player.ui

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class ViewTarget(view: View) : CustomViewTarget<View, Drawable>(view) {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        view.background = errorDrawable
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        view.background = placeholder
    }
}
