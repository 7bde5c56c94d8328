/*
 * Serializable holder for the state of a user's personal page: user ids, room id, follow flag,
 * avatar, nickname and the selected tab name. Each getter with a custom body logs the current
 * value through LogUtil.debug on every read. isFollow and currentTabPosition are read without
 * logging.
 */
package com.dallevex.nimo.homepage.data

import com.dallevex.nimo.utils.LogUtil
import java.io.Serializable

class PersonalUserInfoBean : Serializable {
    constructor(){
    }
    /**
     * Delegates to the no-arg constructor so every default is set first, then fills udbUserId and
     * roomId; userId stays 0.
     */
    constructor(udbUserId: Long, roomId: Long) : this(){
        this.udbUserId = udbUserId
        this.roomId = roomId
    }

    var userId: Long = 0
        get() {
            LogUtil.debug(TAG, "PersonalUserInfoBean : userId : $field")
            return field
        }
    var isFollow: Boolean = false
    var currentTabPosition: String = "AboutPage"
    var avatarUrl :String? = ""
        get() {
            LogUtil.debug(TAG, "PersonalUserInfoBean : avatarUrl : $field")
            return field
        }

    var nickName :String? = ""
        get() {
            LogUtil.debug(TAG, "PersonalUserInfoBean : nickName : $field")
            return field
        }
    var udbUserId :Long = 0
        get() {
            LogUtil.debug(TAG, "PersonalUserInfoBean : udbUserId : $field")
            return field
        }

    var roomId :Long = 0
        get() {
            LogUtil.debug(TAG, "PersonalUserInfoBean : roomId : $field")
            return field
        }
    companion object{
        private const val TAG = "PersonalUserInfoBean"
    }
}
