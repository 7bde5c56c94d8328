/*
 * Backs a user-info view in a live room. Each public request method subscribes to a call on a
 * shared IShowAudienceModel, or for wealth seat data a fresh WealthSeatModelImpl, and publishes
 * the result in its own MutableLiveData for the view to observe. Every callback except those in
 * loadSeatInfo first asks CheckRoomUtil whether the uid or roomId still matches the current live
 * or media room, and returns without touching any LiveData when it does not. Mutating calls
 * publish failures as a Throwable in a paired error holder, while the read calls mostly publish
 * null. Every subscription goes into one CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.viewmodel.CheckRoomUtil;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.WarpGuideResponse;
import com.dallevex.nimo.repository.living_room.model.IShowAudienceModel;
import com.dallevex.nimo.repository.living_room.model.impl.ShowAudienceModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.linkmicserverbase.GetLinkMicListRsp;
import com.calnorel.wup.nimobase.CheckRoomManagerRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Every callback writes with setValue, which LiveData allows only on the main thread; no observeOn
 * is applied here, so each stream returned by the models has to deliver on that thread.
 */
public class ShowUserInfoViewModel extends ViewModel {
    /**
     * Shared by every request method except loadSeatInfo, which builds its own WealthSeatModelImpl
     * for each call.
     */
    private IShowAudienceModel audienceModel;
    /**
     * Collects every request subscription; once onCleared has disposed it, CompositeDisposable
     * disposes anything added later straight away, so requests started after clearing never
     * deliver.
     */
    private CompositeDisposable disposables;
    public final static String TAG = "ShowUserInfoViewModel";

    /**
     * Filled by getUserInfo, not by getRoomUserInfo; null after a failed request or clearLiveData.
     */
    public final MutableLiveData<UserPageUserInfoRsp> userPageInfo;
    /**
     * Filled by getRoomUserInfo; null after a failed request or clearLiveData.
     */
    public final MutableLiveData<GetUserInfoRsp> userInfo;
    /**
     * forbidMessage and forbidError form a pair: success sets the response and then clears the
     * error, failure clears the response and then sets the error, so an observer of the first
     * still sees the old value of the second during its callback.
     */
    public final MutableLiveData<ForbidUserMessageRsp> forbidMessage;
    public final MutableLiveData<Throwable> forbidError;
    /**
     * Written by both addRoomManager and setManager, so an observer cannot tell which call
     * produced a value.
     */
    public final MutableLiveData<TafNoReturnRsp> primaryActionRsp;
    public final MutableLiveData<Throwable> primaryActionError;
    /**
     * Written by both removeRoomManager and cancelManager in the same way.
     */
    public final MutableLiveData<TafNoReturnRsp> secondaryActionRsp;
    public final MutableLiveData<Throwable> secondaryActionError;
    public final MutableLiveData<RelationOptionResponse> relationOption;
    public final MutableLiveData<WarpGuideResponse<RelationOptionResponse>> relationGuide;
    public final MutableLiveData<CheckRoomManagerRsp> roomManager;
    public final MutableLiveData<GetLinkMicListRsp> linkMicList;


    public ShowUserInfoViewModel() {
        audienceModel = new ShowAudienceModelImpl();
        disposables = new CompositeDisposable();
        userPageInfo = new MutableLiveData<>();
        userInfo = new MutableLiveData<>();
        forbidMessage = new MutableLiveData<>();
        forbidError = new MutableLiveData<>();
        primaryActionRsp = new MutableLiveData<>();
        primaryActionError = new MutableLiveData<>();
        secondaryActionRsp = new MutableLiveData<>();
        secondaryActionError = new MutableLiveData<>();
        relationOption = new MutableLiveData<>();
        relationGuide = new MutableLiveData<>();
        roomManager = new MutableLiveData<>();
        linkMicList = new MutableLiveData<>();

    }


