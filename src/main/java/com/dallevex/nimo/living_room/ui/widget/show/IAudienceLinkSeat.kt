package com.dallevex.nimo.living_room.ui.widget.show

import com.calnorel.wup.linkmicserverbase.LinkMicUserInfo

/**
 * 连麦位置的接口
 */
interface IAudienceLinkSeat {

    /**
     * 显示行为的动画
     */
    fun showAnimation(type: Int, index: Int)

    /**
     * 显示/更新魅力值
     */
    fun updateCharm(visible: Boolean, isFirst: Boolean, charm: Long)

    /**
     * 设置用户信息
     */
    fun setUserInfo(userInfo: LinkMicUserInfo?)
}
