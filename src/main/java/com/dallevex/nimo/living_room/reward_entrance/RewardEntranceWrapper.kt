/*
 * Holds the mutable display state of one reward entrance, which RewardEntranceFactory builds and
 * updateFrom refreshes in place. isActive derives visibility from status and badge count.
 */
package com.dallevex.nimo.living_room.reward_entrance

data class RewardEntranceWrapper(
    var leftTimeSecond: Long,
    var redPointNumber: Int,
    @RewardEntranceFactory.RewardStatusType var status: Int,
    @RewardEntranceFactory.RewardEntranceType var activityType: Int,
    var playLoadingAnimation: Boolean? = false,
    var iconUrl: String? = "",
    var currentNickName: String? = "",
    var currentAvatarUrl: String? = "",
    var giftId: Int? = null,
    var webUrl: String? = "",
    // lottery
    var progress: Long = -1,
    var progressMax: Long = -1
) {

    /**
     * This copies the incoming values into this instance and returns it. The countdown is replaced
     * only when the status changes, so updates with the same status keep the current
     * leftTimeSecond. Nickname, avatar, giftId and playLoadingAnimation are never copied.
     */
    fun updateFrom(entrance: RewardEntranceWrapper): RewardEntranceWrapper {
        if (this.status != entrance.status) {
            this.leftTimeSecond = entrance.leftTimeSecond
        }
        this.redPointNumber = entrance.redPointNumber
        this.status = entrance.status
        this.activityType = entrance.activityType
        this.iconUrl = entrance.iconUrl
        this.progress = entrance.progress
        this.progressMax = entrance.progressMax
        this.webUrl = entrance.webUrl
        return this
    }

    /**
     * Running and stopped are always active, pending is active only with a positive badge, and
     * inactive never is.
     */
    fun isActive(): Boolean {
        return status == RewardEntranceFactory.RewardStatusType.statusRunning ||
            status == RewardEntranceFactory.RewardStatusType.statusStopped ||
            (status == RewardEntranceFactory.RewardStatusType.statusPending && redPointNumber > 0)
    }
}
