/*
 * Drives the living-room pull screen by sending requests through several repository models and
 * passing each result to an IGetPullInfoView. Most requests are wrapped in addDisposable so the
 * base presenter tracks them, and most callbacks check getView() again because the view can detach
 * before a reply arrives. Room state shared with the rest of the screen lives in
 * LivingRoomManager: pull info is filtered against its current room id, and checkRoomManager
 * writes the manager flag into it. captureVideoFrame runs a chain that moves between threads: it
 * grabs a frame, PNG-encodes it on an IO thread, blurs it through the image loader on the main
 * thread, and finally tells the view whether play can be enabled.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.subscribe.model.ISubscribeModel;
import com.dallevex.nimo.common.subscribe.model.impl.SubscribeModelImpl;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.FollowStatusCountEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoCaptureFrameCallback;
import com.dallevex.nimo.living_room.ui.view.IGetPullInfoView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.CaptureBitmapBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;
import com.dallevex.nimo.repository.living_room.model.IBarrageModel;
import com.dallevex.nimo.repository.living_room.model.IGetPullInfoModel;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomShareReportModel;
import com.dallevex.nimo.repository.living_room.model.IRoomManagerModel;
import com.dallevex.nimo.repository.living_room.model.impl.BarrageModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.GetPullInfoModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomShareReportModelImpl;
import com.dallevex.nimo.repository.living_room.model.impl.RoomManagerModelImpl;
import com.dallevex.nimo.repository.living_room.request.SubscribeRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetPullInfoRsp;
import com.calnorel.wup.nimobase.GetPushInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.ReportShareReq;
import com.calnorel.wup.nimobase.UserId;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.network.api.ErrorCode;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;
import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements every abstract request of AbsGetPullPresenter, plus public calls the base does not
 * declare: user info, speech ban, frame capture and manager check.
 */
public class GetPullPresenterImpl extends AbsGetPullPresenter {

    /**
     * Each presenter instance creates its own models. Every model call shown returns a reactive
     * source that the methods below subscribe to with a success consumer and an error consumer.
     */
    private IGetPullInfoModel pullInfoModel = new GetPullInfoModelImpl();

    private ILivingRoomModel livingRoomModel = new LivingRoomModelImpl();

    private ILivingRoomShareReportModel shareReportModel = new LivingRoomShareReportModelImpl();

    private IRoomManagerModel roomManagerModel = new RoomManagerModelImpl();

    private IBarrageModel barrageModel = new BarrageModelImpl();

    private ISubscribeModel subscribeModel = new SubscribeModelImpl();

