/*
 * Declares the user page calls as RxJava Observables keyed by user, anchor and target ids: profile
 * and room lookups, profile updates, follow, unfollow and block.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import io.reactivex.Observable;

public interface IUserPageModel {
    /**
     * This method and several others return Observable with no element type, so subscribers get
     * untyped items and must know the response class themselves.
     */
    Observable getUserPage(long  uid);
    Observable<CommonResponseBean<RoomBean>> getUserPageRooms(long  uid, long  anchorId);
    Observable updateUserPageInfo(long  anchorId,long userId ,String gameName, String roomId);
    Observable updateUserInfo(long  anchorId,String gameName, String roomId);

    Observable<UserPageUserInfoRsp> getUserPageUserInfo(long uid);

    Observable followUser(long uid, long targetUid);

    Observable unfollowUser(long uid, long targetUid);

    Observable blockUser(long uid, long lBlockUserUid);
}
