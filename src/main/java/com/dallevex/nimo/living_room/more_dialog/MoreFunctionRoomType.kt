/*
 * Room kinds whose typeCode is sent as type or roomtype in click events.
 */
package com.dallevex.nimo.living_room.more_dialog

sealed class MoreFunctionRoomType(val typeCode: Int) {

    object GameRoom : MoreFunctionRoomType(1)
    object ShowRoom : MoreFunctionRoomType(2)
}
