/*
 * Tracks which status alert is on screen and switches between alerts by toggling the visibility of
 * views from LivingStatusManager. A switch makes the new view visible first, then hides the
 * previous one and records the new id in currentAlert. Delayed alerts run on NiMoLoaderManager,
 * and at most one is pending. Each new delayed request, show, hide, pause or destroy cancels the
 * pending one and reports the cancelled key to the listener. The listener also hears when a
 * delayed alert is requested and when its delay runs out.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.nimo.livingroom.utils.status.LivingAlertId;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

public class LivingStatusSwitcher {

    private static final String TAG = "LivingStatusSwitcher";
    /**
     * InValid means no alert is current; setCurrentAlert, hideAlert and destroy are its only
     * writers.
     */
    private LivingAlertId currentAlert = LivingAlertId.InValid;
    AlertSwitchListener listener;
    private LivingStatusManager statusManager;
    /**
     * The single pending delayed task, guarded by this object's monitor; null when nothing is
     * scheduled.
     */
    private DelayRunnable delayRunnable = null;
    /**
     * Set by destroy; afterwards setCurrentAlert returns at once, so no alert is shown again.
     */
    private boolean destroyed;
    private AlertFromType alertFrom;

    public enum AlertFromType {
        Game_Living_Room,
        Show_Living_Room,
        Voice_Living_Room
    }

    /**
     * 监听事件，当切换到相应view时回调
     */
    public interface AlertSwitchListener {
        void onAlertShow(LivingAlertId key);

        void onAlertDelayRun(LivingAlertId key, String tips);

        void onAlertCancel(LivingAlertId key);
    }

    public LivingStatusSwitcher(FrameLayout container, AlertFromType alertFrom) {
        LogUtil.infoFormatted(TAG, "AlertSwitcher init, this = %s", this);
        this.alertFrom = alertFrom;
        statusManager = new LivingStatusManager(container, alertFrom);
    }

    public boolean isAlertShowing() {
        // A loading alert counts as not showing, as does the InValid id.
        return LivingAlertId.InValid != currentAlert && LivingAlertId.VideoLoading != currentAlert;
    }

    public void hideAlert() {
        LogUtil.info(TAG, "hideAlert : " + currentAlert);
        cancelDelay();
        // currentAlert is reset only when the view could be found; otherwise the id is kept.
        if (setAlertVisible(currentAlert, false)) {
            currentAlert = LivingAlertId.InValid;
        }
    }

    public LivingAlertId getCurrentAlert() {
        return currentAlert;
    }

    /**
     * 切换至指定View。
     *
     * @param key 需要切换到的View
     */
    public void showAlert(LivingAlertId key) {
        LogUtil.info(TAG, "showAlert = " + key);
        cancelDelay();
        setCurrentAlert(key, true);
    }

    /**
     * 切换至指定View。
     */
    public void showAlertOnly(LivingAlertId key) {
        LogUtil.info(TAG, "showAlertOnly = " + key);
        cancelDelay();
        setCurrentAlert(key, false);
    }

    /**
     * 尝试切换至指定View。如果该View可以创建，则创建并切换。否则什么都不做。
     */
    public void showAlertIfExists(LivingAlertId key) {
        // Unlike showAlert, a pending delayed alert is not cancelled here.
        if (null == statusManager.getOrCreateAlert(key)) {
            return;
        }
        // if could create alert, call the method
        setCurrentAlert(key, true);
    }

    public StatusBase getAlertStatus(LivingAlertId key) {
        return statusManager.getOrCreateAlert(key);
    }

    /**
     * 传入参数
     */
    public void sendAlertParams(LivingAlertId key, Object params) {
        // Params are dropped unless key is the alert currently recorded, so a late update for a
        // replaced alert is ignored.
        if (currentAlert != key) {
            LogUtil.warning(TAG, "current alert != key");
            return;
        }
        // get the alert and update the UI
        StatusBase alert = statusManager.getOrCreateAlert(key);
        if (null == alert) {
            return;
        }
        alert.bindData(params);
    }

    /**
     * 延时指定时间显示。
     *
     * @param key   加载View
     * @param delay 延时数
     * @param tips  提示
     */
    public void showAlertDelay(LivingAlertId key, long delay, String tips) {
        showAlertDelayWithSecond(key, delay, 0, tips);
    }

    public void showAlertDelayWithSecond(LivingAlertId key, long delay, int second, String tips) {
        showAlertDelayed(key, delay, second, tips, true);
    }

    /**
     * 延迟显示界面
     *
     * @param key          界面类型
     * @param delay        延迟多长时间
     * @param second       延迟秒数，仅用于日志
     * @param tips         提示语
     * @param isBackground 仅用于日志
     */
    public synchronized void showAlertDelayed(LivingAlertId key, long delay, int second, String tips, boolean isBackground) {
        LogUtil.infoFormatted(TAG, "showAlertDelay, trigger delay show, key %s, when %d, this= %s, mDelay = %s"
                + " delaySecond=%d isNeedBackground = %b", key, delay, this, delayRunnable, second, isBackground);
        // Cancelling first keeps at most one task pending and tells the listener that the earlier
        // key was cancelled.
        cancelDelay();
        delayRunnable = new DelayRunnable(key) {
            @Override
            public void run() {
                LogUtil.infoFormatted(TAG, "DelayRunnable Is Running key= %s, delay = %s", key, delay);
                synchronized (LivingStatusSwitcher.this) {
                    // Cleared only while this task is still the pending one, so a replaced task
                    // cannot null out its successor.
                    if (delayRunnable == this) {
                        delayRunnable = null;
                    }
                }
                if (listener != null) {
                    // The task changes no view itself; showing the alert after the delay is left
                    // to the listener.
                    listener.onAlertDelayRun(alertId, tips);
                }
            }
        };
        LogUtil.infoFormatted(TAG, "current  mDelay = %s", delayRunnable);
        NiMoLoaderManager.getInstance().execute(delayRunnable, delay);
        // onAlertShow fires as soon as the task is scheduled, not when the delay ends.
        if (null != listener) {
            listener.onAlertShow(key);
        }
    }

    public void destroy() {
        LogUtil.infoFormatted(TAG, "alert switcher destroy, this = %s", this);
        cancelDelay();
        // After clear every lookup returns null, so later hide and show calls find no view.
        statusManager.clear();
        currentAlert = LivingAlertId.InValid;
        destroyed = true;
    }

    public void resume() {
        LogUtil.infoFormatted(TAG, "alert switcher resume, this = %s", this);
    }

    public void pause() {
        LogUtil.infoFormatted(TAG, "alert switcher pause, this = %s", this);
        cancelDelay();
    }

    public LivingAlertId getAlertId() {
        return currentAlert;
    }

    /**
     * Carries the delayed alert's key so cancelDelay can report which alert was cancelled.
     */
    abstract class DelayRunnable implements Runnable {
        public LivingAlertId alertId;

        public DelayRunnable(LivingAlertId key) {
            alertId = key;
        }
    }

    private synchronized void cancelDelay() {
        LogUtil.infoFormatted(TAG, "cancel delay for switcher mDelay = %s", delayRunnable);
        if (null != delayRunnable) {
            LogUtil.info(TAG, "cancel delay for switcher");
            NiMoLoaderManager.getInstance().removeRunAsync(delayRunnable);
            if (null != listener) {
                listener.onAlertCancel(delayRunnable.alertId);
            }
            delayRunnable = null;
        }
    }


    /**
     * 实现切换的方法
     */
    private void setCurrentAlert(LivingAlertId key, boolean clearOldView) {
        if (destroyed) {
            return;
        }
        // first set alert visible
        if (!setAlertVisible(key, true)) {
            return;
        }

        // hide the previous alert when it has a different type
        if (key.getType() != currentAlert.getType()
                && LivingAlertId.InValid != currentAlert) {
            setAlertVisible(currentAlert, false);
        }
        // set current alert
        LogUtil.infoFormatted(TAG, "set current Alert id = %s", key);
        currentAlert = key;
    }

    /**
     * 设置指定view可见/不可见
     *
     * @param key     View类型
     * @param visible 是否可见
     * @return 是否执行成功
     */
    private boolean setAlertVisible(LivingAlertId key, boolean visible) {
        // getAlertView creates a missing view, so hiding an alert never shown builds it invisible
        // and returns true.
        View alert = statusManager.getAlertView(key);
        if (null == alert) {
            return false;
        } else {
            // Returns true without touching a view already in the asked state; hidden views use
            // INVISIBLE, not GONE.
            if ((alert.getVisibility() == View.VISIBLE) == visible) {
                return true;
            }
        }
        alert.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return true;
    }

    public void setAlertSwitchListener(AlertSwitchListener listener) {
        this.listener = listener;
    }
}
