/*
 * Shows a dialog of up to three recommended rooms, filling a fixed card of views for each
 * AbTestRecommendInfo. createContentView inflates the layout and groups each card's views into an
 * array indexed by field. It then logs one show event with the item count and each slot's live or
 * replay type, hides the shape views of unused slots and passes each of the first three items to
 * bindRoomCard. bindRoomCard fills a card for a live or playback item and sets a click on the room
 * image that logs a click event, opens the living room and dismisses the dialog. playbackType
 * supplies the type label that both events use.
 */
package com.dallevex.nimo.home.ui.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.common.widget.shape.NiMoShapeView
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.home.R
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.AbTestRecommendInfo
import com.calnorel.wup.nimo_buss.RoomScreenshotsView
import huya.com.image.config.ImageRequestUrlReplace
import huya.com.image.manager.ImageLoadManager

class NewUserFromAdDialog : BaseDialog {
    /**
     * Only the first three are shown; an empty list logs nothing and leaves all three slots
     * unbound and visible.
     */
    private val items: ArrayList<AbTestRecommendInfo>

    constructor(activity: Activity?, items: ArrayList<AbTestRecommendInfo>) : super(activity) {
        this.items = items
        setCanceledOnTouchOutside(true)
    }

    override fun createContentView(activity: Activity, inflater: LayoutInflater): View {
        val contentView = inflater.inflate(R.layout.nm_new_user_from_ad_dialog, null)
        // Every lookup is asserted non-null with !!, so a layout missing any of these ids throws
        // NullPointerException here.
        val r1_room_image = contentView.findViewById<ImageView>(R.id.iv_room1)!!
        val r2_room_image = contentView.findViewById<ImageView>(R.id.iv_room2)!!
        val r3_room_image = contentView.findViewById<ImageView>(R.id.iv_room3)!!
        val r1_game_name = contentView.findViewById<TextView>(R.id.game_name1)!!
        val r2_game_name = contentView.findViewById<TextView>(R.id.game_name2)!!
        val r3_game_name = contentView.findViewById<TextView>(R.id.game_name3)!!
        val r1_anchor_avatar = contentView.findViewById<ImageView>(R.id.iv_avatar1)!!
        val r2_anchor_avatar = contentView.findViewById<ImageView>(R.id.iv_avatar2)!!
        val r3_anchor_avatar = contentView.findViewById<ImageView>(R.id.iv_avatar3)!!
        val r1_room_icon_image = contentView.findViewById<ImageView>(R.id.viewer_count_icon1)!!
        val r2_room_icon_image = contentView.findViewById<ImageView>(R.id.viewer_count_icon2)!!
        val r3_room_icon_image = contentView.findViewById<ImageView>(R.id.viewer_count_icon3)!!
        val r1_room_viewer_count = contentView.findViewById<TextView>(R.id.tv_count_icon1)!!
        val r2_room_viewer_count = contentView.findViewById<TextView>(R.id.tv_count_icon2)!!
        val r3_room_viewer_count = contentView.findViewById<TextView>(R.id.tv_count_icon3)!!
        val r1_room_name = contentView.findViewById<TextView>(R.id.tv_room_name1)!!
        val r2_room_name = contentView.findViewById<TextView>(R.id.tv_room_name2)!!
        val r3_room_name = contentView.findViewById<TextView>(R.id.tv_room_name3)!!

        val r1_live_icon = contentView.findViewById<ImageView>(R.id.iv_icon1)!!
        val r2_live_icon = contentView.findViewById<ImageView>(R.id.iv_icon2)!!
        val r3_live_icon = contentView.findViewById<ImageView>(R.id.iv_icon3)!!

        val r1_shape_view = contentView.findViewById<NiMoShapeView>(R.id.sv_room1)!!
        val r2_shape_view = contentView.findViewById<NiMoShapeView>(R.id.sv_room2)!!
        val r3_shape_view = contentView.findViewById<NiMoShapeView>(R.id.sv_room3)!!

        contentView.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }

