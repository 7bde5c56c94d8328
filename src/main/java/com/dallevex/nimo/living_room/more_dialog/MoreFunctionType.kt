/*
 * Chooses which event id MoreFunctionHandler.reportItemClick sends for an item click.
 */
package com.dallevex.nimo.living_room.more_dialog

sealed class MoreFunctionType {
    object Activities : MoreFunctionType()          // 活动
    object InteractivePlay : MoreFunctionType()     // 趣味玩法
}
