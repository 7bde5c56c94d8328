/*
 * Declares the Retrofit HTTP endpoints for follow status, relation and fan counts, anchor fan
 * lists, the legacy follow list and the live-room fill used when loading more. Each method returns
 * an RxJava Observable, and the absolute URL in each annotation replaces any base URL the Retrofit
 * instance has. FollowMgr and FollowListModelImpl get instances through RetrofitManager and add
 * the io and main-thread schedulers themselves. The legacy follow-list refresh is form-encoded:
 * its "body" field carries an AES-encrypted string that FollowListModelImpl builds, and its Tag
 * parameter holds a RequestTag.
 */
package com.dallevex.nimo.repository.follow.api;

import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.account.bean.RecommendAnchorBean;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.follow.request.FollowListWithFriendReq;
import com.dallevex.nimo.repository.follow.request.GetAnchorFansRequest;
import com.dallevex.nimo.repository.follow.request.IsFollowRequest;
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.repository.follow.request.RecommendAnchorRequest;
import com.dallevex.nimo.repository.mine.bean.FanListResponse;

import huya.com.network.base.request.RequestTag;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Tag;

/**
 * <p>Description: 关注相关接口
 */

public interface FollowService {

    /**
     * Takes an IsFollowRequest with anchorId and fanId both set, as FollowMgr.isFollow2 fills it,
     * and answers with a FollowOptionResponse.
     */
    @POST("https://follow.nimo.tv/oversea/nimo/api/v1/follow/anchor/isFollow")
    Observable<FollowOptionResponse> isFollow(@Body IsFollowRequest request);

    /**
     * Uses the same request type and response type as isFollow, but on the FollowStatusAndCount
     * path, so the answer can also carry the follow count.
     */
    @POST("https://follow.nimo.tv/oversea/nimo/api/v1/follow/anchor/FollowStatusAndCount")
    Observable<FollowOptionResponse> getFollowStatusAndCount(@Body IsFollowRequest request);

    /**
     * Reuses IsFollowRequest but answers with a RelationOptionResponse from the friend path.
     * FollowMgr fills fanId from the logged-in user and not from an argument.
     */
    @POST("https://follow.nimo.tv/oversea/nimo/api/v1/friend/anchor/relationShipAndFanCount")
    Observable<RelationOptionResponse> getRelationShipAndFanCount(@Body IsFollowRequest request);

    /**
     * Pages through an anchor's fans with a GetAnchorFansRequest. FollowMgr.getAnchorFanList sets
     * pageIndex and pageCount on it.
     */
    @POST("https://follow.nimo.tv/oversea/nimo/api/v1/friend/anchor/fanListWithFriend")
    Observable<FanListResponse> getAnchorFasList(@Body GetAnchorFansRequest request);

    /***********************
     *  关注主播新列表接口
     *  包括刷新和加载更多
     **********************/
    @FormUrlEncoded
    @POST("https://follow.nimo.tv/oversea/nimo/api/v5/follow/fan/followList")
    Observable<RefreshFollowListBean> refreshFollowList(@Field("body") String body,
                                                        @Field("keyType") int keyType,
                                                        @Field("languageId") String language,
                                                        @Field("refreshCache") int needFresh,
                                                        @Tag RequestTag tag);

    /**
     * Here one request object serves twice: it is posted as the body, and its id string, with the
     * app language, is written into the {ids} and {language} path segments, which Retrofit
     * URL-encodes by default.
     */
    @POST("https://api.nimo.tv/oversea/nimo/api/v1/liveRoom/batchLiveRoomInfoByAnchorId/{ids}/{language}")
    Observable<FillLoadMoreFollowListBean> fillLoadMoreFollowList(@Body LoadMoreFollowListRequest loadRequest,
                                                                      @Path("ids") String ids,
                                                                      @Path("language") String language);

    /**
     * Posts a FollowListWithFriendReq under the same friend path prefix as the relation and
     * fan-list calls and answers with a FollowListWithFriendRsp.
     */
    @POST("https://follow.nimo.tv/oversea/nimo/api/v1/friend/fan/followListWithFriend")
    Observable<FollowListWithFriendRsp> followListWithFriend(@Body FollowListWithFriendReq req);

    /**
     * Anchors recommended for following on the follow tab.
     */
    @POST("https://follow.app.example/oversea/app/api/v1/follow/anchor/recommendList")
    Observable<RecommendAnchorBean> getRecommendAnchors(@Body RecommendAnchorRequest request);
}
