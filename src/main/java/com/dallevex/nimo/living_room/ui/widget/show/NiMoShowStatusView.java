/*
 * Manages the cover image laid over the live video, showing it while a room's stream loads and
 * hiding it once playback is seen to start. A room change posted on the "roomCover" message bus
 * arms the loading state and decides the first visibility. The status helper's alert callbacks
 * then hide the cover on video start or live stop, and handleStatus reacts to clip recording
 * results and status ticks. Visibility changes go through setViewVisible, which keeps the
 * viewVisible flag in step with the image view and notifies the CoverStatusListener;
 * setLoadingVisible also broadcasts a "loading" value. startStatusHelper and stopStatusHelper
 * attach and detach this view as the helper's data listener.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.ClipVideoEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.status.BaseLivingMediaStatus;
import com.dallevex.nimo.livingroom.manager.status.LivingShowStatusHelper;
import com.dallevex.nimo.livingroom.manager.status.LivingStatusHelper;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

public class NiMoShowStatusView extends FrameLayout implements BaseLivingMediaStatus.DataCallBackListener {
    private final String logTag = "NiMoShowStatusView";
    private LivingShowStatusHelper statusHelper;
    private ImageView coverView;
    /**
     * Cached copy of whether the cover is shown. setViewVisible compares against it to skip repeat
     * changes, and updateCoverVisibility refreshes it from the image view.
     */
    private boolean viewVisible = true;
    private RoomBean roomBean;
    private int templateType;
    private long videoStartTime;
    private long loadingStartTime;
    CoverStatusListener coverStatusListener;
    /**
     * Starts from a stored preference and is set true in handleStatus once the guide event is
     * posted, so within this view that event is posted at most once.
     */
    private boolean clipGuideShown = false;
    /**
     * Set by each valid room event. onVideoStart only hides the cover and records timing while
     * this is true.
     */
    private boolean coverLoading = false;

    /**
     * Counts record status callbacks since the last room event, which resets it to 0.
     */
    private int recordStatusCount = 0;

    public NiMoShowStatusView(@NonNull Context context) {
        this(context, null);
    }

    public NiMoShowStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * false clears coverLoading, so a later video start leaves the cover alone; true shows the
     * cover at once.
     */
    public void setUseCoverPicFromListItemIv(boolean useIv) {
        if (!useIv) {
            coverLoading = false;
        } else {
            setViewVisible(true);
        }
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.living_show_main_cover, this);
        this.coverView = findViewById(R.id.living_show_main_cover);
        updateCoverVisibility();

        statusHelper = new LivingShowStatusHelper(this);
        clipGuideShown = SharedPreferenceManager.getBoolean("living_preference"
                , "show_clip_video_guide_new"
                , false);

        //观察房间加载事件
        NiMoMessageBus.getInstance().with("roomCover", RoomBean.class)
                .observe((FragmentActivity) context, new Observer<RoomBean>() {
                    @Override
                    public void onChanged(@Nullable RoomBean roomBean) {
                        recordStatusCount = 0;
                        // Events with no room, or with an id of 0 or less, are ignored apart from
                        // the counter reset above.
                        if (roomBean != null && roomBean.getId() > 0) {
                            NiMoShowStatusView.this.roomBean = roomBean;
                            boolean floating = roomBean.isFloating();
                            LogUtil.logFormat("NiMoShowStatusView", "dq-loading,cover start:%s", System.currentTimeMillis());

                            coverLoading = true;
                            //浮窗跳转的时候需要重新开始播放视频流
                            if (floating) {
                                setViewVisible(false);
                                // Clearing the flag on the bean stops a repeat of this same event
                                // from taking the floating path again.
                                roomBean.setFloating(false);

                                LivingUtils.postLivingStatusEvent(LivingStatus.Video_Start, false, "0");
                            } else if (LivingMediaSessionManager.getInstance().getStatusHelper().getLiveStatus() == LivingStatusHelper.LiveStatus.DEFAULT
                                    && LivingMediaSessionManager.getInstance().isPlaying()) {
                                setLoadingVisible(false);
                            } else {
                                setLoadingVisible(true);
                            }
                        }
                    }
                });

        statusHelper.setAlertShowListener(new BaseLivingMediaStatus.AlertShowListener() {
            @Override
            public void onVideoStart() {
                if (coverLoading) {
                    // The logged time is the gap since the last onVideoLoading. If no loading
                    // alert came first, loadingStartTime is still 0 and the value is the full
                    // clock time.
                    videoStartTime = System.currentTimeMillis();
                    LogUtil.logFormat("NiMoShowStatusView", "dq-loading,onVideoStarting time=%s,ts=%s", (videoStartTime - loadingStartTime), videoStartTime);
                    setLoadingVisible(false);
                    // Posting false tells observers the live has not ended; onLiveStopped posts
                    // true.
                    NiMoMessageBus.getInstance().with("messagebus_show_room_live_end", Boolean.class).setValue(false);
                }
            }

            @Override
            public void onVideoLoading() {
                loadingStartTime = System.currentTimeMillis();
                LogUtil.logFormat("NiMoShowStatusView", "dq-loading, onVideoLoading %s", loadingStartTime);
            }

            @Override
            public void onLiveStopped() {
                LogUtil.log("NiMoShowStatusView", "onVideoEnd");
                NiMoMessageBus.getInstance().with("messagebus_show_room_live_end", Boolean.class).setValue(true);
                setLoadingVisible(false);
            }
        });
    }

    private boolean updateCoverVisibility() {
        viewVisible = coverView != null && coverView.getVisibility() == VISIBLE;
        return viewVisible;
    }

    private void setLoadingVisible(boolean visible) {
        // Showing always applies. Hiding first reads the image view's real visibility and goes
        // ahead only if the cover is visible, so a cover already hidden causes no listener call
        // and no "loading" broadcast.
        if (visible || updateCoverVisibility()) {
            setViewVisible(visible);
            NiMoMessageBus.getInstance().with("loading", Boolean.class).setValue(visible);
        }
    }

    private void setViewVisible(boolean viewVisible) {
        if (this.viewVisible == viewVisible) {
            return;
        }
        LogUtil.log("NiMoShowStatusView", "setViewVisible: " + viewVisible);
        this.viewVisible = viewVisible;
        if (coverStatusListener != null) {
            coverStatusListener.visibility(viewVisible);
        }
        // INVISIBLE rather than GONE keeps the image view's layout size. Clickable and enabled
        // follow visibility, so this view takes clicks only while the cover is shown.
        coverView.setVisibility(viewVisible ? VISIBLE : INVISIBLE);
        setClickable(viewVisible);
        setEnabled(viewVisible);
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        LogUtil.log("NiMoShowStatusView", "dq-loading coverBitmap=" + coverBitmap);
        //当封面图片不为空的时候
        if (coverView != null && coverBitmap != null && !coverBitmap.isRecycled()) {
            coverView.setImageBitmap(coverBitmap);
        }
    }

    public void loadPlaceholderCover(Context context) {
        if (coverView == null) {
            return;
        }

        ImageLoadManager.getInstance().with(context)
                .res(R.drawable.living_cover_bg)
                .into(coverView);
    }

    public void loadLiveEndCover(Context context) {
        if (coverView == null) {
            return;
        }
        ImageLoadManager.getInstance().with(context)
                .res(R.drawable.living_room_bg_live_end)
                .into(coverView);
    }

    public void loadErrorCover(Context context) {
        if (coverView == null) {
            return;
        }
        ImageLoadManager.getInstance().with(context)
                .res(R.drawable.living_cover_black_bg)
                .into(coverView);
    }

    public LivingShowStatusHelper getLivingShowStatusHelper() {
        return statusHelper;
    }

    public void startStatusHelper() {
        if (statusHelper != null) {
            // Registers this view for the helper's data, then connects; stopStatusHelper clears
            // the listener and disconnects.
            statusHelper.setDataCallBackListener(this);
            statusHelper.connect();
        }
    }

    public void handleStatus(LivingStatus status, Bundle bundle) {
        if (bundle == null) {
            return;
        }

        // Missing keys read as -100. Example: a Record_Result bundle with no int_arg2 has result
        // -100, which is below 0 and takes the failure path.
        int count = bundle.getInt("int_arg1", -100);
        int result = bundle.getInt("int_arg2", -100);

        if (status == LivingStatus.Record_Result) {
            HashMap params = new HashMap();
            // Success needs result 0 and a positive count, and it reads roomBean as set by the
            // last room event. Result 0 with count 0, or a positive result, falls through and
            // tracks the event with no status.
            if (result == 0 && count > 0) {
                ClipVideoEvent clipVideoEvent = new ClipVideoEvent();
                clipVideoEvent.setAnchorId(roomBean.getAnchorId());
                clipVideoEvent.setRoomId(roomBean.getId());
                clipVideoEvent.setBusinessType(roomBean.getBusinessType());
                clipVideoEvent.setResultCode(result);
                clipVideoEvent.setDuration(count);
                clipVideoEvent.setSuccess(true);
                clipVideoEvent.setRoomTypeName(roomBean.getRoomTypeName());
                clipVideoEvent.setAnchorName(roomBean.getAnchorName());
                NiMoMessageBus.getInstance().with("messagebus_clip_video_finish", ClipVideoEvent.class).postValue(clipVideoEvent);

                params.put("status", "success");
            } else if (result < 0) {
                ToastUtil.show(ResourceUtils.getString(R.string.clip_video_failed_tips));
                params.put("status", "fail");
            }
            DataTrackerManager.getInstance().trackEvent("starroom_clip_status", params);
        } else if (status == LivingStatus.Record_Status) {
            // Needs result exactly 1 and count of at least 30000; clipGuideShown limits this to
            // one post.
            if (!clipGuideShown && result == 1 && count >= 30000) {
                clipGuideShown = true;
                NiMoMessageBus.getInstance().with("messagebus_watch_live_60s", Boolean.class).postValue(true);
            }
            // on the fourth record status callback, hide the cover and restart the video
            if (recordStatusCount == 3) {
                if (LivingMediaSessionManager.getInstance().isPlaying()) {
                    setLoadingVisible(false);
                    LivingUtils.postLivingStatusEvent(LivingStatus.Video_Start, false, "0");
                }
            }
            recordStatusCount++;
        }
    }

    public void stopStatusHelper() {
        if (statusHelper != null) {
            statusHelper.clearDataCallBackListener();
            statusHelper.disconnect();
        }
    }

    public void pauseStatusHelper() {
        if (statusHelper != null) {
            // Only the alerts are torn down; unlike stopStatusHelper, the data listener and the
            // connection stay.
            statusHelper.destroyAlerts();
        }
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
        // The helper's room mode is the template (3: a voice room, which shows no video alert).
        if (statusHelper != null) {
            statusHelper.setRoomMode(templateType);
        }
    }

    public void setCoverStatusListener(CoverStatusListener statusListener) {
        this.coverStatusListener = statusListener;
    }

    public ImageView getIvCover() {
        return coverView;
    }

    /**
     * Called from setViewVisible with the new state, and only when the visibility actually
     * changes.
     */
    public interface CoverStatusListener {
        void visibility(boolean visible);
    }

}
