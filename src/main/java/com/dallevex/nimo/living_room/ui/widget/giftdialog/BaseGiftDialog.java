/*
 * Hosts a subclass-built gift panel in a bottom-anchored PopupWindow over the activity's decor
 * view, and reports gift combos as one analytics event per run of sends. The constructor builds
 * the view, sets up the popup, adds a balance listener and registers with the event bus; destroy()
 * undoes these and cancels the countdown timer. Each gift-cost event restarts a countdown. When it
 * fires with no newer event, or when a different gift arrives first, the last response is reported
 * as "giftshop_combo_click" and the pending event is cleared. Subclasses react to balance,
 * selected-count and cost updates through the abstract hooks.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.GiftCostSuccessEvent;
import com.dallevex.nimo.event.LivingSelectedGiftCountChanged;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.calnorel.wup.nimobase.GiftConsumeRsp;
import com.calnorel.wup.nimobase.GiftItem;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物dialog基类
 */
public abstract class BaseGiftDialog {
    /**
     * Stays null if the gift view is null, so showPopup and isShowing check it before use.
     */
    private PopupWindow popupWindow;//礼物
    /**
     * Held weakly, so this object alone does not keep the activity reachable; balance callbacks
     * check it before forwarding.
     */
    private WeakReference<Activity> activityRef;
    private View contentView;
    /**
     * Anchor view passed to showAtLocation.
     */
    private View decorView;
    private View giftView;
    /**
     * Compared with LivingRoomManager's full-screen state to route cost events, and sent as the
     * "place" value when tracking.
     */
    protected boolean fullScreen;//是否全屏

    /**
     * giftType is compared against these two values; typeShow also lets cost events through
     * whatever the screen mode.
     */
    protected int typeGame = 1;
    protected int typeShow = 3;
    protected int giftType;//礼物类型

    /**
     * Last cost event not yet reported; null means no combo is pending. Read and written under
     * this object's monitor by handleGiftCost and the timer task.
     */
    private GiftCostSuccessEvent lastCostEvent;
    /**
     * At most one live timer: scheduleResult cancels the previous one before creating the next.
     */
    private Timer countdownTimer;
    private OnDialogShowListener dialogShowListener;

    private BalanceUpdateListener balanceListener;

    /**
     * createGiftView is called from this constructor, so a subclass override runs before that
     * subclass's own field initialisers.
     */
    public BaseGiftDialog(@NonNull Activity activity, @NonNull View content) {
        activityRef = new WeakReference<>(activity);
        contentView = content;
        decorView = activity.getWindow().getDecorView();
        giftView = createGiftView(activity);
        initPopupWindow();
        registerBalanceListener();
        EventBusManager.register(this);
    }

    @NonNull
    protected abstract View createGiftView(Context context);

    /**
     * Kept in a field so destroy can remove this same instance; callbacks reach the abstract hooks
     * only while the activity is held and not destroyed.
     */
    private void registerBalanceListener() {
        balanceListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long diamondCount) {
                if (isActivityAlive()) {
                    onDiamondUpdated2(diamondCount);
                }
            }

            @Override
            public void onCoinUpdated(long coinCount) {
                if (isActivityAlive()) {
                    onCoinUpdated2(coinCount);
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener);
    }

    protected abstract void onCoinUpdated2(long coinCount);//金币更新

    protected abstract void onDiamondUpdated2(long diamondCount);//钻石数量更新回调

