/*
 * Feeds a slide layout with three views: an inflated previous panel and next panel around a center
 * view supplied by the caller. Sliding and looping are both switched off here. The previous side
 * is always enabled, and the next side opens only while the room's template type is 3 and the user
 * holds a seat.
 */
package com.dallevex.nimo.living_room.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dallevex.nimo.commons.views.widget.slideLayout.SlideAdapter
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager

class LivingShowSlidePageAdapter(private val centerView: View) : SlideAdapter {

    override fun createPrevView(context: Context, parent: ViewGroup): View {
        // Inflated without a parent, so the result is not attached to the container here.
        return LayoutInflater.from(context).inflate(R.layout.living_show_slide_prev_view, null)
    }

    override fun createNextView(context: Context, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(R.layout.living_show_slide_next_view, null)
    }

    override fun createCurrentView(context: Context, parent: ViewGroup): View {

        return centerView
    }

    override fun isNextEnabled(): Boolean {
        return LivingRoomManager.getInstance().roomProperty.getPropertiesValue() != null
                && LivingRoomManager.getInstance().roomProperty.getPropertiesValue().templateType == 3
                && LivingAudioManager.getInstance().isSelfOnSeat()
    }

    override fun isPrevEnabled(): Boolean {
        return true
    }

    override fun isLoopEnabled(): Boolean {
        return false
    }

    override fun isSlideEnabled(): Boolean {
        return false
    }
}
