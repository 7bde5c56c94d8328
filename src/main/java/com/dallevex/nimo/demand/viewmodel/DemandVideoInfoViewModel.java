/*
 * Android ViewModel that loads on-demand video page data and publishes each result on its own
 * LiveData field for the page to observe. Each load method subscribes to a stream from
 * IDemandVideoInfoModel, IUserPrivilegeModel or LivingRoomUtil, and writes the result to one
 * LiveData, or null on error where an error consumer is given. It adds every Disposable to one
 * shared CompositeDisposable, which onCleared disposes. loadVideoInfo also moves eventLiveData
 * through loading, success and failed states. trackEvent flattens a Bundle of underscore keys into
 * a string map chosen by event id, returns the Bundle to NiMoBundlePool, and reports the map
 * through DataTrackerManager.
 */
package com.dallevex.nimo.demand.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.BaseEventAction;
import com.dallevex.nimo.R;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.model.IDemandVideoInfoModel;
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl;
import com.dallevex.nimo.demand.utils.DemandBuriedPointConstant;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.messagebus.liveEvent.NiMoMuteLiveData;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.demand.request.DemandVideoInfoRequest;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.demand.response.FavorBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.mine.model.IUserPrivilegeModel;
import com.dallevex.nimo.repository.mine.model.impl.UserPrivilegeModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp;
import com.calnorel.wup.nimo_buss.VideoVo;
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusRsp;

