/*
 * Declares the room-manager calls, each keyed by a room sort and a room id. They list the managers
 * of a room, add, remove or check one user, and set or fire a voice-room manager. Add and remove
 * share the TafNoReturnRsp response type, while the others each have their own response type.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.GetRoomManagerListRsp;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerRsp;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

public interface IRoomManagerModel {
    Observable<GetRoomManagerListRsp> getRoomManagerList2(int roomSort, long roomId);

    Observable<TafNoReturnRsp> addRoomManager(int roomSort, long roomId, long uid);

    Observable<TafNoReturnRsp> removeRoomManager(int roomSort, long roomId, long uid);

    Observable<CheckRoomManagerRsp> checkRoomManager2(int roomSort, long roomId, long uid);

    /**
     * The voice-room set and fire calls take the same three arguments in the same order as add and
     * remove, but answer with voice-room-club response types.
     */
    Observable<SetVoiceRoomManagerRsp> setVoiceRoomManager2(int roomSort, long roomId, long uid);

    Observable<FireVoiceRoomManagerRsp> fireVoiceRoomManager2(int roomSort, long roomId, long uid);
}
