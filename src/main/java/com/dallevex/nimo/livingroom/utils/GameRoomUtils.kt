/*
 * Opens or switches live rooms and converts LiveRoomView and AnchorRecommendItem records to and
 * from RoomBean. The two open helpers both go through launchLivingRoomFloating, which packs the
 * ids into an Intent for the living room activity, leaves the current media channel and hands off
 * to LivingFloatingVideoUtil. openNewGameLiveRoomDirectly instead switches rooms in place inside a
 * live activity. The converters copy fields one by one and rebuild the nested screenshot and label
 * lists as new objects. Those lists are always set to ArrayLists that may be empty but are never
 * null.
 */
package com.dallevex.nimo.livingroom.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.entity.common.LivingRoomBean
import com.dallevex.nimo.event.LivingStatusEvent
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean
import com.dallevex.nimo.repository.home.bean.CoverLabelBean
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.AnchorLabelView
import com.calnorel.wup.nimo_buss.AnchorRecommendItem
import com.calnorel.wup.nimo_buss.CoverLabelView
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.nimo_buss.RoomScreenshotsView

/**
 * @ClassName GameRoomUtils
 */
object GameRoomUtils {
    private const val TAG = "GameRoomUtils"

    @JvmStatic
    fun openGameRoom(context: Context?, roomId: Long, anchorId: Long, templateType: Int, mStreamPkg: String?, roomTypeList: Long) {
        // Only the game path records a show event before launching; openShowRoom goes straight to
        // the launch.
        LiveRoomRecommendDataTracker.trackLiveShow(anchorId, "game_live")
        launchLivingRoomFloating(context, roomId, anchorId, templateType, "game_recommend",  mStreamPkg,roomTypeList)
    }

    @JvmStatic
    fun openShowRoom(context: Context?, roomId: Long, anchorId: Long, templateType: Int, mStreamPkg: String?, roomTypeList: Long) {
        launchLivingRoomFloating(context, roomId, anchorId, templateType, "show_recommend", mStreamPkg,roomTypeList)
    }

