/*
 * Requests the first-charge incentive for a room and runs a per-second countdown from the time
 * difference in the reply. loadChargeIncentive passes several gates (not yet charged, logged in,
 * new room or forced, test group A to D, player-ready flag clear) before calling the model. A
 * successful, changed reply publishes chargeInfo and calls startCountdown, which updates countdown
 * each second and writes the remaining time back into the published response. lastRequestId, set
 * on any non-null reply, stops repeat requests for the same room, and every subscription goes into
 * one CompositeDisposable disposed in onCleared.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.RechargeIncentiveHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.model.IChargeIncentiveModel;
import com.dallevex.nimo.repository.living_room.model.impl.ChargeIncentiveModelImpl;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RechargeIncentiveViewModel extends ViewModel {
    public static final String TAG = "ChargeIncentiveViewModel";

    private MutableLiveData<FirstChargeActiveRsp> chargeInfo = new MutableLiveData<>();

    /**
     * -1 until a countdown runs; then the remaining seconds, ending at 0 when the countdown
     * completes.
     */
    private MutableLiveData<Long> countdown = new MutableLiveData<>();

    /**
     * Set once from the helper's charged flag at construction; nothing in this class updates it
     * afterwards.
     */
    private MutableLiveData<Boolean> enabled;

    private Disposable countdownDisposable;

    private RechargeIncentiveHelper helper;

    private IChargeIncentiveModel model;

    private CompositeDisposable disposables;

    public RechargeIncentiveViewModel() {
        countdown.setValue(-1L);
        enabled = new MutableLiveData<>();
        helper = new RechargeIncentiveHelper();
        model = new ChargeIncentiveModelImpl();
        disposables = new CompositeDisposable();
        enabled.setValue(helper.getHasCharged());
    }

    public void loadChargeIncentive(final long roomId, boolean force) {
        if (helper.getHasCharged()) {
            return;
        }

        if(!UserMgr.getInstance().isLogin()) {
            return;
        }

        // A non-forced call for the room of the last answered request is skipped; lastRequestId
        // starts at 0, so room 0 is skipped until a forced call.
        if (!force && lastRequestId == roomId) {
            return;
        }

        final String abTest = getAbTestGroup();

        // Only groups A, B, C and D, compared ignoring case, go on to a request; any other value
        // returns here.
        if (!abTest.equalsIgnoreCase("A")
                && !abTest.equalsIgnoreCase("B")
                && !abTest.equalsIgnoreCase("C")
                && !abTest.equalsIgnoreCase("D")) {
            return;
        }

        // This flag is set below when the server answers with one of four listed codes and cleared
        // on success; while it is true no request is made.
        if (LivingRoomManager.getInstance().isPlayerReady()){
            return;
        }

        long lcid ;

        // Falls back to a fixed lcid when the system value cannot be parsed as a long.
        try {
            lcid = Long.valueOf(LanguageUtil.getSystemLcid());
        } catch (Exception e) {
            lcid = Long.valueOf("1033");
        }
        Disposable disposable = model.activateFirstCharge(roomId, abTest, lcid, force)
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   handleResponse((NSResponse<FirstChargeActiveRsp>)o);
                               }

                               public void handleResponse(NSResponse<FirstChargeActiveRsp> response) throws Exception {
                                   LogUtil.info(TAG, "getChargeIncentiveInfo success");
                                   if (response != null) {
                                       // Recorded for any non-null reply, even one carrying an
                                       // error code, so a later non-forced call for this room is
                                       // skipped.
                                       lastRequestId = roomId;
                                       FirstChargeActiveRsp rsp = response.getData();
                                       if (rsp != null
                                               && response.getCode() == 0) {
                                           LogUtil.debug(TAG, "getChargeIncentiveInfo success:" + rsp.toString());
                                           LivingRoomManager.getInstance().setPlayerReady(false);
                                           // Republishes and restarts the countdown only when the
                                           // reply differs from the current value by the response
                                           // type's equals.
                                           if (!rsp.equals(chargeInfo.getValue())) {
                                               chargeInfo.setValue(rsp);

                                               if (rsp.timeDifference > 0){
                                                   // timeDifference is treated as milliseconds; 90500
                                                   // becomes 90 seconds, the remainder dropped by
                                                   // integer division.
                                                   startCountdown(rsp.timeDifference / 1000);
                                               }
                                           }
                                       } else {
                                           // These four codes, unlike other failures, also set the
                                           // player-ready flag that blocks later loads; every
                                           // failure here clears chargeInfo.
                                           if (response.getCode() == 12032 ||
                                               response.getCode() == 12033 ||
                                               response.getCode() == 12034 ||
                                               response.getCode() == 12035){
                                               LivingRoomManager.getInstance().setPlayerReady(true);
                                           }
                                           chargeInfo.setValue(null);
                                       }
                                   } else {
                                       chargeInfo.setValue(null);
                                   }

                               }
                           }, new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   handleError((Throwable)o);
                               }

                               public void handleError(Throwable e) throws Exception {
                                   // Errors are only logged: chargeInfo and lastRequestId keep
                                   // their values, so the same room can be requested again.
                                   LogUtil.info(TAG, "getChargeIncentiveInfo fail");
                               }
                           });
        disposables.add(disposable);
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void startCountdown(long seconds) {
        // Disposes any running countdown first so an earlier interval stops writing to the same
        // live data.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
        countdown.setValue(seconds);

        // interval emits 0, 1, 2 and so on, one per second, and take(seconds) stops after that
        // many; with 3 seconds, countdown shows 3 at start, then 3, 2 and 1 after each second, and
        // onComplete sets 0.
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(seconds)
                .subscribeWith(new DisposableObserver() {
                    @Override
                    public void onNext(Object o) {
                        handleTick((Long) o);
                    }

                    public void handleTick(Long tick) {
                        long sec = Math.max(seconds - tick, 0);
                        countdown.setValue(sec);
                        if (chargeInfo.getValue() != null) {
                            // Writes the remaining time into the published response object in
                            // place without calling setValue, so observers see it only when they
                            // next read chargeInfo.
                            chargeInfo.getValue().timeDifference = sec * 1000;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        countdown.setValue(0L);
                        if (chargeInfo.getValue() != null) {
                            chargeInfo.getValue().timeDifference = 0;
                        }
                    }
                });
        disposables.add(countdownDisposable);
    }

    /**
     * Room id of the last non-null reply; 0 until one arrives.
     */
    private long lastRequestId;

    public MutableLiveData<Long> getCountdown() {
        return countdown;
    }

    public MutableLiveData<FirstChargeActiveRsp> getChargeInfo() {
        return chargeInfo;
    }

    public MutableLiveData<Boolean> getEnabledLiveData() {
        return enabled;
    }

    public String getAbTestGroup() {
        return ABTestManager.getInstance().getRechargeRewardPackage();
    }

    public RechargeIncentiveHelper getHelper() {
        return helper;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        cancelCountdown();

        if(disposables != null && !disposables.isDisposed())
            disposables.dispose();
    }
}
