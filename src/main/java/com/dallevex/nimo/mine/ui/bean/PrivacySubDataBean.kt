/*
 * Adds a display name, count, detail text and switch state to the privacy type pair. @JvmOverloads
 * gives Java callers overloads that leave out detail and switchOn, which then default to an empty
 * string and false.
 */
package com.dallevex.nimo.mine.ui.bean

class PrivacySubDataBean @JvmOverloads constructor(
        typeCode: Int?,
        var displayName: String?,
        var displayCount: Int?,
        typeName: String?,
        var detail: String? = "",
        var switchOn: Boolean? = false) : PrivacyDataBean(typeCode, typeName)  {

    /**
     * Each SubType string equals the matching detail constant in the companion object.
     */
    sealed class SubType(val value: String) {
        object DEFAULT: SubType("default")
        object FollowerDisplaySwitch : SubType("FOLLOWERS_DETAIL")
        object FollowingDisplaySwitch : SubType("FOLLOWING_DETAIL")
    }

    companion object {
        const val TAG = "PrivacyFollowDataBean"

        const val TYPE_FOLLOWERS = 1 //粉丝列表
        const val TYPE_FOLLOWING = 2 //关注列表

        const val FOLLOWERS_DETAIL = "FOLLOWERS_DETAIL" //粉丝列表详情
        const val FOLLOWING_DETAIL = "FOLLOWING_DETAIL" //关注列表详情
    }
}
