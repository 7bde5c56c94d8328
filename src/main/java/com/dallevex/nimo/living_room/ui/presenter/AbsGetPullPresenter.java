/*
 * Defines the requests a presenter for IGetPullInfoView must offer: pull and room info, following
 * an anchor, a game or a room, share reporting, room-manager changes and subscribe status.
 * GetPullPresenterImpl implements all of them.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.calnorel.wup.nimobase.GetPushInfoReq;

public abstract class AbsGetPullPresenter  extends AbsBasePresenter<IGetPullInfoView> {

    public abstract void fetchPullInfo(GetPushInfoReq getPushInfoReq);

    public abstract void fetchRoomInfo(long lRoomId,String sShowId);

    public abstract void followAnchor(long userId,long followedUserId,long lRoomId);

    public abstract void followGame(long userId,long lRoomId);

    public abstract void followRoom(long lRoomId);

    public abstract void reportShare(long lRoomId,int channelType,int originId);

    public abstract void removeRoomManager(long lRoomId,long lUserId);

    /**
     * Both room-manager methods take the room id before the user id.
     */
    public abstract void setRoomManager(long lRoomId,long lUserId);

    public abstract void querySubscribeStatus(long lRoomId,long anchorId);

}
