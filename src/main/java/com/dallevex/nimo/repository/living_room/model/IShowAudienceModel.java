/*
 * Declares the calls a show room makes about one audience member. They forbid and unforbid the
 * member and mute their messages, read their relation, user, user page and item-tally data, check,
 * set or fire them as a voice-room manager, and read the link-mic list and an anchor's charm
 * value. Each call returns an RxJava Observable. Argument order differs between calls, so callers
 * must match each signature and not assume a shared pattern.
 */
package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.calnorel.wup.charmvalueservant.CharmValueRsq;
import com.calnorel.wup.itemtallybase.ItemTallyRsp;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.voiceroomclub.FireVoiceRoomManagerRsp;
import com.calnorel.wup.voiceroomclub.SetVoiceRoomManagerRsp;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.Observable;

public interface IShowAudienceModel {

    /**
     * The forbid and unforbid pair both take type, then room id, then user id, and share the
     * TafNoReturnRsp response type.
     */
    Observable<TafNoReturnRsp> forbidAudience(int type, long roomId, long uid);

    Observable<RelationOptionResponse> getRelationInfo(long uid);

    /**
     * The user id comes first here and the room id second, the reverse of the forbid calls.
     */
    Observable<GetUserInfoRsp> getUserInfo4(long uid, long roomId);

    /**
     * The mute length in seconds comes last, after the user id and the room id.
     */
    Observable<ForbidUserMessageRsp> forbidUserMessage3(long uid, long roomId, long second);

    Observable<TafNoReturnRsp> unforbidAudience(int type, long roomId, long uid);

    Observable<RelationOptionResponse> getRelationStatus(long uid);

    /**
     * Unlike the set and fire manager calls below, this check puts the user id before the room id.
     */
    Observable<CheckRoomManagerRsp> checkAudienceRoomManager(int type ,long uid, long roomId);

    Observable<GetLinkMicListRsp> getLinkMicList2(long roomId);

    Observable<SetVoiceRoomManagerRsp> setAudienceVoiceRoomManager(int type, long roomId, long uid);

    Observable<ItemTallyRsp> getItemTally(long uid);

    Observable<FireVoiceRoomManagerRsp> fireAudienceVoiceRoomManager(int type, long roomId, long uid);

    /**
     * Takes the anchor's uid, not a room id.
     */
    Observable<CharmValueRsq> getCharmValue3(long anchorUid);

    /**
     * The user page data of one audience member, as the anchor detail model loads it.
     */
    Observable<UserPageUserInfoRsp> getUserPageUserInfo(long uid);
}
