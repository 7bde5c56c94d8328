/*
 * Overlays a live room's anchor name, title, avatar, tag and follow button on the explore page and
 * handles taps on them. Callers pass a room to bindRoom, which stores it with its list position
 * and fills the views, or call clearRoom to blank them. Each click handler reads the stored room
 * at tap time and does nothing while none is bound. Avatar and title open the anchor's personal
 * page, the follow button follows or asks the user to log in, and the enter-room area reports a
 * click and opens the living room.
 */
package com.dallevex.nimo.room_list.ui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.tagview.EventTagLayout
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.room_list.ui.utils.EntertainmentDataReporter
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import huya.com.image.manager.ImageLoadManager

class LivePageOverLayView : ConstraintLayout {

    private lateinit var tvAnchorName: TextView
    private lateinit var tvTitle: TextView
    private lateinit var tvFollow: TextView
    private lateinit var ivAvatar: ImageView
    private lateinit var tagLayout: EventTagLayout
    private lateinit var lnEnterRoom: LinearLayout

    private var roomData: LiveRoomView? = null
    private var position = 0
    /**
     * Read once per view from the application context and used as the tag corner radius on every
     * render.
     */
    private val cornerRadius =
        NiMoApplication.getContext().resources.getDimension(R.dimen.dp2)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView(context)
    }

    /**
     * Every constructor ends here: it inflates the overlay layout into this view, caches the child
     * views that rendering and resetting write to, and wires the click listeners.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(com.dallevex.nimo.room_list.R.layout.entertainment_live_overlay, this, true)
        tvAnchorName = findViewById(com.dallevex.nimo.room_list.R.id.tv_anchor_name)!!
        tvTitle = findViewById(com.dallevex.nimo.room_list.R.id.tv_title)!!
        tvFollow = findViewById(com.dallevex.nimo.room_list.R.id.tv_follow)!!
        ivAvatar = findViewById(com.dallevex.nimo.room_list.R.id.iv_avatar)!!
        tagLayout = findViewById(com.dallevex.nimo.room_list.R.id.tag_layout)
        lnEnterRoom = findViewById(com.dallevex.nimo.room_list.R.id.ln_enter_room)!!
        ivAvatar.setOnClickListener {
            openPersonalPage()
        }
        tvTitle.setOnClickListener {
            openPersonalPage()
        }
        tvFollow.setOnClickListener {
            followAnchor()
        }
        lnEnterRoom.setOnClickListener {
            enterRoom()
        }
    }

    fun bindRoom(room: LiveRoomView?, position: Int) {
        roomData = room
        this.position = position
        renderRoom()
    }

    /**
     * Drops the room so later taps are ignored, and shows the placeholder avatar with the follow
     * button and tag hidden.
     */
    fun clearRoom() {
        roomData = null
        resetViews()
    }

    fun setEnterRoomVisibility(visibility: Int) {
        lnEnterRoom.visibility = visibility
    }

    private fun resetViews() {
        tvAnchorName.text = ""
        tvTitle.text = ""
        tvFollow.visibility = View.GONE
        ImageLoadManager.getInstance().with(context)
            .res(R.drawable.place_holder_avatar_circle)
            .asCircle()
            .into(ivAvatar)
        tagLayout.visibility = View.GONE
    }

    private fun renderRoom() {
        roomData?.let { room ->
            tvAnchorName.text = room.anchorName
            tvTitle.text = room.roomTheme
            // The follow button is shown only for anchors not yet followed.
            tvFollow.visibility = if (room.isFollow) View.GONE else View.VISIBLE
            ImageLoadManager.getInstance().with(context)
                .url(room.anchorAvatarUrl)
                .asCircle()
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(ivAvatar)
            // Starts from clear() before setting this room's superscript, corner radius, scale
            // type and activity label, then applies them.
            tagLayout
                .clear()
                .setTextWithType(room.superscriptText, room.superscriptType)
                .setCornerRadius(cornerRadius, 0)
                .setImageScaleType(ImageView.ScaleType.FIT_XY)
                .setActivityLabel(room.activityLabelView)
                .apply()
        }
    }

    private fun enterRoom() {
        roomData?.let { room ->
            // 打点
            EntertainmentDataReporter.reportLiveClick(position, room)
            // 跳转
            val intent = Intent()
            // Targets the living room activity by class name and passes room id, anchor id, room
            // type, template and business type as extras. The launch goes through
            // gotoLivingRoomWithConfirm rather than startActivity.
            intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
            val bundle = Bundle()
            bundle.putString("from", "explore")
            bundle.putLong("roomId", room.id)
            bundle.putLong("anchorId", room.anchorId)
            if (!CommonUtil.isNullOrEmpty(room.roomType.toString())) {
                bundle.putLong("room_type_list", room.roomType)
            }
            bundle.putInt("templateType", room.templateType)
            bundle.putInt("businessType", room.businessType)
            intent.putExtras(bundle)
            LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent)
        }
    }

    /**
     * Reports the avatar click with isLiveRoom false, then opens the anchor's personal page for
     * this room.
     */
    private fun openPersonalPage() {
        roomData?.let { room ->
            EntertainmentDataReporter.reportAvatarClick(room.anchorId, false)
            PersonalUtil.openPersonalWithRoom(context, room.anchorId, room.id, PersonalUtil.FromEnum.FROM_OTHER.ordinal)
        }
    }

    private fun followAnchor() {
        roomData?.let { room ->
            if (UserMgr.getInstance().isLoggedIn) {
                // On success the shared room model is marked as followed, so a later render of the
                // same room keeps the button hidden. The button itself is hidden only if this view
                // still holds that same room object, because the view may have been rebound or
                // cleared before the callback runs.
                LivingRoomUtil.followAnchorWithReport(room.anchorId, room.id,
                    LivingRoomUtil.ContentType.LIVE, "explore") { result ->
                    if (result.isSuccess) {
                        room.isFollow = true
                        if (roomData === room) {
                            tvFollow.visibility = View.GONE
                        }
                        ToastUtil.showShortResource2(R.string.streamer_profile_follow_success)
                    }
                }
            } else {
                // Logged-out users are sent to login instead, with from set to entertainment; the
                // view's context must be an Activity for this cast.
                val bundle = Bundle()
                bundle.putString("from", "entertainment")
                LoginUtil.launchLogin(context as Activity, bundle)
            }
        }
    }

}
