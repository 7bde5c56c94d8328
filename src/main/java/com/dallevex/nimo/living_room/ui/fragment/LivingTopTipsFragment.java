/*
 * Shows a banner at the top of the game live room that reports the result of an upload.
 * bindListeners, called from initViews, wires the go button and observes the
 * "messagebus_game_upload_tips" Boolean channel on NiMoMessageBus with this fragment as the
 * lifecycle owner. Each non-null value restyles the banner for success or failure, makes the root
 * view visible, animates the note in, and schedules a hide through NiMoLoaderManager. hideTipsTask
 * holds that pending hide, so a new result restarts the timer and onDestroyView can cancel it.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.manager.file.NiMoLoaderManager;

import java.util.HashMap;
import java.util.Map;

/**
 * game 直播间顶部消息
 */
public class LivingTopTipsFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener {
    public static final String TAG = "LivingTopTipsFragment";
    /**
     * Five seconds between a result arriving and the banner animating out.
     */
    private static final long AUTO_HIDE_DELAY_MS = 5000L;

    @BindView(R.id.llt_top_tips)
    LinearLayout llt_top_tips;
    @BindView(R.id.txt_tips)
    TextView txt_tips;
    @BindView(R.id.imv_ic_result)
    ImageView imv_ic_result;
    @BindView(R.id.txt_go)
    TextView txt_go;

    /**
     * The hide that is pending now, or null when none is scheduled. The task clears it itself
     * after running, and cancelHideTask clears it when removing it.
     */
    private Runnable hideTipsTask = null;

    @Override
    protected int getLayoutId() {
        return R.layout.living_top_tips_layout;
    }

    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected View getNoteView() {
        return llt_top_tips;
    }

    @Override
    protected void initViews() {
        bindListeners();
    }

    protected void onErrorCode(int errorCode) {

    }

    @Override
    public LivingNoteType getNoteType() {
        // Attach, where the title fragment uses Base.
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createAnimator(View note, boolean visible) {
        return visible ? LivingNoteVisible.createVerticalAnimatorInverse(note, true, null) : LivingNoteVisible.createVerticalAnimator(note, false, null);
    }

    /**
     * An anonymous presenter that only calls the base attachView; this fragment keeps no presenter
     * logic.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object view) {
                super.attachView(view);
            }
        };
    }

    protected void initData() {

    }

    protected void onFirstShow() {

    }

    @Override
    public void onClick(View v) {
        // No ids are handled here; the go button gets its own listener in bindListeners.
        switch (v.getId()) {

        }
    }

    protected void onEvent(EventCenter event) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root stays hidden until the first upload result makes it visible.
        if (getView() != null) {
            getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes any pending hide so it cannot run setVisibleAnimated after the view is
        // destroyed.
        cancelHideTask();
    }

    private void bindListeners() {
        txt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the anchor app only for a logged-in user with the streamer_assist feature
                // installed. The click is tracked either way.
                if (UserMgr.getInstance().isLogin() && FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
                    AnchorAppJumpUtil.openAnchorLiveDefault();
                }
                String event = "";
                // The clip-version property chooses between the two event names; true gives
                // postsuccess1.
                if (LivingRoomManager.getInstance().getClipVersionProperty().getPropertiesValue()) {
                    event = "room_postsuccess1_go_click";
                } else {
                    event = "room_postsuccess2_go_click";
                }
                Map<String, String> params = new HashMap<String, String>();
                // The user id is concatenated into a string because the tracker takes a string
                // map.
                params.put("uid", "" + UserMgr.getInstance().getUserId());
                DataTrackerManager.getInstance().trackEvent(event, params);
            }
        });
        // 监听上传结果，显示成功或失败提示
        NiMoMessageBus.getInstance().with("messagebus_game_upload_tips", Boolean.class).observe(LivingTopTipsFragment.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isSeccess) {
                // An invalid activity, a detached fragment or a null value each end the handler
                // before anything is shown.
                if (CommonViewUtil.isActivityInvalid(getActivity())) {
                    return;
                }

                if (!isAdded()) {
                    return;
                }

                if (isSeccess == null) {
                    return;
                }

                if (getView() != null) {
                    getView().setVisibility(View.VISIBLE);
                }

                // Both branches set the colour, text and icon and then animate in. Only success
                // shows the go button; failure hides it.
                if (isSeccess) {
                    llt_top_tips.setBackgroundColor(ResourceUtils.getColor(R.color.color_top_tips_succss));
                    txt_tips.setText(ResourceUtils.getString(R.string.game_upload_result_success_tips));
                    txt_go.setVisibility(View.VISIBLE);
                    imv_ic_result.setImageDrawable(getResources().getDrawable(R.drawable.ic_succss_tips));
                    setVisibleAnimated(true, true);
                    showTipsWithAutoHide();
                } else {
                    llt_top_tips.setBackgroundColor(ResourceUtils.getColor(R.color.color_top_tips_fault));
                    txt_tips.setText(ResourceUtils.getString(R.string.game_upload_result_fault_tips));
                    txt_go.setVisibility(View.GONE);
                    imv_ic_result.setImageDrawable(getResources().getDrawable(R.drawable.ic_fault_tips));
                    setVisibleAnimated(true, true);
                    showTipsWithAutoHide();
                }

            }
        });
    }

    private void showTipsWithAutoHide() {
        // Removes any earlier hide first so only one is pending. A result at 0 s followed by
        // another at 3 s hides the banner at 8 s, not at 5 s.
        cancelHideTask();

        // cancelHideTask has just nulled the field, so a new Runnable is created on every call.
        if (hideTipsTask == null) {
            hideTipsTask = new Runnable() {
                @Override
                public void run() {
                    setVisibleAnimated(false, true);
                    // Clears the field once the hide has run, so a later cancelHideTask has
                    // nothing to remove.
                    hideTipsTask = null;
                }
            };
        }

        // Queues the hide on NiMoLoaderManager after AUTO_HIDE_DELAY_MS.
        NiMoLoaderManager.getInstance().execute(hideTipsTask, AUTO_HIDE_DELAY_MS);
    }

    private void cancelHideTask() {
        if (hideTipsTask != null) {
            // Removes the queued hide by the same Runnable reference that was passed to execute.
            NiMoLoaderManager.getInstance().removeRunAsync(hideTipsTask);
            hideTipsTask = null;
        }
    }
}
