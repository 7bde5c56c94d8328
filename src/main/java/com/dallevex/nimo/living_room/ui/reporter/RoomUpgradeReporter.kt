/*
 * Reports voice-room stage settings events (display, upgrade click, upgrade confirm and way
 * selection) through one shared BaseReporter object.
 */
package com.dallevex.nimo.living_room.ui.reporter

import com.dallevex.nimo.common.base.BaseReporter

object RoomUpgradeReporter : BaseReporter(){


    /**
     * 个人/多人vip升级
     */
    fun reportStageUpgradeClick(stage:Int){
        clear().put2("stage",stage.toString())
            .report("usr/click/voiceroom/setting/stage/upgrade")
    }


    /**
     * 整体设置的上麦
     */
    fun reportSettingStageWay(way:String){
        clear().put2("way",way)
            .report("usr/click/voiceroom/setting/stage")
    }


    /**
     * 升级夫人上麦有有个人上麦的弹框
     */
    fun reportStageUpgradeConfirm(stage:String, stageLevel: Int){
        // The string argument goes under type and the numeric level under stage; for example,
        // stageLevel 2 sends stage as "2".
        clear().put2("type",stage).put2("stage",stageLevel.toString())
            .report("usr/click/voiceroom/setting/stage/upgrade/comfirm")
    }

    /**
     * 展示整个的上麦方式
     */
    fun reportStageDisplay(stage: Int){
        // A stage of -1 sends nothing, while any other value, including 0, is reported.
        if(stage == -1){
            return
        }
        clear().put2("stage",stage.toString()).report("sys/show/voiceroom/setting/stage")
    }
}
