/*
 * Shows the live room's loading overlay and turns player reports into clip and guide messages.
 * initViews reads the play flag, loads the default cover into the overlay container and keeps the
 * newest room bean. loadData then builds the status helper on that container, connects it and
 * pushes an initial status. It also links the helper's start and stop alerts to mute and end flags
 * in an activity-scoped view model. handleStatus receives recording results and progress from the
 * helper, a sticky bus subscriber clears the cover when video starts, and onDestroyView
 * disconnects and drops the helper.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.event.ClipVideoEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.viewmodel.LivingPlayBackViewModel;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.BaseLivingMediaStatus;
import com.dallevex.nimo.livingroom.manager.status.LivingMediaStatus;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 展示直播间加载动画
 *
 */

public class LivingLoadingStatusFragment extends LivingRoomBaseFragment
        implements BaseLivingMediaStatus.DataCallBackListener {
    /**
     * Log tag used by every LogUtil call in this fragment.
     */
    public static final String TAG = "LivingLoadingStatusFragment";

    /**
     * Bundle keys for the two start flags; initViews reads the play flag back under the same
     * string literal.
     */
    private static final String ARG_FROM_FLOAT = "fromFloat";
    private static final String ARG_IS_PLAY = "isPlay";

    /**
     * Created by loadData over mLoadingRoot; it reports player data back through handleStatus and
     * alert changes through the listener set in loadData.
     */
    private LivingMediaStatus mediaStatus;

    /**
     * Overlay container filled by the generated binding; it holds the cover image and the alerts,
     * and it is the loading target.
     */
    @BindView(R.id.living_alerts_container)
    FrameLayout mLoadingRoot;

    /**
     * Latest room from the subscription in initViews; handleStatus copies its ids, names and type
     * into the clip event.
     */
    private RoomBean roomBean;
    /**
     * Loaded from preferences in loadData and set to true in memory only, so the guide message is
     * posted at most once until loadData reloads the flag.
     */
    private boolean clipGuideShown ;
    /**
     * When true, loadData begins at Video_Start instead of Channel_Starting; it stays false unless
     * initViews has read the argument first.
     */
    private boolean playOnStart;


    @Override
    protected int getLayoutId() {
        return R.layout.living_video_loading;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetStateChanged(int netState) {


    }

    /**
     * Both flags go into the arguments so they survive the fragment being recreated by the system,
     * which constructor parameters would not.
     */
    public static LivingLoadingStatusFragment newInstance(boolean fromFloat, boolean isPlay) {
        LivingLoadingStatusFragment fragment = new LivingLoadingStatusFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_FROM_FLOAT, fromFloat);
        args.putBoolean(ARG_IS_PLAY, isPlay);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Ignored while the view is unbound or when no bitmap is given; a later Video_Start event
     * clears whatever background is set here.
     */
    public void setLoadingBackground(Bitmap cutImage) {
        if (mLoadingRoot != null && cutImage != null) {
            mLoadingRoot.setBackgroundDrawable(new BitmapDrawable(cutImage));
        }
    }

    /**
     * The data callback is registered before connect, so handleStatus is already in place when the
     * connected helper starts reporting.
     */
    @Override
    protected void loadData() {
        mediaStatus = new LivingMediaStatus(mLoadingRoot);
        // The model is scoped to the host activity, so any fragment of the same activity that asks
        // for it gets this same instance and sees the flags written below.
        playBackViewModel = ViewModelProviders.of(getActivity()).get(LivingPlayBackViewModel.class);
        mediaStatus.setDataCallBackListener(this);
        // The player's statuses reach the overlay from here on, until onDestroyView disconnects it.
        mediaStatus.connect();
        // Default false means the guide has not been shown yet.
        clipGuideShown = SharedPreferenceManager.get("living_preference",
                "clip_video_guide_new", false);
        if (playOnStart) {
            statusChanged = new LivingEvent.OnLivingStatusChanged(LivingStatus.Video_Start);
        } else {
            statusChanged = new LivingEvent.OnLivingStatusChanged(LivingStatus.Channel_Starting);
        }

        mediaStatus.onLivingStatusChanged(statusChanged);

        mediaStatus.setAlertShowListener(new BaseLivingMediaStatus.AlertShowListener() {

            // Marks playback as running in the shared model; onLiveStopped writes the opposite
            // pair of values.
            @Override
            public void onVideoStart() {

                playBackViewModel.isVideoEnd = false;

                playBackViewModel.muteLiveData.setValue(true);

                LogUtil.debug(TAG, "onVideoStarting 33");


            }

            @Override
            public void onVideoLoading() {


            }

            @Override
            public void onLiveStopped() {
                playBackViewModel.isVideoEnd = true;
                playBackViewModel.muteLiveData.setValue(false);
                LogUtil.debug(TAG,"onVideoEnd");


            }
        });
    }

    /**
     * Only Record_Result and Record_Status are acted on; a null bundle or any other status is only
     * logged. -100 is the default when a key is absent.
     */
    @Override
    public void handleStatus(LivingStatus livingStatus, Bundle bundle) {
        LogUtil.info(TAG, "Current liveStatus:%s Bundle:%s", livingStatus, bundle);
        if (null == bundle) {
            return;
        }
        // int_arg1 is used as the cached recording duration and int_arg2 as the recording state,
        // as the log in the Record_Status branch labels them.
        final  int cacheDuration = bundle.getInt("int_arg1", -100);
        int currentStatus = bundle.getInt("int_arg2", -100);
        if (livingStatus == LivingStatus.Record_Result) {
            // With no clip version property the result is tracked as room_clip1_status; otherwise
            // the property value chooses clip2 (true) or clip1 (false).
            boolean isRoomClip2 = true;
            HashMap<String, String> datas = new HashMap<>();
            if(LivingRoomManager.getInstance().getClipVersionProperty() == null){
                isRoomClip2 = false;
            }else {
                isRoomClip2 = LivingRoomManager.getInstance().getClipVersionProperty().getPropertiesValue();
            }
            // Success needs state 0 and a positive duration. For example, state 0 with 15000 posts
            // a non-manual clip event built from the current room and tracks success. State 0 with
            // 0 shows no toast and tracks an empty map.
            if(currentStatus == 0 && cacheDuration > 0){
                ClipVideoEvent clipVideoEvent = new ClipVideoEvent();
                clipVideoEvent.setStatus(currentStatus);
                clipVideoEvent.setCacheDuration(cacheDuration);
                clipVideoEvent.setManual(false);
                clipVideoEvent.setAnchorId(roomBean.getAnchorId());
                clipVideoEvent.setRoomId(roomBean.getId());
                clipVideoEvent.setBusinessType(roomBean.getBusinessType());
                clipVideoEvent.setRoomTypeName(roomBean.getRoomTypeName());
                clipVideoEvent.setAnchorName(roomBean.getAnchorName());
                NiMoMessageBus.getInstance().with("messagebus_clip_video_finish",
                        ClipVideoEvent.class).post(clipVideoEvent);
                datas.put("status", "success");
            }else if(currentStatus < 0){
                ToastUtil.showShort(ResourceUtils.getString(2131755177));
                datas.put("status", "fail");
            }
            DataTrackerManager.getInstance().trackEvent(!isRoomClip2 ?
                    "room_clip1_status" : "room_clip2_status", datas);

        } else if (livingStatus == LivingStatus.Record_Status) {
            LogUtil.info(TAG, "current status:%s cacheDuration:%d", currentStatus, cacheDuration);
            // Needs state 1 and at least 1000*30 = 30000 cached. For example, 29999 waits, while
            // 30000 posts true on the watch channel and sets the flag so later updates skip it.
            if(!clipGuideShown && currentStatus == 1 && cacheDuration >= 1000*30){
                clipGuideShown = true;
                NiMoMessageBus.getInstance().with("messagebus_watch_live_60s",Boolean.class)
                        .post(true);
            }
        }
    }

    /**
     * Initial status built in loadData; onEventCenter replays this same object into the helper.
     */
    private LivingEvent.OnLivingStatusChanged statusChanged;

    /**
     * Assigned in loadData, so the alert callbacks must not run before it.
     */
    private LivingPlayBackViewModel playBackViewModel;

    @Override
    public void onPause() {
        // Alerts are only dismissed here; the helper stays connected until onDestroyView.
        super.onPause();
        // mediaStatus is null before loadData and after onDestroyView.
        if (null != mediaStatus) {
            mediaStatus.dismissAlerts();
        }
    }

    @Override
    public void onDestroyView() {
        // Disconnects first, then destroys the alerts, and drops the reference so onPause and
        // onEventCenter skip the helper until loadData creates a new one.
        super.onDestroyView();
        if (null != mediaStatus) {
            mediaStatus.disconnect();
            mediaStatus.destroyAlerts();
            mediaStatus = null;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mLoadingRoot;
    }

    @Override
    protected void initViews(){
        // Read here because loadData chooses the initial status from it; a missing key gives
        // false.
        playOnStart = getArguments().getBoolean("isPlay", false);
        // The same resource is the non-landscape cover that onConfigurationChanged loads.
        loadCoverImage(2131231526);
        // Only the newest bean is kept; the subscription is registered through addDisposable.
        addDisposable(LivingRoomManager.getInstance().getRoomProperty().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean1) throws Exception {
                roomBean = roomBean1;
            }
        }));
    }

    public void loadCoverImage(int imageRes) {
        ImageLoadManager.getInstance().with(getContext()).res(imageRes).
                into(mLoadingRoot);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The cover is swapped only while video has not started, choosing by the isLandscape
        // field; once video runs the background stays cleared.
        if(!getMediaStatus().isVideoStarted()) {
            if (isLandscape) {
                loadCoverImage(2131233028);
            } else {
                loadCoverImage(2131231526);
            }
        }
    }

    /**
     * Sticky and delivered on the main thread, so the last posted status also arrives when the
     * fragment registers, not only statuses posted later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onStatusChanged(LivingEvent.OnLivingStatusChanged onLivingStatusChanged) {
        if(null == onLivingStatusChanged){
            return;
        }
        // Every non-null status is forwarded to the session manager before the switch.
        LivingMediaSessionManager.getInstance().setLivingStatusListener(onLivingStatusChanged);
        LogUtil.debug(TAG, "onMediaStatusUpdated, %s", onLivingStatusChanged.livingStatus);

        switch (onLivingStatusChanged.livingStatus) {

            case Video_Start:

                // Removes the cover or captured frame from the overlay; other statuses leave the
                // background as it is.
                mLoadingRoot.setBackgroundDrawable(null);
                break;
        }
    }

    /*<--------------------------------------      Event Center Start      ----------------------------->*/
    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Events are ignored unless the fragment is currently added.
        if(!isAdded()){
            return;
        }
        switch (eventCenter.getCode()) {
            // Code 1016 pushes the stored initial status into the helper again if one exists.
            case 1016:
                if(null != mediaStatus){
                    mediaStatus.onLivingStatusChanged(statusChanged);
                }
                break;
        }
    }
    /*<--------------------------------------      Event Center End      ----------------------------->*/

    public LivingMediaStatus getMediaStatus() {
        return mediaStatus;
    }


    @Override
    public AbsBasePresenter createPresenter() {
        // Returns null; this fragment does its work without a presenter.
        return null;
    }

}
