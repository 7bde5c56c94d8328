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
                           roomType: Int, from: String, isFloating: Boolean) {

        // The activity is named by a string, so renaming it fails only at runtime, not at compile
        // time.
        val intent = Intent().apply {
            setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
            val bundle = Bundle().apply {
                putString("from",from)
                putLong("roomId", roomId)
                putLong("anchorId", anchorId)
                putInt("businessType", bussinessType)
                putInt("templateType", roomType)
                putLong("room_type_list", templateType)
            }
            putExtras(bundle)
        }

        // The floating path also needs a RoomBean built from the same ids. The stream package is
        // used only here and may be null.
        if (isFloating) {
            val roomBean = RoomBean()
            roomBean.roomType = templateType
            roomBean.templateType = roomType
            roomBean.businessType = bussinessType
            roomBean.id = roomId
            roomBean.anchorId = anchorId
            roomBean.setmStreamPkg(streamPackage)
            LivingFloatingVideoUtil.startFloating(context, intent, roomBean)
        } else {
            LivingFloatingVideoUtil.start(context,intent)
        }
    }

}