        // The order inside each array is what bindRoomCard reads by index: 0 room image, 1 game
        // name, 2 avatar, 3 viewer icon, 4 viewer count, 5 room name, 6 live icon, 7 shape view;
        // reordering breaks its casts.
        val roomOne = arrayOf(r1_room_image, r1_game_name, r1_anchor_avatar, r1_room_icon_image, r1_room_viewer_count, r1_room_name, r1_live_icon, r1_shape_view)
        val roomTwo = arrayOf(r2_room_image, r2_game_name, r2_anchor_avatar, r2_room_icon_image, r2_room_viewer_count, r2_room_name, r2_live_icon, r2_shape_view)
        val roomThree = arrayOf(r3_room_image, r3_game_name, r3_anchor_avatar, r3_room_icon_image, r3_room_viewer_count, r3_room_name, r3_live_icon, r3_shape_view)
        val room = arrayOf(roomOne, roomTwo, roomThree)
        var list: List<AbTestRecommendInfo> = items
        val size = list.size
        // 埋点
        if (size > 0) {
            val map = HashMap<String, String>()
            // fill_in_num is the full count, even above three, while only indexes 0 to 2 get a
            // position key; five items log fill_in_num 5 and three position types.
            map["fill_in_num"] = size.toString()
            for ((index, item) in list.withIndex()) {
                when(index) {
                    0 -> {
                        map["position_1_type"] = playbackType(item.isPlayback)
                    }
                    1 -> {
                        map.put("position_2_type", playbackType(item.isPlayback))

                    }
                    2 -> {
                        map.put("position_3_type", playbackType(item.isPlayback))
                    }
                }
            }
            DataTrackerManager.getInstance().onEvent("sys/show/nonorganic_group_recommend_popup", map)
        }
        // One item hides slots two and three, two items hide slot three, and three or more keep
        // all slots.
        if (size == 1) {
            r2_shape_view.visibility = View.GONE
            r3_shape_view.visibility = View.GONE
        } else if (size == 2) {
            r3_shape_view.visibility = View.GONE
        }
        // The list is cut to three, but size keeps the original count, so each click event also
        // reports the full count.
        if (size > 3) {
            list = list.subList(0, 3)
            for (index in list.withIndex()) {
                bindRoomCard(index.index, size, index.value, room[index.index])
            }
        } else {
            // This range check skips binding entirely when the list is empty.
            if (size in 1..3) {
                for (index in list.withIndex()) {
                    bindRoomCard(index.index, size, index.value, room[index.index])
                }
            }
        }
        return contentView
    }

    /**
     * 绑定房间数据
     */
    private fun bindRoomCard(position: Int, size: Int, item: AbTestRecommendInfo, room: Array<View>) {
        // 房间类型名称
        (room[1] as TextView).text = item.roomTypeName
        // 头像
        if (!TextUtils.isEmpty(item.getAnchorAvatarUrl())) {
            // TextUtils.isEmpty also treats null as empty, so the avatar keeps its layout image
            // without a URL.
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(item.getAnchorAvatarUrl()).into(room[2])
        }
        val radius = NiMoApplication.getContext().resources.getDimension(R.dimen.nm_social_img_icon)
        // Two zeros followed by two copies of the dimension are passed to CornersDrawable for the
        // badge background.
        val radii = floatArrayOf(0f, 0f, radius, radius)
        // Only isPlayback 0 and 1 are handled; any other value leaves the viewer icon, count, room
        // image and badge as laid out, while playbackType still labels it replay.
        if (item.isPlayback == 0) {
            // live
            (room[3] as ImageView).setImageResource(R.drawable.nm_icon_video_live_reddot)
            (room[4] as TextView).setText(NumberConvertUtil.formatCountUpperSuffix(item.getViewerNum()))
            // Uses the first screenshot whose key equals 2; if none matches or its URL is null,
            // the room image is not loaded.
            val screenshot = item.roomScreenshots?.firstOrNull { it.getScreenshotKey() == 2 }
            screenshot?.getUrl()?.let {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance() as ImageRequestUrlReplace).url(it).into(room[0])
            }
            (room[6] as ImageView).setImageResource(R.drawable.nm_live_state_icon)
            val liveShape = CornersDrawable(ResourceUtils.getColor(R.color.color_ff2f45), radii)
            (room[6] as ImageView).setBackgroundDrawable(liveShape)
        } else if (item.isPlayback == 1){
            // playback
            (room[3] as ImageView).setImageResource(R.drawable.ic_home_play_count)
            (room[4] as TextView).setText(NumberConvertUtil.formatCountUpperSuffix(item.getPlayCount()))
            // Playback items take their image from showScreenshots rather than roomScreenshots,
            // loaded only when it is non-null.
            item.showScreenshots?.let {
                ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(item.showScreenshots).into(room[0])
            }
            (room[6] as ImageView).setImageResource(R.drawable.nm_play_back_icon_white)
            // Playback uses a white badge background and live uses color_ff2f45, both with the
            // same radii.
            val playBackShape = CornersDrawable(ResourceUtils.getColor(R.color.white), radii)
            (room[6] as ImageView).setBackgroundDrawable(playBackShape)
        }
        // 主播昵称
        (room[5] as TextView).text = item.nickName
        // 房间事件
        room[0].setOnClickListener {
            val event = HashMap<String, String>()
            // position is zero-based, so the event reports 1 to 3.
            event["position"] = (position + 1).toString()
            event["type"] = playbackType(item.isPlayback)
            event["fill_in_num"] = size.toString()
            DataTrackerManager.getInstance().onEvent("usr/click/nonorganic_group_recommend_popup", event)
            val intent = Intent()
            // The target activity is named by a string, so a wrong name shows up only when a card
            // is tapped.
            intent.setClassName(getActivity() as Context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
            val bundle = Bundle()
            bundle.putLong("roomId", item.roomId)
            bundle.putLong("anchorId", item.anchorId)
            // The room_type_list key carries the single roomType value of this item.
            bundle.putLong("room_type_list", item.roomType)
            bundle.putString("from", "nonorganic_group_recommend_popup")
            // Same key-2 screenshot lookup as the live image, but done for any item type; when
            // found, its URL travels as loading_pic_url.
            val roomScreenshotsView: RoomScreenshotsView? = item.getRoomScreenshots()?.firstOrNull { it.getScreenshotKey() == 2 }
            roomScreenshotsView?.let {
                bundle.putString("loading_pic_url", roomScreenshotsView.url)
            }
            intent.putExtras(bundle)
            LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(getActivity() as Context, intent)
            // dismiss runs as soon as gotoLivingRoomWithConfirm returns.
            dismiss()
        }
    }

    /**
     * Every value other than 0, including 1 and unhandled values, maps to replay.
     */
    private fun playbackType(playback: Int): String {
        return if (playback == 0) {
            "live"
        } else {
            "replay"
        }
    }
}
