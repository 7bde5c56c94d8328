/*
 * Video list callbacks: one selects a LiveVideoView, one plays at a position.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

import com.dallevex.nimo.mine.ui.personal.bean.StartPersonalPlayer
import com.calnorel.wup.nimo_buss.LiveVideoView

interface IPersonalVideoClickListener {
    fun onVideoSelect(item: LiveVideoView)
    fun onVideoPlay(position: Int, info: StartPersonalPlayer)
}
