/*
 * Base for helpers that drive a sticky view: the host sets container, then feeds it adapter
 * positions and message events.
 */
package com.dallevex.nimo.living_room.ui.widget.chatVip

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.event.LivingRoomMessageEvent

abstract class AbsStickyHelper {
    var container: ViewGroup? = null

    abstract fun bindAdapter(adapter: RecyclerView.Adapter<*>, firstVisibleItem: Int)

    abstract fun handleEvent(event: LivingRoomMessageEvent<*>?)

}
