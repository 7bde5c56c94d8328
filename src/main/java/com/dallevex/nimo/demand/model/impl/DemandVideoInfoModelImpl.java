/*
 * Implements the video model by building a fresh request for each call and sending it to a remote
 * service. There is no shared state between calls. Most requests carry a base parameter from
 * RepositoryUtil and the system language id. Every method except getRelationOption subscribes on
 * the RxJava io scheduler and delivers results on the Android main thread. Video details and
 * favorites go through Retrofit services; the other calls go through the service interfaces
 * obtained from NS. Only getDemandVideoInfo2 reshapes the response and replaces errors with a
 * fallback value.
 */
package com.dallevex.nimo.demand.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.demand.model.IDemandVideoInfoModel;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.demand.api.DemandVideoInfoService;
import com.dallevex.nimo.repository.demand.api.DemandVideoInfoServiceJavaNs;
import com.dallevex.nimo.repository.demand.request.DemandVideoInfoRequest;
import com.dallevex.nimo.repository.demand.request.FavorActionRequest;
import com.dallevex.nimo.repository.demand.request.FavorStatusRequest;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.demand.response.DemandVideoStreamBean;
import com.dallevex.nimo.repository.demand.response.FavorBean;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.VideoCommentServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.repository.videos.api.VideoServiceJavaNs;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListReq;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.PostContentToFeedReq;
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp;
import com.calnorel.wup.nimo_buss.ScheduleVideoReq;
import com.calnorel.wup.nimo_buss.TabVideoReqV1;
import com.calnorel.wup.nimo_buss.TagVideoReq;
import com.calnorel.wup.nimo_buss.TrendingVideoReq;
import com.calnorel.wup.nimo_buss.VideoPlayPageRecommendReq;
import com.calnorel.wup.nimo_buss.VideoVo;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: DemandVideoInfoModelImpl
 */
