/*
 * Drives the loading, refresh and live-ended overlays and the cover background of the floating
 * player from live status events and room stream notices. Status events are ignored unless the
 * floating media manager is active. Each handled status calls one of the show methods, which set
 * the three views' visibility and the container background. showLoading schedules a 20000 ms
 * timeout that falls back to the refresh view; showPlaying cancels it, as do the refresh and
 * stopped views outside display mode 3. The wasHidden flag carries between calls, so loading after
 * a refresh, stop or decoder change keeps the cover image instead of going transparent.
 */
package com.dallevex.nimo.livingroom.manager.status;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.manager.LivingDataSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.LiveEndNotice;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingFloatStatusHelper extends BaseLivingMediaStatus {

    private static final String TAG = "LivingFloatStatusHelper";
    private static final int LOADING_TIMEOUT_MS = 20000;

    private ViewGroup container;
    private TextView refreshView;
    private TextView completeView;
    private ImageView loadingView;

    private int displayMode;

    private LivingStatus currentStatus = LivingStatus.InValid;
    private Bitmap defaultBitmap;
    /**
     * Set when the refresh view, the stopped view or a decoder change is shown, and cleared by
     * showPlaying; showLoading reads it to choose the background. Example: NetWorkUnavailable then
     * Video_Loading keeps the default cover, while Video_Start then Video_Loading goes
     * transparent.
     */
    private boolean wasHidden = false;

    /**
     * Posted by showLoading with a 20000 ms delay and removed by cancelLoadTimeout. It is created
     * once so that removal targets the same instance that was posted.
     */
    private Runnable loadTimeoutTask;

    public LivingFloatStatusHelper(ViewGroup container, int displayMode) {
        this.container = container;
        this.displayMode = displayMode;
        bindViews(container);

        loadTimeoutTask = new Runnable() {
            @Override
            public void run() {
                showRefreshView();
            }
        };
    }

    private void bindViews(View root) {
        loadingView = root.findViewById(R.id.floating_loading);
        refreshView = root.findViewById(R.id.floating_refresh);
        completeView = root.findViewById(R.id.floating_complete);
    }

    @Override
    public void onLivingStatusChanged(LivingEvent.OnLivingStatusChanged event) {
        // Returns before super when the floating manager is inactive, so neither the data callback
        // nor the base hard-decode reset sees that event.
        if (event == null ||container == null || !LivingFloatingMediaManager.getInstance().isActive())  {
            return;
        }
        switch (event.livingStatus) {
            case Channel_Starting:
                setContainerBackground(false);
                currentStatus = LivingStatus.Channel_Starting;
                break;
            case Channel_Success:
                setContainerBackground(true);
                currentStatus = LivingStatus.Channel_Success;
                break;
            case Video_Loading:
                showLoading();
                currentStatus = LivingStatus.Video_Loading;
                break;
            case Video_Carton:
                currentStatus = LivingStatus.Video_Carton;
                break;
            case Video_Start:
                LogUtil.info(TAG, "onVideoStarting 44");
                showPlaying();
                currentStatus = LivingStatus.Video_Start;
                break;
            case Live_Stopped:
                showLiveStopped();
                currentStatus = LivingStatus.Live_Stopped;
                break;
            case NetWorkUnavailable:
                showRefreshView();
                // Unlike the other cases, this also calls leaveChannel2 on the media session
                // manager after showing the refresh view.
                LivingMediaSessionManager.getInstance().leaveChannel2();
                currentStatus = LivingStatus.NetWorkUnavailable;
                break;
            case Video_Change_Decode:
                currentStatus = LivingStatus.Video_Change_Decode;
                // Only records the switch; setting wasHidden makes the next showLoading keep the
                // cover background.
                wasHidden = true;
                break;
            default:
                break;
        }
        super.onLivingStatusChanged(event);
    }

    private void showLiveStopped() {
        // In display mode 3 the method does nothing, so the overlays and background stay as they
        // were.
        if (displayMode == 3) {
            return;
        }
        cancelLoadTimeout();
        setContainerBackground(false);
        wasHidden = true;
        loadingView.setVisibility(View.INVISIBLE);
        refreshView.setVisibility(View.INVISIBLE);
        completeView.setVisibility(View.VISIBLE);
    }



    public void showRefreshView() {
        // Same display mode 3 guard as showLiveStopped, which also makes the 20000 ms load timeout
        // a no-op in that mode.
        if (displayMode == 3) {
            return;
        }
        cancelLoadTimeout();
        setContainerBackground(false);
        wasHidden = true;
        loadingView.setVisibility(View.INVISIBLE);
        completeView.setVisibility(View.INVISIBLE);
        refreshView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        // Removing the pending timeout first keeps at most one queued, so repeated Video_Loading
        // events restart the 20000 ms window from the latest one.
        cancelLoadTimeout();
        NiMoLoaderManager.getInstance().execute(loadTimeoutTask, LOADING_TIMEOUT_MS);
        if (wasHidden) setContainerBackground(false);
        else setContainerBackground(true);
        loadingView.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.INVISIBLE);
        completeView.setVisibility(View.INVISIBLE);
    }

    public void showPlaying() {
        cancelLoadTimeout();
        setContainerBackground(true);
        wasHidden = false;
        refreshView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.INVISIBLE);
        completeView.setVisibility(View.INVISIBLE);
    }

    public void cancelLoadTimeout() {
        NiMoLoaderManager.getInstance().removeRunAsync(loadTimeoutTask);
    }

    private void setContainerBackground(boolean transparent) {
        // Display mode 3 forces the transparent branch whatever the caller asked, so the cover is
        // never drawn in that mode.
        if (displayMode == 3) {
            transparent = true;
        }
        if (transparent) {
            int color = container.getResources().getColor(R.color.common_color_00000000);
            LogUtil.infoFormatted(TAG, "setContainerTransparent setBackgroundColor=%b", transparent);
            container.setBackgroundColor(color);
        }else {
            // The cover bitmap is cached in the field after the first lookup. The shared pool is
            // checked under the key and, if it is empty or holds a recycled bitmap, filled from
            // the drawable resource. That resource must be a BitmapDrawable for the cast to
            // succeed.
            if (defaultBitmap == null) {
                defaultBitmap = BitmapPoolUtil.getInstance().getBitmap("LivingCoverDefault");
                if (defaultBitmap == null || defaultBitmap.isRecycled()) {
                    int resId = R.drawable.common_background_alert_view_tips;
                    defaultBitmap  = ((BitmapDrawable) NiMoApplication.getContext().getResources().getDrawable(resId)).getBitmap();
                    BitmapPoolUtil.getInstance().putBitmapIfAbsent("LivingCoverDefault", defaultBitmap);
                }
            }
            // Each call wraps the same cached bitmap in a new BitmapDrawable.
            container.setBackgroundDrawable(new BitmapDrawable(defaultBitmap));
        }
    }

    /**
     * Removes the sticky status so a later registration does not replay an old status into a new
     * helper.
     */
    public void removeStickyStatus() {
        EventBusManager.removeStickyEventByType(LivingEvent.OnLivingStatusChanged.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomStreamNotice(LivingRoomStreamNotice event) {
        // Acts only on notices of type 5 whose data is a LiveEndNotice with live info; the cast
        // assumes that data type for this notice type.
        if (event != null && event.getType()==5) {
            //主播停止直播
            LiveEndNotice liveInfo = (LiveEndNotice)event.getData();
            if (liveInfo !=null && liveInfo.getTLiveInfo() !=null) {
                LogUtil.info(TAG, "LivingRoomStreamNotice.TYPE_ROOM_STOP");
                // Marks data ready for any such notice before the room check. Only a notice for
                // the current room id leaves the channel and shows the stopped view.
                LivingDataSessionManager.getInstance().setDataReady(true);
                long stopRoomId = liveInfo.getTLiveInfo().getLRoomId();
                long roomId = LivingRoomManager.getInstance().getRoomId();
                if (roomId == stopRoomId) {
                    LivingMediaSessionManager.getInstance().leaveChannel2();
                    showLiveStopped();
                }
            }
        }
    }

    public int getDisplayMode() {
        return displayMode;
    }

    /**
     * Changing the mode does not redraw anything; it affects the next show or background call.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

}
