/*
 * Reads a toggle for the elf treasure feature and fetches the current round's gift info for the
 * user, publishing it through currentRoundInfo.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.mtp.dynamicconfig.DynamicConfigManager
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.supertreasureservant.GetCurrentRoundInfoReq
import com.calnorel.wup.supertreasureservant.RoundGiftInfo

class ElfTreasureViewModel : BaseViewModel() {

    /**
     * 精灵宝藏开关，配置值大于0时开启
     */
    private val elfTreasureOpen by lazy {
        DynamicConfigManager.getInstance().getInt("ELF_TREASURE_TOGGLE", 1) > 0
    }

    /**
     * NONE skips locking, so first access should come from a single thread.
     */
    val currentRoundInfo by lazy(LazyThreadSafetyMode.NONE) { MutableLiveData<RoundGiftInfo>() }

    fun isElfTreasureOpen() = elfTreasureOpen

    fun fetchCurrentRoundInfo() {
        val req = GetCurrentRoundInfoReq().apply {
            tUserId = RepositoryUtil.buildUserId()
        }
        // A null response publishes null, while errors are only logged and the last value stays.
        NS.get(LivingRoomServiceNs::class.java).getCurrentRoundInfo(req).subscribeWithCallbacks(
            { rsp -> currentRoundInfo.setValue(rsp?.tRoundInfo) },
            { e -> LogUtil.e("ElfTreasureViewModel", "error: ${e?.localizedMessage}") }
        )
    }
}
