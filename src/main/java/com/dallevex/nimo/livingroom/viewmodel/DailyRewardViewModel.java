/*
 * Runs the daily treasure-box reward for a live room: it fetches the box task list, sorts it by
 * position, counts box states into one shared LivingTreasureBean and publishes that bean. A
 * CountDownTimer runs for the current unfinished box, and each tick stores the remaining and
 * wall-clock time in static fields, so a later refreshCountDown, even in a new instance, resumes
 * from there. When the timer ends, it asks the server to finish the box; that reply, like a prize
 * claim, re-applies the returned list and restarts the countdown. fetchBoxTaskInfo must run first,
 * since it stores the ids the other requests send.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.SpecialBoxEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.BoxTaskPrizeBean;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.living_room.model.impl.TreasureChestModel;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.FinishBoxTaskRsp;
import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;
import com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp;
import com.calnorel.wup.nimobase.GiftItem;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class DailyRewardViewModel extends ViewModel {

    private static final String logTag = "dq-box";
    private MutableLiveData<LivingTreasureBean> treasureLiveData = new MutableLiveData<>();
    private MutableLiveData<BoxTaskPrizeBean> prizeLiveData = new SingleLiveEvent<>();
    private MutableLiveData<String> countDownTextLiveData = new MutableLiveData<>();
    private MutableLiveData<Long> countDownLiveData = new MutableLiveData<>();
    private TreasureChestModel treasureChestModel = new TreasureChestModel();
    /**
     * A single bean is mutated on every fetch, finish and prize reply and posted again each time,
     * so observers always receive the same object.
     */
    private LivingTreasureBean treasureBean = new LivingTreasureBean();
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * roomId and sessionId are set only by fetchBoxTaskInfo. finishBoxTask sends roomId and
     * receivePrize sends both, so calls made before any fetch send 0.
     */
    private long roomId;
    private long sessionId;
    private CountDownTimer countDownTimer;
    private boolean fetchFlag;
    /**
     * This is static, like LivingConstant.sLastCountDownLeftTime, so the time of the last tick
     * survives this ViewModel and lets a new one subtract the time that has passed.
     */
    private static long lastCountDownTime;

    public void loadBoxTaskInfo(long roomId, long sessionId, boolean fetchFlag) {
        fetchBoxTaskInfo(roomId, sessionId, fetchFlag, false);
    }

    public void fetchBoxTaskInfo(long roomId, long sessionId, boolean fetchFlag, final boolean finishCurrentBox) {
        this.sessionId = sessionId;
        this.roomId = roomId;
        this.fetchFlag = fetchFlag;
       Disposable disposable = treasureChestModel.fetchBoxTaskInfo(roomId, fetchFlag).subscribe(new Consumer<GetUserBoxTaskInfoRsp>() {
            @Override
            public void accept(GetUserBoxTaskInfoRsp getUserBoxTaskInfoRsp) {
                // A null response or an empty box list leaves the bean, the LiveData and any
                // running timer unchanged.
                if (null != getUserBoxTaskInfoRsp && getUserBoxTaskInfoRsp.getIBoxListSize() > 0) {
                    final ArrayList<BoxTaskUserInfo> vBoxList = getUserBoxTaskInfoRsp.getVBoxList();
                    LogUtil.debug(logTag,"dq-box getUserBoxTaskInfoRsp=%s");
                    treasureBean.setBoxTaskUserInfoList(vBoxList);
                    treasureBean.setiBoxListSize(getUserBoxTaskInfoRsp.iBoxListSize);
                    treasureBean.setlUid(getUserBoxTaskInfoRsp.lUid);
                    // finishCurrentBox(...) is evaluated only when the caller asks to finish the
                    // current box, and may send a finish
                    // request. The boxes are applied here only if no request went out, or if the
                    // caller did not ask to finish the current box.
                    if (!finishCurrentBox || !finishCurrentBox(finishCurrentBox)) {
                        // Position -1 and price type 0 record that no box was clicked; only
                        // receivePrize passes real values.
                        sortAndApplyBoxes(vBoxList, -1, 0);
                        // This must follow sortAndApplyBoxes, because the countdown box it reads
                        // is the one whose index was just set there.
                        refreshCountDown();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.debugFormatted(logTag,"getUserBoxTaskInfo failed %s", throwable);
            }
        });
        disposables.add(disposable);
    }


    private void sortAndApplyBoxes(List<BoxTaskUserInfo> vBoxList, int position, int priceType) {
        // Sorts the caller's list in place by ascending iPos, so the list already stored on the
        // bean is reordered too when it is the same object.
        Collections.sort(vBoxList, new Comparator<BoxTaskUserInfo>() {

            @Override
            public int compare(BoxTaskUserInfo o1, BoxTaskUserInfo o2) {
                return o1.iPos - o2.iPos;
            }
        });
        // Only the first six boxes after sorting are counted and decorated; subList is a view, so
        // the list itself keeps every entry.
        if (vBoxList.size() > 6) {
            vBoxList = vBoxList.subList(0, 6);
        }
        // The counters are reset first so that repeated applies do not add to the counts from the
        // previous reply.
        treasureBean.chestCount = 0;
        treasureBean.unFinishedCount = 0;
        treasureBean.openedCount = 0;
        treasureBean.setClickPos(position);
        treasureBean.setPriceType(priceType);
        treasureBean.resetCountDownIndex();
        for (int i = 0; i < vBoxList.size(); i++) {
            final BoxTaskUserInfo boxTaskUserInfo = vBoxList.get(i);
            if (UserMgr.getInstance().isLoggedIn()) {
                // Boxes in state 0 or 3 count as unfinished, and each one is passed to
                // setCountDownIndex in position order. State 1 counts as a chest and state 2 as
                // opened. A logged-out user leaves all three counts at zero.
                if (boxTaskUserInfo.iStat == 0 || boxTaskUserInfo.iStat == 3) {
                    treasureBean.unFinishedCount++;
                    treasureBean.setCountDownIndex(i);
                } else if (boxTaskUserInfo.iStat == 1) {
                    treasureBean.chestCount++;
                } else if (boxTaskUserInfo.iStat == 2) {
                    treasureBean.openedCount++;
                }
            }

            // The box at index 3 alone decides hasSpecialBox and its name. With fewer than four
            // boxes, both fields keep their previous values.
            if (i == 3) {
                if (boxTaskUserInfo.iType == 3) {
                    treasureBean.hasSpecialBox = true;
                    treasureBean.mSpecialBoxItemName = boxTaskUserInfo.sName;
                } else {
                    treasureBean.hasSpecialBox = false;
                    treasureBean.mSpecialBoxItemName = "";
                }
            }
            // When the gift list knows the backpack gift, its icon and name overwrite the server
            // values on the box object itself; otherwise the server values stay.
            if (boxTaskUserInfo.getIItemType() == 1005) { // Backpack prize
                int currentId = boxTaskUserInfo.getIBackpackGiftId();
                GiftItem giftItem = GiftDataListManager.getInstance().getGiftItem(currentId);
                if (giftItem != null && giftItem.getTGiftResource() != null) {
                    boxTaskUserInfo.sIcon = giftItem.getTGiftResource().sIcon;
                    boxTaskUserInfo.sName = giftItem.getSGiftName();
                }
            }
        }

        if (!UserMgr.getInstance().isLoggedIn()){
            // Logged out, the counts are all zero, and chestCount becomes 1 only once the stored
            // first-reward countdown flag is true.
            if (isFirstRewardCountdownFinished()){
                treasureBean.chestCount = 1;
            }
        }
        treasureLiveData.setValue(treasureBean);
    }

    private void refreshCountDown() {
        // A timer starts only for a logged-in user with an unfinished current box; otherwise any
        // running timer is left as it is.
        if (UserMgr.getInstance().isLoggedIn()) {
            final BoxTaskUserInfo currentBox = treasureBean.getCurrentCountDownBox();
            if (treasureBean.unFinishedCount > 0 && currentBox != null) {
                int duration = currentBox.getICountdownTimeS() * 1000;
                long leftTime = LivingConstant.sLastCountDownLeftTime;
                // Example: a 300 s box gives duration 300000. A saved left time of 0 or 1, or one
                // of at least 300000, starts the full 300000. A saved 120000 whose last tick was
                // 30000 ms ago resumes at 90000.
                if (leftTime <= 1 || leftTime >= duration) {
                    startCountDown(duration);
                } else {
                    long deta = System.currentTimeMillis() - getLastCountDownTime();
                    long newTime = leftTime - deta;
                    // When more time has passed than was left, the timer restarts from the saved
                    // left time instead of finishing at once.
                    if (newTime <= 0) {
                        newTime = leftTime;
                    }
                    LogUtil.debugFormatted("dq-box22", "sLastCountDownLeftTime=%s,duration=%s,newTime=%s", leftTime,deta, newTime);
                    startCountDown(newTime);
                }
            }
        }
    }

    private void startCountDown(long duration) {
        // Cancelling first keeps at most one timer per ViewModel ticking, since each refresh
        // creates a new one.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(duration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                updateCountDownText(millisUntilFinished);
                // Each one-second tick saves the remaining time and the current time into the
                // static fields read by refreshCountDown.
                LivingConstant.sLastCountDownLeftTime = millisUntilFinished;
                DailyRewardViewModel.setLastCountDownTime(System.currentTimeMillis());
            }

            @Override
            public void onFinish() {
                updateCountDownText(0);
                LogUtil.debug(logTag,"finishBoxTask countDownTimer 0");
                // Zero left time makes the next refresh take the full-duration branch.
                LivingConstant.sLastCountDownLeftTime = 0;
                DailyRewardViewModel.setLastCountDownTime(System.currentTimeMillis());
                // Passing false sends a finish request only when the bean still has a current
                // countdown box.
                finishCurrentBox(false);
            }
        };
        countDownTimer.start();
    }

    public static void setLastCountDownTime(long time) {
        lastCountDownTime = time;
        // Passing 0 also clears the saved left time, so the next refresh starts a full countdown.
        if (time ==0){
            LivingConstant.sLastCountDownLeftTime = 0;
        }
    }
    public static long getLastCountDownTime(){
        return lastCountDownTime;
    }
    public static void setFirstRewardCountdownFinished(boolean value){
        // The flag is kept in shared preferences under the "living_reward" file and defaults to
        // false, so it outlives the process; sortAndApplyBoxes reads it for logged-out users.
        SharedPreferenceManager.putBoolean("living_reward","living_first_reward_countdown_finish",value);
    }
    public static boolean isFirstRewardCountdownFinished(){
        return SharedPreferenceManager.getBoolean("living_reward","living_first_reward_countdown_finish",false);
    }

    /**
     * Takes the bean's current countdown box. If there is none and post0State is true, it falls
     * back to getCurrentCountDownBoxByZero. It returns true only when a finish request was sent,
     * and that reply's handler does the apply and the countdown refresh.
     */
    private boolean finishCurrentBox(boolean post0State) {
        final BoxTaskUserInfo currentBox = treasureBean.getCurrentCountDownBox();
        BoxTaskUserInfo finishCurrentBox = null;
        if (currentBox != null) {
            LogUtil.debugFormatted(logTag,"finishBoxTask ---%s",currentBox);
            finishCurrentBox = currentBox;
        } else if (post0State) {
            final BoxTaskUserInfo currentCountDownBoxBy0 = treasureBean.getCurrentCountDownBoxByZero();
            LogUtil.debugFormatted(logTag,"finishBoxTask 0 ---%s", currentCountDownBoxBy0);
            finishCurrentBox = currentCountDownBoxBy0;
        }
        if (finishCurrentBox != null){
            finishBoxTask(finishCurrentBox,null);
            return true;
        }
        return false;
    }

    public void finishBoxTask(BoxTaskUserInfo box, final OnTaskFinishedListener finishedCallback) {
        // A null box returns without calling the listener.
        if (treasureChestModel == null || box == null) return;
        Disposable disposable =  treasureChestModel.finishBoxTask(roomId, box.iBoxId).subscribe(new Consumer<FinishBoxTaskRsp>() {
            @Override
            public void accept(FinishBoxTaskRsp finishBoxTaskRsp) {
                LogUtil.error(logTag,"finishBoxTask ---success =%s");
                // The list is re-applied only when the reply has boxes. The countdown is refreshed
                // either way; after a timer finish, the saved left time is 0, so a full countdown
                // starts for the box that is now current.
                if (finishBoxTaskRsp != null && finishBoxTaskRsp.iBoxListSize > 0) {
                    if (treasureBean != null) {
                        treasureBean.setBoxTaskUserInfoList(finishBoxTaskRsp.getVBoxList());
                        sortAndApplyBoxes(finishBoxTaskRsp.getVBoxList(), -1, 0);
                    }
                }
                refreshCountDown();
                if (finishedCallback != null) {
                    finishedCallback.onFinish(true);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtil.errorFormatted(logTag,"finishBoxTask failed =%s", throwable);
                // A failed request still refreshes the countdown and reports false to the
                // listener, so the timer restarts from the saved values rather than staying
                // stopped.
                refreshCountDown();
                if (finishedCallback != null) {
                    finishedCallback.onFinish(false);
                }
            }
        });
        disposables.add(disposable);
    }

    private void updateCountDownText(long milliSeconds) {
        // Negative values are ignored. The raw milliseconds and the formatted minutes-and-seconds
        // text are posted together so both observers stay in step.
        if (milliSeconds >= 0){
            countDownLiveData.setValue(milliSeconds);
            String countDownText = TimeUtils.formatMinutesSeconds(milliSeconds);
            countDownTextLiveData.setValue(countDownText);
        }
    }

    public MutableLiveData<LivingTreasureBean> getTreasureLiveData() {
        return treasureLiveData;
    }

    public LiveData<String> getCountDownTextLiveData() {
        return countDownTextLiveData;
    }

    public LiveData<Long> getCountDownLiveData() {
        return countDownLiveData;
    }

    public MutableLiveData<BoxTaskPrizeBean> getPrizeLiveData() {
        return prizeLiveData;
    }

    public void receivePrize(final int boxId, final int position, final int type,
                             final int amount, final boolean thumbFlag, final int priceType) {
        // A logged-out user gets no request and no prizeLiveData update.
        if (!UserMgr.getInstance().isLoggedIn()) {
            return;
        }
        Disposable disposable = treasureChestModel.receivePrize(roomId, boxId, sessionId, priceType).subscribe(new Consumer<GetBoxTaskPrizeRsp>() {
            @Override
            public void accept(GetBoxTaskPrizeRsp getBoxTaskPrizeRsp) {
                LogUtil.debug(logTag, "dq-box getBoxTaskPrizeRsp=%s");

                final HashMap<String, String> params = new HashMap<>();
                params.put("udbid", "" + LivingRoomManager.getInstance().getAnchorId());
                params.put("position", "" + position);
                // Type 1003 is tracked as "coin" and every other type as "flower". When the room's
                // current index is 2 or 3, status is "show"; otherwise thumbFlag picks
                // "horizontal" or "vertical".
                params.put("type", type == 1003 ? "coin" : "flower");
                params.put("amount", "" + amount);
                params.put("status", (LivingRoomManager.getInstance().getCurrentIndex() != 2) && (LivingRoomManager.getInstance().getCurrentIndex() != 3) ? (thumbFlag ? "horizontal" : "vertical") : "show");
                // The success event is tracked before the null check, so a null response is still
                // counted as a success.
                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/receive/get_success", params);

                if (null != getBoxTaskPrizeRsp) {
                    treasureBean.setBoxTaskUserInfoList(getBoxTaskPrizeRsp.getVBoxList());
                    // The clicked position and price type are stored on the bean through this
                    // apply before the prize event is posted.
                    sortAndApplyBoxes(getBoxTaskPrizeRsp.getVBoxList(), position, priceType);
                    prizeLiveData.setValue(new BoxTaskPrizeBean(getBoxTaskPrizeRsp, position));
                    if (treasureBean.isAllChestOpened()) {
                        final HashMap<String, String> paramsxxx = new HashMap<>();
                        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/receive/success_all", paramsxxx);
                    }
                } else {
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.live_coingain_gainfail));
                    // Null is posted both here and on error, so observers of prizeLiveData must
                    // treat null as a failed claim.
                    prizeLiveData.setValue(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                prizeLiveData.setValue(null);
                ToastUtil.showShortText(ResourceUtils.getString(R.string.live_coingain_gainfail));
                final HashMap<String, String> paramsxx = new HashMap<>();
                paramsxx.put("udbid", "" + LivingRoomManager.getInstance().getAnchorId());
                paramsxx.put("reason", throwable.getMessage());
                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/receive/get_fail", paramsxx);
            }
        });
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // stopCountDown also saves the bean, so the record is written before the subscriptions are
        // disposed.
        stopCountDown();
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void stopCountDown() {
        // Only the timer is cancelled, and the field keeps it; cancelling it again later is
        // harmless.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        saveTreasureRecord();
    }

    private void saveTreasureRecord() {
        if (treasureBean != null) {
            treasureBean.setRecordEnterFloatingTime(System.currentTimeMillis());
            // The bean is saved with the current time whether or not a timer was running.
            treasureChestModel.saveBean(treasureBean);
        }
    }

    public void onSpecialBoxEvent(SpecialBoxEvent event) {
        // The event acts only when the bean holds more than three boxes and then edits the box at
        // index 3, the slot that sortAndApplyBoxes checks for the special box.
        if (null != event && null != treasureLiveData && treasureBean != null && treasureBean.getBoxTaskUserInfoList().size() > 3) {
            final BoxTaskUserInfo boxTaskUserInfo = treasureBean.getBoxTaskUserInfoList().get(3);
            // Type, id, icon and name are overwritten for any operation and any room; only
            // hasSpecialBox depends on the conditions below.
            boxTaskUserInfo.iType = event.boxType;
            boxTaskUserInfo.iBoxId = event.boxId;
            boxTaskUserInfo.sIcon = event.boxIcon;
            boxTaskUserInfo.sName = event.boxName;
            treasureBean.hasSpecialBox = event.operation == 2 //设置
                    && boxTaskUserInfo.iStat != 2 //如果抽了就不生效了
                    && roomId == event.roomId//不是当前房间不处理
                    && event.boxType == 3;//设置盲盒
            treasureBean.mSpecialBoxItemName = event.boxName;//设置盲盒名字
            treasureLiveData.setValue(treasureBean);
        }
    }


    public interface OnTaskFinishedListener {
        /**
         * finishBoxTask passes true when a reply arrives and false when the request fails.
         */
        void onFinish(boolean successed);
    }

    /**
     * The treasure box state of the room, updated by each box task fetch.
     */
    public LiveData<LivingTreasureBean> getTreasureData() {
        // This returns the same object as getTreasureLiveData, typed as LiveData so callers cannot
        // post to it.
        return treasureLiveData;
    }

    /**
     * Whether the soccer reward is on; passed along when the reward boxes are fetched again.
     */
    private static boolean soccerEnabled;

    public static boolean isSoccerEnabled() {
        return soccerEnabled;
    }

    public static void setSoccerEnabled(boolean enabled) {
        soccerEnabled = enabled;
    }


    /**
     * Static, like the countdown time: set while the daily reward dialog shows, so the room
     * screens hold back their reward reminders.
     */
    private static boolean dailyDialogShowing;

    public static boolean isDailyDialogShowing() {
        return dailyDialogShowing;
    }

    public static void setDailyDialogShowing(boolean showing) {
        dailyDialogShowing = showing;
    }
}
