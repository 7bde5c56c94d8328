/*
 * Shows a closable card with a title and a horizontal list of recommended anchors, all held by an
 * AnchorAdapter. setViewData fills the title from anchorName and hands the room list to the
 * adapter. updateFollowState and onFollowStateChanged push follow and live-state changes for
 * single anchors into the same adapter. The follow listener is forwarded to the adapter each time
 * it is assigned.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.repository.common.bean.FollowDataInfo
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp

class FollowRecommendedView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    private var adapter: AnchorAdapter? = null
    private var titleView: TextView? = null
    var followListener: AnchorAdapter.IFollowListener? = null
        set(followListener) {
            field = followListener
            adapter?.setFollowListener(followListener)
        }

    /**
     * Must be set before setViewData, since it is formatted into the title there; left unset, the
     * title is built with an empty name.
     */
    var anchorName = ""

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.follow_recommended_layout, this, true)
        val imgClose = view.findViewById<ImageView>(R.id.iv_close)
        titleView = view.findViewById<TextView>(R.id.tv_title)
        val rcvAnchor = view.findViewById<RecyclerView>(R.id.rcv_anchor)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter = AnchorAdapter()
        rcvAnchor.adapter = adapter
        rcvAnchor.layoutManager = layoutManager
        rcvAnchor.addItemDecoration(CommonItemDecoration(12f.dpToPx(), 12f.dpToPx(), 0, 0))
        // Closing only hides the whole card with GONE; the adapter keeps its data, so making the
        // view visible again shows the same list.
        imgClose.setOnClickListener { v -> visibility = View.GONE }
    }

    fun setViewData(data: AnchorAssociateRecommendRsp) {
        titleView?.apply {
            text = String.format(ResourceUtils.string(com.dallevex.nimo.R.string.bigstreamer_related_recommend), anchorName)
        }
        adapter?.setAnchors(data.liveRoomList.liveRoomViewList)
    }

    private fun markFollowed(anchorId: Long) {
        adapter?.addFollowed(anchorId)
    }

    fun updateFollowState(dataInfo: FollowDataInfo) {
        // A followed anchor's id goes to the adapter's addFollowed, an unfollowed one to
        // removeFollowed, so the list can mark each row.
        if (dataInfo.isFollow) {
            markFollowed(dataInfo.anchorId)
        } else {
            markUnfollowed(dataInfo.anchorId)
        }
    }

    private fun markUnfollowed(anchorId: Long) {
        adapter?.removeFollowed(anchorId)
    }

    fun onFollowStateChanged(status: Boolean, anchorUid: Long) {
        val map = HashMap<String, String>();
        // Example: status true with anchorUid 42 records type=live and streameruid=42; status
        // false records type=offlive.
        val type = if (status) {
            "live";
        } else {
            "offlive";
        }
        map["type"] = type
        map["streameruid"] = anchorUid.toString()

        // The adapter is updated before the show event is tracked, and both happen on every call.
        adapter?.setStreamState(status, anchorUid)

        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/bigstreamer_related_follow_recommended", map)

    }
}
