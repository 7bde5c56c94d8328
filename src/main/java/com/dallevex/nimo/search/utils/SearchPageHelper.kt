/*
 * Starts the living-room screen for a search result by building an intent that names the activity
 * by class string and carries the room identifiers in a bundle. openLivingRoom only reorders its
 * arguments into openRoomFromSearch. isFloating then decides whether LivingFloatingVideoUtil also
 * receives a RoomBean filled from the same values or just the intent.
 */
package com.dallevex.nimo.search.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.home.bean.RoomBean

/**
 * 搜索页面跳转相关
 *
 */
object SearchPageHelper {

    @JvmStatic
    fun openRoomFromSearch(context: Context,
                           roomId: Long, anchorId: Long, templateType: Long,
                           streamPackage: String?, bussinessType: Int,
                           roomType: Int, from: String, isFloating: Boolean,
                           loadingPicUrl: String? = null) {

        val intent = Intent().apply {
            // The activity is named by a string, so this must be changed along with that class's
            // name or package.
            setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
            val bundle = Bundle().apply {
                putString("from",from)
                putLong("roomId", roomId)
                putLong("anchorId", anchorId)
                putInt("businessType", bussinessType)
                // Names cross over here: roomType fills the "templateType" key and templateType
                // fills "room_type_list", the same pairing the RoomBean fields use below.
                putInt("templateType", roomType)
                putLong("room_type_list", templateType)
                // The screenshot the living room shows while its stream loads.
                loadingPicUrl?.let { putString("loading_pic_url", it) }
            }
            putExtras(bundle)
        }

        if (isFloating) {
            val roomBean = RoomBean()
            roomBean.roomType = templateType
            roomBean.templateType = roomType
            roomBean.businessType = bussinessType
            roomBean.id = roomId
            roomBean.anchorId = anchorId
            roomBean.setmStreamPkg(streamPackage)
            LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, intent, roomBean)
        } else {
            LivingFloatingVideoUtil.startLivingRoomDirectly(context,intent)
        }
    }

    /**
     * Opens a room found by the search with its screenshot as the loading picture; the rows of
     * the result lists call this when the anchor is live.
     */
    fun openLivingRoom(context: Context, roomId: Long, anchorId: Long, roomType: Long,
                       streamPackage: String?, businessType: Int, templateType: Int,
                       loadingPicUrl: String?, from: String, isFloating: Boolean) {
        // Arguments swap position on the way in: this roomType (Long) lands in templateType and
        // this templateType (Int) in roomType. So roomType 5 and templateType 2 give
        // room_type_list 5 and templateType 2 in the bundle.
        openRoomFromSearch(context, roomId, anchorId, roomType, streamPackage, businessType,
                templateType, from, isFloating, loadingPicUrl)
    }
}
