/*
 * Callback contract for a living-room fragment view: pull-stream results, room and user data,
 * subscription state, counts, live status and loading or empty states are pushed to it.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;
import com.calnorel.wup.nimobase.GetPullInfoRsp;
import com.calnorel.wup.nimobase.UserInfo;

public interface IGetPullInfoView  extends IBaseFragmentView {

    /**
     * Receives only a result code and svrTms; the full GetPullInfoRsp arrives separately through
     * showPullInfoRsp.
     */
    void showPullInfo(int code, long svrTms);

    void showRoomInfo(RoomBean roomBean);

    void showSubscribeStatus(SubscribeStatusResponse subscribeStatusResponse);

    void showPullInfoRsp(GetPullInfoRsp rsp);

    /**
     * Takes the wup UserInfo type, not the login bean UserInfo used by ILivingRoomAnchorView.
     */
    void showUserInfo(UserInfo userInfo);

    void setRefreshing(boolean refreshing);

    void setPlayEnabled(boolean playEnabled);

    void showErrorCode(int errorCode);

    void showFollowCount(int followsCount);

    void showFansCount(int fansCount);

    void showViewerCount(int viewerCount);

    void showLiveStatus(int status);
    void hideLoading();
    void showEmptyState();


}