    /**
     * Full width, height wrapping the gift view; the focusable flag passed to the constructor is
     * then replaced by setFocusable(false).
     */
    private void initPopupWindow() {
        if (giftView == null) return;
        popupWindow = new PopupWindow(giftView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setAnimationStyle(2131821159);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        // Any dismissal, including from dismiss() or destroy(), is passed on to the show listener.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dialogShowListener != null) {
                    dialogShowListener.onDismiss();
                }
            }
        });
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * EventBus delivers this on the main thread; it is forwarded unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCountChanged(LivingSelectedGiftCountChanged changed) {
        onSelectedCountUpdated(changed);
    }

    protected abstract void onSelectedCountUpdated(LivingSelectedGiftCountChanged changed);


    /**
     * Handled when the dialog's mode matches the room's current mode, or whenever giftType is
     * typeShow, because && binds tighter than ||. Example: fullScreen false, room full screen,
     * giftType 3 gives (false) || true, so the event is handled. onGiftCostUpdated runs for every
     * event either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCostSuccess(GiftCostSuccessEvent event) {
        if (fullScreen && LivingRoomManager.getInstance().isFullScreen()) {
            handleGiftCost(event);
        } else if (!fullScreen && !LivingRoomManager.getInstance().isFullScreen() || giftType == typeShow) {
            handleGiftCost(event);
        }
        onGiftCostUpdated(event);
    }

    protected abstract void onGiftCostUpdated(GiftCostSuccessEvent event);//送礼物成功后的更新回调

    /**
     * Shown at the bottom of the decor view with no offset; does nothing when there is no popup or
     * it is already showing.
     */
    public void showPopup(boolean fullScreen) {
        if (popupWindow != null) {
            if (popupWindow != null && !popupWindow.isShowing()) {
                popupWindow.showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * True only while the activity is still referenced and CommonViewUtil does not report it
     * destroyed.
     */
    private boolean isActivityAlive() {
        boolean activityValid = activityRef != null && activityRef.get() != null;
        return activityValid && !CommonViewUtil.isActivityDestroyed(activityRef.get());
    }


    /**
     * Releases everything the constructor registered, plus any pending combo timer.
     */
    public void destroy() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
        EventBusManager.unregister(this);
    }

    public void setOnDialogShowListener(OnDialogShowListener onDialogShowListener) {
        dialogShowListener = onDialogShowListener;
    }

    /**
     * 处理送礼成功事件：与上次连击不一致时立即上报上次连击，再重新开始倒计时
     */
    private synchronized void handleGiftCost(GiftCostSuccessEvent event) {

        // Delay is (countdown + 1) seconds in milliseconds; for example a countdown of 3 gives
        // 4000 ms.
        if (lastCostEvent == null) {
            //首次计时
            recordCostEvent(event, true, (GiftDataListManager.getInstance().getComboCountDown() + 1) * 1000);
            return;
        }
        //非首次
        try {
            GiftConsumeRsp rsp = lastCostEvent.giftRsp;
            // A different gift ends the previous combo, so it is reported at once with enough=true
            // before the new event takes its place.
            if (!event.isSameGiftLowerScore(rsp)) {//如果不一致，立即上报
                trackGiftCombo(true, rsp);
            }
            recordCostEvent(event, true, (GiftDataListManager.getInstance().getComboCountDown() + 1) * 1000);
        } catch (Exception e) {
            // If the comparison or report throws, the new event is still recorded so its countdown
            // runs.
            recordCostEvent(event, true, (GiftDataListManager.getInstance().getComboCountDown() + 1) * 1000);
        }
    }

    /**
     * lastCostEvent is replaced before scheduling so the timer's identity check matches this
     * event's response.
     */
    private void recordCostEvent(GiftCostSuccessEvent event, boolean isEnough, int time) {
        lastCostEvent = event;
        scheduleResult(isEnough, time, event.giftRsp);
    }

    /**
     * Reports the pending combo with no delay and the given isEnough, replacing any running
     * countdown; does nothing when nothing is pending.
     */
    protected void rescheduleResult(boolean isEnough) {
        if (lastCostEvent != null) {
            try {
                scheduleResult(isEnough, 0, lastCostEvent.giftRsp);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 延时上报连击结果，重新调度时取消上一次的计时器
     */
    protected void scheduleResult(final boolean isEnough, long delay, final GiftConsumeRsp rsp) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's own thread and locks the same monitor as
                // handleGiftCost. It exits if the event was already reported (null) or replaced by
                // a newer one, so a stale timer never reports.
                synchronized (BaseGiftDialog.this) {
                    if (lastCostEvent == null || lastCostEvent.giftRsp != rsp) {
                        return;
                    }
                    trackGiftCombo(isEnough, rsp);
                }
            }
        }, delay);
    }

    /**
     * "result" is set only for the two GiftPayType codes, and "type" only for typeGame or
     * typeShow. Clearing lastCostEvent afterwards makes any pending timer for this response exit.
     */
    private void trackGiftCombo(boolean isEnough, GiftConsumeRsp rsp) {
        Map<String, String> param = new HashMap<>();
        param.put("enough", isEnough ? "enough" : "not_enough");
        param.put("place", fullScreen ? "mobile_fullscreen" : "mobile_halfscreen");
        if (rsp.iPayType == GiftPayType.payTypeFirst) {
            param.put("result", "2");
        } else if (rsp.iPayType == GiftPayType.payTypeSecond) {
            param.put("result", "1");
        }
        if (giftType == typeGame) {
            param.put("type", "game");
        } else if (giftType == typeShow) {
            param.put("type", "show");
        }
        param.put("gift", "" + rsp.iItemType);
        param.put("number", "" + rsp.iComboScore);
        DataTrackerManager.getInstance().trackEvent("giftshop_combo_click", param);
        lastCostEvent = null;
    }

    /**
     * onDismiss is called from the popup's dismiss listener.
     */
    public interface OnDialogShowListener {
        void onShow(boolean show);

        void onDismiss();
    }

    public interface OnGiveGiftClickListener {
        void onGiveGiftClick(GiftItem giftItem, int num);
    }
}
