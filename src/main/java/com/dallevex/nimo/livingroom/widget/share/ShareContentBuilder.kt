/*
 * Builds a share text from a template held in a server multi-language config, then fills its
 * placeholders with values that callers put in the companion fields. The constructor picks a
 * ShareStrategy by action type, asks ShareViewModel to load the settings and observes the result.
 * handleSettingsResponse turns the strategy's key into a template in the system language, then
 * applyPlaceholders fills it and clears the companion fields. shareContent holds the result and
 * stays "default" until a template is found, which is what hasShareContent checks.
 */
package com.dallevex.nimo.livingroom.widget.share

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.viewmodel.ShareViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.Lock
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimosailtafoperation.MultiLangSettingsRsp

/**
 * Description:服务端动态配置分享文案逻辑
 * 其中占位符需要分享调用方提供
 */
class ShareContentBuilder {
    private val activity: FragmentActivity

    private var shareViewModel: ShareViewModel

    private val shareActionType: Int

    private var strategy: ShareStrategy

    /**
     * Holds "default" until a server template has been found; hasShareContent treats that value as
     * having no content.
     */
    var shareContent: String = "default"

    /**
     * True only when the strategy gives a non-empty key and a template has replaced "default". The
     * key is rebuilt from the current companion sourceId and postType, the same way
     * handleSettingsResponse builds it.
     */
    fun hasShareContent() : Boolean {
        val shareContentLength: Int
        if(strategy is PostStrategy) {
            shareContentLength = (strategy as PostStrategy).getShareContentByIndex(sourceId, postType).length
        } else {
            shareContentLength = strategy.buildContent(sourceId).length
        }
        return  shareContentLength > 0 && shareContent != "default"
    }

    /**
     * 准备资源
     */
    constructor(activity: FragmentActivity, shareActionType: Int) {
        this.activity = activity
        this.shareActionType = shareActionType
        // The view model is scoped to the activity, so builders in the same activity share one
        // instance and one langSettingsResult.
        shareViewModel = ViewModelProviders.of(activity).get(ShareViewModel::class.java)
        //1. 获取文案拉取原字符串
        strategy = ShareStrategyFactory.instance.getStrategy(shareActionType)
        LogUtil.d("Xel.mShareActionType", shareActionType.toString())
        //2.去资源接口获取字段替换规则
        shareViewModel.loadMultiLangSettings()
        shareViewModel.langSettingsResult.observe(activity, Observer { rsp -> handleSettingsResponse(this, rsp) }) //-- 处理数据 --
    }
    /**
     * 替换占位符
     */
    private fun applyPlaceholders() {
        //内部解析
        if (videoName.isNullOrEmpty()) {
            // Room data is used only when videoName is empty. anchorName keeps a value the caller
            // set, while the game type and the title are always taken from the room.
            val roomBean = LivingRoomManager.getInstance().roomProperty.propertiesValue as RoomBean?
            if (roomBean != null) {
                if (TextUtils.isEmpty(anchorName)) {
                    anchorName = roomBean.anchorName
                }
                roomTypeName = roomBean.roomTypeName
                roomTitle = roomBean.roomTheme
            }
        }
        // With no logged-in user, userName keeps whatever the caller set.
        val userInfo = UserMgr.getInstance().userInfo
        if (userInfo != null) {
            userName = userInfo.nickName
        }
        var content: String = shareContent
        // Each replace works on the previous result. For example, "Watch {$ANCHOR_NAME} play
        // {$GAME_TYPE}" with anchorName "Ann" and roomTypeName "Chess" becomes "Watch Ann play
        // Chess". Placeholders the template lacks change nothing.
        shareContent = content.replace(ANCHOR_NAME_PLACEHOLDER, anchorName.toString())

        content = shareContent //如果存在需替换
        shareContent = content.replace(GAME_TYPE_PLACEHOLDER, roomTypeName.toString())

        content = shareContent
        shareContent = content.replace(USER_NAME_PLACEHOLDER, userName.toString())

        content = shareContent
        shareContent = content.replace(SCHEDULE_NAME_PLACEHOLDER, scheduleName.toString())

        content = shareContent
        shareContent = content.replace(VIDEO_NAME_PLACEHOLDER, videoName.toString())

        content = shareContent
        shareContent = content.replace(ROOM_TITLE_PLACEHOLDER, roomTitle.toString())

        content = shareContent
        shareContent = content.replace(PICKME_GIFTNAME_PLACEHOLDER, pickMeGiftName.toString())

        content = shareContent
        shareContent = content.replace(EVENT_NAME_PLACEHOLDER, eventName.toString())

        content = shareContent
        shareContent = content.replace(VIDEO_AUTHOR_PLACEHOLDER, videoAuthor.toString())

        content = shareContent
        shareContent = content.replace(VIDEO_GAMETYPE_PLACEHOLDER, videoGameType.toString())

        content = shareContent
        shareContent = content.replace(SCHEDULE_DATE_PLACEHOLDER, scheduleDate.toString())

        content = shareContent
        shareContent = content.replace(SCHEDULE_DESC_PLACEHOLDER, scheduleDesc.toString())

        // clear mem
        anchorName = ""
        // Every builder shares these companion values, so they are emptied after each fill and
        // must be set again before the next one; postType is the only value kept.
        roomTypeName = ""
        userName = ""
        roomTitle = ""
        videoName = ""
        pickMeGiftName = ""
        eventName = ""
        scheduleName = ""
        scheduleDate = ""
        scheduleDesc = ""
        sourceId = 0
        videoAuthor = ""
        videoGameType = ""
    }

