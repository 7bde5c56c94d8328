/*
 * Holds the state of a room's box gift and publishes it through LiveData, alongside three loaders
 * for a fortune pool, a lucky pool and a black/white list response that each store their result as
 * it arrives. A box cycle starts either from queryBoxGift or from a pushed broadcast; both fill
 * the shared boxGiftRsp, and reactToRsp turns its status into a countdown (status 2) or an award
 * delay (status 3). Countdown ticks feed remainingTime and, once negative, switch the box to
 * ended; the finished award delay then lowers the box count or reports that no box is left.
 * BoxNode keeps the current sequence id and state so that repeated start broadcasts, and end
 * broadcasts for another sequence, are dropped. Every network subscription goes into one
 * CompositeDisposable that onCleared disposes.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.viewmodel.SingleLiveEvent;
import com.dallevex.nimo.repository.living_room.model.IBoxGiftModel;
import com.dallevex.nimo.repository.living_room.model.impl.BoxGiftModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;
import com.calnorel.wup.giftboxstruct.GetLuckyPoolRsp;
import com.calnorel.wup.nimobase.BGBoardcastData;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class BoxGiftViewModel extends BaseFloatViewModel{

    public static final String TAG = "BoxGiftViewModel";

    private MutableLiveData<QueryBoxGiftRsp> boxGift = new MutableLiveData<>();
    /**
     * SingleLiveEvent is used for award results, unlike the plain MutableLiveData fields around
     * it.
     */
    private MutableLiveData<GetBoxGiftAwardRsp> awardResult = new SingleLiveEvent<>();
    private MutableLiveData<Boolean> noBoxLeft = new MutableLiveData<>();
    private MutableLiveData<Long> remainingTime = new MutableLiveData<>();
    public final MutableLiveData<GetLuckyPoolRsp> luckyPool = new MutableLiveData<>();
    public final MutableLiveData<BlackWhiteListRsp> luckyFloatSwitch = new MutableLiveData<>();

    public final MutableLiveData<GetSuperFortunePoolRsp> fortunePool = new MutableLiveData<>();

    /**
     * The one box snapshot that queries, broadcasts, ticks and award results all modify in place;
     * boxGift republishes this same object after each change.
     */
    private QueryBoxGiftRsp boxGiftRsp;

    private boolean autoOpen;
    /**
     * True once an award request succeeds for the current box; reset by a successful query or a
     * type 1 broadcast, and checked so the box count is lowered only once per box.
     */
    private boolean awarded;

    BoxNode boxNode = new BoxNode();

    private IBoxGiftModel boxGiftModel;
    /**
     * Collects every subscription made here so onCleared can dispose them together.
     */
    private CompositeDisposable disposables2;

    {
        boxGiftModel = new BoxGiftModelImpl();
        disposables2 = new CompositeDisposable();
    }

    public void loadFortunePool(long livingRoomID, int type) {
        Disposable disposable = boxGiftModel.getSuperFortunePool(livingRoomID, type)
                .subscribe(new Consumer<GetSuperFortunePoolRsp>() {
                    @Override
                    public void accept(GetSuperFortunePoolRsp response) throws Exception {
                        // A null response is dropped and an error is only logged, so fortunePool
                        // keeps whatever value it had; the next two loaders follow the same
                        // pattern.
                        if(response != null) {
                            LogUtil.debug(TAG, "getFortunePool: " + response);
                            fortunePool.setValue(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e(TAG, "getFortunePool:" + "Throwable");
                    }
                });
        disposables2.add(disposable);
    }

    public void loadLuckyPool(long mainAnchorId) {
        Disposable disposable = boxGiftModel.getLuckyPool2(mainAnchorId)
                .subscribe(new Consumer<GetLuckyPoolRsp>() {
                    @Override
                    public void accept(GetLuckyPoolRsp response) throws Exception {
                        if(response != null) {
                            LogUtil.debug(TAG, "getLuckyPool: " + response);
                            luckyPool.setValue(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e(TAG, "getLuckyPool:" + "Throwable");
                    }
                });
        disposables2.add(disposable);
    }

    public void loadLuckyFloatSwitch(long mainOdUID, int otherOdAppID, String otherOdUID, long subAppID, String subPlatID) {
        Disposable disposable = boxGiftModel.getBlackWhiteList(mainOdUID, otherOdAppID, otherOdUID, subAppID, subPlatID)
                .subscribe(new Consumer<BlackWhiteListRsp>() {
                    @Override
                    public void accept(BlackWhiteListRsp response) throws Exception {
                        if(response != null) {
                            LogUtil.debug(TAG, "getLuckyFloatSwitch: " + response);
                            luckyFloatSwitch.setValue(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e(TAG, "getLuckyFloatSwitch:" + "Throwable");
                    }
                });
        disposables2.add(disposable);
    }

    /**
     * 主动查询礼物
     * @param livingRoomID
     */
    public void queryBoxGift(long livingRoomID) {
        // Stops any running countdown or award delay before a fresh state arrives. The room ID is
        // kept in countdownSeconds because requestBoxGiftAward and the re-query after an award
        // read it from there.
        cancelTimers();
        countdownSeconds = livingRoomID;
        Disposable disposable = boxGiftModel.queryBoxGift(livingRoomID)
                .subscribe(new Consumer<QueryBoxGiftRsp>() {
                    @Override
                    public void accept(QueryBoxGiftRsp response) throws Exception  {
                        LogUtil.e(TAG, "queryBoxGiftEvent:" + response.iCode);
                        // Only iCode 0 is treated as a valid box; any other code, like a thrown
                        // error, publishes null to boxGift.
                        if (response.iCode == 0) {
                            awarded = false;
                            boxNode.setSeqId(response.lCurSeqId);
                            boxGiftRsp = response;
                            reactToRsp();
                        } else {
                            boxGift.setValue(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e(TAG, "queryBoxGiftEvent:" + "Throwable");
                        boxGift.setValue(null);
                    }
                });
        disposables2.add(disposable);
    }

    /**
     * Publishes the current snapshot, then picks the timer by status: 2 marks the node active and
     * counts down iCountDown, 3 marks it ended and starts the award delay; any other status starts
     * no timer.
     */
    void reactToRsp() {
        boxGift.setValue(boxGiftRsp);
        LogUtil.e(TAG, "reactRsp:" + boxGiftRsp.iStatus);
        if(boxGiftRsp.iStatus == 2) {
            boxNode.setState(BoxNode.STATE_ACTIVE);
            startCountdown(boxGiftRsp.iCountDown);
        } else if(boxGiftRsp.iStatus == 3) {
            boxNode.setState(BoxNode.STATE_ENDED);
            startAwardCountdown();
        }
    }

    /**
     * 领取宝箱 or 主动领取（不自动领取）
     */
    public void requestBoxGiftAward( boolean auto) {
        autoOpen = auto;
        LogUtil.e(TAG, "getBoxGiftAward-request");
        // Sends the room ID stored by the last queryBoxGift call.
        Disposable disposable = boxGiftModel.getBoxGiftAward2(countdownSeconds)
                .subscribe(new Consumer<GetBoxGiftAwardRsp>() {
                    @Override
                    public void accept(GetBoxGiftAwardRsp response) throws Exception {
                        if(response!= null) {
                            LogUtil.e(TAG, "reactRsp:" + response.iCode);
                            // Every non-null result is published, including failures, so the UI
                            // can show the code.
                            awardResult.setValue(response);
                            if (response.iCode == 0) {
                                awarded = true;
                                boxNode.setState(BoxNode.STATE_AWARDED);
                                // On success the count drops here, and awarded is set so
                                // onDelayFinished does not drop it a second time. Example: iBoxNum
                                // 3 becomes 2, then a fresh query replaces the snapshot.
                                boxGiftRsp.iBoxNum = boxGiftRsp.iBoxNum - 1;
                                boxGift.setValue(boxGiftRsp);
                                queryBoxGift(countdownSeconds);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.e(TAG, "getBoxGiftAward:" + "Throwable");
                    }
                });
        disposables2.add(disposable);
    }

    @Override
    protected void onCountdownTick(long second) {
        LogUtil.debug(TAG, "" + second);
        remainingTime.setValue(second);
        // A negative second ends the box: status becomes 3, the node becomes ended and the award
        // delay starts. onBroadcast also calls this with -1 to force that switch.
        if(second < 0) {
            boxGiftRsp.setIStatus(3);
            boxNode.setState(BoxNode.STATE_ENDED);
            boxGift.setValue(boxGiftRsp);
            startAwardCountdown();
        }
    }

    @Override
    protected void onDelayFinished() {
        if(boxGiftRsp == null) {
            noBoxLeft.setValue(true);
            return;
        }
        // If the user was awarded, the count was already lowered in requestBoxGiftAward. Example:
        // iBoxNum 1 and not awarded gives 0, so noBoxLeft is set instead of republishing the box.
        if(!awarded) {
            boxGiftRsp.iBoxNum--;
        }
        if(boxGiftRsp.iBoxNum > 0) {
            boxGift.setValue(boxGiftRsp);
        } else {
            noBoxLeft.setValue(true);
        }
    }

    public MutableLiveData<QueryBoxGiftRsp> getBoxGift() {
        return boxGift;
    }

    public MutableLiveData<GetBoxGiftAwardRsp> getAwardResult() {
        return awardResult;
    }

    public MutableLiveData<Long> getRemainingTime() {
        return remainingTime;
    }

    public void onBroadcast(BGBoardcastData response) {
        int type = response.eBoardcastType;
        LogUtil.e(TAG, "BGBoardcastData:" + type);
        // type 4 disables the box
        if (type == 4) {
            cancelTimers();
            boxGift.setValue(null);
            return;
        }
        // With no snapshot yet, any broadcast type builds one from its own fields and goes
        // straight through reactToRsp.
        if(boxGiftRsp == null) {
            boxNode.setSeqId(response.lCurSeqId);
            applyBroadcastData(response);
            reactToRsp();
            return;
        }
        if (type == 1) {
            // updateIfChanged returns true when the sequence id is already current, so a repeated
            // start is ignored; a new id restarts the timers from the broadcast data.
            if(boxNode.updateIfChanged(response.getLCurSeqId())) {
                return;
            } else {
                cancelTimers();
                applyBroadcastData(response);
                reactToRsp();
            }
        } else if (type == 3) {
            // End broadcasts for a sequence that does not match the node are ignored.
            if(!boxNode.isSeqMatched(response.getLCurSeqId())) {
                return;
            }
            // If not yet awarded, the forced tick marks the box ended; the timers are then
            // cancelled and the award delay restarted, so it begins from this broadcast either
            // way.
            if (!awarded) onCountdownTick(-1);
            cancelTimers();
            startAwardCountdown();
        } else if (type == 2) {
            // applyBroadcastData overwrites every copied field, so the existing awarding time is
            // copied onto the broadcast first to keep it; type 2 leaves the status unchanged.
            response.iAwardingTime = boxGiftRsp.iAwardingTime;
            applyBroadcastData(response);
            boxGift.setValue(boxGiftRsp);
        }
    }

    private void applyBroadcastData(BGBoardcastData response) {
        if(boxGiftRsp == null) {
            boxGiftRsp = new QueryBoxGiftRsp();
        }
        // Maps broadcast type to status: 1 gives 2 and clears awarded, 3 gives 3, 4 gives 4; any
        // other type keeps the current status.
        int status = boxGiftRsp.iStatus;
        if (response.eBoardcastType == 1) {
            awarded = false;
            status = 2;
        } else if (response.eBoardcastType == 3) {
            status = 3;
        } else if (response.eBoardcastType == 4) {
            status = 4;
        }
        boxGiftRsp.iStatus = status;
        boxGiftRsp.sBoxIcon = response.sBoxIcon;
        boxGiftRsp.iBoxNum = response.iBoxNum;
        boxGiftRsp.iCountDown = response.iCountDown;
        boxGiftRsp.lEndTime = response.lEndTime;
        boxGiftRsp.lDataTime = response.lDataTime;
        boxGiftRsp.sNickName = response.sNickName;
        boxGiftRsp.sAvatarUrl = response.sAvatarUrl;
        boxGiftRsp.iAwardingTime = response.iAwardingTime;
        boxGiftRsp.lCurSeqId = response.lCurSeqId;
        boxGiftRsp.iGiftId = response.iGiftId;
    }

    public MutableLiveData<Boolean> getNoBoxLeft() {
        return noBoxLeft;
    }

    public void startAwardCountdown(){
        if(boxGiftRsp != null) {
            // Nothing is scheduled when no snapshot exists; the delay length comes from the
            // snapshot's awarding time.
            startDelayedTask(boxGiftRsp.getIAwardingTime());
        }
    }

    public boolean isAutoOpen() {
        return autoOpen;
    }

    /**
     * Tracks the current box sequence and its lifecycle state (active 1, ended 2, awarded 3) so
     * broadcasts can be matched to the box they belong to.
     */
    public static class BoxNode {
        int state;
        long lastSeqId;
        long curSeqId;

        public static final int STATE_ACTIVE = 1;
        public static final int STATE_ENDED = 2;
        public static final int STATE_AWARDED = 3;

        public void setSeqId(long id) {
            // Both fields are set together and only when the id differs from the current one.
            if(id != curSeqId) {
                lastSeqId = id;
                curSeqId = id;
            }
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returns true when the id is already current and changes nothing; otherwise stores it and
         * returns false. Example: current 5, id 5 gives true; id 6 sets both ids to 6 and gives
         * false.
         */
        public boolean updateIfChanged(long id) {
            if(id == curSeqId) {
                return true;
            } else {
                setSeqId(id);
                return false;
            }
        }

        public boolean isSeqMatched(long id) {
            // True when the id equals curSeqId while the state is ended or awarded, or when it
            // equals lastSeqId. Example: curSeqId 7 in STATE_ENDED matches id 7.
            return id == curSeqId && state >= STATE_ENDED
                    || lastSeqId == id;
        }
    }

    private boolean isGrayReleaseEnabled() {
        return ABTestManager.getInstance().getSwitchValue("taf_signal_gray_release") == 1;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Releases only this class's subscriptions, after the base class has done its own
        // clearing.
        if(!disposables2.isDisposed()) {
            disposables2.dispose();
        }
    }
}
