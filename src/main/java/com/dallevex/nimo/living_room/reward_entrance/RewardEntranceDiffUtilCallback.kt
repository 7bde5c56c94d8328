/*
 * Tells DiffUtil how two reward entrance lists differ. Rows count as the same entrance when
 * activityType and giftId match. They count as unchanged when seven fields match. For a changed
 * row, getChangePayload returns a list of RewardEntranceContainer payload codes naming what
 * changed.
 */
package com.dallevex.nimo.living_room.reward_entrance

import androidx.recyclerview.widget.DiffUtil

class RewardEntranceDiffUtilCallback(private val oldList: List<RewardEntranceWrapper>, private val newList: List<RewardEntranceWrapper>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].activityType == newList[newItemPosition].activityType
                && oldList[oldItemPosition].giftId == newList[newItemPosition].giftId
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * DiffUtil asks this only for rows already matched by areItemsTheSame. A difference in
     * iconUrl, status, leftTimeSecond, redPointNumber or playLoadingAnimation is what marks a
     * change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].iconUrl == newList[newItemPosition].iconUrl
                && oldList[oldItemPosition].giftId == newList[newItemPosition].giftId
                && oldList[oldItemPosition].status == newList[newItemPosition].status
                && oldList[oldItemPosition].activityType == newList[newItemPosition].activityType
                && oldList[oldItemPosition].leftTimeSecond == newList[newItemPosition].leftTimeSecond
                && oldList[oldItemPosition].redPointNumber == newList[newItemPosition].redPointNumber
                && oldList[oldItemPosition].playLoadingAnimation == newList[newItemPosition].playLoadingAnimation
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val wrapperOld = oldList[oldItemPosition]
        val wrapperNew = newList[newItemPosition]

        // Codes are added in a fixed order. For example, redPointNumber 0 to 3 and leftTimeSecond
        // 10 to 9 give [PAYLOAD_AMOUNT, PAYLOAD_STATE].
        val payload = mutableListOf<Int>()
        if (wrapperOld.redPointNumber != wrapperNew.redPointNumber) {
            payload.add(RewardEntranceContainer.PAYLOAD_AMOUNT)
        }
        if (wrapperOld.leftTimeSecond != wrapperNew.leftTimeSecond) {
            payload.add(RewardEntranceContainer.PAYLOAD_STATE)
        }
        if (wrapperOld.iconUrl != wrapperNew.iconUrl) {
            payload.add(RewardEntranceContainer.PAYLOAD_TITLE)
        }
        if (wrapperOld.status != wrapperNew.status) {
            payload.add(RewardEntranceContainer.PAYLOAD_COUNT)
        }
        if (wrapperOld.playLoadingAnimation != wrapperNew.playLoadingAnimation) {
            // Only a switch to true adds PAYLOAD_SELECTED. A switch back to false adds no code, so
            // the list can come back empty.
            if (wrapperNew.playLoadingAnimation == true) {
                payload.add(RewardEntranceContainer.PAYLOAD_SELECTED)
            }
        }
        // Every changed type 2 row carries PAYLOAD_TYPE, whatever else changed.
        if (wrapperNew.activityType == 2) {
            payload.add(RewardEntranceContainer.PAYLOAD_TYPE)
        }
        return payload
    }
}
