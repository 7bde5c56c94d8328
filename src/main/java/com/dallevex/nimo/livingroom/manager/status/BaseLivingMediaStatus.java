/*
 * Tracks live-room media status events from the event bus and keeps a short-lived hard-decode flag
 * for subclasses to consult. After connect registers the object, a LivingRequestHardDecode sets
 * the flag and a queued handler message clears it 2000 ms later. A status other than
 * Channel_Success or Live_Start clears it at once. Statuses that reach the base handler are passed
 * with their extras to the optional DataCallBackListener, and the extras are then recycled.
 * Subclasses override that handler, react first and call super at the end.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.LivingRequestHardDecode;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseLivingMediaStatus {
    /**
     * Timings in milliseconds shared with subclasses: 20000 before the join-failure alert after
     * Channel_Starting, 2000 for the hard-decode window and the slow-loading alert, and 4000
     * before the no-video alert on a Live_Stopped whose reason is neither "0" nor "1".
     */
    protected static final int SHOW_TIMEOUT_MS = 20000;
    protected static final int HARD_DECODE_DELAY_MS = 2000;
    protected static final int SWITCH_TIMEOUT_MS = 4000;

    private static final int MSG_RESET_HARD_DECODE = 1;
    private static final String TAG = "BaseLivingMediaStatus";
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so build this object
     * on a thread that has one. Built on the main thread, the reset runs on the same thread as the
     * MAIN-mode subscribers that read and write the flag.
     */
    private StatusMsgHandler handler = new StatusMsgHandler();
    private boolean hardDecoding = false;

    protected AlertShowListener alertListener = null;

    public interface AlertShowListener {
        void onVideoStart();
        void onVideoLoading();
        void onLiveStopped();
    }

    public void connect() {
        LogUtil.infoFormatted(TAG, "alert helper connect, this = %s", this);
        EventBusManager.register(this);
    }

    public void disconnect() {
        LogUtil.debugFormatted(TAG, "alert helper disConnect, this = %s", this);
        EventBusManager.unregister(this);
    }

    private class StatusMsgHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_RESET_HARD_DECODE) hardDecoding = false;
        }
    }

    public boolean isHardDecoding() {
        return hardDecoding;
    }

    /**
     * The flag stays set for HARD_DECODE_DELAY_MS (2000 ms). Each request removes any pending reset
     * before queuing its own, so the window runs from the latest request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHardDecodeRequested(LivingRequestHardDecode event) {
        hardDecoding = true;
        handler.removeMessages(MSG_RESET_HARD_DECODE);
        handler.sendEmptyMessageDelayed(MSG_RESET_HARD_DECODE, HARD_DECODE_DELAY_MS);
    }

    /**
     * Declared here, but Java dispatches the call to a subclass override. With sticky = true, the
     * latest status posted as sticky can also arrive right after registration;
     * LivingFloatStatusHelper.removeStickyStatus clears that status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLivingStatusChanged(LivingEvent.OnLivingStatusChanged event) {
        // Runs after the subclass switch because overrides call super last, so a subclass still
        // sees the flag for this event. Example: hard decode is requested, then Video_Loading
        // arrives 500 ms later. The subclass reads isHardDecoding() as true, then this line clears
        // it and cancels the 2000 ms reset.
        if (event.livingStatus != LivingStatus.Channel_Success && event.livingStatus != LivingStatus.Live_Start) {
            hardDecoding = false;
            handler.removeMessages(MSG_RESET_HARD_DECODE);
        }
        if (dataCallBackListener != null) {
            dataCallBackListener.handleStatus(event.livingStatus, event.extras);
        }
        NiMoBundlePool.recycle(event.extras);
    }

    public void setAlertShowListener(AlertShowListener listener) {
        this.alertListener = listener;
    }

    protected DataCallBackListener dataCallBackListener = null;

    /**
     * Gets every status that reaches this helper with its extras (e.g. the clip recorder's result),
     * before the extras go back to the pool.
     */
    public interface DataCallBackListener {
        void handleStatus(LivingStatus status, Bundle bundle);
    }

    public void setDataCallBackListener(DataCallBackListener listener) {
        this.dataCallBackListener = listener;
    }

    public void clearDataCallBackListener() {
        this.dataCallBackListener = null;
    }
}
