/*
 * Brings the cached user record in UserMgr into line with the stored login data and reports the
 * account state to AccountMgr. syncUserInfo fills or creates the record from local login data, or
 * else falls back to anonymous login data. isUserInfoStale checks whether the record disagrees
 * with those login sources.
 */
package com.dallevex.nimo.usersystem.util

import com.dallevex.nimo.login.manager.AccountMgr
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.login.server.bean.AppLoginData
import com.dallevex.nimo.login.server.bean.UserInfo

object UserInfoUtil {
    /**
     * 同步用户数据
     */
    fun syncUserInfo() {
        // 登录状态：0 未登录，1 已登录，2 匿名账号
        var accountType = 0

        // 读取本地登录数据
        val loginData = UserMgr.getInstance().localLoginData

        if (loginData != null) { // 读取到了登录数据
            // biztoken
            val biztoken = if (loginData.cookie != null) {
                loginData.cookie.biztoken
            } else {
                ""
            }

            // 读取本地用户信息
            var userInfo = UserMgr.getInstance().userInfo

            // Only a newly created record is passed to saveUserInfo; an existing one is updated in
            // place. Login uid 5 with no record saves userId 0 and udbUserId 5.
            if (userInfo == null) {
                userInfo = UserInfo()
                userInfo.userId = 0L
                userInfo.udbUserId = loginData.uid
                userInfo.bizToken = biztoken
                // 保存本地新的用户信息
                UserMgr.getInstance().saveUserInfo(userInfo)
            } else {
                userInfo.udbUserId = loginData.uid
                userInfo.bizToken = biztoken
            }

            accountType = 1
        } else {// 没有读到登录数据
            val anonymityData = UserMgr.getInstance().anonymityLoginData
            if (anonymityData != null) {
                // 匿名账号
                UserMgr.getInstance().setLoginData(anonymityData)
                accountType = 2
            }
        }
        AccountMgr.getInstance().notifyLoginState(accountType)
    }

    fun isUserInfoStale(): Boolean {
        // Runs before every read below, so the checks see UserMgr's state after this call.
        UserMgr.getInstance().clearLoginPrefs()
        val data = UserMgr.getInstance().localLoginData
        val userInfo = UserMgr.getInstance().userInfo
        if (data != null) {
            // Uid 5 against a record with udbUserId 5 is fresh; against 7 it is stale.
            return if (userInfo == null || userInfo.udbUserId == null || userInfo.udbUserId != data.uid) {
                true
            } else {
                false
            }
        } else {
            val anonymityLoginData: AppLoginData? = UserMgr.getInstance().anonymityLoginData
            val loginData: AppLoginData? = UserMgr.getInstance().loginData
            return if (anonymityLoginData != null) {
                // Fresh only when there is no record and the current login data carries the
                // anonymous uid.
                if (userInfo == null && loginData != null && loginData.uid == anonymityLoginData.uid) {
                    false
                } else {
                    true
                }
            } else {
                if (userInfo == null && loginData == null) {
                    false
                } else {
                    true
                }
            }
        }
    }
}
