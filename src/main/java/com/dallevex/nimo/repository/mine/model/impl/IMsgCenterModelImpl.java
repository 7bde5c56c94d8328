/*
 * Reads and writes the current user's profile through MsgCenterServiceNs, and pages the follow
 * list with friend info through FollowService over Retrofit. The profile calls identify the user
 * with RepositoryUtil.buildUserId, and the follow list uses the user id from AppProvider, so both
 * need a current user when called. Each method builds a fresh request, maps the reply through
 * HttpResultFunc, subscribes on the IO scheduler and observes on the Android main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.repository.follow.api.FollowService;
import com.dallevex.nimo.repository.follow.request.FollowListWithFriendReq;
import com.dallevex.nimo.repository.mine.api.MsgCenterServiceNs;
import com.dallevex.nimo.repository.mine.model.IMsgCenterModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.GetUserProfileReq;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileReq;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Map;

public class IMsgCenterModelImpl implements IMsgCenterModel {
    @Override
    public Observable<SetUserProfileRsp> setUserProfile2(Map<String,String> mSetKV) {
        SetUserProfileReq setUserProfileReq = new SetUserProfileReq();
        setUserProfileReq.setTUserId(RepositoryUtil.buildUserId());
        // The map is handed to the request as given; this method does not filter or check its
        // keys.
        setUserProfileReq.setMUserProfile(mSetKV);
        return NS.get(MsgCenterServiceNs.class).setUserProfile(setUserProfileReq)
                .map(new HttpResultFunc<SetUserProfileRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetUserProfileRsp> getUserProfile2(ArrayList<String> vArgs) {
        GetUserProfileReq getUserProfileReq = new GetUserProfileReq();
        getUserProfileReq.setTUserId(RepositoryUtil.buildUserId());
        // vArgs goes into the request as given and is not checked here for null or empty.
        getUserProfileReq.setVArgs(vArgs);
        return NS.get(MsgCenterServiceNs.class).getUserProfile(getUserProfileReq)
                .map(new HttpResultFunc<GetUserProfileRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FollowListWithFriendRsp> getFollowListWithFriend(int page, int pageSize) {

        FollowListWithFriendReq followListWithFriendReq = new FollowListWithFriendReq();
        // The user id is read at call time from AppProvider's user info.
        followListWithFriendReq.uid = AppProvider.getUserInfo().getUserId();
        // The timestamp comes from the device clock when the request is built.
        followListWithFriendReq.timestamp = System.currentTimeMillis();
        followListWithFriendReq.pageSize = pageSize;
        // page is sent as pageNo, so callers pass a page number here rather than an item offset.
        followListWithFriendReq.pageNo = page;

        return RetrofitManager.get(FollowService.class)
                .followListWithFriend(followListWithFriendReq)
                .map(new HttpResultFunc<FollowListWithFriendRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
