/*
 * Callback contract a card list uses to report card clicks, action clicks and each bind of a
 * LiveVideoView.
 */
package com.dallevex.nimo.common.widget.videocard

import android.view.View
import com.calnorel.wup.nimo_buss.LiveVideoView

interface OnVideoCardItemListener {
    fun onItemClick(v: View, position: Int, item: LiveVideoView)
    fun onItemAction(item: LiveVideoView)
    fun onItemBind(v: View, position: Int, item: LiveVideoView)
}
