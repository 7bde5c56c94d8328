/*
 * Declares the data calls the on-demand video screen relies on: video details, favorite status and
 * toggling, comments, the viewer's relation to an anchor, several recommendation lists, and
 * posting to a feed. Every call returns an RxJava Observable, so nothing runs until a caller
 * subscribes.
 */
package com.dallevex.nimo.demand.model;

import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.demand.request.DemandVideoInfoRequest;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.demand.response.FavorBean;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp;
import com.calnorel.wup.nimo_buss.VideoVo;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * Desc: IDemandVideoInfoModel
 */
public interface IDemandVideoInfoModel {
    Observable<NimoGetCommentListRsp> getVideoCommentList2(String vid);

    Observable<RelationOptionResponse> getRelationOption(long anchorId);

    /**
     * 热门视频
     */
    Observable<LiveVideoListView> getTrendingVideoList(long curVid, int pageSize, int pageNum, int listType);

    /**
     * 通过tag获取视频推荐列表
     * @param vid 当前视频ID
     */
    Observable<LiveVideoListView> getTagVideoList(long vid, int pageSize, int pageNum, String tag, int searchType);

    Observable<LiveVideoListView> getScheduleVideoList2(long vid, long scheduleId);

    Observable<AggregateVideosView> getTabVideoList(long anchorId, long channelId, int tabId, int pageSize, int pageNum);

    Observable<DemandVideoInfoBean> getDemandVideoInfo2(DemandVideoInfoRequest demandVideoInfoRequest);

    Observable<CommonResponseBean<FavorBean>> favorStatus2(String resourceId);

    /**
     * The cancel flag is an int rather than a boolean; the implementation passes it through to the
     * request unchanged.
     */
    Observable<CommonResponseBean<FavorBean>> favorAction(String resourceId, int cancel);

    /**
     * Text, images and videos are all optional; the implementation decides which ones the post
     * carries.
     */
    Observable<PostContentToFeedRsp> postContentToFeed2(boolean isLongVideo, String vid, String text, ArrayList<String> imgList, ArrayList<VideoVo> videoList);

    Observable<LiveVideoListView> getVideoPlayPageRecommend2(byte[] buff, long gameId, long anchorId, long videoId, long authorId);
}
