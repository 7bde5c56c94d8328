/*
 * Builds intents and bundles for moving from the follow page to a live room, a category list, the
 * event list screen or an event web page. Target screens are named by a class string, or are
 * started through PageFly and WebBrowserActivity, and each extra key has to match what the
 * receiving screen reads. The live-room path either goes through the floating-video helper
 * together with a RoomBean copy of the anchor info, or starts the room directly.
 */
package com.dallevex.nimo.follow.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.dallevex.nimo.common.webview.WebBrowserActivity
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo
import huya.com.libcommon.utils.Constant
import java.io.Serializable
import kotlin.jvm.JvmStatic

class FollowPageHelper {


    companion object {
        /**
         * 推荐开播的关注主播进入直播间被调用
         */
        @JvmStatic
        fun openLivingRoom(context: Context, infoBean: AnchorInfoBean) {
            // Shorthand for recommended live anchors: it uses the source tag "follow_recommend"
            // and the floating-window path.
            openLivingRoom(context, infoBean, "follow_recommend", true)
        }
        /**
         * 跳转直播分类的列表
         */
        @JvmStatic
        fun openCategoryList(context: Context, infoBean: AnchorInfoBean, anchorLabelBean: AnchorLabelBean) {
            val bundle = Bundle()
            // The numeric room type also serves as the category id and is passed as a string.
            bundle.putString("categoryId", infoBean.roomType.toString())
            bundle.putInt("from", 5)
            bundle.putString("gameName", infoBean.typeLabel)
            bundle.putInt("businessType", infoBean.businessType)
            bundle.putSerializable("anchorLabel", anchorLabelBean)
            PageFly.start(context, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle)
        }

        @JvmStatic
        fun openLivingRoom(context: Context, infoBean: AnchorInfoBean, from: String, isFloatingWindow: Boolean) {
            val intent = Intent()
            intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
            val bundle = Bundle()
            bundle.putString("from", from)
            bundle.putLong("roomId", infoBean.roomID)
            bundle.putLong("anchorId", infoBean.anchorID)
            if (!CommonUtil.isEmpty(infoBean.roomType.toString())) {
                bundle.putLong("room_type_list", infoBean.roomType)
            }
            bundle.putInt("templateType", infoBean.templateType)
            bundle.putInt("businessType", infoBean.businessType)
            infoBean.roomImage?.let {
                // Takes the url of the first room image whose key is 2 as the loading picture. The
                // break keeps later matches from overwriting it. No extra is set when nothing
                // matches or when roomImage is null.
                for (i in it.iterator()) {
                    if (i.key == 2) {
                        bundle.putString("loading_pic_url", i.url)
                        break
                    }
                }
            }
            intent.putExtras(bundle)
            if(isFloatingWindow) {
                // The floating path also needs a RoomBean carrying the same ids, template,
                // business type, stream package and room type as the intent extras.
                val roomBean = RoomBean()
                roomBean.anchorId = infoBean.anchorID
                roomBean.id = infoBean.roomID
                roomBean.templateType = infoBean.templateType
                roomBean.businessType = infoBean.businessType
                roomBean.mStreamPkg = infoBean.getmStreamPkg()
                roomBean.roomType = infoBean.roomType
                LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, intent, roomBean)
            } else {
                LivingFloatingVideoUtil.startLivingRoomDirectly(context, intent)
            }
        }

        /**
         * 活动2级页跳转
         */
        @JvmStatic
        fun openEventList(context: Context, list : List<ActivitySubscribeListVo>) {
            val intent = Intent(context, FollowEvent2ndActivity::class.java)
            // The list is cast to Serializable, so the caller has to pass a serializable list;
            // FollowEvent2ndActivity then reads it back as an ArrayList.
            intent.putExtra(FollowEvent2ndActivity.EXTRA_LIST, list as Serializable)
            context.startActivity(intent)
        }


        @JvmStatic
        fun openActivityPage(context: Context, bean: ActivitySubscribeListVo) {
            if (TextUtils.isEmpty(bean.url)) {
                // Without an explicit url, the page address is built from the config and activity
                // ids. For example, configId 12 and activityId 34 give Constant.ACTIVITY_URL +
                // "12?actid=34".
                WebBrowserActivity.startPage(context, Constant.ACTIVITY_URL + bean.configId + "?actid=" + bean.activityId, "")
            } else {
                WebBrowserActivity.startPage(context, bean.url, "")
            }
        }

    }


}
