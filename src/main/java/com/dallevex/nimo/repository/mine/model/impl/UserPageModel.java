/*
 * Supplies data for a user page, sending each call as one request to LivingRoomService,
 * RankService, UserPageService or FollowMgr. Each Retrofit-backed method builds its request from
 * the ids passed in and gets the service from RetrofitManager through a private getter. It returns
 * an Observable subscribed on io and observed on the main thread. Several methods return the raw
 * Observable type, so the emitted element type is not checked at compile time. blockUser alone
 * delegates to FollowMgr and adds no schedulers.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.AnchorCountRsp;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.LivingRoomService;
import com.dallevex.nimo.repository.living_room.bean.RankBean;
import com.dallevex.nimo.repository.living_room.request.RoomInfoRequest;
import com.dallevex.nimo.repository.mine.api.RankService;
import com.dallevex.nimo.repository.mine.api.UserPageService;
import com.dallevex.nimo.repository.mine.model.IUserPageModel;
import com.dallevex.nimo.repository.mine.request.AnchorCountRequest;
import com.dallevex.nimo.repository.mine.request.CommonRequest;
import com.dallevex.nimo.repository.mine.request.RankRequest;
import com.dallevex.nimo.repository.mine.request.ThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.UserInfoUnAesRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserPageModel implements IUserPageModel {

    /**
     * Each getter asks RetrofitManager on every call instead of keeping the service in a field, so
     * the class holds no state.
     */
    private LivingRoomService getLivingRoomService() {
        return RetrofitManager.get(LivingRoomService.class);
    }

    private RankService getRankService(){
        return RetrofitManager.get(RankService.class);
    }

    private UserPageService getUserPageService(){
        return RetrofitManager.get(UserPageService.class);
    }


    @Override
    public Observable getUserPageRooms(long userId, long anchorId) {
        RoomInfoRequest roomInfoRequest = new RoomInfoRequest();
        // userId fills the request's roomId and is also passed as a separate argument. anchorId is
        // likewise sent both in the body and as its own parameter, next to the app language.
        roomInfoRequest.roomId = userId;
        roomInfoRequest.anchorId = anchorId;

        return getLivingRoomService().getRoomInfo(roomInfoRequest,
                    userId,
                    anchorId,
                    AppProvider.getAppInfo().getLanguage()

               ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RankBean> followUser(long userId, long anchorId) {
        // userId is stored as the rank request's roomId alongside anchorId, and the reply from
        // RankService.rank is typed as RankBean.
        RankRequest rankRequest = new RankRequest();
        rankRequest.setAnchorId(anchorId);
        rankRequest.setRoomId(userId);

        return getRankService().rank(rankRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable unfollowUser(long userId, long anchorId) {
        // Only anchorId goes into the request; userId is not sent. The reply is the third-account
        // detail from UserPageService.
        ThirdAccountRequest thirdAccountRequest = new ThirdAccountRequest();
        thirdAccountRequest.setAnchorId(anchorId);

        return getUserPageService().getThirdAccountDetail(thirdAccountRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable updateUserPageInfo(long anchorId, long userId, String gameName, String roomId) {
        // CommonRequest is built with the constant 1 here and in updateUserInfo.
        // anchorRecommendList receives userId, gameName and roomId, while anchorId is not passed.
        CommonRequest commonRequest = new CommonRequest(1);

        return getUserPageService().anchorRecommendList(commonRequest, userId, gameName, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable blockUser(long userId, long anchorId) {
        // This method hands anchorId alone to FollowMgr and returns that Observable as is. Its
        // threading is whatever FollowMgr sets, since no schedulers are added here.
        return FollowMgr.getRelationShipAndFanCount2(anchorId);
    }

    @Override
    public Observable updateUserInfo(long anchorId, String gameName, String roomId) {
        CommonRequest commonRequest = new CommonRequest(1);

        // This mirrors updateUserPageInfo but sends anchorId, instead of userId, to
        // anchorGameTagList.
        return getUserPageService().anchorGameTagList(commonRequest, anchorId, gameName, roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable getUserPageUserInfo(long anchorId) {
        // The anchor id enters through the UserInfoUnAesRequest constructor rather than through a
        // field or setter.
        UserInfoUnAesRequest userInfoUnAesRequest = new UserInfoUnAesRequest(anchorId);
        return getUserPageService().getUserInfo(userInfoUnAesRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AnchorCountRsp> getUserPage(long anchorId) {
        AnchorCountRequest request = new AnchorCountRequest();
        // The anchorCount reply reaches subscribers as AnchorCountRsp without HttpResultFunc
        // mapping, so any status it carries has to be read by the caller.
        request.anchorId = anchorId;
        return getUserPageService().anchorCount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
