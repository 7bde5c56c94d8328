/*
 * Reports voice-room club join actions through one shared BaseReporter object, with each call
 * starting its chain with clear() before adding parameters and sending to a fixed path.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.common.base.BaseReporter
import com.dallevex.nimo.livingroom.manager.LivingAudioManager

object RoomClubJoinReporter : BaseReporter(){

    /**
     * 点击家族主页的加入
     */
    fun reportHomeJoin(){
        // The join fee is read from LivingAudioManager's current clubInfo at report time and sent
        // as a string.
        clear().put2("fee",LivingAudioManager.getInstance().clubInfo.iJoinFee.toString())
            .report("usr/click/voiceroom/home/join")
    }

    /**
     * 点击已加入成员按钮
     */
    fun reportJoinedClick(){
        clear().report("usr/click/voiceroom/home/joined")
    }
    /**
     * 是否接受
     */
    fun reportJoinConfirm(value:String){
        // value is sent unchanged under the type key.
        clear().put2("type", value).report("usr/click/voiceroom/home/joined/comfirm")
    }

    /**
     * 接受/拒绝弹框
     */
    fun reportHomeMemberJoinConfirm(value: String){
        clear().put2("type",value).report("usr/click/voiceroom/home/member/join/comfirm")
    }


    /**
     *  申请加入
     */
    fun reportMemberJoinAsk(value: String) {
        clear().put2("type",value).put2("fee",LivingAudioManager.getInstance().clubInfo.iJoinFee.toString())
            .report("usr/click/voiceroom/member/join/ask")
    }



}
