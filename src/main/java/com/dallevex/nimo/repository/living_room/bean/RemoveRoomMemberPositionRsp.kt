/*
 * Bundles a nullable remove-member response with a list position and member user id.
 */
package com.dallevex.nimo.repository.living_room.bean

import com.calnorel.wup.voiceroomclub.RemoveRoomMemberRsp

class RemoveRoomMemberPositionRsp(var removeRoomMemberRsp: RemoveRoomMemberRsp?, var position: Int, var memberUdbUserId:Long) {


}
