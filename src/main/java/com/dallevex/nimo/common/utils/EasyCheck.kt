/*
 * Top-level login guards that run a callback only for a logged-in user, reading login state from
 * UserMgr on each call. The two check functions do nothing when the user is logged out.
 * checkLoginThenRun instead shows a toast and launches login, passing the source and the current
 * room's template type in a Bundle.
 */
package com.dallevex.nimo.common.utils

import android.app.Activity
import android.os.Bundle
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.UserInfo
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.ToastUtil

/**
 * 检查了是否已登录
 */
fun checkLoggedIn(callback: () -> Unit){
    if(UserMgr.getInstance().isLoggedIn){
        callback()
    }
}

/**
 * 检查了是否已登录并返回当前登录用户信息
 */
fun checkLoggedInWithUser(callback: (userInfo: UserInfo) -> Unit){
    if(UserMgr.getInstance().isLoggedIn){
        val user = UserMgr.getInstance().userInfo
        callback(user)
    }
}

fun checkLoginThenRun(activity: Activity, from: String = "", templateType: Int? = -1, callback: () -> Unit) {
    if(UserMgr.getInstance().isLoggedIn){
        callback()
    }else{
        ToastUtil.showShortResource2(R.string.login_first)
        val bundle = Bundle().apply {
            putString(CommonConstant.FROM, from)
            // The cast requires the current room property to hold a RoomBean, and any other value
            // throws ClassCastException. This Bundle value comes from the room, not from the
            // templateType parameter.
            putInt("templateType", (LivingRoomManager.getInstance().getRoomProperty().propertiesValue as RoomBean).templateType)
        }
        // templateType must not be null here, and it defaults to -1 when omitted.
        LoginUtil.launchLogin(activity, templateType!!, bundle)
    }
}
