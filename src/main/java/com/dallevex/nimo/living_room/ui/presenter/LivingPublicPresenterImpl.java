/*
 * Drives the living-room public panel. It keeps the currently selected room and subscribes or
 * unsubscribes that room on the shared WsSubscriber. It also runs three separate requests through
 * the living-room model: a multi-node lottery query, a hot-word tag query and an
 * offline-recommendation query. Each request's subscription goes to addDisposable, and results
 * reach the view only while one is attached. The unsubscribe path works on whatever room
 * onRoomSelected last stored, so selection has to happen first for it to act on a real room.
 */
package com.dallevex.nimo.living_room.ui.presenter;

import android.text.TextUtils;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.WsSubscriber;
import com.dallevex.nimo.living_room.ui.view.ILivingPublicFragmentView;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimobase.HotWordsRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class LivingPublicPresenterImpl extends AbsLivingPublicPresenter {

    private static final String TAG = "LivingPublicPresenterImpl";

    private ILivingRoomModel livingRoomModel = new LivingRoomModelImpl();

    /**
     * Holds the last room passed to onRoomSelected. It starts empty, and the code here only
     * replaces its value and never clears it.
     */
    AtomicReference<RoomBean> currentRoom = new AtomicReference<>();

    @Override
    public void loadPublicRooms() {
        // This tests the holder, which is assigned at construction, so the unsubscribe call is
        // made on every invocation. Before any selection the value passed is null. Because the
        // holder is not cleared afterwards, repeated calls pass the same room again.
        if (currentRoom != null) {
            LogUtil.e(TAG, "unSubscribeMessage");
            WsSubscriber.getInstance().unsubscribeRoom(currentRoom.get());
        }
    }

    @Override
    public void onRoomSelected(RoomBean room) {
        // A null room, or one with id 0, is ignored, and the stored room and socket subscription
        // stay as they were.
        if (room == null || room.getId() == 0) {
            return;
        }
        // The room is stored before subscribing so that a later loadPublicRooms unsubscribes this
        // room. The previously selected room is not unsubscribed here.
        currentRoom.set(room);
        LogUtil.e(TAG, "subscribeMessage");
        WsSubscriber.getInstance().subscribeRoom(room);
    }

    @Override
    public void loadRoomById(long roomId) {

    }

    /**
     * tid is passed straight to queryMultiNodeLottery, and whatever response arrives is handed to
     * showMultiNodeLottery.
     */
    @Override
    public void refreshRoomStatus(long tid) {
        final ILivingPublicFragmentView publicView = getView();
        if (publicView != null) {
            addDisposable(livingRoomModel
                    .queryMultiNodeLottery(tid)
                    .subscribe(new Consumer<QueryMultiNodeLotteryRsp>() {
                        @Override
                        public void accept(QueryMultiNodeLotteryRsp multiNodeLotteryRsp) throws Exception {
                            if (publicView != null) {
                                publicView.showMultiNodeLottery(multiNodeLotteryRsp);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Failures are only logged, and the view is not told about them.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.e(TAG, "queryMultiNodeLottery error: " + throwable);
                        }
                    }));
        }
    }

    @Override
    public void searchRooms(String tid) {
        // A null or empty tid returns before any parsing.
        if (TextUtils.isEmpty(tid)) {
            return;
        }
        if (getView() != null) {
            // Long.parseLong throws NumberFormatException for text such as "12a". That happens on
            // the caller's thread, before any request starts.
            long tId = Long.parseLong(tid);
            // The second argument is the gray-release flag, read from config at the moment of the
            // call.
            addDisposable(livingRoomModel
                    .getHotWords(tId, isGrayReleaseEnabled())
                    .subscribe(
                            new Consumer<HotWordsRsp>() {
                                @Override
                                public void accept(HotWordsRsp response) throws Exception {

                                    if (getView() != null) {
                                        // A null response, a null list and a list of size 0 all
                                        // collapse to showTags(null), so the view gets a single
                                        // no-tags signal. A list of three words, for example, is
                                        // passed through unchanged.
                                        if (response != null && response.getVHotWords() != null && response.getVHotWords().size() != 0) {
                                            getView().showTags(response.getVHotWords());
                                        } else {
                                            getView().showTags((List) null);
                                        }
                                    }
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    if (getView() != null) {
                                        // A failure is shown the same way as an empty result.
                                        getView().showTags((List) null);
                                    }
                                }
                            }));

        }
    }

    @Override
    public void reportRoomView(long subjectId, long roomId, long presenterId, int reason) {

    }

    @Override
    public void followRoomOwner(long tid, long subjectId, long presenterId) {
        // "A" is sent when the offline-recommend A/B switch is on and "C" otherwise. The switch is
        // read on each call.
        String from = ABTestManager.getInstance().isOfflineRecommendDataType() ? "A" : "C";
        // Unlike the other requests, this one is sent even when no view is attached; the view is
        // checked only when the result arrives.
        addDisposable(livingRoomModel
                .getOfflineRecommend(tid, subjectId, from, presenterId)
                .subscribe(
                        new Consumer<OfflineRecommendRsp>() {
                            @Override
                            public void accept(OfflineRecommendRsp response) throws Exception {
                                if (getView() != null) {
                                    getView().showOfflineRecommend(response);
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failures are only logged.
                                LogUtil.e(TAG, "getOfflineRecommend error: " + throwable);
                            }
                        })
        );
    }

    @Override
    public void unfollowRoom(long subjectId) {
    }

    @Override
    public void blockRoom(long tid) {

    }

    /**
     * Returns true only for a raw config value of exactly 1; 0, 2 or any other value gives false.
     */
    private boolean isGrayReleaseEnabled() {
        return ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1;//灰度发布标记，值为1的时候才会开启走灰度发布的逻辑
    }
}
