/*
 * Holds shared string keys, kept as compile-time constants in the companion object of an open
 * class. AppMainPageHelper and EasyCheck both use FROM as the Bundle key that records where a
 * navigation came from. Because they are const vals, callers get the literal values inlined.
 */
package com.dallevex.nimo.common.utils

open class CommonConstant {
    companion object {
        const val MATCH_ID: String = "matchid"
        const val NAME: String = "name"
        const val ADDRESS_TYPE: String = "address_type"
        const val ADDRESS: String = "address"
        const val ROLE: String = "role"
        const val CANCEL: String = "cancel"
        const val CONFIRM: String = "confirm"
        const val JOIN: String = "join"
        const val UPGRADE: String = "upgrade"
        const val ICON: String = "icon"
        const val BUTTON: String = "button"
        const val ID: String = "id"
        const val UID: String = "uid"
        const val FROM: String = "from"
        const val POSITION: String = "position"
        const val TYPE: String = "type"
        const val URL: String = "url"
        const val USER_ID: String = "user_id"
        const val TAB: String = "tab"
        const val STATUS: String = "status"
        const val SOURCE: String = "source"
        const val SUCCESS: String = "success"
        const val STAGE: String = "stage"
        const val FAIL: String = "fail"
        const val WAY: String = "way"
        const val FEE: String = "fee"
        const val RESULT: String = "result"

        //roomId
        const val ROOM_ID: String = "roomid"
    }
}
