/*
 * Shows one live-house program's anchor (avatar, nickname and a follow icon) from a layout
 * inflated into this RelativeLayout at construction. bindAnchor stores the item and fills the
 * views, and updateFollowState both toggles the follow icon and writes the 1/0 follow flag back
 * into that stored item. Clicks on the whole view and on the follow icon go to callback, and the
 * follow click takes the uid and room id from the stored item.
 */
package com.dallevex.nimo.living_room.ui.livehouse

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.living_room.R
import com.calnorel.wup.nimoomslivehouse.LiveHouseShowItemInfo

class LiveHouseProgramInfoView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attributeSet, defStyleAttr), View.OnClickListener {

    private lateinit var rootView: View
    private lateinit var coverView: AvatarView
    private lateinit var anchorNameView: TextView
    private lateinit var followView: ImageView

    /**
     * Set by bindAnchor and changed in place by updateFollowState, so the caller's item object
     * sees the new follow flag.
     */
    var currentProgramAnchor: LiveHouseShowItemInfo? = null
    var callback: Callback? = null

    init {
        initViews()
    }

    private fun initViews() {
        // Inflating with this as root attaches the layout and returns this view, so rootView is
        // this layout and its listener covers the whole area.
        rootView = View.inflate(context, R.layout.live_house_program_anchor_info_layout, this)
        coverView = rootView.findViewById(R.id.iv_cover)!!
        anchorNameView = rootView.findViewById(R.id.tv_anchor_name)!!
        followView = rootView.findViewById(R.id.iv_follow_anchor)!!
        rootView.setOnClickListener(this)
        coverView.setOnClickListener(this)
        followView.setOnClickListener(this)
    }

    fun bindAnchor(anchorItemInfo: LiveHouseShowItemInfo){
        currentProgramAnchor = anchorItemInfo
        coverView.setAvatar(anchorItemInfo.sAvatar)
        anchorNameView.text = anchorItemInfo.sNickname
        updateFollowState(anchorItemInfo.iIsFollow == 1)
    }

    /**
     * The icon is shown only while not followed; updateFollowState(true) hides it and sets
     * iIsFollow to 1. Before any bindAnchor only the visibility changes.
     */
    fun updateFollowState(isFollow: Boolean){
        if(!isFollow) {
            followView.visibility = View.VISIBLE
            currentProgramAnchor?.iIsFollow = 0
        } else {
            followView.visibility = View.GONE
            currentProgramAnchor?.iIsFollow = 1
        }
    }

    interface Callback{
        fun onRootClick(v : View)
        fun onFollowClick(uid: Long,roomId: Long, v : View)
    }

    override fun onClick(v: View) {
        when(v.id) {
            rootView.id -> {
                callback?.onRootClick(v)
            }
            R.id.iv_cover -> {

            }
            // Does nothing until an anchor has been bound, since the uid and room id come from
            // currentProgramAnchor.
            R.id.iv_follow_anchor -> {
                currentProgramAnchor?.run {
                    callback?.onFollowClick(lUid, lRoomId, v)
                }
            }
        }
    }

}