    /**
     * Asks the room-manager model to grant manager rights. On success the response code goes to
     * showFansCount, and on failure the decoded error code goes to showViewerCount. Both outcomes
     * are logged under setRoomManager tags.
     */
    @Override
    public void setRoomManager(long lRoomId, long lUserId) {
        if (getView() == null) return;
        addDisposable(roomManagerModel.addRoomManager(0, lRoomId, lUserId)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        // Checked again because the view may have been detached while the request
                        // was pending.
                        if (getView() == null) return;
                        getView().showFansCount(tafNoReturnRsp.code);
                        LogUtil.log("setRoomManager","code:"+tafNoReturnRsp.code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() == null) return;
                        // ErrorCode.fromThrowable turns any failure into an int code, so the view
                        // and the log get a number rather than the exception.
                        int errorCode = ErrorCode.fromThrowable(throwable);
                        getView().showViewerCount(errorCode);
                        LogUtil.log("setRoomManager-error","code:"+errorCode);
                    }
                }));
    }

    /**
     * Has the same call shape as setRoomManager, but the request is sent even when no view is
     * attached; the callbacks still check. Success shows the empty state, and failure passes the
     * error code to showLiveStatus.
     */
    @Override
    public void removeRoomManager(long lRoomId, long lUserId) {
        addDisposable(roomManagerModel.removeRoomManager(0, lRoomId, lUserId)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp tafNoReturnRsp) throws Exception {
                        if (getView() == null) return;
                        getView().showEmptyState();
                        LogUtil.log("RoomManager","code:"+tafNoReturnRsp.code);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (getView() == null) return;
                        int errorCode = ErrorCode.fromThrowable(throwable);
                        getView().showLiveStatus(errorCode);
                        LogUtil.log("RoomManager-error","code:"+errorCode);
                    }
                }));
    }

    /**
     * The reply is moved to the main thread before it reaches the view. Failures are swallowed, so
     * the view only hears about lookups that succeed.
     */
    @Override
    public void querySubscribeStatus(long lRoomId, long anchorId) {
        // The request carries only the anchor id.
        SubscribeRequest request = new SubscribeRequest();
        request.setAnchorId(anchorId);
        addDisposable(subscribeModel.sendSubscribe(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubscribeStatusResponse>() {
                    @Override
                    public void accept(SubscribeStatusResponse subscribeStatusResponse) throws Exception {
                        if (getView() == null) return;
                        getView().showSubscribeStatus(subscribeStatusResponse);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void fetchPullInfo(GetPushInfoReq getPushInfoReq) {
        // The view is captured once here, and both callbacks use that reference without calling
        // getView() again. The gray-release switch state is passed through to the model.
        if (getView() == null) return;
        final IGetPullInfoView view = getView();
        addDisposable(pullInfoModel.getPullInfo(getPushInfoReq,isSignalGrayReleased())
                .subscribe(new Consumer<GetPullInfoRsp>() {
                    @Override
                    public void accept(GetPullInfoRsp rsp) {
                        // Accepts a response only when it is non-null and either has no room line
                        // or its room line matches the room LivingRoomManager holds now. For
                        // example, a late reply for room 42 that arrives after the user has moved
                        // to room 43 is dropped.
                        if(rsp!=null
                                &&(rsp.getRoomLine()==null
                                ||rsp.getRoomLine().getLRoomId()== LivingRoomManager.getInstance().getRoomId())){
                            view.showPullInfoRsp(rsp);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are reported through showFollowCount with the decoded error
                        // code.
                        int errorCode = ErrorCode.fromThrowable(throwable);
                        view.showFollowCount(errorCode);
                    }
                }));
    }

    @Override
    public void fetchRoomInfo(long lRoomId,String sShowId) {
        // The view is read before the null check so the same captured reference serves both
        // callbacks.
        final IGetPullInfoView view = getView();
        if (view == null) return;
        addDisposable(livingRoomModel.getRoomInfo(lRoomId,sShowId)
                .subscribe(new Consumer<CommonResponseBean<RoomBean>>() {
                    @Override
                    public void accept(CommonResponseBean<RoomBean> roomBeanCommonResponseBean) throws Exception {
                        // A missing body, or a body without data, is reported as error code 1000
                        // through the same showErrorCode path used for network errors below.
                        if (roomBeanCommonResponseBean == null
                                || roomBeanCommonResponseBean.getData() == null) {
                            view.showErrorCode(1000);
                            return;
                        }
                        view.showRoomInfo(roomBeanCommonResponseBean.getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        int errorCode = ErrorCode.fromThrowable(throwable);
                        view.showErrorCode(errorCode);
                    }
                }));
    }


    /**
     * Hands the follow request to LivingRoomUtil together with the room source from
     * LivingRoomManager. Only the result's success flag reaches the view, through setRefreshing.
     */
    @Override
    public void followAnchor(long userId, long followedUserId, long lRoomId) {
        if (getView() == null) return;
        addDisposable(LivingRoomUtil.followAnchor(userId,followedUserId,lRoomId, LivingRoomManager.getInstance().getRoomSource(), new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult result) throws Exception {
                if (getView() == null) return;
                getView().setRefreshing(result.isSuccess());
            }
        }));
    }

    /**
     * Takes the same path as followAnchor with the fixed source string "game". The view is told to
     * hide loading whatever the result's success flag is.
     */
    @Override
    public void followGame(long userId, long lRoomId) {
        if (getView() == null) return;
        addDisposable(LivingRoomUtil.followGame(userId,lRoomId, "game", new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult result) throws Exception {
                if (getView() == null) return;
                getView().hideLoading();
            }
        }));
    }

    @Override
    public void followRoom(long lRoomId) {
        if (getView() == null) return;
        // Queries follow status and count as the logged-in user's udbUserId, or as 1 when nobody
        // is logged in.
        addDisposable(FollowMgr.getFollowStatusAndCount2(lRoomId,  UserMgr.getInstance().isLogin() ? UserMgr.getInstance().getUserInfo().udbUserId.longValue() : 1L)
                .subscribe(new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse response) throws Exception {
                        // The view check gates the event even though the view itself is not used
                        // in this callback.
                        if (getView() == null) return;
                        // Results go out as a FollowStatusCountEvent on the event bus, not to the
                        // view, and only when the code is 200. Other codes and errors are dropped.
                        if (response.code == 200) {
                            EventBusManager.post(new FollowStatusCountEvent(response.data.followCount, response.data.isFollow));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    @Override
    public void reportShare(long lRoomId, int channelType, int originId) {
        if (getView() == null) return;
        // Builds the share report by hand: the room, the channel and origin ids, and a UserId
        // filled field by field.
        ReportShareReq req = new ReportShareReq();
        UserId user = RepositoryUtil.buildUserId();
        // Without user info the uid falls back to 0, and the token below falls back to the literal
        // string "null".
        if (UserMgr.getInstance().getUserInfo() != null) {
            user.setLUid(UserMgr.getInstance().getUserInfo().udbUserId);
        } else {
            user.setLUid(0L);
        }
        user.setSGuid(RetrofitManager.getSGUID());
        if (UserMgr.getInstance().getUserInfo() != null) {
            user.setSToken(UserMgr.getInstance().getUserInfo().bizToken);
        } else {
            user.setSToken("null");
        }
        // The user agent joins the fixed prefix "adr", the version name and the build channel with
        // '&'. For example, version 2.1.0 on channel x gives "adr&2.1.0&x".
        user.setSUA("adr&" + CommonViewUtil.getVersionName() + "&" + BuildChannel.getChannel());
        user.setSLang(LanguageUtil.getLanguage());
        user.setSUDBVer("1.0");
        user.setIRegOrigin(0);
        user.setSCountry(RegionProvider.getCountryCode());
        req.setLRoomId(lRoomId);
        req.setUser(user);
        req.setIChannelType(channelType);
        req.setIOriginId(originId);
        // Both outcomes are ignored, and the returned subscription is not kept.
        shareReportModel.reportShare(req,isSignalGrayReleased()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    /**
     * Loads the user info for loginUid in the given room and hands its tUserInfo to the view.
     * Errors are ignored.
     */
    public void fetchUserInfo(long loginUid,long lRoomId){
        addDisposable(livingRoomModel.getUserInfo3(loginUid, lRoomId).subscribe(new Consumer<GetUserInfoRsp>() {
            @Override
            public void accept(GetUserInfoRsp getUserInfoRsp) throws Exception {
                if(getView()==null)return;
                getView().showUserInfo(getUserInfoRsp.tUserInfo);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }));
    }

    /**
     * Bans chat for the given number of seconds. The parameter is final so the success callback
     * can use it for tracking.
     */
    public void forbidUserSpeech(long lRoomId,long loginUid,final long seconds){
        addDisposable(livingRoomModel.forbidUserMessage2(loginUid, lRoomId, seconds).subscribe(new Consumer<ForbidUserMessageRsp>() {
            @Override
            public void accept(ForbidUserMessageRsp forbidUserMessageRsp) throws Exception {
                if(getView()==null) return;
                Map<String, String> params = new HashMap<String, String>();
                // The duration is tracked in whole minutes by integer division: 90 seconds gives
                // "1", and 30 seconds gives "0".
                params.put("duration",String.valueOf(seconds/60));
                DataTrackerManager.getInstance().trackEvent("live_notalking_completed", params);
                // Success forwards the server code and lTimeS to showPullInfo. Failure, below,
                // sends the decoded error code with a time of 0.
                getView().showPullInfo(forbidUserMessageRsp.iCode,forbidUserMessageRsp.lTimeS);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(getView()==null)return;
                getView().showPullInfo(ErrorCode.fromThrowable(throwable),0L);
            }
        }));
    }


    /**
     * 截取当前视频帧并模糊处理，结果回调给界面
     */
    public void captureVideoFrame(final boolean captureFrame) {
        // When captureFrame is false, or nothing is playing, the grab is skipped and the chain
        // takes the empty-bytes path, so the view still gets setPlayEnabled(true).
        if (getView()==null) return;
        // Because of subscribeOn(Schedulers.io()) further down, Observable.just emits on an IO
        // thread, so the size calculation and the frame request run there.
        addDisposable(Observable.just(true)
                .flatMap(new Function<Boolean, Observable<CaptureBitmapBean>>() {
                    @Override
                    public Observable<CaptureBitmapBean> apply(Boolean aBoolean) throws Exception {
                        WindowManager wm = (WindowManager) AppProvider.getContext().getSystemService(Context.WINDOW_SERVICE);
                        int height = wm.getDefaultDisplay().getHeight();
                        int width = wm.getDefaultDisplay().getWidth();
                        int h;
                        int orientation = AppProvider.getContext().getResources().getConfiguration().orientation;
                        // Landscape uses the full display height. Portrait uses a 16:9 strip
                        // across the width, so a width of 1080 gives 1080 * 9 / 16 = 607 after
                        // integer division.
                        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            h = height;
                        } else {
                            h = width * 9 / 16;
                        }
                        final int heights = h;
                        return Observable.create(new ObservableOnSubscribe<CaptureBitmapBean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<CaptureBitmapBean> e) throws Exception {
                                final CaptureBitmapBean bean = new CaptureBitmapBean();
                                // A frame is grabbed only while media is playing and the caller
                                // asked for one. Otherwise a bean marked not initial and holding
                                // no bitmap is emitted at once.
                                if (LivingMediaSessionManager.getInstance().isPlaying() && captureFrame) {
                                    // The emitter is fed from the capture callback, so the chain
                                    // waits until the player delivers the bitmap.
                                    LivingMediaSessionManager.getInstance().captureFrame(width, heights, new NiMoCaptureFrameCallback() {
                                        @Override
                                        public void onCaptureFrame(Bitmap bitmap) {
                                            bean.setInitail(true);
                                            bean.setBitmap(bitmap);
                                            e.onNext(bean);
                                        }
                                    });
                                } else {
                                    bean.setInitail(false);
                                    e.onNext(bean);
                                }
                            }
                        });
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<CaptureBitmapBean, byte[]>() {
                    @Override
                    public byte[] apply(CaptureBitmapBean bean) throws Exception {
                        // Only a captured frame is encoded, as PNG into a byte array that the
                        // image loader can read.
                        if (captureFrame && bean.isInitail()) {
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            Bitmap b = bean.getBitmap();
                            b.compress(Bitmap.CompressFormat.PNG, 25, baos);
                            return baos.toByteArray();
                        } else {
                            // Any other bitmap is returned to the pool under the CaptureFrame key
                            // if it is still usable. The empty array then tells the next step
                            // there is nothing to blur.
                            Bitmap bitmap = bean.getBitmap();
                            if (bitmap != null && !bitmap.isRecycled())
                                BitmapPoolUtil.getInstance().putBitmap("CaptureFrame", bitmap, true);
                        }
                        return new byte[0];
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<byte[], Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(final byte[] bytes) throws Exception {
                        return Observable.create(new ObservableOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(final ObservableEmitter<Boolean> e) throws Exception {
                                // Non-empty bytes are loaded with memory and disk caching off and
                                // passed through blur(10). The blurred bitmap goes into the pool
                                // under the same CaptureFrame key, and a load failure emits false.
                                if (bytes.length > 0) {
                                    ImageLoadManager.getInstance().with(AppProvider.getContext())
                                            .load(bytes)
                                            .memoCacheStrategy(false)
                                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                                            .blur(10)
                                            .asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                                @Override
                                                public void onSuccess(Bitmap bitmap) {
                                                    BitmapPoolUtil.getInstance().putBitmap("CaptureFrame", bitmap, true);
                                                    e.onNext(true);
                                                }

                                                @Override
                                                public void onFail(String msg, Drawable resource) {
                                                    e.onNext(false);

                                                }
                                            });
                                } else {
                                    // Empty bytes mean there was nothing to blur, which still
                                    // counts as success.
                                    e.onNext(true);
                                }
                            }
                        });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The final boolean enables or disables play on the view. An error
                        // anywhere in the chain is only logged.
                        if(getView()==null)return;
                        getView().setPlayEnabled(aBoolean);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e("LivingRoomMainFragment", "captureVideo is Fail");
                    }
                }));
    }

    /**
     * The model takes the user id before the room id here, the reverse of addRoomManager and
     * removeRoomManager. The result is stored in LivingRoomManager rather than shown, and an error
     * leaves the stored flag unchanged.
     */
    public void checkRoomManager(long lRoomId ,long lUserId){
        if(getView()==null)return;
        addDisposable(roomManagerModel.checkRoomManager2(0, lUserId, lRoomId)
                .subscribe(new Consumer<CheckRoomManagerRsp>() {
                    @Override
                    public void accept(CheckRoomManagerRsp rsp) throws Exception {
                        LivingRoomManager.getInstance().setRoomManager(rsp.bIsManager);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * Returns true only when the taf_signal_gray_release switch from ABTestManager equals 1; any
     * other value gives false. The pull-info and share-report models receive this flag.
     */
    private boolean isSignalGrayReleased(){
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release")==1;
    }
}
