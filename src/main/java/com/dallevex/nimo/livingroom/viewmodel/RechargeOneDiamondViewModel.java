/*
 * Loads the one-diamond recharge activity for a room and stores, per user in shared preferences,
 * whether that user has already recharged, which stops later loads. A red-dot notice can be parked
 * in the static pendingRedDot before an instance exists; the constructor moves it into
 * redDotLiveData and clears the static, so each parked notice reaches only the next instance
 * created. loadActivity publishes the activity unless the room is no longer current, and an error
 * whose cause chain holds a WupError with one specific code calls markRecharged.
 */
package com.dallevex.nimo.livingroom.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.model.IOneDiamondRechargeModel;
import com.dallevex.nimo.repository.living_room.model.impl.OneDiamondChargeModelImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;
import com.calnorel.wup.nimo_buss.RedDotNoticeInfoForWeb;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RechargeOneDiamondViewModel extends ViewModel {
    public static final String TAG = "RechargeOneDiamondViewModel";

    private IOneDiamondRechargeModel model;
    private MutableLiveData<OneDiamondActivityRsp> activityLiveData;
    private MutableLiveData<RedDotNoticeInfoForWeb> redDotLiveData;
    /**
     * Static, so it outlives instances; the constructor consumes it and resets it to null.
     */
    private static RedDotNoticeInfoForWeb pendingRedDot;

    /**
     * Read once in the constructor; markRecharged writes only the preference, so this field
     * changes only for instances created afterwards.
     */
    private boolean hasRecharged;
    private CompositeDisposable disposables;

    public RechargeOneDiamondViewModel() {
        model = new OneDiamondChargeModelImpl();
        activityLiveData = new MutableLiveData<>();
        redDotLiveData = new MutableLiveData<>();
        redDotLiveData.setValue(pendingRedDot);
        pendingRedDot = null;
        // The key includes the user id, so the flag is kept separately for each account.
        hasRecharged = SharedPreferenceManager.readBoolean("living_preference",
                "one_diamond_has_recharge" + UserMgr.getInstance().getUdbUserId(),false);
        disposables = new CompositeDisposable();
    }

    public void loadActivity(final long roomId, long userId, int recommendType) {
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }

        if (hasRecharged) {
            return;
        }

        Disposable disposable = model.getOneDiamondActivity(roomId, userId, recommendType)
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   handleActivity((OneDiamondActivityRsp) o);
                               }

                               public void handleActivity(OneDiamondActivityRsp rsp) throws Exception {
                                   LogUtil.info(TAG, "getOneDiamondActivityInfo success");
                                   // The reply is dropped when CheckRoomUtil reports roomId is not
                                   // the current live room.
                                   if (CheckRoomUtil.isNotCurrentLiveRoom(roomId)) {
                                       return;
                                   }
                                   activityLiveData.setValue(rsp);
                               }
                           }, new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   handleError((Throwable)o);
                               }

                               public void handleError(Throwable e) throws Exception {
                                   LogUtil.error(TAG, "getOneDiamondActivityInfo fail");
                                   // look for the server error in the cause chain
                                   while (e != null && !(e instanceof WupError)) {
                                       e = e.getCause();
                                   }
                                   // When no WupError is found in the chain, the failure is only
                                   // logged.
                                   if (e != null) {
                                       WupError t = (WupError) e;
                                       LogUtil.error(TAG, "getOneDiamondActivityInfo fail : " + t.mCode);
                                       // Only this code marks the user as recharged; any other
                                       // code is just logged.
                                       if (t.mCode == 12033) {
                                           markRecharged();
                                       }
                                   }
                               }
                           });
        disposables.add(disposable);
    }

    public MutableLiveData<OneDiamondActivityRsp> getActivityLiveData() {
        return activityLiveData;
    }

    public MutableLiveData<RedDotNoticeInfoForWeb> getRedDotLiveData() {
        return redDotLiveData;
    }

    public void markRecharged() {
        // Hides the activity at once and persists the flag for later instances.
        activityLiveData.setValue(null);
        SharedPreferenceManager.writeBoolean("living_preference",
                "one_diamond_has_recharge" + UserMgr.getInstance().getUdbUserId(),true);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    /**
     * Hides the activity without writing the recharged flag, so a later loadActivity can publish
     * it again.
     */
    public void clearActivity() {
        activityLiveData.setValue(null);
    }

    public static RedDotNoticeInfoForWeb getPendingRedDot() {
        return pendingRedDot;
    }

    /**
     * Must be set before the view model is created to be picked up; a value set later waits for
     * the next instance.
     */
    public static void setPendingRedDot(RedDotNoticeInfoForWeb pendingRedDot) {
        RechargeOneDiamondViewModel.pendingRedDot = pendingRedDot;
    }
}
