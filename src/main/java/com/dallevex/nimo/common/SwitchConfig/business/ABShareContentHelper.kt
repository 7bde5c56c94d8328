/*
 * Maps sharing scenarios to content keys. Some methods read strings or flags from
 * DynamicConfigManager, and others pick a fixed key by whether the given uid matches the logged-in
 * user's udbUserId. It is a lazily created singleton reached through instance and keeps no state
 * of its own, so its methods can be called in any order.
 */
package com.dallevex.nimo.common.SwitchConfig.business

import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.nimo.login.manager.UserMgr

class ABShareContentHelper private constructor() {
    companion object {
        const val clipShareContent = "clip_share_content"
        const val videoShareContent = "video_share_content"
        const val roomShareContent = "room_share_content"
        const val personalpageReplayContent = "personalpage_replay_content"
        const val personalpageUserclipContent = "personalpage_userclip_content"

        const val liveroomDefaultContent = "liveroom_default_content"

        const val liveroomClipContent = "liveroom_clip_content"


        const val liveroomMatchContent = "liveroom_match_content"

        /**
         * SYNCHRONIZED lazy builds the single helper on first access from any thread, and every
         * later access reuses it.
         */
        val instance: ABShareContentHelper by
            lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
                ABShareContentHelper()
            }
    }

    /**
     * Only an int value of exactly 1 counts as enabled. A missing key falls back to 0, and other
     * values such as 2 also give false.
     */
    fun isFeatureEnabled(featureKey: String): Boolean {
        return DynamicConfigManager.getInstance().getInt(featureKey, 0) == 1
    }

    /**
     * When the key has no value, the result is the literal "fail" rather than null or an empty
     * string.
     */
    fun getLiveroomClipContent(): String{
        return DynamicConfigManager.getInstance().getString(liveroomClipContent,"fail")
    }

    /**
     * This and the next three getters do the same lookup under their own key, each falling back to
     * "fail".
     */
    fun getLiveroomDefaultContent(): String{
        return DynamicConfigManager.getInstance().getString(liveroomDefaultContent,"fail")
    }

    fun getPersonalpageReplayContent(): String{
        return DynamicConfigManager.getInstance().getString(personalpageReplayContent,"fail")
    }

    fun getPersonalpageUserclipContent(): String{
        return DynamicConfigManager.getInstance().getString(personalpageUserclipContent,"fail")
    }

    fun getLiveroomMatchContent(): String{
        return DynamicConfigManager.getInstance().getString(liveroomMatchContent,"fail")
    }

    /**
     * Equal ids give the by_owner key, and any other uid gives by_other. For example, if udbUserId
     * is 42, uid 42 gives record_page_share_by_owner.
     */
    fun getRecordPageShareContent(uid : Long): String{
        return if (UserMgr.getInstance().udbUserId == uid) "record_page_share_by_owner" else "record_page_share_by_other"
    }

    fun getClipVideoShareContent(uid : Long): String{
        return if (UserMgr.getInstance().udbUserId == uid) "clip_video_share_by_owner" else "clip_video_share_by_other"
    }
    fun getUserUploadVideoShareContent(uid : Long): String{
        return if (UserMgr.getInstance().udbUserId == uid) "user_upload_video_share_by_owner" else "user_upload_video_share_by_other"
    }
    /**
     * This getter and the schedule getter use a by_self suffix instead of by_owner.
     */
    fun getPersonalPageShareContent(uid : Long): String{
        return if (UserMgr.getInstance().udbUserId == uid) "personal_page_share_by_self" else "personal_page_share_by_other"
    }
    fun getPersonalPageScheduleShareContent(uid : Long): String{
        return if (UserMgr.getInstance().udbUserId == uid) "personal_page_schedule_share_by_self" else "personal_page_schedule_share_by_other"
    }

    // 100 and 101 are picture posts, 102 is a video post, anything else a repost
    fun getPostShareContent(uid : Long, contentType: Int): String{
        // The uid check picks the self or other branch first, then contentType picks the key. For
        // example, type 101 for another user gives post_picture_share_byother, and type 7 gives
        // post_repost_share_byother.
        return if (UserMgr.getInstance().udbUserId == uid){
            when(contentType){
                100, 101-> "post_picture_share_byself"
                102->"post_video_share_byself"
                else->"post_repost_share_byself"
            }
        } else {
            when(contentType){
                100, 101-> "post_picture_share_byother"
                102->"post_video_share_byother"
                else->"post_repost_share_byother"
            }
        }

    }

    /**
     * This getter and getVideoShareDefault return fixed keys and read neither the config nor the
     * user.
     */
    fun getOperationShareDot():String{
        return "operation_share_dot"
    }

    fun getVideoShareDefault():String{
        return "video_share_default"
    }
}
