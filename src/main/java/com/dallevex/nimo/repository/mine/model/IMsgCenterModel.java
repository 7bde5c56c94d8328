package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.calnorel.wup.nimobase.GetUserProfileRsp;
import com.calnorel.wup.nimobase.SetUserProfileRsp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * 消息列表和推荐列表
 */

public interface IMsgCenterModel {
    /**
     * 关注主播和互粉列表集合
     */
    Observable<FollowListWithFriendRsp> getFollowListWithFriend(int page, int pageSize);

    /**
     * 获取用户详情
     */
    Observable<GetUserProfileRsp> getUserProfile2(ArrayList<String> usersId);

    /**
     * Takes a String-to-String map of the profile fields to set. getUserProfile2 likewise takes
     * user IDs as Strings.
     */
    Observable<SetUserProfileRsp> setUserProfile2(Map<String, String> mSetKV);
}