    /**
     * The room details travel twice: in the Intent extras for the activity and in a RoomBean for
     * the floating-video helper. The from tag goes only into the extras.
     */
    @JvmStatic
    fun launchLivingRoomFloating(context: Context?, roomId: Long, anchorId: Long, templateType: Int,from: String?, mStreamPkg: String?, roomTypeList: Long) {
        val bundle = Bundle()
        bundle.putLong("roomId", roomId)
        bundle.putLong("anchorId", anchorId)
        bundle.putInt("templateType", templateType)
        bundle.putLong("room_type_list", roomTypeList)

        // businessType is derived rather than passed in: templateType 1 gives 1 and every other
        // value gives 2, so templateType 3 yields 2.
        val businessType = if (templateType == 1) 1 else 2
        bundle.putInt("businessType", businessType)


        val bean = RoomBean()
        bean.id = roomId
        bean.anchorId = anchorId
        bean.templateType = templateType
        bean.businessType = businessType
        // The stream package is set only on the bean, not in the Intent extras.
        bean.setmStreamPkg(mStreamPkg)

        bundle.putString("from", from)

        val intent = Intent()
        // The parameter is nullable, but the `!!` makes a null context throw here. The target
        // activity is named by a class-name string.
        intent.setClassName(context!!,"com.dallevex.nimo.living_room.ui.LivingRoomActivity")
        intent.putExtras(bundle)
        LogUtil.info(TAG, "before leave channel")

        // The current channel is left before gotoLivingRoomWithBean is called, the same order
        // openNewGameLiveRoomDirectly uses before playRoom.
        LivingMediaSessionManager.getInstance().leaveChannel2()
        LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, intent, bean)

    }

    /**
     * Does nothing for a null room, for an activity that CommonViewUtil does not report as alive,
     * or when the room id equals the current LivingRoomManager room id.
     */
    @JvmStatic
    fun openNewGameLiveRoomDirectly(activity: FragmentActivity?, gameLive: LiveRoomView?) {
        if (gameLive != null && CommonViewUtil.isActivityAlive(activity)) {
            if (gameLive.id == LivingRoomManager.getInstance().roomId) {
                return
            }
            LogUtil.info(TAG, "openNewGameLiveRoomDirectly")
            LivingRoomManager.getInstance().setRoomSource("game_recommend")
            // gameLive is non-null here, so toRoomBean returns a RoomBean rather than null.
            val roomBean = toRoomBean(gameLive)
            ViewModelProviders.of(activity!!)[NiMoLivingRoomInfoViewModel::class.java].switchRoom(roomBean)
            //reset 开播时间
            AVLivePlayerManager.getInstance().setUiBeginTime(true, System.currentTimeMillis())
            //通知房间已经切换
            EventBusManager.postIfSubscribed(LivingStatusEvent(1016,
                    LivingRoomBean()))

            // The channel leave and the session flag resets come after the view model switch and
            // the room-changed event. playRoom runs last, once sessionStarted and dataReady are
            // both false.
            LivingMediaSessionManager.getInstance().leaveChannel2()
            LivingDataSessionManager.getInstance().setSessionStarted(false)//房间切换，重置sessionStarted为false
            LivingDataSessionManager.getInstance().setDataReady(false)

            //关键行为：切换房间
            LivingFloatingVideoUtil.playRoom(roomBean)
        }
    }


    /**
     * Returns null only when the room is null, or when no cover is found and the anchor avatar url
     * is itself null.
     */
    @JvmStatic
    fun getRoomCoverUrl(liveRoomBean: LiveRoomView?): String? {
        var coverImageUrl: String? = null
        val screenshots = liveRoomBean?.roomScreenshots
        // Each match overwrites the previous one, so the last screenshot with key 2 wins. For
        // example, keys [2:a, 1:b, 2:c] give c, and [2:a, 2:""] falls back to the avatar.
        screenshots?.takeIf { it.isNotEmpty() }?.forEach { screenshot ->
            if (screenshot != null && screenshot.screenshotKey == 2) {
                coverImageUrl = screenshot.url
            }
        }
        return if (!coverImageUrl.isNullOrEmpty()) coverImageUrl else liveRoomBean?.anchorAvatarUrl
    }


    /*into RoomBean bean*/
    @JvmStatic
    fun toRoomBean(view: LiveRoomView?): RoomBean? {
        // A null view gives null. Otherwise every field is copied onto a fresh RoomBean, and the
        // nested lists are rebuilt as new app beans.
        if (view == null) {
            return null
        }

        val bean = RoomBean()

        bean.labelView = view.activityLabelView
        bean.id = view.id
        bean.anchorAnnouncement = view.anchorAnnouncement
        bean.anchorAvatarUrl = view.anchorAvatarUrl
        bean.anchorCountryCode = view.anchorCountryCode
        bean.anchorId = view.anchorId
        bean.anchorName = view.anchorName
        bean.fanCount = view.fanCount
        bean.isFollow = view.getIsFollow()
        // lcid becomes a String here; toLiveRoomView turns it back with toInt, which throws for
        // text that is not an integer.
        bean.lcid = view.lcid.toString()
        bean.lcidText = view.lcidText
        bean.liveStreamStatus = view.liveStreamStatus
        bean.setLottery(view.getIsLottery())

        val roomScreenshots = ArrayList<HomeRoomScreenShotBean>()
        // A null or empty source list both produce an empty ArrayList on the bean, never null.
        if (view.roomScreenshots != null && !view.roomScreenshots.isEmpty()) {
            for (roomScreenshot in view.roomScreenshots) {
                val bean1 = HomeRoomScreenShotBean()
                bean1.key = roomScreenshot.screenshotKey
                bean1.url = roomScreenshot.url

                roomScreenshots.add(bean1)
            }
        }
        bean.roomScreenshots = roomScreenshots
        bean.roomSort = view.roomSort
        bean.roomTheme = view.roomTheme
        bean.roomType = view.roomType
        bean.roomTypeName = view.roomTypeName
        bean.userId = view.userId
        bean.viewerNum = view.viewerNum
        bean.templateType = view.templateType
        bean.businessType = view.businessType
        // The AI-recommend and PK values go through accessors. The bean's PK value is later read
        // back by getMicroPKStatus and written with setMicroPKStatus in toLiveRoomView.
        bean.endLiveTime = view.getEndLiveTime()
        bean.setAiRecommend(view.getAiRecommend())
        bean.setPK(view.getMicroPKStatus())

        val coverLabels = ArrayList<CoverLabelBean>()
        if (view.coverLabels != null && !view.coverLabels.isEmpty()) {
            for (coverLabel in view.coverLabels) {
                val covers = CoverLabelBean()
                covers.setId(coverLabel.getId())
                covers.colorType = coverLabel.getColorType()
                covers.labelType = coverLabel.getLabelType()
                covers.setSort(coverLabel.getSort())
                covers.title = coverLabel.getTitle()
                covers.number = coverLabel.getNumber()
                coverLabels.add(covers)
            }
        }
        bean.coverLabels = coverLabels
        bean.setmStreamPkg(view.mStreamPkg)

        val anchorLabels = ArrayList<AnchorLabelBean>()
        if (view.anchorLabels != null && !view.anchorLabels.isEmpty()) {
            for (anchorLabel in view.anchorLabels) {
                val recommendLabels = AnchorLabelBean()
                recommendLabels.labelId = anchorLabel.labelId
                recommendLabels.setSort(anchorLabel.sort)
                recommendLabels.labelName = anchorLabel.labelName
                recommendLabels.anchorLabelType = anchorLabel.anchorLabelType

                anchorLabels.add(recommendLabels)
            }
        }
        bean.anchorLabels = anchorLabels
        bean.isGuessing = view.isGuessing
        bean.setSuperscriptText(view.superscriptText)
        return bean
    }

    /*into LiveRoomView bean*/
    @JvmStatic
    fun toLiveRoomView(view: RoomBean?): LiveRoomView? {
        // Mirrors toRoomBean in the other direction, building fresh view objects from a RoomBean.
        if (view == null) {
            return null
        }

        val bean = LiveRoomView()

        bean.activityLabelView = view.labelView
        bean.id = view.id
        bean.anchorAnnouncement = view.anchorAnnouncement
        bean.anchorAvatarUrl = view.anchorAvatarUrl
        bean.anchorCountryCode = view.anchorCountryCode
        bean.anchorId = view.anchorId
        bean.anchorName = view.anchorName
        bean.fanCount = view.fanCount
        bean.setIsFollow(view.isFollow)
        // A null lcid leaves the view's own default in place, and a non-numeric string makes toInt
        // throw.
        view.lcid?.let {
            bean.lcid = it.toInt()
        }
        bean.lcidText = view.lcidText
        bean.liveStreamStatus = view.liveStreamStatus
        bean.setIsLottery(view.isLottery)

        val roomScreenshots = ArrayList<RoomScreenshotsView>()
        // Only null is checked here, unlike the cover labels below; an empty list still just
        // yields an empty ArrayList.
        if (view.roomScreenshots != null) {
            for (roomScreenshot in view.roomScreenshots) {
                val bean1 = RoomScreenshotsView()
                bean1.screenshotKey = roomScreenshot.key
                bean1.url = roomScreenshot.url

                roomScreenshots.add(bean1)
            }
        }
        bean.roomScreenshots = roomScreenshots
        bean.roomSort = view.roomSort
        bean.roomTheme = view.roomTheme
        bean.roomType = view.roomType
        bean.roomTypeName = view.roomTypeName
        bean.userId = view.userId
        bean.viewerNum = view.viewerNum
        bean.templateType = view.templateType
        bean.businessType = view.businessType
        bean.endLiveTime = view.endLiveTime
        bean.setAiRecommend(view.getAiRecommend())
        bean.setMicroPKStatus(view.getMicroPKStatus())

        val coverLabels = ArrayList<CoverLabelView>()
        if (view.coverLabels != null && !view.coverLabels.isEmpty()) {
            for (coverLabel in view.coverLabels) {
                val covers = CoverLabelView()
                covers.setId(coverLabel.id)
                covers.setColorType(coverLabel.colorType)
                covers.setLabelType(coverLabel.labelType)
                covers.setSort(coverLabel.sort)
                covers.setTitle(coverLabel.title)
                covers.setNumber(coverLabel.number)
                coverLabels.add(covers)
            }
        }
        bean.coverLabels = coverLabels
        // The stream package moves from the bean's getmStreamPkg to the view's setMStreamPkg, the
        // reverse of setmStreamPkg in toRoomBean.
        bean.setMStreamPkg(view.getmStreamPkg())

        val anchorLabels = ArrayList<AnchorLabelView>()
        // As with screenshots, only null is checked, and an empty source gives the same empty
        // result.
        if (view.anchorLabels != null) {
            for (anchorLabel in view.anchorLabels) {
                val recommendLabels = AnchorLabelView()
                recommendLabels.labelId = anchorLabel.labelId
                recommendLabels.setSort(anchorLabel.sort)
                recommendLabels.labelName = anchorLabel.labelName
                recommendLabels.anchorLabelType = anchorLabel.anchorLabelType

                anchorLabels.add(recommendLabels)
            }
        }
        bean.anchorLabels = anchorLabels
        bean.isGuessing = view.getIsGuessing()
        bean.setSuperscriptText(view.getSuperscriptText())
        return bean
    }

    @JvmStatic
    fun fromRecommendItem(view: AnchorRecommendItem?): RoomBean? {
        // Builds a partial RoomBean from a recommend item. Only the ids, anchor name and avatar,
        // lcid, screenshots, template and business types and the stream package are set;
        // everything else stays at the RoomBean defaults.
        if (view == null) {
            return null
        }

        val bean = RoomBean()

        bean.id = view.roomId
        bean.anchorAvatarUrl = view.anchorAvatarUrl
        bean.anchorId = view.uid
        bean.anchorName = view.anchorName
        bean.lcid = view.lcid.toString()
        bean.lcidText = view.lcidText

        val roomScreenshots = ArrayList<HomeRoomScreenShotBean>()
        if (view.roomScreenshots != null && !view.roomScreenshots.isEmpty()) {
            for (roomScreenshot in view.roomScreenshots) {
                val bean1 = HomeRoomScreenShotBean()
                bean1.key = roomScreenshot.getScreenshotKey()
                bean1.url = roomScreenshot.getUrl()

                roomScreenshots.add(bean1)
            }
        }
        bean.roomScreenshots = roomScreenshots
        // The item's uid fills both userId and anchorId.
        bean.userId = view.uid
        bean.templateType = view.templateType
        bean.businessType = view.businessType

        bean.setmStreamPkg(view.mStreamPkg)
        return bean
    }

}
