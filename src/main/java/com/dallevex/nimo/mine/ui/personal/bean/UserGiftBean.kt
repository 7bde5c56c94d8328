/*
 * Serializable holder for gift-wall and decoration records with light-up counts; both list setters
 * copy non-null input and ignore null.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import com.calnorel.wup.decorationlightup.DecorationLightUpRecord
import com.calnorel.wup.giftlightup.GiftLightUpRecord
import com.calnorel.wup.userinfocard.ClickedUserInfo

import java.io.Serializable

class UserGiftBean : Serializable {
    companion object {
        const val TAG = "UserGiftBean"
        const val PRIVILEGE_INFO = 1
        const val GIFT_WALL = 2
    }
    /**
     * Starts at 0, which equals neither PRIVILEGE_INFO nor GIFT_WALL.
     */
    var type = 0
    var mGiftWallList: List<GiftLightUpRecord>? = null
        set(value) {
            // Copies into a fresh ArrayList, so later changes to the caller's list don't show
            // here; null leaves the old list in place.
            if (value != null) {
                val list = ArrayList<GiftLightUpRecord>()
                field = list
                list.addAll(value)
            }
        }
    var mDetailList: List<DecorationLightUpRecord>? = null
        set(value) {
            // Follows the same copy-on-set rule as mGiftWallList.
            if (value != null) {
                val list = ArrayList<DecorationLightUpRecord>()
                field = list
                list.addAll(value)
            }
        }
    var clickUserInfo:ClickedUserInfo? = null
    var lightGiftCount = 0
    var lightMedalCount = 0
}