    /**
     * 处理文案配置资源
     */
    private fun handleSettingsResponse(builder: ShareContentBuilder, rsp: MultiLangSettingsRsp?) {
        // Skips this response entirely when Lock.tryAcquireWithTag(76) returns false, which leaves
        // shareContent unchanged.
        if (!Lock.tryAcquireWithTag(76)) {
            return
        }
        //在已知占位符的情况下替换占位符
        val shareKey: String
        // The key is chosen the same way as in hasShareContent: PostStrategy needs both sourceId
        // and postType, and other strategies use only sourceId.
        shareKey = if (builder.strategy is PostStrategy) {
            (builder.strategy as PostStrategy).getShareContentByIndex(sourceId, postType)
        } else {
            builder.strategy.buildContent(sourceId)
        }
        // Expects a non-null response. A key with no entry in bussMultiLangMap leaves shareContent
        // unchanged.
        val textResource = rsp!!.bussMultiLangMap[shareKey]
        if (null != textResource) {
            val sysLang = LanguageUtil.getSystemLcid()
            // Falls back to the "1033" entry when the system language has no non-empty text. If
            // that entry is missing too, the result is "default", which still passes through
            // applyPlaceholders.
            var key = "1033"
            val text = textResource.multiLangMap[sysLang]
            if (!text.isNullOrEmpty()) { //系统语言有对应翻译时使用系统语言，否则使用1033
                key = sysLang
            }
            shareContent = textResource.multiLangMap[key] ?: "default"
            builder.applyPlaceholders()
        }
        LogUtil.d("Xel.content", builder.shareContent)
    }

    /**
     * Every builder reads and writes these same values, so they act as one global input slot for
     * the next share text.
     */
    companion object {
        const val defaultTypeCode = "18"

        //占位符
        const val ANCHOR_NAME_PLACEHOLDER = "{\$ANCHOR_NAME}" //替换占位符
        /**
         * The backslash only escapes Kotlin string templates, so each constant holds literal text
         * such as {$GAME_TYPE}.
         */
        const val GAME_TYPE_PLACEHOLDER = "{\$GAME_TYPE}"
        const val PICKME_GIFTNAME_PLACEHOLDER = "{\$PICKME_GIFTNAME}"
        const val USER_NAME_PLACEHOLDER = "{\$USER_NAME}"
        const val SCHEDULE_NAME_PLACEHOLDER = "{\$SCHEDULE_NAME}"
        const val VIDEO_NAME_PLACEHOLDER = "{\$VIDEO_NAME}"
        const val ROOM_TITLE_PLACEHOLDER = "{\$ROOM_TITLE}"
        const val EVENT_NAME_PLACEHOLDER = "{\$EVENT_NAME}"
        const val VIDEO_AUTHOR_PLACEHOLDER = "{\$VIDEO_AUTHOR}"
        const val VIDEO_GAMETYPE_PLACEHOLDER = "{\$VIDEO_GAMETYPE}"
        const val SCHEDULE_DATE_PLACEHOLDER = "{\$SCHEDULE_DATE}"
        const val SCHEDULE_DESC_PLACEHOLDER = "{\$SCHEDULE_DESC}"

        //规则：默认本直播间对应的主播Name
        var anchorName: String? = ""
        //规则：本直播间的Game Type
        var roomTypeName: String? = ""
        //规则：登陆后的用户名
        var userName: String? = ""
        //规则：本直播间的Title
        var roomTitle: String? = ""
        //规则：活动日程名称
        var scheduleName: String? = ""
        //规则：活动日程时间
        var scheduleDate: String? = ""
        //规则：活动日程描述
        var scheduleDesc: String? = ""
        //视频名称
        var videoName: String? = ""
        //pickme礼物名称
        var pickMeGiftName: String? = ""
        //事件（活动）名称
        var eventName: String? = ""
        //用于获取分享文案key的ID
        var sourceId: Long = 0
        //PostStrategy 使用的类型
        var postType = 0
        //视频作者
        var videoAuthor: String? = ""
        //视频游戏类型
        var videoGameType: String? = ""
    }

}
