/*
 * Contract for the follow page's data calls, implemented by FollowListModelImpl, where every
 * method returns an Observable that delivers on the Android main thread. It covers the follow list
 * in both its legacy and WUP forms, recommendations, activity subscriptions, recent live rooms,
 * the post feed with topic likes, voice rooms by page or by position, batch room vote status and
 * recommended anchors. Callers subscribe to start the network work, and the request itself is
 * built when the method is called.
 */
package com.dallevex.nimo.repository.follow.model;

import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp;
import com.calnorel.wup.nimo_buss.LikeTopicRsp;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp;
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusReq;
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusRsp;

import com.dallevex.nimo.repository.account.bean.RecommendAnchorBean;
import com.dallevex.nimo.repository.follow.request.RecommendAnchorRequest;

import io.reactivex.Observable;

public interface IFollowListModel {
    /**
     * The request's ids also go into the URL path, so they must be set before this is called.
     */
    Observable<FillLoadMoreFollowListBean> loadMoreFollowList(LoadMoreFollowListRequest request);

    /**
     * 刷新关注列表
     */
    Observable<RefreshFollowListBean> refreshFollowList2(boolean newVersion);

    /**
     * 获取关注页推荐列表
     */
    Observable<RefreshFollowListBean> getFollowPageRecommend(boolean isNewUser, int abGroup);

    /**
     * The request is built from current region and system language settings, so this takes no
     * parameters.
     */
    Observable<ActivitySubscribeListRsp> getActivitySubscribeList();

    /**
     * The first int becomes the page size and the second the page number. The context bytes are
     * sent as the page context.
     */
    Observable<LiveVideoListView> getFollowPageRecommendList(int newUid, int size, byte[] context);

    /**
     * 获取Recent50LiveRoom
     */
    Observable<LiveRoomListView> getRecent50LiveRoom2();


    /**
     * 获取动态
     *
     * @param postType   Post类型
     * @param syncKey    拉取个人Post Feed会话跟踪Key
     * @param feedCount  拉取的Feed数量
     */
    Observable<GetFollowPostFeedRsp> getFollowPostFeed2(int postType, String syncKey, int feedCount);

    /**
     * The implementation sends only the topic id and the base param.
     */
    Observable<LikeTopicRsp> likeTopic3(String topicId);

    /**
     * This is the inverse of likeTopic3 and takes the same topic id.
     */
    Observable<UnLikeTopicRsp> unlikeTopic(String topicId);

    /**
     * This fetches voice rooms by page number, with request type 1.
     */
    Observable<MyVoiceRoomRsp> getMyVoiceRoomListByPage(int page, int pageSize);

    /**
     * This resumes from a position rather than a page number, with request type 2.
     */
    Observable<MyVoiceRoomRsp> getMyVoiceRoomListByPos(long pos, int pageSize);

    /**
     * 批量获取房间投票状态
     */
    Observable<GetBatchRoomVoteStatusRsp> getBatchRoomVoteStatus(GetBatchRoomVoteStatusReq request);

    /**
     * This call is served over plain Retrofit HTTP in the implementation and not over WUP.
     */
    Observable<RecommendAnchorBean> getRecommendAnchors(RecommendAnchorRequest request);
}
