/*
 * Holds a live-room pay-chat state string and offers static checks against the instance that
 * SwitchManager returns for this class. The state "0" means closed for all, "1" open for games
 * only, and "2" open for all.
 */
package com.dallevex.nimo.common.SwitchConfig.bean

import com.google.gson.annotations.SerializedName
import com.dallevex.nimo.common.SwitchConfig.SwitchManager
import java.io.Serializable
import kotlin.jvm.JvmStatic

class ToggleLiveRoomPayChatBean : IConfig(), Serializable{

    override fun initDefaultValue() {
    }

    @SerializedName("state")
    var state = "0"

    companion object {
        const val STATE_CLOSE_ALL = "0"
        const val STATE_ONLY_OPEN_GAME = "1"
        const val STATE_OPEN_ALL = "2"

        @JvmStatic
        fun isOpenAll() : Boolean{
            // A null config makes this check and isOpenGameOnly both false, the same as state "0".
            // The comparison is exact string equality.
            val config = SwitchManager.getInstance().getConfig(ToggleLiveRoomPayChatBean::class.java)
            return config?.state == STATE_OPEN_ALL
        }

        @JvmStatic
        fun isOpenGameOnly() : Boolean{
            val config = SwitchManager.getInstance().getConfig(ToggleLiveRoomPayChatBean::class.java)
            return config?.state == STATE_ONLY_OPEN_GAME
        }
    }

}
