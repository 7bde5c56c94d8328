/*
 * Immutable record of whether a given anchor, in a given room, is followed.
 */
package com.dallevex.nimo.repository.common.bean

data class FollowDataInfo(
        val anchorId: Long,
        val roomId: Long,
        val isFollow: Boolean
)