public class DemandVideoInfoModelImpl implements IDemandVideoInfoModel {
    @Override
    public Observable<DemandVideoInfoBean> getDemandVideoInfo2(DemandVideoInfoRequest demandVideoInfoRequest) {
        // The resource id is sent both inside the request body and as a separate argument,
        // together with the system language id.
        return RetrofitManager.get(DemandVideoInfoService.class)
                .getDemandVideoInfo(demandVideoInfoRequest,demandVideoInfoRequest.getResourceId(), LanguageUtil.getSystemLcid())
                .map(new Function<CommonResponseBean<DemandVideoInfoBean>, DemandVideoInfoBean>() {


                    @Override
                    public DemandVideoInfoBean apply(CommonResponseBean<DemandVideoInfoBean> demandVideoInfoBeanCommonResponseBean) throws Exception {
                        // Unwraps the response's data and annotates it with information about the
                        // stream before returning it.
                        if(demandVideoInfoBeanCommonResponseBean!=null){
                            DemandVideoInfoBean demandVideoInfoBean = demandVideoInfoBeanCommonResponseBean.getData();
                            // The response code 11086 is copied into the bean's stream status, so
                            // subscribers can see it even though they only receive the unwrapped
                            // data.
                            if(demandVideoInfoBeanCommonResponseBean.getCode() == 11086){
                                demandVideoInfoBean.setVideoStreamStatus(11086);
                            }
                            // An exception thrown anywhere in this function, for example when the
                            // data or an item's resolution is null, travels downstream as an error
                            // and is replaced by the fallback bean below.
                            List<DemandVideoStreamBean> streamUrlList = demandVideoInfoBean.getMultiResolutionVideoUrl();
                            if(streamUrlList!=null){
                                for (DemandVideoStreamBean item : streamUrlList){
                                    // Matching ignores case, so "720P" and "720p" count as equal.
                                    // Each entry with the matching resolution is marked selected
                                    // and every other entry is cleared.
                                    if(item.getResolution().equalsIgnoreCase(demandVideoInfoBean.getVideoResolution())){
                                        item.setSelected(true);
                                    }else {
                                        item.setSelected(false);
                                    }
                                }
                            }
                            demandVideoInfoBean.setMultiResolutionVideoUrl(streamUrlList);
                            return demandVideoInfoBean;
                        }
                        return null;
                    }
                }).onErrorReturn(new Function<Throwable, DemandVideoInfoBean>() {
                    @Override
                    public DemandVideoInfoBean apply(Throwable throwable) throws Exception {
                        // Any upstream error becomes this default bean instead of reaching the
                        // subscriber. Its template type is 1, business type 1, stream status 10000
                        // and dot type -1.
                        DemandVideoInfoBean demandVideoInfoBean = new DemandVideoInfoBean();
                        demandVideoInfoBean.setTemplateType(1);
                        demandVideoInfoBean.setBusinessType(1);
                        demandVideoInfoBean.setVideoStreamStatus(10000);
                        demandVideoInfoBean.setDotType(-1);

                        return demandVideoInfoBean;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RelationOptionResponse> getRelationOption(long anchorId) {
        // The call is delegated entirely to FollowMgr, and no schedulers are added here. Which
        // thread delivers the result therefore depends on that Observable.
        return FollowMgr.getRelationShipAndFanCount2(anchorId);

    }

    @Override
    public Observable<PostContentToFeedRsp> postContentToFeed2(boolean isLongVideo, String vid, String text, ArrayList<String> imgList, ArrayList<VideoVo> videoList) {

        // The vid argument is stored as the request's authorId. postTypeList records which kinds
        // of content the post carries.
        PostContentToFeedReq postContentToFeedReq = new PostContentToFeedReq();
        postContentToFeedReq.baseParam = RepositoryUtil.buildBaseParam();
        postContentToFeedReq.authorId = vid;
        ArrayList<Integer> postTypeList = new ArrayList<>();
        // Only null text is skipped, so an empty string still sets the text and adds type 1.
        if (text != null) {
            postContentToFeedReq.text = text;
            postTypeList.add(1);
        }

        // Videos take precedence over images: images are attached only when the video list is null
        // or empty. For example, text "hi", one short video and two images produce types [1, 3]
        // and no pictures.
        if (videoList != null && videoList.size() > 0) {
            postContentToFeedReq.videos = videoList;
            if (!isLongVideo) {
                postTypeList.add(3);
            } else {
                // The type is 5 for a long video and 3 for any other video.
                postTypeList.add(5);
            }

        } else if (imgList != null && imgList.size() > 0) {
            postContentToFeedReq.pictures = imgList;
            postTypeList.add(2);
        }
        postContentToFeedReq.postTypeList = postTypeList;

        return NS.get(DemandVideoInfoServiceJavaNs.class).postContentToFeed(postContentToFeedReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean<FavorBean>> favorStatus2(String resourceId) {

        FavorStatusRequest favorStatusRequest = new FavorStatusRequest();
        favorStatusRequest.setResourceId(resourceId);

        // The response passes through HttpResultFunc before the thread switch. No error handler is
        // attached, so failures reach the subscriber.
        return RetrofitManager.get(DemandVideoInfoService.class)
                .favorStatus(favorStatusRequest)
                .map(new HttpResultFunc<CommonResponseBean<FavorBean>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean<FavorBean>> favorAction(String resourceId, int cancel) {

        FavorActionRequest favorActionRequest = new FavorActionRequest();
        favorActionRequest.setResourceId(resourceId);
        // The cancel value is copied into the request unchanged, and the favor call goes through
        // the same HttpResultFunc mapping as favorStatus2.
        favorActionRequest.setCancel(cancel);
        return RetrofitManager.get(DemandVideoInfoService.class)
                .favor(favorActionRequest)
                .map(new HttpResultFunc<CommonResponseBean<FavorBean>>())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<LiveVideoListView> getVideoPlayPageRecommend2(byte[] buff, long gameId, long anchorId, long videoId, long authorId) {
        VideoPlayPageRecommendReq videoPlayPageRecommendReq = new VideoPlayPageRecommendReq();
        videoPlayPageRecommendReq.setBaseParam(RepositoryUtil.buildBaseParam());
        // The device's Android id is sent as mid.
        videoPlayPageRecommendReq.setMid(CommonUtil.getAndroidId());
        videoPlayPageRecommendReq.setAnchorId(anchorId);
        videoPlayPageRecommendReq.setAuthorId(authorId);
        // The cast keeps only the low 32 bits of gameId. For example, 4294967301 (2^32 + 5) is
        // sent as 5.
        videoPlayPageRecommendReq.setGameId((int)gameId);
        videoPlayPageRecommendReq.setLanguage(LanguageUtil.getSystemLcid());
        // buff is passed as the page context without any change.
        videoPlayPageRecommendReq.setPageContext(buff);
        videoPlayPageRecommendReq.setCurrentVid(videoId);

        return NS.get(DemandVideoInfoServiceJavaNs.class).getVideoPlayPageRecommend(videoPlayPageRecommendReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AggregateVideosView> getTabVideoList(long anchorId, long channelId, int tabId, int pageSize, int pageNum) {
        // channelId is sent as the request's id. A TabVideoReqV1 request goes to the service's
        // videoTabListV2 call.
        TabVideoReqV1 tabVideoReq = new TabVideoReqV1();
        tabVideoReq.setBaseParam(RepositoryUtil.buildBaseParam());
        tabVideoReq.setAnchorId(anchorId);
        tabVideoReq.setPageSize(pageSize);
        tabVideoReq.setPageNum(pageNum);
        tabVideoReq.setLanguage(LanguageUtil.getSystemLcid());
        tabVideoReq.setTabId(tabId);
        tabVideoReq.setId(channelId);
        return NS.get(DemandVideoInfoServiceJavaNs.class).videoTabListV2(tabVideoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveVideoListView> getScheduleVideoList2(long vid, long scheduleId) {
        ScheduleVideoReq tagVideoListReq = new ScheduleVideoReq();
        tagVideoListReq.setBaseParam(RepositoryUtil.buildBaseParam());
        tagVideoListReq.setScheduleId(scheduleId);
        tagVideoListReq.setVideoId(vid);
        tagVideoListReq.setLanguage(LanguageUtil.getSystemLcid());
        // The page is fixed at 1 with a size of 10, so callers cannot ask for later pages or other
        // sizes.
        tagVideoListReq.setPageNum(1);
        tagVideoListReq.setPageSize(10);
        return NS.get(DemandVideoInfoServiceJavaNs.class).getScheduleVideoList(tagVideoListReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveVideoListView> getTrendingVideoList(long curVid, int pageSize, int pageNum, int listType) {
        // The region and country codes come from RegionProvider, and curVid is sent as the current
        // video id.
        TrendingVideoReq trendingVideoReq = new TrendingVideoReq();
        trendingVideoReq.setListType(listType);
        trendingVideoReq.setPageSize(pageSize);
        trendingVideoReq.setPageNum(pageNum);
        trendingVideoReq.setRegionCode(RegionProvider.getRegion());
        trendingVideoReq.setLanguage(LanguageUtil.getSystemLcid());
        trendingVideoReq.setCountryCode(RegionProvider.getCountry());
        trendingVideoReq.setBaseParam(RepositoryUtil.buildBaseParam());
        trendingVideoReq.setVideoId(curVid);
        return NS.get(VideoServiceJavaNs.class).trendingVideoList(trendingVideoReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<LiveVideoListView> getTagVideoList(long vid, int pageSize, int pageNum, String tag, int searchType) {
        TagVideoReq tagVideoListReq = new TagVideoReq();
        tagVideoListReq.setBaseParam(RepositoryUtil.buildBaseParam());
        tagVideoListReq.setLanguage(LanguageUtil.getSystemLcid());
        tagVideoListReq.setRegionCode(RegionProvider.getRegion());
        tagVideoListReq.setVideoId(vid);
        tagVideoListReq.setPageSize(pageSize);
        tagVideoListReq.setPageNum(pageNum);
        // The tag string is sent as the tag id, and searchType is passed through unchanged.
        tagVideoListReq.setTagId(tag);
        tagVideoListReq.setSearchType(searchType);

        return NS.get(VideoServiceJavaNs.class).tagVideoList(tagVideoListReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<NimoGetCommentListRsp>  getVideoCommentList2(String vid) {
        NimoGetCommentListReq videoCommentListReq = new NimoGetCommentListReq();
        videoCommentListReq.baseParam = RepositoryUtil.buildBaseParam();
        // The video id string is used as the comment topic id, and iCount is set to 1.
        videoCommentListReq.sTopicId = vid;
        videoCommentListReq.iCount = 1;
        return NS.get(VideoCommentServiceNs.class).getVideoCommentList(videoCommentListReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
