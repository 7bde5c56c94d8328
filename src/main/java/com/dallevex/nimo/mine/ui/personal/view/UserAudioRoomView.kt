/*
 * Shows a user's rooms in a four-column grid, with a more link that opens PersonalRoomListActivity
 * for that user. initView builds the grid and the link once. updateRooms then stores the listener
 * and the user id, copies the rooms, and pushes all three to the adapter through refreshAdapter.
 */
package com.dallevex.nimo.mine.ui.personal.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.activity.PersonalRoomListActivity
import com.dallevex.nimo.mine.ui.personal.adapter.UserAudioRoomItemAdapter
import com.dallevex.nimo.utils.DensityUtil
import com.calnorel.wup.nimo_buss.LiveRoomView

/**
 * 开口说话
 */
class UserAudioRoomView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var roomList: ArrayList<LiveRoomView>? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: UserAudioRoomItemAdapter? = null
    var view: View? = null
    private var goRoomListener: UserAudioRoomItemAdapter.IPersonalGoRoom? = null
    private var moreLayout: LinearLayout? = null
    private var udbId: Long? = 0L
    /**
     * Computed from the application context during property initialization. That runs before the
     * init block below, so initView already sees the value.
     */
    private var spacing: Int = DensityUtil.dpToPx(NiMoApplication.getContext(), 8F)

    init {
        this.initView()
    }

    /**
     * 更新直播间数据
     */
    fun updateRooms(udbId: Long? = 0L, list: List<LiveRoomView>?, goRoomListener: UserAudioRoomItemAdapter.IPersonalGoRoom?) {
        // The listener and udbId are stored before the null check. A call with a null list
        // therefore still changes the id the more link uses, while the rooms shown stay as they
        // were.
        this.goRoomListener = goRoomListener
        this.udbId = udbId
        if (list == null) return
        if (roomList == null) roomList = ArrayList()
        roomList?.clear()
        roomList?.addAll(list)
        refreshAdapter()
    }


    private fun initView() {
        view = View.inflate(context, R.layout.personal_user_audio_room_view, this)
        moreLayout = view?.findViewById(R.id.more_layout)
        recyclerView = view?.findViewById(R.id.recyclerview)
        // goRoomListener is still null when the adapter is built, and the listener reaches the
        // adapter only through setRooms in refreshAdapter.
        adapter = UserAudioRoomItemAdapter(context, goRoomListener)
        recyclerView?.layoutManager = GridLayoutManager(context, 4)
        recyclerView?.addItemDecoration(ItemSpacingDecoration(0, spacing))
        recyclerView?.adapter = adapter

        moreLayout?.setOnClickListener(OnClickListener {
            val intent = Intent(context, PersonalRoomListActivity::class.java)
            val bundle = Bundle()
            // udbId is read at click time, so the extra carries the latest stored id, and a null
            // id becomes 0.
            bundle.putLong("userUdbId", udbId?:0)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        })
    }

    private fun refreshAdapter() {
        // Each refresh passes the current id, list and listener together, so the adapter always
        // gets all three from the same update.
        adapter?.setRooms(udbId, roomList, goRoomListener)
    }

}
