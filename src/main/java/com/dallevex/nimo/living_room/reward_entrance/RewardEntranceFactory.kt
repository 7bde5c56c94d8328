/*
 * Converts several server payloads into one RewardEntranceWrapper that carries a countdown, a
 * badge count, a status and an entrance type: box broadcasts and box query responses, interactive
 * gift data, family clump lists and lottery info. Each function is a stateless mapping from its
 * input, and the object holds no state of its own. The two nested annotation classes supply the
 * integer constants used for the type and status fields.
 */
package com.dallevex.nimo.living_room.reward_entrance

import com.calnorel.wup.familyclumpservant.FamilyClumpSimpleInfo
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataRsp
import com.calnorel.wup.interactivegiftservant.InteractiveGiftData
import com.calnorel.wup.nimobase.BGBoardcastData
import com.calnorel.wup.nimobase.QueryBoxGiftRsp
import com.calnorel.wup.nimolottery.LotteryInfo
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object RewardEntranceFactory {

    /**
     * The box icon field is split on commas, with the first entry used while running and the
     * second while stopped; any other status, or too few entries, gives an empty URL. For example,
     * "a,b" with status 3 gives "b", and "a" with status 3 gives "".
     */
    fun fromBoxBroadcast(eggBean: BGBoardcastData): RewardEntranceWrapper {
        val strings = eggBean.sBoxIcon.split(",")
        val iconUrl =
                if (eggBean.iStatus == RewardStatusType.statusRunning && strings.isNotEmpty()) {
                    strings[0]
                } else if (eggBean.iStatus == RewardStatusType.statusStopped && strings.size > 1) {
                    strings[1]
                } else {
                    ""
                }

        return RewardEntranceWrapper(
            leftTimeSecond = eggBean.iCountDown.toLong(),
            redPointNumber = eggBean.iBoxNum,
            status = eggBean.iStatus,
            activityType = RewardEntranceType.typeEgg,
            iconUrl = iconUrl,
            currentNickName = eggBean.sNickName,
            currentAvatarUrl = eggBean.sAvatarUrl,
            giftId = eggBean.iGiftId
        )
    }

    /**
     * This uses the same icon selection and field mapping as fromBoxBroadcast, applied to the
     * query response instead of the broadcast.
     */
    fun fromBoxGiftRsp(eggBean: QueryBoxGiftRsp): RewardEntranceWrapper {
        val strings = eggBean.sBoxIcon.split(",")
        val iconUrl =
            if (eggBean.iStatus == RewardStatusType.statusRunning && strings.isNotEmpty()) {
                strings[0]
            } else if (eggBean.iStatus == RewardStatusType.statusStopped && strings.size > 1) {
                strings[1]
            } else {
                ""
            }

        return RewardEntranceWrapper(
            leftTimeSecond = eggBean.iCountDown.toLong(),
            redPointNumber = eggBean.iBoxNum,
            status = eggBean.iStatus,
            activityType = RewardEntranceType.typeEgg,
            iconUrl = iconUrl,
            currentNickName = eggBean.sNickName,
            currentAvatarUrl = eggBean.sAvatarUrl,
            giftId = eggBean.iGiftId
        )
    }


    fun fromInteractiveGift(interactiveGiftData: InteractiveGiftData): RewardEntranceWrapper {
        return RewardEntranceWrapper(
            leftTimeSecond = interactiveGiftData.lLotteryEndTime - interactiveGiftData.lSeqTime,
            redPointNumber = interactiveGiftData.iActiveNum,
            status = interactiveGiftData.iStatus + 1,
            activityType = RewardEntranceType.typeInteractiveGift
        )
    }

    fun fromInteractiveGiftRsp(interactiveGiftData: GetInteractiveGiftDataRsp): RewardEntranceWrapper {
        return fromInteractiveGift(interactiveGiftData.tData)
    }

    fun fromClumpList(clumpList: List<FamilyClumpSimpleInfo>): RewardEntranceWrapper {
        // Only clumps whose setting info has clump type 2 are kept, and a null setting info never
        // matches.
        val realClumpList = clumpList.filter {
            it.tCSettingInfo?.iClumpType == 2
        }
        // A clump counts as in progress only if it is in state 1 and still has positive time left.
        val process = realClumpList.filter {
            it.iState == 1 && it.lLeftTimeSec > 0
        }

        val ret =
                if (process.isNotEmpty()) {
                    // during
                    RewardStatusType.statusRunning
                } else {
                    RewardStatusType.statusStopped
                }

        // The countdown is taken from the last in-progress clump in list order, or -1 when none is
        // in progress. For example, lists with [30, 90] left give 90.
        val leftTime = process.map { it.lLeftTimeSec }.lastOrNull() ?: -1L

        return RewardEntranceWrapper(
            leftTimeSecond = leftTime,
            redPointNumber = realClumpList.filter { it.iState == 1 }.size,
            status = ret,
            activityType = RewardEntranceType.typeFamilyClump
        )
    }

    fun fromLottery(lotteryInfo: LotteryInfo): RewardEntranceWrapper {

        val rewardEntranceType =
                if (lotteryInfo.lotteryType == 1) {
                    // 活动抽奖
                    RewardEntranceType.typeActivityLottery
                } else {
                    // 一般抽奖
                    RewardEntranceType.typeLottery
                }

        return RewardEntranceWrapper(
            leftTimeSecond =
                (if (lotteryInfo.lotteryType == 1)
                        lotteryInfo.lotteryCountDown
                    else lotteryInfo.countdown) / 1000,
            redPointNumber = 0,
            status =
                if (lotteryInfo.lotteryStatus == 2) {
                    RewardStatusType.statusStopped
                } else {
                    RewardStatusType.statusRunning
                },
            activityType = rewardEntranceType,
            iconUrl = lotteryInfo.icon,
            progress =
                if (lotteryInfo.lotteryType == 1) {
                    lotteryInfo.curNum
                } else {
                    -1
                },
            progressMax =
                if (lotteryInfo.lotteryType == 1) {
                    lotteryInfo.targetNum
                } else {
                    -1
                }
        )
    }

    /**
     * With source retention, these annotations only tag Int fields and parameters, and the actual
     * values come from the companion constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class RewardEntranceType {
        companion object {
            const val typeLottery = 1 // lottery
            const val typeActivityLottery = 2 // active
            const val typeEgg = 3 // egg
            const val typeInteractiveGift = 4 // gift win lottery
            const val typeFamilyClump = 5 // family team
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class RewardStatusType {
        companion object {
            const val statusInactive = 1
            const val statusRunning = 2
            const val statusStopped = 3
            const val statusPending = 4
        }
    }
}
