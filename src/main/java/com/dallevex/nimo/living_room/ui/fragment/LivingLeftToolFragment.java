/*
 * Drives the live-room side strip, which holds a clip button, an upload progress view and a
 * screen-lock toggle. initViews calls setupListeners once. setupListeners subscribes to two room
 * properties, one storing the current room and one showing the lock button for clip version 2. It
 * also observes message-bus channels for clipping, upload progress, upload finish and landscape
 * entry. Those handlers swap the clip icon for the progress view and open or close one shared
 * tooltip; a non-null tooltip field means a tip is open. Clicking clip checks login, then requests
 * storage permissions; a grant comes back through the listener class to startClip. While the
 * screen is locked, the bus handlers do nothing.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.widget.UploadWaterpotProgressView;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.anotation.FragmentPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.libcommon.CommonApplication;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

@FragmentPermission
public class LivingLeftToolFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {

    public static final String TAG = "LivingLeftToolFragment";
    @BindView(R.id.living_left_container)
    LinearLayout living_left_container;
    @BindView(R.id.view_progress)
    UploadWaterpotProgressView view_progress;
    @BindView(R.id.imv_clip)
    ImageView imv_clip;
    @BindView(R.id.imv_progress_bg)
    ImageView imv_progress_bg;
    @BindView(R.id.flt_clip)
    FrameLayout flt_clip;
    @BindView(R.id.imv_lock)
    ImageView imvLock;
    @BindView(R.id.flt_lock)
    FrameLayout fltLock;
    /**
     * Set true by the tooltip's onDisplay and false by its onHide. It is reported as "tip"/"notip"
     * in clip analytics and checked by updateClipState.
     */
    private boolean tipShown = false;

    /**
     * The only tooltip this fragment keeps. Handlers test it to avoid opening a second one, and
     * every close path also nulls it.
     */
    private ViewTooltip.TooltipView tooltip = null;
    /**
     * Comes from the room property. onClick dereferences it without a check, so the property must
     * have emitted before the clip button is clicked.
     */
    private RoomBean roomBean;
    private String clipPath;
    /**
     * Taken from the clip-version property. It decides whether the lock button is visible and
     * which click event name is tracked.
     */
    private boolean clip2Enabled = false;
    private boolean clipping = false;
    /**
     * Wall-clock milliseconds when the lock was turned on, used to work out the locked duration at
     * unlock.
     */
    private long lockStartTime;

    protected void releaseRoomLock() {
        LivingRoomManager.getInstance().setScreenLocked(false);
    }

    protected boolean isOverlayEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return living_left_container;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_left_tool_layout;
    }

    @Override
    protected void initViews() {
        setupListeners();
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    @Override
    public Animator createAnimator(View view, boolean show) {
        return show ? LivingNoteVisible.createHorizontalInverseAnimator(view, true, null)
                : LivingNoteVisible.createHorizontalAnimator(view, false, null);
    }

    protected void onOrientationChanged(int orientation) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    protected void onLayoutReady() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imv_clip) {
            if (tooltip != null) {
                tooltip.close();
                tooltip = null;
            }
            // A failed login check stops the click here, so no permission request or analytics
            // follows.
            if (!LivingRoomUtil.checkLogin(getContext(), "game_clip", true, 51)) {
                return;
            }
            // The result arrives later through the permission listener, and only a grant leads to
            // startClip. The analytics below run straight away, whatever the outcome.
            PermissionCompat.handleFragmentPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"});
            HashMap cfg = new HashMap();
            // For example, if a tooltip is currently displayed (tipShown true), "time" is "tip".
            cfg.put("time", tipShown ? "tip" : "notip");
            cfg.put("anchor", roomBean.getAnchorId() + "");
            cfg.put("gameid", roomBean.getRoomType() + "");
            DataTrackerManager.getInstance().trackEvent(clip2Enabled ? "room_clip2_click" : "room_clip1_click", cfg);
        } else if (id == R.id.imv_lock) {
            // toggleLock returns the new state, so true here means the screen has just been
            // locked.
            boolean isLocked = toggleLock();
            if (isLocked) {
                // INVISIBLE rather than GONE, so the clip frame keeps its space in the strip while
                // locked.
                flt_clip.setVisibility(View.INVISIBLE);
                imvLock.setImageResource(R.drawable.ic_room_portrait_partial_locked);
                EventBusManager.post(new ScreenLockVisibleNodesEvent(true));
                lockStartTime = System.currentTimeMillis();
            } else {
                flt_clip.setVisibility(View.VISIBLE);
                imvLock.setImageResource(R.drawable.ic_room_portrait_partial_unlock);
                EventBusManager.post(new ScreenLockVisibleNodesEvent(false,true));
                // Integer division truncates: a lock held for 2.7 s gives 2, and under one second
                // gives 0, so no duration event is sent.
                long period = (System.currentTimeMillis() - lockStartTime) / 1000;
                if (period > 0) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("period", String.valueOf(period));
                    DataTrackerManager.getInstance().trackEvent("use/useperiod/lock/liveroon", params);
                }
            }
            // Sent on every lock click, after the branch has updated the UI.
            HashMap<String, String> params = new HashMap<>();
            params.put("type", isLocked ? "lock" : "unlock");
            DataTrackerManager.getInstance().trackEvent("usr/click/lockbutton/liveroom", params);
        }
    }

    @SuppressLint("CheckResult")
    private void setupListeners() {
        imv_clip.setOnClickListener(this);
        imvLock.setOnClickListener(this);
        imv_progress_bg.setOnClickListener(this);
        // Each Rx subscription is handed to addDisposable, while the message-bus observers below
        // are tied to this fragment's lifecycle through observe(this, ...).
        addDisposable(LivingRoomManager.getInstance().getRoomProperty().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Assumes the property emits RoomBean; any other type would fail the cast.
                onRoomChanged((RoomBean) o);
            }

            private void onRoomChanged(RoomBean roomBean) {
                LivingLeftToolFragment.this.roomBean = roomBean;
            }
        }));
        addDisposable(LivingRoomManager.getInstance().getClipVersionProperty().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onLockStateChanged((Boolean) o);
            }

            private void onLockStateChanged(Boolean aBoolean) {
                // A null emission is ignored, and the previous clip version stays in effect.
                if (aBoolean != null) {
                    clip2Enabled = aBoolean;
                    imvLock.setVisibility(clip2Enabled ? View.VISIBLE : View.GONE);
                    fltLock.setVisibility(clip2Enabled ? View.VISIBLE : View.GONE);
                }
            }
        }));
        NiMoMessageBus.getInstance().with("messagebus_upload_video_finish", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                onUploadFinished(aBoolean);
            }

            private void onUploadFinished(@Nullable Boolean integer) {
                // Does nothing if the activity is invalid, the fragment is detached, the payload
                // is null or the screen is locked.
                if (CommonViewUtil.isActivityInvalid(getActivity())) {
                    return;
                }
                if (!LivingLeftToolFragment.this.isAdded()) {
                    return;
                }
                if (integer == null)
                    return;

                if (LivingLeftToolFragment.this.isLocked()) {
                    return;
                }

                // Returns the strip to idle: progress cleared, the progress views hidden and the
                // clip button shown again.
                view_progress.setProgress(0);
                imv_progress_bg.setVisibility(View.GONE);
                view_progress.setVisibility(View.GONE);
                imv_clip.setVisibility(View.VISIBLE);

                // Only when an upload tooltip was open does finishing also close it and animate
                // the strip out.
                if (tooltip != null) {
                    tooltip.close();
                    tooltip = null;
                    setVisibleAnimated(false, true);
                }

            }
        });

        NiMoMessageBus.getInstance().with("messagebus_upload_video_progress", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                onUploadProgress(integer);
            }

            private void onUploadProgress(@Nullable Integer integer) {
                if (CommonViewUtil.isActivityInvalid(getActivity())) {
                    return;
                }
                if (!LivingLeftToolFragment.this.isAdded()) {
                    return;
                }
                if (isLocked()) {
                    return;
                }
                // Values of -1 or lower are ignored. For example, 45 hides the clip button and
                // shows the progress ring at 45.
                if (integer != null && integer > -1) {
                    imv_clip.setVisibility(View.GONE);
                    imv_progress_bg.setVisibility(View.VISIBLE);
                    view_progress.setVisibility(View.VISIBLE);
                    view_progress.setProgress(integer);
                    // Only the first progress event opens the upload tooltip and slides the strip
                    // in; later events only move the progress, because the tooltip is already set.
                    if (tooltip == null){
                        setVisibleAnimated(true, true);
                        showTooltip(imv_progress_bg, ResourceUtils.getString(R.string.video_up_notice), false, false);
                    }
                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_cliping_video", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                onClipping(aBoolean);
            }

            private void onClipping(@Nullable Boolean clip1Data) {
                if (CommonViewUtil.isActivityInvalid(getActivity())) {
                    return;
                }
                if (!LivingLeftToolFragment.this.isAdded()) {
                    return;
                }

                if (clip1Data == null) {
                    return;
                }

                // The binding's unbind sets view fields to null, so the clip button may be gone
                // even while the fragment still counts as added.
                if (imv_clip == null) {
                    return;
                }

                if (isLocked()) {
                    return;
                }

                // A true event builds a tooltip on the clip button unless one is already open.
                // False closes it and hides the strip.
                if (clip1Data) {
                    if (tooltip == null) {
                        setVisibleAnimated(true, true);
                        showTooltip(imv_clip, ResourceUtils.getString(R.string.video_clip_notice), false,
                                false);
                    }
                } else if (tooltip != null) {
                    tooltip.close();
                    tooltip = null;
                    setVisibleAnimated(false, true);
                }

            }
        });

        // The landscape show-live channel only updates the clipping flag.
        NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live", Boolean.class).observe(this, aBoolean -> updateClipState(aBoolean));
    }

    /**
     * A null or false payload makes clipping false. The guide is dismissed only when a tip is
     * showing and clipping becomes true.
     */
    private void updateClipState(Boolean clip1Data) {
        clipping = (clip1Data != null && clip1Data);
        if (tipShown && clipping) {
            dismissGuide();
        }
    }

    /**
     * Builds an orange tooltip to the right of the target and opens it at once, storing it in
     * tooltip. Both callers pass false for clickToHide and autoHide, so it stays until closed; the
     * 3000 ms delay applies only if autoHide is true.
     */
    private void showTooltip(ImageView targetView, String text, boolean clickToHide, boolean autoHide) {

        tooltip = ViewTooltip
                .on(targetView)
                .color(ResourceUtils.getColor(R.color.default_orange))
                .textColor(ResourceUtils.getColor(R.color.cbffffff))
                .textSize(2, 13.0F)
                .autoHide(autoHide, 3000L)
                .clickToHide(clickToHide)
                .align(ViewTooltip.ALIGN.CENTER)
                .position(ViewTooltip.Position.RIGHT)
                .text(text)
                .corner(15)
                .distanceWithView(4)
                .closeWidth((int) CommonApplication.getContext().getResources().getDimension(R.dimen.tip_tool_close_width))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {
                        LogUtil.debug(TAG, "Tooltip onHide ");
                        // This resets tipShown and slides the strip out, but it does not null the
                        // tooltip field; only the explicit close paths do that.
                        tipShown = false;
                        setVisibleAnimated(false, true);
                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                        LogUtil.debug(TAG, "Tooltip onDisplay");
                        tipShown = true;
                    }
                }).withShadow(false).show();

    }

    /**
     * Reached through the permission listener once both storage permissions are granted. The file
     * name includes the current milliseconds, so each clip gets a new path.
     */
    @OnGranted({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    protected void startClip() {
        clipPath = LivingMediaSessionManager.getClipVideoPath("nimo_clip_video_" + System.currentTimeMillis());
        // Passes 30 * 1000 = 30 000 ms and 0 along with the path stored in clipPath.
        LivingMediaSessionManager.getInstance().clipVideo(30 * 1000L, 0L, clipPath);
    }

    /**
     * Called when a rationale should be shown; it currently does nothing.
     */
    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    protected void onClipPermissionRationale() {
    }

    /**
     * The toast joins the rejection, ask and open-permission strings, with a comma before the last
     * one.
     */
    @OnDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    protected void onClipPermissionDenied() {
        ToastUtil.showShort(ResourceUtils.getString(R.string.permission_reject).concat(ResourceUtils.getString(R.string.permission_ask).concat(",").concat(ResourceUtils.getString(R.string.permission_open_permission))));
    }

    /**
     * Shows the same toast as the denied handler.
     */
    @OnNeverAsk({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    protected void onClipPermissionNeverAsk() {
        ToastUtil.showShort(ResourceUtils.getString(R.string.permission_reject).concat(ResourceUtils.getString(R.string.permission_ask).concat(",").concat(ResourceUtils.getString(R.string.permission_open_permission))));
    }


    private boolean isLocked() {
        return LivingRoomManager.getInstance().isScreenLocked();
    }

    // Flips the screen lock and returns the new state.
    private boolean toggleLock() {
        boolean isLocked = isLocked();
        LivingRoomManager.getInstance().setScreenLocked(!isLocked);
        return !isLocked;
    }

    /**
     * Closes any open tooltip so that it does not outlive the fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tooltip != null) {
            tooltip.close();
            tooltip = null;
        }
    }
}
