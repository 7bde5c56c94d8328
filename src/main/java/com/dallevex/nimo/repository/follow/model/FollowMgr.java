/*
 * Gives static entry points for follow actions and follow-status queries, with no instance to
 * create. The HTTP queries share one FollowService that is created lazily and cached in a static
 * field behind a synchronized getter. Follow and unfollow instead go through the NS WUP service on
 * each call. Each method builds its request from its arguments and returns an Observable that
 * subscribes on io and delivers on the Android main thread.
 */
package com.dallevex.nimo.repository.follow.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.follow.api.FollowService;
import com.dallevex.nimo.repository.follow.api.FollowServiceNs;
import com.dallevex.nimo.repository.follow.request.GetAnchorFansRequest;
import com.dallevex.nimo.repository.follow.request.IsFollowRequest;
import com.dallevex.nimo.repository.mine.bean.FanListResponse;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.FollowParam;
import com.calnorel.wup.nimo_buss.FollowRequestView;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>Description: 关注相关数据控制类
 */

public class FollowMgr {

    /**
     * This field is null until the first getFollowService call, and that synchronized getter is
     * the only place that writes it.
     */
    private static FollowService followService;

    /**
     * The method is synchronized so two threads racing on the first call cannot both create and
     * assign a service. Every call after that still takes the class lock.
     */
    public static synchronized FollowService getFollowService
            (){
        // The service is created once, on first use, and every later call returns the same
        // instance.
        if (null == followService){
            followService = RetrofitManager.get(FollowService.class);
        }
        return followService;
    }

    /**
     * 获取关注状态和关注数
     * @param anchorId 主播ID
     * @param fanId 粉丝ID
     * @return 关注状态和关注数
     */
    public static Observable<FollowOptionResponse> getFollowStatusAndCount2(long anchorId, long fanId){
        IsFollowRequest request = new IsFollowRequest();
        request.anchorId = anchorId;
        request.fanId = fanId;
        return getFollowService().getFollowStatusAndCount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取关系状态和粉丝数
     * @param anchorId 主播ID
     * @return 关系状态和粉丝数
     */
    public static Observable<RelationOptionResponse> getRelationShipAndFanCount2(long anchorId){
        IsFollowRequest request = new IsFollowRequest();
        request.anchorId = anchorId;
        // fanId comes from the logged-in user rather than from a parameter, so the relation is
        // always reported from the current viewer's side.
        request.fanId = AppProvider.getUserInfo().getUserId();
        return getFollowService().getRelationShipAndFanCount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取主播粉丝列表
     * @param anchorId 主播ID
     * @param pageIndex 页码
     * @param pageCount 每页数量
     * @return 主播粉丝列表
     */
    public static Observable<FanListResponse> getAnchorFanList(long anchorId, int pageIndex, int pageCount){
        GetAnchorFansRequest request = new GetAnchorFansRequest();
        request.pageIndex = pageIndex;
        request.pageCount = pageCount;
        return getFollowService().getAnchorFasList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 判断是否关注
     * @param anchorId 主播ID
     * @param fanId 粉丝ID
     * @return 是否关注
     */
    public static Observable<FollowOptionResponse> isFollow2(long anchorId, long fanId){
        // This builds the same request as getFollowStatusAndCount2 but sends it to the isFollow
        // endpoint.
        IsFollowRequest request = new IsFollowRequest();
        request.anchorId = anchorId;
        request.fanId = fanId;
        return getFollowService().isFollow(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 关注主播
     * @param anchorId 主播ID
     * @param roomId 房间ID
     * @param followSource 关注来源
     */
    public static Observable<FollowRequestView> followAnchor(long anchorId, long roomId, String followSource){
        FollowParam param = new FollowParam();
        // The base param is built on each call, so a follow made after a login change carries the
        // current values.
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.anchorId = anchorId;
        param.roomId = roomId;
        param.followSource = followSource;
        return NS.get(FollowServiceNs.class)
                .followAnchorNs(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消关注主播
     * @param anchorId 主播ID
     * @param followSource 关注来源
     */
    public static Observable<Object> unfollowAnchor(long anchorId, String followSource){
        // Unfollow leaves roomId at the struct default and fills only anchorId, followSource and
        // the base param.
        FollowParam param = new FollowParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        param.anchorId = anchorId;
        param.followSource = followSource;
        return NS.get(FollowServiceNs.class)
                .unFollowAnchorNs(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