import huya.com.network.api.ErrorCode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DemandVideoInfoViewModel extends ViewModel {
    /**
     * Tag used by trackEvent's log lines.
     */
    private final String TAG = "DemandVideoInfoViewModel";
    /**
     * loadVideoInfo wraps these codes in BaseEventAction on eventLiveData: LOADING first, then
     * SUCCESS or FAILED.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_EMPTY = 4;

    /**
     * Private, exposed through getEventLiveData.
     */
    private MutableLiveData<BaseEventAction> eventLiveData = new MutableLiveData<>();
    public final NiMoMuteLiveData<DemandVideoInfoBean> videoInfoLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<NimoGetCommentListRsp> commentListLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<FollowResult> followResultLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<RelationOptionResponse> relationOptionLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<FavorBean> likeLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<FavorBean> favorLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<PostContentToFeedRsp> postFeedLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<LiveVideoListView> videoListLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<AggregateVideosView> aggregateVideosLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<LiveVideoListView> liveVideoListLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<LiveVideoListView> recommendVideoListLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<LiveVideoListView> tagVideoListLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<GetUserBlockStatusRsp> blockStatusLiveData = new NiMoMuteLiveData<>();
    public final NiMoMuteLiveData<Integer> totalCountLiveData = new NiMoMuteLiveData<>();

    /**
     * Holds every subscription made here so that onCleared can cancel them together.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    //点播页信息请求Request
    private DemandVideoInfoRequest videoInfoRequest = new DemandVideoInfoRequest();
    /**
     * Both models are created with the ViewModel and live as long as it does.
     */
    private IDemandVideoInfoModel videoInfoModel = new DemandVideoInfoModelImpl();
    private IUserPrivilegeModel privilegeModel = new UserPrivilegeModelImpl();

    /**
     * The single request object is reused; only its resourceId is replaced, so other fields keep
     * earlier values and overlapping calls share it. setValue must run on the main thread, so both
     * this call and the model's callbacks must be on it.
     */
    public void loadVideoInfo(String resourceId) {
        videoInfoRequest.setResourceId(resourceId);
        eventLiveData.setValue(new BaseEventAction(STATE_LOADING));
        Disposable disposable = videoInfoModel.getDemandVideoInfo2(videoInfoRequest)
                .subscribe(new Consumer<DemandVideoInfoBean>() {
                    @Override
                    public void accept(DemandVideoInfoBean demandVideoInfoBean) throws Exception {
                        // The state is set before the data, so eventLiveData observers see SUCCESS
                        // before videoInfoLiveData changes.
                        eventLiveData.setValue(new BaseEventAction(STATE_SUCCESS));
                        videoInfoLiveData.setValue(demandVideoInfoBean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception{
                        eventLiveData.setValue(new BaseEventAction(STATE_FAILED));
                        // Null tells videoInfoLiveData observers the load failed.
                        videoInfoLiveData.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    public void loadComments(String videoId) {
        // Uses postValue, unlike most methods here, so it works from any callback thread; null is
        // posted on error.
        Disposable disposable = videoInfoModel.getVideoCommentList2(videoId).subscribe(new Consumer<NimoGetCommentListRsp>() {
            @Override
            public void accept(NimoGetCommentListRsp rsp) throws Exception {
                commentListLiveData.postValue(rsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                commentListLiveData.postValue(null);
            }
        });
        disposables.add(disposable);
    }

    public void loadRelationOption(long userId) {
        // With no error consumer, a failure leaves relationOptionLiveData unchanged.
        Disposable disposable = videoInfoModel.getRelationOption(userId).subscribe(new Consumer<RelationOptionResponse>() {
            @Override
            public void accept(RelationOptionResponse response) throws Exception {
                relationOptionLiveData.setValue(response);
            }
        });
        disposables.add(disposable);
    }

    public void postContentToFeed(final boolean isPublic, final String title, final String text, ArrayList<String> tags,
                                  ArrayList<VideoVo> videos) {
        if (videoInfoModel != null) {
            Disposable disposable = videoInfoModel.postContentToFeed2(isPublic, title, text, tags, videos)
                    .subscribe(new Consumer<PostContentToFeedRsp>() {
                                   @Override
                                   public void accept(PostContentToFeedRsp rsp) throws Exception {
                                       // The response's content text is overwritten with the
                                       // caller's text, so observers see exactly what was posted.
                                       if (rsp != null && rsp.content != null ) {
                                           rsp.content.text = text;
                                       }
                                       postFeedLiveData.setValue(rsp);
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable e) throws Exception {
                                       postFeedLiveData.setValue(null);
                                       e.printStackTrace();
                                       // Error code 15070 (also checked in updateLike) shows the
                                       // block_08 string; other errors only publish null and print
                                       // the trace.
                                       if (ErrorCode.fromThrowable(e) == 15070) {
                                           ToastUtil.showShort(ResourceUtils.getString(R.string.block_08));
                                       }
                                   }
                               }
                    );
            if (disposable != null) {
                disposables.add(disposable);
            }
        }
    }

    /**
     * Only a code of 200 with non-null data updates favorLiveData; other codes and errors leave it
     * unchanged.
     */
    public void loadFavor(String videoId) {
        Disposable disposable = videoInfoModel.favorStatus2(videoId)
                .subscribe(new Consumer<CommonResponseBean<FavorBean>>() {
                    @Override
                    public void accept(CommonResponseBean<FavorBean> bean) throws Exception {
                        if(bean != null && bean.getCode() == 200 && bean.getData() != null) {
                            favorLiveData.setValue(bean.getData());
                        }
                    }

                });
        disposables.add(disposable);
    }

    public void updateLike(String videoId, boolean isLike) {
        // The flag is sent as an int: true becomes 1 and false becomes 0.
        Disposable disposable = videoInfoModel.favorAction(videoId, isLike ? 1 : 0)
                .subscribe(new Consumer<CommonResponseBean<FavorBean>>() {
                    @Override
                    public void accept(CommonResponseBean<FavorBean> bean) throws Exception {
                        if(bean != null) {
                            // Success publishes the data. Code 15070 shows the block_08 toast
                            // instead. Any other code leaves likeLiveData unchanged.
                            if (bean.getCode() == 200 && bean.getData() != null) {
                                likeLiveData.setValue(bean.getData());
                            } else if (bean.getCode() == 15070) {
                                ToastUtil.showShortResource(R.string.block_08);
                            }
                        }
                    }

                });

        disposables.add(disposable);
    }

    /**
     * 取消关注主播
     */
    public void unfollowVideoAuthor(final long anchorId, final String resourceId) {
        // The unfollow is tagged with content type VIDEO and the resource id; the result is
        // forwarded unchanged.
        Disposable disposable = LivingRoomUtil.unfollowAnchorWithReport(anchorId, LivingRoomUtil.ContentType.VIDEO,resourceId, new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult result) {
                followResultLiveData.setValue(result);
            }
        });

        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * 关注主播
     */
    public void followVideoAuthor(final long anchorId, final String resourceId) {
        // The follow passes 0L as the second argument; the result is handled like an unfollow
        // except for code 16004.
        Disposable disposable = LivingRoomUtil.followAnchorWithReport(anchorId, 0L, LivingRoomUtil.ContentType.VIDEO,resourceId, new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult result) {
                // A response code of 16004 is marked successful before publishing, so observers
                // treat it like a normal follow.
                if(result!=null&&result.getResponseCode()==16004){
                    result.setSuccess(true);
                }
                followResultLiveData.setValue(result);
            }
        });

        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    /**
     * videoId comes from resourceId after its first two characters: "ab12345" gives 12345.
     */
    public void loadVideoList(byte[] attachInfo, long pageSize, long appId, String resourceId, long rankIndex) {
        long videoId = 0;
        // A null id, one shorter than two characters, or non-digits after them throws here. That
        // leaves videoId at 0, and the request is still sent.
        try {
            videoId = Long.parseLong(resourceId.substring(2));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Disposable disposable = videoInfoModel.getVideoPlayPageRecommend2(attachInfo, pageSize, appId, videoId, rankIndex)
                .subscribe(new Consumer<LiveVideoListView>() {
                    @Override
                    public void accept(LiveVideoListView liveVideoListView) throws Exception {
                        // Only a non-empty list replaces DemandPlayerManager's fallback list; an
                        // empty or null result keeps the previous one.
                        if (liveVideoListView != null && liveVideoListView.liveVideoViewList != null && !liveVideoListView.liveVideoViewList.isEmpty()) {
                            DemandPlayerManager.getInstance().setFallbackList(liveVideoListView.liveVideoViewList);
                        }
                        videoListLiveData.setValue(liveVideoListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception{
                        // Errors publish null and leave the fallback list as it was.
                        videoListLiveData.setValue(null);
                    }
                });
        disposables.add(disposable);
    }

    public void loadAggregateVideos(final long categoryId, final long subId, final int sortType) {
        // The fixed values 10 and 1 follow the caller's arguments, as they do in
        // loadRecommendVideos and loadVideosByTag.
        Disposable disposable = videoInfoModel.getTabVideoList(categoryId, subId, sortType, 10,1)
                .subscribe(new Consumer<AggregateVideosView>() {
                    @Override
                    public void accept(AggregateVideosView aggregateVideosView) throws Exception {
                        aggregateVideosLiveData.setValue(aggregateVideosView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        aggregateVideosLiveData.setValue(null);
                    }
                });

        disposables.add(disposable);
    }

    public void loadLiveVideos(long rankIndex, long position) {
        Disposable disposable = videoInfoModel.getScheduleVideoList2(rankIndex, position)
                .subscribe(new Consumer<LiveVideoListView>() {
                    @Override
                    public void accept(LiveVideoListView liveVideoListView) throws Exception {
                        liveVideoListLiveData.setValue(liveVideoListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        liveVideoListLiveData.setValue(null);
                    }
                });

        disposables.add(disposable);
    }

    public void loadRecommendVideos(long rankIndex) {
        // Passes the fixed values 10, 1 and 0 after rankIndex.
        Disposable disposable = videoInfoModel.getTrendingVideoList(rankIndex, 10, 1,0)
                .subscribe(new Consumer<LiveVideoListView>() {
                    @Override
                    public void accept(LiveVideoListView liveVideoListView) throws Exception {
                        recommendVideoListLiveData.setValue(liveVideoListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        recommendVideoListLiveData.setValue(null);
                    }
                });

        disposables.add(disposable);
    }

    public void loadVideosByTag(long tagId, String tabName, int showType) {
        Disposable disposable = videoInfoModel.getTagVideoList(tagId, 10, 1, tabName, showType)
                .subscribe(new Consumer<LiveVideoListView>() {
                    @Override
                    public void accept(LiveVideoListView liveVideoListView) throws Exception {
                        tagVideoListLiveData.setValue(liveVideoListView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        tagVideoListLiveData.setValue(null);
                    }
                });

        disposables.add(disposable);
    }

    public void loadBlockStatus(long userId) {
        // There is no error consumer, so a failure leaves blockStatusLiveData unchanged.
        disposables.add(privilegeModel.getUserBlockStatus2(userId)
                .subscribe(rsp -> updateBlockStatus(rsp)));
    }

    /**
     * Declared throws Exception so it fits the lambda Consumer.accept; setValue requires the main
     * thread.
     */
    private void updateBlockStatus(GetUserBlockStatusRsp rsp) throws Exception {
        blockStatusLiveData.setValue(rsp);
    }

    /**
     * 上报埋点数据
     *
     * @param event
     * @param bundle
     */
    public void trackEvent(String event, Bundle bundle) {
        // A null bundle returns early: nothing is recycled and nothing is reported.
        if (bundle == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        String resourceId = "";
        // event must not be null, since a switch on a String calls hashCode on it.
        switch (event) {
            //视频播放页面
            case DemandBuriedPointConstant.VIDEOPAGE_SHOW_EVENT:
                // Missing values default to "", so each matched event's keys are always present in
                // the map.
                resourceId = bundle.getString(DemandBuriedPointConstant.VID_KEY, "");
                map.put(DemandBuriedPointConstant.VID_KEY, resourceId);
                break;
            case DemandBuriedPointConstant.VIDEOPAGE_BACK_CLICK_EVENT:
                resourceId = bundle.getString(DemandBuriedPointConstant.VID_KEY, "");
                String gameId = bundle.getString(DemandBuriedPointConstant.GAMEID_KEY, "");
                map.put(DemandBuriedPointConstant.VID_KEY, resourceId);
                map.put(DemandBuriedPointConstant.GAMEID_KEY, gameId);
                break;
            case DemandBuriedPointConstant.VIDEOPAGE_FOLLOW_CLICK_EVENT:
                resourceId = bundle.getString(DemandBuriedPointConstant.VID_KEY, "");
                gameId = bundle.getString(DemandBuriedPointConstant.GAMEID_KEY, "");
                String anchorId = bundle.getString(DemandBuriedPointConstant.ANCHORID_KEY, "");
                map.put(DemandBuriedPointConstant.VID_KEY, resourceId);
                map.put(DemandBuriedPointConstant.GAMEID_KEY, gameId);
                map.put(DemandBuriedPointConstant.ANCHORID_KEY, anchorId);
                break;
            // All four play/pause events report the same two fields.
            case DemandBuriedPointConstant.VIDEOPLAYER_FULLSCREEN_PAUSE_CLICK_EVENT:
            case DemandBuriedPointConstant.VIDEOPLAYER_FULLSCREEN_PLAY_CLICK_EVENT:
            case DemandBuriedPointConstant.VIDEOPLAYER_PLAY_CLICK_EVENT:
            case DemandBuriedPointConstant.VIDEOPLAYER_PAUSE_CLICK_EVENT:
                /**
                 *  vid_:$(vid)
                 *  type_:$(type)
                 */
                resourceId = bundle.getString(DemandBuriedPointConstant.VID_KEY, "");
                String type = bundle.getString(DemandBuriedPointConstant.TYPE_KEY, "");
                map.put(DemandBuriedPointConstant.VID_KEY, resourceId);
                map.put(DemandBuriedPointConstant.TYPE_KEY, type);
                break;

            // The two setting paths serve as event ids. Here type is read with getInt, so a String
            // stored under type_ reads as the default 0. For example, an int 2 is reported as "2".
            case DemandBuriedPointConstant.QUALITY_SETTING_PATH:
            case DemandBuriedPointConstant.SETTING_VIDEOPLAYER_PATH:
                resourceId = bundle.getString(DemandBuriedPointConstant.VID_KEY, "");
                int type1 = bundle.getInt(DemandBuriedPointConstant.TYPE_KEY, 0);

                // 取自result_，以resolution_上报
                String resolution = bundle.getString(DemandBuriedPointConstant.RESULT_KEY, "");
                map.put(DemandBuriedPointConstant.VID_KEY, resourceId);
                map.put(DemandBuriedPointConstant.TYPE_KEY, type1+"");
                // The value read from result_ is reported under resolution_.
                map.put(DemandBuriedPointConstant.RESOLUTION_KEY, resolution);
                break;
            // Unlike the setting paths, this event reads type as a String and reports result under
            // result_ itself.
            case DemandBuriedPointConstant.VIDEOPLAYER_SETTING_CLICK_EVENT:
                resourceId = bundle.getString(DemandBuriedPointConstant.VID_KEY, "");
                type = bundle.getString(DemandBuriedPointConstant.TYPE_KEY, "");
                gameId = bundle.getString(DemandBuriedPointConstant.GAMEID_KEY, "");
                String result = bundle.getString(DemandBuriedPointConstant.RESULT_KEY, "");
                map.put(DemandBuriedPointConstant.VID_KEY, resourceId);
                map.put(DemandBuriedPointConstant.TYPE_KEY, type);
                map.put(DemandBuriedPointConstant.GAMEID_KEY,gameId);
                map.put(DemandBuriedPointConstant.RESULT_KEY, result);
                break;
            // Unmatched events still report an empty map, and they too are logged and recycled.
            default:
                break;
        }

        LogUtil.info(TAG, "uploadParam event id:%s resourceId:%s", event,resourceId);
        LogUtil.info(TAG, "uploadParam :%s", map.toString());
        // The Bundle is recycled before tracking. The map already holds its values, but the caller
        // must not use the Bundle after this call.
        NiMoBundlePool.recycle(bundle);
        DataTrackerManager.getInstance().trackEventWithoutExtra(event, map);

    }

    /**
     * Returns the mutable instance itself, so callers can also set values on it.
     */
    public MutableLiveData<BaseEventAction> getEventLiveData() {
        return eventLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (disposables != null) {
            disposables.dispose();
        }
    }

}
