/*
 * Carries another user's id, live room id, nickname, a starting tab and whether their follower and
 * following lists are visible; it is Serializable, so it can be put into a Bundle or Intent extra.
 */
package com.dallevex.nimo.mine.ui.bean

import java.io.Serializable

class PersonalFollowDataBean: Serializable {
    var positionTab: Int? = 0
     var  ownerUdbUserId: Long = 0 //对方用户id
     var  roomId: Long = 0 //对方直播间id
    var  nickName: String? = "" //对方昵称
    var  isFollowerOpen: Boolean = true //对方粉丝设置是否展示
    var  isFollowingOpen: Boolean = true //对方关注设置是否可见

    constructor()

    constructor(positionTab: Int?, ownerUdbUserId: Long, roomId: Long, nickName: String?, isFollowerOpen: Boolean, isFollowingOpen: Boolean) {
            this.positionTab = positionTab
            this.ownerUdbUserId = ownerUdbUserId
            this.roomId = roomId
            this.nickName = nickName
            this.isFollowerOpen = isFollowerOpen
            this.isFollowingOpen = isFollowingOpen

    }


}