    /**
     * Fetches the user page info for uid into userPageInfo; when
     * CheckRoomUtil.isNotCurrentLiveRoom(uid) returns true, the reply is ignored on success and on
     * failure alike.
     */
    public void getUserInfo(long uid) {
        LogUtil.logFormat(TAG, "ShowUserInfoViewModel==>getUserInfo", uid);
        Disposable disposable = audienceModel.getUserPageUserInfo(uid)
                .subscribe(new Consumer<UserPageUserInfoRsp>() {
                    @Override
                    public void accept(UserPageUserInfoRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentLiveRoom(uid)) {
                            return;
                        }
                        userPageInfo.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentLiveRoom(uid)) {
                            return;
                        }
                        // Null tells observers the fetch failed; the Throwable itself is only
                        // logged.
                        userPageInfo.setValue(null);
                        LogUtil.e(TAG, throwable.getLocalizedMessage());

                    }
                });
        disposables.add(disposable);
    }


    /**
     * Fetches room-scoped info for uid into userInfo; roomId only goes into the request, while the
     * guard checks uid against the current media room.
     */
    public void getRoomUserInfo(long roomId, final long uid) {
        Disposable disposable = audienceModel.getUserInfo4(roomId, uid)
                .subscribe(new Consumer<GetUserInfoRsp>() {
                    @Override
                    public void accept(GetUserInfoRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(uid)) {
                            return;
                        }

                        userInfo.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(uid)) {
                            return;
                        }
                        userInfo.setValue(null);
                        LogUtil.e(TAG, throwable.getLocalizedMessage());

                    }
                });
        disposables.add(disposable);
    }


    /**
     * Sends forbidUserMessage3 for forbidUid in roomId with timeSeconds, and the outcome lands in
     * the forbidMessage/forbidError pair.
     */
    public void forbidUserMessage(long forbidUid, final long roomId, long timeSeconds) {
        Disposable disposable = audienceModel.forbidUserMessage3(forbidUid, roomId, timeSeconds)
                .subscribe(new Consumer<ForbidUserMessageRsp>() {
                    @Override
                    public void accept(ForbidUserMessageRsp rsp) throws Exception {
                        // This guard is keyed on roomId, not on the muted user. The success and
                        // failure guards must use the same key.
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }
                        forbidMessage.setValue(rsp);
                        // Clearing the error after a success keeps an earlier failure from sitting
                        // next to the new response.
                        forbidError.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }

                        forbidMessage.setValue(null);
                        forbidError.setValue(throwable);
                        LogUtil.e(TAG, throwable.getLocalizedMessage());

                    }
                });
        disposables.add(disposable);
    }


    /**
     * Sends forbidAudience with type 0, the same request that setManager(0, roomId, uid) sends,
     * and reports through the primaryAction pair.
     */
    public void addRoomManager(final long roomId, final long uid) {
        Disposable disposable = audienceModel.forbidAudience(0, roomId, uid)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }
                        primaryActionRsp.setValue(rsp);
                        primaryActionError.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }

                        primaryActionRsp.setValue(null);
                        primaryActionError.setValue(throwable);
                        LogUtil.e(TAG, throwable.getLocalizedMessage());

                    }
                });
        disposables.add(disposable);
    }


    /**
     * Sends unforbidAudience with type 0, the same request that cancelManager(0, roomId, uid)
     * sends, and reports through the secondaryAction pair.
     */
    public void removeRoomManager(final long roomId, final long uid) {
        Disposable disposable = audienceModel.unforbidAudience(0, roomId, uid)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }
                        secondaryActionRsp.setValue(rsp);
                        secondaryActionError.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }
                        secondaryActionRsp.setValue(null);
                        secondaryActionError.setValue(throwable);
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
        disposables.add(disposable);
    }


    /**
     * Loads the relation status for uid into relationOption; a failure sets null without logging.
     */
    public void getRelationOption(final long uid) {
        Disposable disposable = audienceModel.getRelationStatus(uid)
                .subscribe(new Consumer<RelationOptionResponse>() {
                    @Override
                    public void accept(RelationOptionResponse response) throws Exception {
                        if (CheckRoomUtil.isNotCurrentLiveRoom(uid)) {
                            return;
                        }

                        relationOption.setValue(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentLiveRoom(uid)) {
                            return;
                        }
                        relationOption.setValue(null);
                    }
                });
        disposables.add(disposable);

    }


    /**
     * Publishes a WarpGuideResponse that carries uid either way: success fills the response slot
     * and leaves the Throwable null, and failure does the reverse, so observers tell the outcomes
     * apart by which slot is set.
     */
    public void getRelationGuide(final long uid) {
        Disposable disposable = audienceModel.getRelationInfo(uid)
                .subscribe(new Consumer<RelationOptionResponse>() {
                    @Override
                    public void accept(RelationOptionResponse response) throws Exception {
                        if (CheckRoomUtil.isNotCurrentLiveRoom(uid)) {
                            return;
                        }
                        WarpGuideResponse<RelationOptionResponse> warp
                                = new WarpGuideResponse<>(response, null, uid);

                        relationGuide.setValue(warp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentLiveRoom(uid)) {
                            return;
                        }
                        WarpGuideResponse<RelationOptionResponse> warp
                                = new WarpGuideResponse<>(null, throwable, uid);
                        relationGuide.setValue(warp);
                    }
                });
        disposables.add(disposable);

    }


    /**
     * Asks checkAudienceRoomManager with type 0 about uid in roomId and publishes the reply in
     * roomManager; like getRoomUserInfo it checks uid against the current media room, and a
     * failure sets null without logging.
     */
    public void getRoomManagerStatus(long roomId, final long uid) {
        Disposable disposable = audienceModel.checkAudienceRoomManager(0, roomId, uid)
                .subscribe(new Consumer<CheckRoomManagerRsp>() {
                    @Override
                    public void accept(CheckRoomManagerRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(uid)) {
                            return;
                        }
                        roomManager.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(uid)) {
                            return;
                        }
                        roomManager.setValue(null);
                    }
                });
        disposables.add(disposable);

    }


    /**
     * Loads the link-mic list for uid into linkMicList behind the live-room check; failures set
     * null without logging.
     */
    public void getLinkMicList(final long uid) {
        Disposable disposable = audienceModel.getLinkMicList2(uid)
                .subscribe(new Consumer<GetLinkMicListRsp>() {
                    @Override
                    public void accept(GetLinkMicListRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentLiveRoom(uid)) {
                            return;
                        }
                        linkMicList.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentLiveRoom(uid)) {
                            return;
                        }
                        linkMicList.setValue(null);
                    }
                });

        disposables.add(disposable);
    }


    /**
     * Resets the response holders to null, which notifies active observers with null, so they must
     * accept it; forbidError, primaryActionError, secondaryActionError and wealthSeatInfo keep
     * their last values. Like every setValue here, it has to be called on the main thread.
     */
    public void clearLiveData() {
        userPageInfo.setValue(null);
        userInfo.setValue(null);
        roomManager.setValue(null);
        relationOption.setValue(null);
        forbidMessage.setValue(null);
        primaryActionRsp.setValue(null);
        secondaryActionRsp.setValue(null);
        relationGuide.setValue(null);
        linkMicList.setValue(null);
    }


    private boolean isSignalGrayEnabled() {
        return ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The isDisposed check only skips a second dispose; disposing the composite cancels every
        // request still in flight.
        if (!disposables.isDisposed()){
            disposables.dispose();
        }
    }




    /**
     * The wealth seat of the room, or null when the last request failed.
     */
    public final MutableLiveData<com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp> wealthSeatInfo =
            new MutableLiveData<>();

    /**
     * Unlike every other request here, this one has no CheckRoomUtil guard, so each reply lands in
     * wealthSeatInfo whatever room is current.
     */
    public void loadSeatInfo(long anchorId, long roomId) {
        // A new WealthSeatModelImpl is built for each call and is not kept in a field.
        Disposable disposable = new com.dallevex.nimo.repository.living_room.model.impl.WealthSeatModelImpl()
                .getWealthSeatDetailInfo2(anchorId, roomId)
                .subscribe(new Consumer<com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp>() {
                    @Override
                    public void accept(com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp rsp) throws Exception {
                        wealthSeatInfo.setValue(rsp);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        wealthSeatInfo.setValue(null);
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Makes uid a room manager of roomId; iType picks the manager kind (0 as addRoomManager
     * sends, 1 for the typed kind). The result lands in primaryActionRsp/primaryActionError.
     */
    public void setManager(int iType, final long roomId, long uid) {
        // The subscription goes straight into disposables so onCleared cancels it with the rest;
        // the success and failure branches follow the same response-then-error order as
        // addRoomManager.
        disposables.add(audienceModel.forbidAudience(iType, roomId, uid)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }
                        primaryActionRsp.setValue(rsp);
                        primaryActionError.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }
                        primaryActionRsp.setValue(null);
                        primaryActionError.setValue(throwable);
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }

    /**
     * Takes the room manager role of the given kind from uid; the result lands in
     * secondaryActionRsp/secondaryActionError.
     */
    public void cancelManager(int iType, final long roomId, long uid) {
        // Mirrors setManager through unforbidAudience, dropping replies when roomId is no longer
        // the current media room.
        disposables.add(audienceModel.unforbidAudience(iType, roomId, uid)
                .subscribe(new Consumer<TafNoReturnRsp>() {
                    @Override
                    public void accept(TafNoReturnRsp rsp) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }
                        secondaryActionRsp.setValue(rsp);
                        secondaryActionError.setValue(null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (CheckRoomUtil.isNotCurrentMediaRoom(roomId)) {
                            return;
                        }
                        secondaryActionRsp.setValue(null);
                        secondaryActionError.setValue(throwable);
                        LogUtil.e(TAG, throwable.getLocalizedMessage());
                    }
                }));
    }
}
