package com.dallevex.nimo.event

import com.calnorel.wup.userlevelservant.UserLevetExpAddReq

/**
 * <p>
 * 用户等级经验值改变
 */
class UserLevelExpChangeEvent (val request: UserLevetExpAddReq?)
