/*
 * Shows a user's channel games as a horizontal list. init inflates the layout and attaches a fresh
 * UserChannelItemAdapter with a horizontal LinearLayoutManager. setChannels copies the given games
 * into an owned list and passes that list, together with the channel id, to the adapter.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.adapter.UserChannelItemAdapter
import com.calnorel.wup.nimo_buss.GameEntity

class PersonalChannelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var view: View? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: UserChannelItemAdapter? = null
    /**
     * Created on the first non-null list and reused afterwards, so the adapter always receives the
     * same list instance.
     */
    private var games: ArrayList<GameEntity>? = null
    private var channelId: Long? = 0

    init {
        initViews()
    }

    /**
     * A null list stores the new channel id but returns before refreshAdapter, so the adapter
     * keeps the old id and games until a later non-null call.
     */
    fun setChannels(channelId: Long? = 0, list: ArrayList<GameEntity>?) {
        this.channelId = channelId

        if (list == null) {
            return
        }
        if (games == null) {
            games = ArrayList<GameEntity>()
        }
        // Copying means later changes to the caller's list do not reach the adapter. An empty list
        // clears the shown games.
        games?.clear()
        games?.addAll(list)
        refreshAdapter()
    }

    private fun initViews() {
        view = inflate(context, R.layout.personal_channel_view, this)
        recyclerView = view?.findViewById(R.id.recyclerview)
        adapter = UserChannelItemAdapter(context)
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView?.adapter = adapter
    }

    private fun refreshAdapter() {
        adapter?.updateData(channelId, games)
    }
}
