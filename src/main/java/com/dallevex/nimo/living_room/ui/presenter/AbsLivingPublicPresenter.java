/*
 * Abstract presenter for ILivingPublicFragmentView that lists the room operations subclasses must
 * implement. Every method returns void, so results can only reach the view through the view's own
 * methods.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.repository.home.bean.RoomBean;

public abstract class AbsLivingPublicPresenter extends AbsBasePresenter<ILivingPublicFragmentView> {
    /**
     * 加载公开数据
     */
    public abstract void loadPublicRooms();

    /**
     * 加载单个房间数据
     */
    public abstract void loadRoomById(long lRoomId);

    /**
     * 关注房间
     */
    public abstract void followRoomOwner(long myUid, long otherUid, long roomId);

    /**
     * 直播观看上报
     */
    public abstract void reportRoomView(long lRoomId,long lOwner,long moduleItemId,int subIndex);

    /**
     * 房间切换
     */
    public abstract void onRoomSelected(RoomBean roomItem);

    /**
     * Takes a raw keyword string; nothing at this level trims it or checks it for empty.
     */
    public abstract void searchRooms(String keyWord);

    /**
     * This method, blockRoom and refreshRoomStatus each take only a room id, with no user ids as
     * followRoomOwner takes.
     */
    public abstract void unfollowRoom(long lRoomId);

    public abstract void blockRoom(long lRoomId);

    public abstract void refreshRoomStatus(long lRoomId);
}
