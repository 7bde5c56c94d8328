/*
 * Holds a ClickedUserInfo and a CradPrivilegeInfo list whose setter stores a copy.
 */
package com.dallevex.nimo.mine.ui.personal.bean

import com.calnorel.wup.userinfocard.ClickedUserInfo
import com.calnorel.wup.userinfocard.CradPrivilegeInfo

class UserAchievementBean {
    var clickedUserInfo: ClickedUserInfo? = null
    var privilegeInfos: List<CradPrivilegeInfo>? = null
        set(value) {
            // Assigning null is ignored and keeps the previous list; non-null input is copied.
            if (value != null) {
                val list = ArrayList<CradPrivilegeInfo>()
                field = list
                list.addAll(value)
            }
        }
}
