/*
 * Queues and plays full-screen gift, upgrade and rich-text effects in one GiftEffectView, one at a
 * time. Events arrive from EventBus subscribers and from onEventCenter, pass the added,
 * not-finishing and portrait checks, and go through enqueueEffect into one of two queues.
 * showNextEffect always takes from the own queue first, and the view listener's onEffectEnd chains
 * the next effect. Landscape rotation, a tab-switch message or detaching the view clears the
 * queues, and in landscape some public gifts become banner events instead of effects. The queues
 * exist only after initViews, so earlier events are ignored.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.content.res.Configuration;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.AnimationEvent;
import com.dallevex.nimo.event.EffectEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FansGroupLevelEffectEvent;
import com.dallevex.nimo.event.NobleVipLevelChangeEvent;
import com.dallevex.nimo.event.PublicGiftBannerEvent;
import com.dallevex.nimo.event.PublicGiftEffectEvent;
import com.dallevex.nimo.event.RichTextEffectEvent;
import com.dallevex.nimo.event.SubUpgradeEffectEvent;
import com.dallevex.nimo.event.VipUpgradeEffectEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.widget.GiftEffectView;
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.CommonRichTextEffectTask;
import com.dallevex.nimo.living_room.ui.widget.worldmarquee.PushRichTextUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;

import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGiftEffectFragment extends LivingRoomBaseFragment {

    public static final String LOG_TAG = "LivingGiftEffectFragment";
    @BindView(R.id.gift_effect_view)
    GiftEffectView mGiftEffectView;
    /**
     * FIFO queue of effects sent by other users; played only when pendingOwnEffects is empty.
     */
    LinkedList<EffectEvent> pendingEffects;
    /**
     * Holds the current user's effects and AnimationEvents; always drained before pendingEffects.
     */
    LinkedList<EffectEvent> pendingOwnEffects;

    /**
     * Set true in displayEffect and false on effect end or stopCurrentEffect; decides whether a
     * new event starts playback at once.
     */
    boolean isEffectShowing;
    /**
     * Tells enqueueEffect whether the playing effect is the user's own, so a new own effect does
     * not cut it off.
     */
    boolean lastFromOwnQueue;

    /**
     * Pixel margin passed to each CommonRichTextEffectTask built in onEventCenter.
     */
    private int edgeMargin;

    public static LivingGiftEffectFragment newInstance() {
        return new LivingGiftEffectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_gift_anim_fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both queues are created here, so events that arrive before initViews are dropped by the
     * null check in enqueueEffect.
     */
    @Override
    protected void initViews() {
        edgeMargin = DensityUtil.dpToPx(getContext(), 12.0F);
        pendingEffects = new LinkedList<>();
        pendingOwnEffects = new LinkedList<>();
        mGiftEffectView.setAnimationListener(new GiftEffectView.OnAnimationListener() {
            @Override
            public void onEffectStart() {
                // An effect that starts after rotation to landscape is stopped at once, since
                // effects are only shown in portrait.
                if (isConfigLandscape) {
                    stopCurrentEffect();
                }
                LogUtil.e("GiftEffectFragment", "onStart");
            }

            @Override
            public void onEffectEnd() {
                LogUtil.e("GiftEffectFragment", "onEnd");
                isEffectShowing = false;
                showNextEffect();
            }

            @Override
            public void onEffectDetached() {
                LogUtil.e("GiftEffectFragment", "onDetach-clear");
                // Queued effects are dropped once the view is detached, so nothing is played into
                // a view that is gone.
                if (pendingEffects != null) {
                    pendingEffects.clear();
                }
                if (pendingOwnEffects != null) {
                    pendingOwnEffects.clear();
                }
            }
        });
        // Observed with this fragment as lifecycle owner; any tab-switch value empties both queues
        // and stops the current effect.
        NiMoMessageBus.getInstance().getChannel("messagebus_gift_switch_tab", Integer.class).observe(this, new Observer<Integer>() {

            @Override
            public void onChanged(@Nullable Integer integer) {
                resetEffects();
            }

        });

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Code 44 carries a noble level change, which is turned into a VipUpgradeEffectEvent.
        if (eventCenter.getCode() == 44 && eventCenter.getData() != null) {
            NobleVipLevelChangeEvent event = (NobleVipLevelChangeEvent) eventCenter.getData();
            // The upgrade is dropped if the nickname, avatar, level name or animation is null.
            // The noble level also picks the panel colour.
            if (event.nickname != null && event.avatarUrl != null && event.name != null && event.animation != null) {
                VipUpgradeEffectEvent effectEvent = new VipUpgradeEffectEvent();
                // The same level value fills both nobleLevel and vipType.
                effectEvent.nobleLevel = event.level;
                effectEvent.vipLevel = event.name;
                effectEvent.nickname = event.nickname;
                effectEvent.avatarUrl = event.avatarUrl;
                effectEvent.vipType = event.level;
                effectEvent.animationContent = event.animation;
                effectEvent.senderUid = event.udbId;
                effectEvent.payCount = event.count;
                // A roomId of 0 or less falls back to the current room, e.g. roomId 0 takes
                // LivingRoomManager's room id.
                if (event.roomId > 0) {
                    effectEvent.roomId = event.roomId;
                } else {
                    effectEvent.roomId = LivingRoomManager.getInstance().getRoomId();
                }
                addVipUpgradeEffect(effectEvent);
            }
        } else if (eventCenter.getCode() == 51 && eventCenter.getData() != null) {
            // Code 51 goes through addEffect, so the AnimationEvent jumps to the front of the own
            // queue.
            addEffect((AnimationEvent) eventCenter.getData());
        } else if (eventCenter.getCode() == 53 && eventCenter.getData() != null) {
            NewRoomAnimationNotice ra = (NewRoomAnimationNotice) eventCenter.getData();
            // pendingCount is raised before either branch, for both the cached and the uncached
            // path.
            PushRichTextUtil.pendingCount++;

            // With cached images the effect event is posted at once; otherwise a task is posted to
            // load them first.
            if (PushRichTextUtil.getInstance().hasCachedImages(ra.tRichText)) {
                PushRichTextUtil.getInstance().postRichTextEffectEvent(ra);
            } else {
                PushRichTextUtil.getInstance().postTask(new CommonRichTextEffectTask(ra, edgeMargin));
            }
        } else if (eventCenter.getCode() == 54 && eventCenter.getData() != null) {
            NewRoomAnimationNotice ra = (NewRoomAnimationNotice) eventCenter.getData();
            PushRichTextUtil.pendingCount++;

            if (PushRichTextUtil.getInstance().hasCachedImages(ra.tRichText)) {
                PushRichTextUtil.getInstance().postFansGroupEffectEvent(ra);
            } else {
                PushRichTextUtil.getInstance().postTask(new CommonRichTextEffectTask(ra, edgeMargin));
            }
        }
    }
    /**
     * Starts false and changes only in onConfigurationChanged, so the orientation at creation is
     * not read here.
     */
    private boolean isConfigLandscape = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isConfigLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        LogUtil.e("GiftEffectFragment", isConfigLandscape + "");
        if (isConfigLandscape) {
            // Turning portrait again does not restore dropped effects; only new events are queued.
            resetEffects();
        }
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PublicGiftEffectEvent event) {
        if (isAdded() && !CommonViewUtil.isActivityFinishing(getActivity())) {
            // Portrait with iRoomStatus other than 1 queues a full effect; landscape with
            // iRoomStatus 1 posts a banner; the other two combinations are dropped.
            if (!isConfigLandscape && event != null && event.bigAnimation != null && event.bigAnimation.iRoomStatus != 1) {
                enqueueEffect(event);
            } else if (isConfigLandscape && event != null && event.bigAnimation != null && event.bigAnimation.iRoomStatus == 1) {
                final PublicGiftBannerEvent bannerEvent = PublicGiftBannerEvent.fromEffectEvent(event);
                // The banner is posted only if applyStreamerEffects returns true.
                if (bannerEvent.applyStreamerEffects(event.streamerEffects)) {
                    EventBusManager.post(bannerEvent);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SubUpgradeEffectEvent event) {
        if (isAdded() && !CommonViewUtil.isActivityFinishing(getActivity()) && !isConfigLandscape && event != null) {
            // A zero roomId is replaced on the event object itself with the current room id.
            if (event.roomId == 0) {
                event.roomId = LivingRoomManager.getInstance().getRoomId();
            }
            enqueueEffect(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRichTextEffect(RichTextEffectEvent event) {
        if (isAdded() && !CommonViewUtil.isActivityFinishing(getActivity()) && !isConfigLandscape && event != null) {
            // Only type 5 rich-text events are queued; other types are ignored here.
            if (event.type == 5) {
                enqueueEffect(event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFansGroupLevelEffect(FansGroupLevelEffectEvent event) {
        if (isAdded() && !CommonViewUtil.isActivityFinishing(getActivity()) && !isConfigLandscape && event != null) {
            // Only iType 6 fans-group events are queued.
            if (event.iType == 6) {
                enqueueEffect(event);
            }
        }
    }

    /**
     * 添加贵族升级效果
     */
    public void addVipUpgradeEffect(VipUpgradeEffectEvent vipUpgradeEffectEvent) {
        if (isAdded() && !CommonViewUtil.isActivityFinishing(getActivity()) && !isConfigLandscape && vipUpgradeEffectEvent != null) {
            enqueueEffect(vipUpgradeEffectEvent);
        }
    }

    public void addEffect(EffectEvent event) {
        if (isAdded() && !CommonViewUtil.isActivityFinishing(getActivity()) && !isConfigLandscape && event != null) {
            enqueueEffect(event);
        }
    }

    private void enqueueEffect(EffectEvent event) {
        LogUtil.e("GiftEffectFragment", "enqueueMessage");
        // Checks only pendingEffects; both lists are created together in initViews.
        if (pendingEffects != null) {
            //插队
            if (event instanceof AnimationEvent) {
                pendingOwnEffects.addFirst(event);
                if (!isEffectShowing) {
                    showNextEffect();
                }
                //自己
            } else if (event.senderUid == UserMgr.getInstance().getUserId()) {
                pendingOwnEffects.offer(event);
                // Own effect playing: just queue. Someone else's playing: stop it. Nothing
                // playing: play now.
                if (lastFromOwnQueue && isEffectShowing) {
                    //自己的特效正在播放，不打断
                } else if (isEffectShowing) {
                    // stopCurrentEffect does not start the next effect itself; the queued own
                    // effect waits for showNextEffect to be called again.
                    stopCurrentEffect();
                } else {
                    showNextEffect();
                }
                //其他人
            } else {
                pendingEffects.offer(event);
                if (!isEffectShowing) {
                    showNextEffect();
                }
            }
        }
    }

    private void stopCurrentEffect() {
        // Both flags are cleared so the next enqueue or onEffectEnd can start a new effect.
        isEffectShowing = false;
        lastFromOwnQueue = false;
        if (mGiftEffectView != null) {
            mGiftEffectView.pauseAnimation();
        }
    }

    private void resetEffects() {
        if (pendingEffects != null) {
            pendingEffects.clear();
        }
        if (pendingOwnEffects != null) {
            pendingOwnEffects.clear();
        }
        // Queues are emptied before stopping so nothing queued is picked up afterwards.
        stopCurrentEffect();
    }

    private void showNextEffect() {
        LogUtil.e("GiftEffectFragment", "next");
        EffectEvent event;
        // With both queues empty the flags stay as they are and nothing is played.
        if ((pendingEffects == null || pendingEffects.isEmpty()) && (pendingOwnEffects == null || pendingOwnEffects.isEmpty())) {
            return;
        } else {
            // Own effects win every time: others play only while pendingOwnEffects is empty.
            if (!pendingOwnEffects.isEmpty()) {
                event = pendingOwnEffects.poll();
                lastFromOwnQueue = true;
            } else {
                event = pendingEffects.poll();
                lastFromOwnQueue = false;
            }
        }
        displayEffect(event);
    }

    private void displayEffect(EffectEvent event) {
        LogUtil.e("GiftEffectFragment", "ShowEffect");
        // If the view or event is null the polled event is lost and isEffectShowing stays false.
        if (mGiftEffectView != null && event != null) {
            isEffectShowing = true;
            mGiftEffectView.showEffect(event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The animation is resumed only when the activity is finishing.
        if (CommonViewUtil.isActivityFinishing(getActivity()) && mGiftEffectView != null) {
            mGiftEffectView.resumeAnimation();
        }
    }
}
