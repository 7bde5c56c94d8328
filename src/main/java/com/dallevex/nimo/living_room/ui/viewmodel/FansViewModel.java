/*
 * Backs the fan-club UI of a living room with one LiveData per kind of reply. Each load method
 * subscribes to an IFansModel request, filters the reply, publishes it, and adds the subscription
 * to one CompositeDisposable that onCleared disposes. Several loaders first ask CheckRoomUtil and
 * drop the reply when it reports another room, so a reply that arrives after a room switch is not
 * published. Some replies also update shared singletons: UserMgr's effect level and worn badge,
 * ExpressionManager's emoticons, LivingRoomManager's ticket gift id, and the message bus. Wearing
 * a badge and clearing the red dot depend on state kept from earlier loads, namely the cached
 * badge list and the red-dot position.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.BadgeBean;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.BarrageColorsRsp;
import com.dallevex.nimo.repository.living_room.bean.FanActivitySwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.FanDiscountRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupAnchorRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupUserRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FansRewardBean;
import com.dallevex.nimo.repository.living_room.bean.FollowBadgeInfoForDiscountRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingWebRsp;
import com.dallevex.nimo.repository.living_room.model.IFansModel;
import com.dallevex.nimo.repository.living_room.model.impl.FansModelImpl;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.OperateRedDotResultRsp;
import com.calnorel.wup.nimo_buss.RedDotNoticeInfoForWeb;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.nimobase.EmoticonInfo;
import com.calnorel.wup.nimobase.GetEmoticonListRsp;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.CommonApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FansViewModel extends ViewModel {

    private static final String TAG = "FansViewModel";
    /**
     * Created once in the constructor as FansModelImpl and used for every request this class
     * sends.
     */
    private IFansModel fansModel;
    /**
     * Holds every subscription started here, including the countdown. onCleared disposes it once,
     * and after that the CompositeDisposable disposes anything added to it at once.
     */
    private CompositeDisposable disposables;

    public final MutableLiveData<BarrageColorsRsp> barrageColors;
    public final MutableLiveData<BadgeListRsp> badgeList;
    /**
     * Set only with the new colour after a successful updateBarrageColor. loadBarrageColors
     * publishes through barrageColors instead.
     */
    public final MutableLiveData<Integer> usedBarrage;
    public final MutableLiveData<GetEmoticonListRsp> emoticonList;
    public final MutableLiveData<LivingWebRsp> livingWebConfig;
    public final MutableLiveData<FollowBadgeView> followBadge;
    public final MutableLiveData<BadgeBaseInfoView> badgeBaseInfo;
    public final MutableLiveData<FanDiscountRsp> fanDiscount;
    public final MutableLiveData<FanActivitySwitchRsp> fanActivitySwitch;
    public final MutableLiveData<FanGroupRankRsp> fanGroupRank;
    public final MutableLiveData<FanGroupUserRankRsp> fanGroupUserRank;
    /**
     * Receives the failure from loadFanGroupUserRank. It is kept apart from fanGroupUserRank so
     * observers can tell a failure from a reply.
     */
    public final MutableLiveData<Throwable> fanGroupUserRankError;
    public final MutableLiveData<FanGroupAnchorRankRsp> fanGroupAnchorRank;
    public final MutableLiveData<Throwable> fanGroupAnchorRankError;
    /**
     * Set by startCountdown to the tick index times 1000, that is 0, 1000 and so on up to 6000.
     */
    public final MutableLiveData<Long> countdownSeconds;
    public final MutableLiveData<FansRewardBean> fansReward;
    public final MutableLiveData<Boolean> switchState;
    public final MutableLiveData<FansDayIntimateRsp> fansDayIntimate;


    public static final int DEFAULT_FLAG = 1;
    /**
     * When true, loadBadgeList, loadBadgeBaseInfo and loadFollowBadge skip the room
     * check and publish their results whatever it returns.
     */
    public boolean forceLoad = false;
    public boolean pending = false;

    /**
     * Reset to false by each loadEmoticonList call as it sends its request.
     */
    public boolean emoticonLoading = false;

    private Disposable countdownDisposable;

    /**
     * Set by loadFansReward and read by clearRedDot, which empties it once the server confirms. An
     * empty value means there is nothing to clear.
     */
    private String redDotPosition;//红点位置

    public FansViewModel() {
        disposables = new CompositeDisposable();
        barrageColors = new MutableLiveData<>();
        badgeList = new MutableLiveData<>();
        usedBarrage = new MutableLiveData<>();
        emoticonList = new MutableLiveData<>();
        livingWebConfig = new MutableLiveData<>();
        followBadge = new MutableLiveData<>();
        badgeBaseInfo = new MutableLiveData<>();
        fanDiscount = new MutableLiveData<>();
        fanActivitySwitch = new MutableLiveData<>();
        fanGroupRank = new MutableLiveData<>();
        fanGroupUserRank = new MutableLiveData<>();
        fanGroupUserRankError = new MutableLiveData<>();
        fanGroupAnchorRank = new MutableLiveData<>();
        fanGroupAnchorRankError = new MutableLiveData<>();
        countdownSeconds = new MutableLiveData<>();
        fansReward = new MutableLiveData<>();
        switchState = new MutableLiveData<>();
        fansDayIntimate = new MutableLiveData<>();
        fansModel = new FansModelImpl();
    }

    /**
     * Publishes the reply only when it carries data. It also stores data.usedBarrage as the effect
     * level in UserMgr, so the cached reply and UserMgr agree after each load.
     */
    public void loadBarrageColors(final long roomId) {
        Disposable disposable = fansModel.getBarrageColors2(roomId)
                .subscribe(new Consumer<BarrageColorsRsp>() {
                    @Override
                    public void accept(BarrageColorsRsp rsp) throws Exception {
                        // When CheckRoomUtil.isNotCurrentMediaRoom returns true for this roomId, the response is
                        // dropped and nothing below runs.
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)){
                            return;
                        }
                        if (rsp.data != null) {
                            LogUtil.debug(TAG, "getBarrageColors: " + rsp.code);
                            barrageColors.setValue(rsp);
                            UserMgr.getInstance().setEffectLevel(rsp.data.usedBarrage);
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * On code 200 the colour is written into the cached barrageColors reply in place, with no new
     * setValue. barrageColors observers are therefore not called, and only usedBarrage observers
     * hear of the change. If barrageColors was never loaded, a success changes nothing locally.
     */
    public void updateBarrageColor(final int color, final long roomId) {
        Disposable disposable = fansModel.getFanCommonResultByCount(color, roomId)
                .subscribe(new Consumer<CommonResponseBean>() {
                    @Override
                    public void accept(CommonResponseBean bean) throws Exception {
                        // A reply for a room other than the current media room is dropped.
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)){
                            return;
                        }
                        if (bean != null) {
                            LogUtil.debug(TAG, "updateBarrageColor: " + bean.getCode());
                            if (bean.getCode() == 200 && barrageColors.getValue() != null
                                    && barrageColors.getValue().data != null
                                    && barrageColors.getValue().data != null) {
                                barrageColors.getValue().data.usedBarrage = color;
                                usedBarrage.setValue(color);
                                UserMgr.getInstance().setEffectLevel(color);
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * type selects both the tracking event and the extra bus message. -1 sends neither. -100 sends
     * no event but may post the ticket gift id. 1 tracks live-room entry, and any other value
     * tracks star-show entry.
     */
    public void loadBadgeList(final long roomId, final int type) {
        Disposable disposable = fansModel.getBadgeList2(roomId)
                .subscribe(new Consumer<BadgeListRsp>() {
                    @Override
                    public void accept(BadgeListRsp rsp) throws Exception {
                        if (!forceLoad) {
                            if (CheckRoomUtil.isNotCurrentLiveRoom(roomId)){
                                return;
                            }
                        }

                        // Stays false when the reply or its data is null, so tracking then records
                        // the not_fan variant of the event.
                        boolean existBadge = false;
                        if (rsp != null && rsp.data != null) {
                            if (rsp.data.wearBadgeInfo != null) {
                                UserMgr.getInstance().setBadgeBean(rsp.data.wearBadgeInfo);
                            }
                            existBadge = (rsp.data.badgeCount > 0);
                            badgeList.setValue(rsp);
                            int currentRoomBadgeStatus = rsp.data.currentRoomBadgeStatus;
                            int ticketGiftId = rsp.data.ticketGiftId;
                            LogUtil.debug(TAG, "getBadgeList: ticketGiftId=" + ticketGiftId);
                            // badgeList is set before the ticket gift id and the badge status go
                            // out, so a listener on those already finds the new list in badgeList.
                            LivingRoomManager.getInstance().getTicketGiftIdProperty().setPropertiesValue(ticketGiftId);
                            NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).postValue(currentRoomBadgeStatus);
                            // The ticket gift id is posted on the fans-badge channel only when
                            // type is -100 and the current-room status is 0. Any other status
                            // posts nothing there.
                            if (type == -100) {
                                if (currentRoomBadgeStatus == 0) {
                                    NiMoMessageBus.getInstance().with("messagebus_fans_badge_status", Integer.class).postValue(ticketGiftId);
                                }
                            }

                        } else {
                            // A missing reply or missing data is reported on the status channel as
                            // -2. The success path sends the server's status value instead.
                            NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).postValue(-2);

                        }
                        //埋点
                        if (type != -1
                                && type != -100) {
                            String eventId = null;
                            if (type == 1) {
                                eventId = existBadge ? "fan_live_enter"
                                        : "not_fan_live_enter";
                            } else {
                                eventId = existBadge ? "fan_starshow_enter"
                                        : "not_fan_starshow_enter";
                            }
                            DataTrackerManager.getInstance().trackEvent(eventId, null);
                        }

                    }
                });
        disposables.add(disposable);
    }

    /**
     * badgeId 0 takes off the worn badge. Any other id marks that badge as worn and every other as
     * not worn. Unlike the loaders, this skips the room check.
     */
    public void wearBadge(final long badgeId) {
        // The server is asked in every case, but the local update needs a loaded badgeList. When
        // none is cached, a code-200 reply changes nothing locally.
        Disposable disposable = fansModel.getFanCommonResultByUid(badgeId)
                .subscribe(new Consumer<CommonResponseBean>() {
                    @Override
                    public void accept(CommonResponseBean bean) throws Exception {

                        if (bean != null) {
                            LogUtil.debug(TAG, "wearBadge: " + bean.getCode());
                            if (bean.getCode() == 200 && badgeList.getValue() != null && badgeList.getValue().data != null) {
                                BadgeListRsp rsp = badgeList.getValue();
                                // This is a new list holding the same BadgeBean objects, so the
                                // wear flags set below change the beans in the cached reply. The
                                // clear and addAll then put back the same entries.
                                List<BadgeBean> list = new ArrayList<>(rsp.data.list);

                                if (badgeId == 0) {
                                    rsp.data.wearBadgeInfo = null;
                                    UserMgr.getInstance().setBadgeBean(null);
                                }

                                // Example: the list holds ids 5 (worn) and 9, and badgeId is 9.
                                // Bean 5 ends unworn, and bean 9 ends worn and is stored as
                                // wearBadgeInfo and in UserMgr.
                                for (BadgeBean badge : list) {
                                    if (badge.wear) {
                                        badge.wear = false;
                                    }
                                    if (badgeId != 0 && badge.badgeId == badgeId) {
                                        badge.wear = true;
                                        rsp.data.wearBadgeInfo = badge;
                                        UserMgr.getInstance().setBadgeBean(badge);
                                    }
                                }

                                rsp.data.list.clear();
                                rsp.data.list.addAll(list);
                                // postValue with the same reply object still notifies observers,
                                // because LiveData counts each set as a new version. It can also
                                // be called from any thread.
                                badgeList.postValue(rsp);
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Runs only when TimeUtils.isFirstTimeToday("fans") returns true. Errors, including a null notice list, end
     * in the empty error consumer, so nothing is published.
     */
    public void loadFansReward() {
        if (!TimeUtils.isFirstTimeToday("fans")) {
            return;
        }
        Disposable disposable = fansModel.getRedDotNotice().subscribe(new Consumer<RedDotNoticeRspForWeb>() {
            @Override
            public void accept(RedDotNoticeRspForWeb rsp) throws Exception {
                // Every entry with moduleType 1 overwrites redDotPosition and publishes its parsed
                // msg. When there are several such entries, the last one's position is what
                // clearRedDot sends.
                for (RedDotNoticeInfoForWeb redDotNoticeInfoForWeb : rsp.redDotNoticeInfoList) {
                    if (redDotNoticeInfoForWeb.moduleType == 1) {
                        redDotPosition = redDotNoticeInfoForWeb.position;
                        Gson gson = new Gson();
                        // Gson throws on a malformed msg. RxJava passes that exception from this
                        // consumer to the empty error consumer, which ends the subscription.
                        final FansRewardBean fansRewardBean = gson.fromJson(redDotNoticeInfoForWeb.msg, FansRewardBean.class);
                        fansReward.setValue(fansRewardBean);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

            }
        });
        disposables.add(disposable);
    }

    /**
     * Sends a request only after loadFansReward has stored a position. On success the position is
     * emptied, so a second call sends nothing. A failure keeps the position, so a later call tries
     * again.
     */
    public void clearRedDot() {
        if (TextUtils.isEmpty(redDotPosition)) {
            return;
        }
        Disposable disposable = fansModel.operateRedDot(redDotPosition).subscribe(new Consumer<OperateRedDotResultRsp>() {
            @Override
            public void accept(OperateRedDotResultRsp operateRedDotResultRsp) throws Exception {
                redDotPosition = "";
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
        disposables.add(disposable);
    }

    /**
     * On iCode 0 this replaces ExpressionManager's shared emoticon list with every entry of every
     * non-empty group. It starts a bitmap load for each emoticon not already pooled. emoticonList
     * is published right after the loop, before those loads finish, so a bitmap may still be
     * missing from the pool when observers first run. A non-zero iCode leaves the shared list
     * unchanged and publishes nothing.
     */
    public void loadEmoticonList(final long roomId, long presenterUid, int index) {
        //获取的标签列表
        ArrayList<Integer> types = new ArrayList<>();
        types.add(2);
        types.add(4);
        types.add(5);
        types.add(6);
        emoticonLoading = false;
        Disposable disposable = fansModel.getUserEmoticonList(roomId, types, presenterUid, index, isSignalGrayReleased())
                .subscribe(new Consumer<GetEmoticonListRsp>() {
                    @Override
                    public void accept(GetEmoticonListRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)){
                            return;
                        }
                        if (rsp != null) {
                            LogUtil.debug(TAG, "getUserEmoticonList: " + rsp.iCode);
                            if (rsp.iCode == 0) {
                                // The list is cleared only after a zero iCode, so a reply with any
                                // other code keeps the emoticons already held.
                                ExpressionManager.getInstance().emoticons.clear();
                                if (rsp.mEmoticonGroup != null && rsp.mEmoticonGroup.size() > 0) {
                                    for (Integer typeId : rsp.mEmoticonGroup.keySet()) {
                                        if (rsp.mEmoticonGroup.get(typeId) == null) {
                                            continue;
                                        }
                                        List<EmoticonInfo> emoticonInfoList = rsp.mEmoticonGroup.get(typeId).vEmoticonInfo;
                                        if (emoticonInfoList == null || emoticonInfoList.size() == 0) {
                                            continue;
                                        }
                                        for (final EmoticonInfo info : emoticonInfoList) {
                                            ExpressionManager.getInstance().emoticons.add(info);
                                            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(info.sUrl);
                                            // A pooled bitmap that is not recycled is reused. A
                                            // recycled one is loaded again and replaced under the
                                            // same URL.
                                            if (bitmap != null && !bitmap.isRecycled()) {
                                                continue;
                                            }
                                            ImageLoadManager.getInstance().with(CommonApplication.getContext())
                                                    .url(info.sUrl).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                                                        @Override
                                                        public void onSuccess(Bitmap bitmap) {
                                                            // The bitmap is scaled to a square whose side is the
                                                            // nimo_dp_24 dimension in pixels, cast down to int,
                                                            // before it is pooled under the emoticon URL.
                                                            bitmap = BitmapUtils.scaleBitmap(bitmap, (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.nimo_dp_24),
                                                                    (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.nimo_dp_24));
                                                            BitmapPoolUtil.getInstance().putBitmap(info.sUrl, bitmap);
                                                        }

                                                        @Override
                                                        public void onFail(String s, Drawable drawable) {
                                                        }
                                                    });
                                        }
                                    }
                                }
                                emoticonList.setValue(rsp);
                            }
                        }
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Uses CheckRoomUtil.isNotCurrentLiveRoom with the presenter uid; a true result drops the response.
     */
    public void loadLivingWebConfig(long presenterUid) {
        Disposable disposable = fansModel.getLivingWeb(presenterUid).subscribe(new Consumer<LivingWebRsp>() {
            @Override
            public void accept(LivingWebRsp rsp) throws Exception {
                if (CheckRoomUtil.isNotCurrentLiveRoom(presenterUid)){
                    return;
                }
                if (rsp != null) {
                    LogUtil.debug(TAG, "getLivingWebConfig: " + rsp.code);
                    livingWebConfig.setValue(rsp);
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * Uses the same room filter and forceLoad bypass as loadBadgeList, keyed by presenter uid, and
     * publishes the reply unchanged.
     */
    public void loadBadgeBaseInfo(long presenterUid) {
        Disposable disposable = fansModel.getBadgeBaseInfo(presenterUid).subscribe(new Consumer<BadgeBaseInfoView>() {
            @Override
            public void accept(BadgeBaseInfoView badgeBaseInfoView) throws Exception {
                if (!forceLoad) {
                    if (CheckRoomUtil.isNotCurrentLiveRoom(presenterUid)){
                        return;
                    }
                }
                badgeBaseInfo.setValue(badgeBaseInfoView);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Shares followBadge with loadFollowBadgeDiscount, so observers see whichever of the two
     * replies arrives last.
     */
    public void loadFollowBadge(long presenterUid) {
        Disposable disposable = fansModel.getFollowBadgeView(presenterUid).subscribe(new Consumer<FollowBadgeView>() {
            @Override
            public void accept(FollowBadgeView badgeView) throws Exception {
                if (!forceLoad) {
                    if (CheckRoomUtil.isNotCurrentLiveRoom(presenterUid)){
                        return;
                    }
                }
                followBadge.setValue(badgeView);
            }
        });
        disposables.add(disposable);
    }

    /**
     * Publishes only rsp.data into followBadge, and that may be null. There is no room check, so
     * this can replace a value from loadFollowBadge even after a room switch.
     */
    public void loadFollowBadgeDiscount(long presenterUid) {
        Disposable disposable = fansModel.getFollowBadgeInfoForDiscount2(presenterUid).subscribe(new Consumer<FollowBadgeInfoForDiscountRsp>() {
            @Override
            public void accept(FollowBadgeInfoForDiscountRsp rsp) throws Exception {
                if (rsp != null) {
                    followBadge.setValue(rsp.data);
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * There is no room check: the reply is published whichever room is current. The same holds for
     * the activity switch and rank loaders below.
     */
    public void loadFanDiscount(long presenterUid) {
        Disposable disposable = fansModel.getFanDiscount(presenterUid).subscribe(new Consumer<FanDiscountRsp>() {
            @Override
            public void accept(FanDiscountRsp rsp) throws Exception {
                if (rsp != null) {
                    fanDiscount.setValue(rsp);
                }
            }
        });
        disposables.add(disposable);
    }

    public void loadFanActivitySwitch(long presenterUid) {
        Disposable disposable = fansModel.getFanActivitySwitch2(presenterUid).subscribe(new Consumer<FanActivitySwitchRsp>() {
            @Override
            public void accept(FanActivitySwitchRsp rsp) throws Exception {
                if (rsp != null) {
                    fanActivitySwitch.setValue(rsp);
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * Each page replaces the previous value in fanGroupRank. Nothing here appends pages together.
     */
    public void loadFanGroupRank(long presenterUid, int iPageNo, final int iPageSize) {
        Disposable disposable = fansModel.getFanGroupRank2(presenterUid, iPageNo, iPageSize).subscribe(new Consumer<FanGroupRankRsp>() {
            @Override
            public void accept(FanGroupRankRsp rsp) throws Exception {
                if (rsp != null) {
                    fanGroupRank.setValue(rsp);
                }
            }
        });
        disposables.add(disposable);
    }

    /**
     * Failures go to fanGroupUserRankError rather than the data LiveData, so an observer watching
     * both can end its loading state either way.
     */
    public void loadFanGroupUserRank(long presenterUid, int iPageNo) {
        Disposable disposable = fansModel.getFanGroupUserRank(presenterUid, iPageNo)
                .subscribe(new Consumer<FanGroupUserRankRsp>() {
                    @Override
                    public void accept(FanGroupUserRankRsp rsp) throws Exception {
                        if (rsp != null) {
                            fanGroupUserRank.setValue(rsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        fanGroupUserRankError.setValue(e);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Splits reply and failure the same way as loadFanGroupUserRank, using fanGroupAnchorRankError
     * for failures.
     */
    public void loadFanGroupAnchorRank(long superAnchorId, long anchorId, int iPageNo) {
        Disposable disposable = fansModel.getFanGroupAnchorRank(superAnchorId, anchorId, iPageNo)
                .subscribe(new Consumer<FanGroupAnchorRankRsp>() {
                    @Override
                    public void accept(FanGroupAnchorRankRsp rsp) throws Exception {
                        if (rsp != null) {
                            fanGroupAnchorRank.setValue(rsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        fanGroupAnchorRankError.setValue(e);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * A restart first disposes the running countdown, so only one timer feeds countdownSeconds.
     * interval emits 0, 1, 2 and so on, one second apart, on RxJava's computation scheduler, and
     * take(7) stops after 0 to 6. Values 0, 1000 up to 6000 are therefore set over seven seconds,
     * and observeOn moves them to the main thread that setValue needs.
     */
    public void startCountdown() {

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdownDisposable = Observable.interval(1000L, TimeUnit.MILLISECONDS)
                .take(7L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long time) {
                        countdownSeconds.setValue(time * 1000L);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        //countdown finish
                    }
                });
        disposables.add(countdownDisposable);
    }

    /**
     * Errors are only logged, and fansDayIntimate keeps its last value.
     */
    public void loadFansDayIntimate(long presenterUid) {
        Disposable disposable = fansModel.getFansDayIntimate(presenterUid)
                .subscribe(
                        this::setFansDayIntimate,
                        FansViewModel::logFansDayIntimateError
                );
        disposables.add(disposable);
    }

    private static void logFansDayIntimateError(Throwable e) throws Exception {
        LogUtil.e(TAG, "getFansDayIntimate error : " + e.getMessage());
    }

    private void setFansDayIntimate(FansDayIntimateRsp rsp) throws Exception {
        if (rsp != null) {
            fansDayIntimate.setValue(rsp);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops every pending reply and the countdown, so no callback sets a LiveData of a cleared
        // ViewModel.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }


    /**
     * True only when the config value is exactly 1. FloatingModel.getVoteData reads the same key
     * to choose its service.
     */
    private boolean isSignalGrayReleased() {
        return ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1;
    }

    /**
     * Wears the badge of the given anchor from the loaded badge list; a badge already worn, or an
     * anchor with no badge in the list, sends nothing.
     */
    public void autoWearBadge(long anchorId) {
        BadgeListRsp rsp = badgeList.getValue();
        if (rsp == null || rsp.data == null || rsp.data.list == null) {
            return;
        }
        // Only the first badge for the anchor is checked. The local state changes later, when
        // wearBadge's reply arrives.
        for (BadgeBean badge : rsp.data.list) {
            if (badge.anchorId == anchorId) {
                if (!badge.wear) {
                    wearBadge(badge.badgeId);
                }
                return;
            }
        }
    }

    /**
     * Loads what the chat page shows about the room's fan club: the web entry config, the badge
     * base info, the fan activity switch, the fans-day intimacy of the room's anchor, and the
     * room's emoticon list (which carries the user level).
     */
    public void loadFansInfo(long roomId) {
        // The anchor id is read once and shared by the four uid-based loads. The emoticon index is
        // 1 for room type 1 and 2 for any other type.
        long anchorId = LivingRoomManager.getInstance().getAnchorId();
        loadLivingWebConfig(anchorId);
        loadBadgeBaseInfo(anchorId);
        loadFanActivitySwitch(anchorId);
        loadFansDayIntimate(anchorId);
        loadEmoticonList(roomId, anchorId, LivingRoomManager.getInstance().getRoomType() == 1 ? 1 : 2);
    }
    /**
     * Set when the worn badge may be stale; the show room's message button then reloads it
     * through refreshBadge, which clears the flag.
     */
    public boolean needRefresh = false;

    /**
     * The flag is cleared before the loads are sent, whether or not they later succeed.
     */
    public void refreshBadge(long presenterUid, long roomId, int type) {
        needRefresh = false;
        loadBadgeList(roomId, type);
        loadBadgeBaseInfo(presenterUid);
    }

    /**
     * One page of the fan key (intimacy) rank of an anchor. A failed request posts an empty reply
     * (no data), so the page still ends its loading.
     */
    public final MutableLiveData<com.dallevex.nimo.repository.living_room.bean.FanGroupKeyRankRsp> fanKeyRankData =
            new MutableLiveData<>();

    /**
     * There is no room check. The subscription is added straight to disposables, so onCleared
     * cancels it like the others.
     */
    public void loadFanKeyRanks(long anchorId, int pageIndex, int pageCount) {
        disposables.add(fansModel.getFanGroupKeyRank2(anchorId, pageIndex, pageCount)
                .subscribe(new Consumer<com.dallevex.nimo.repository.living_room.bean.FanGroupKeyRankRsp>() {
                    @Override
                    public void accept(com.dallevex.nimo.repository.living_room.bean.FanGroupKeyRankRsp rsp) throws Exception {
                        fanKeyRankData.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        fanKeyRankData.setValue(new com.dallevex.nimo.repository.living_room.bean.FanGroupKeyRankRsp());
                    }
                }));
    }
}
