/*
 * Runs the bottom bar of the audio live room and turns taps on its buttons into dialogs,
 * message-bus posts or EventBus events. initViews observes activity-scoped view models and the
 * message bus, which keep the current room, the quick gift and the choice between the quick-gift
 * and first-charge buttons up to date. It then lays the bar out from LivingAudioManager's seat and
 * voice state. Later seat and voice changes arrive as LivingVoiceFragmentEvent codes and re-run
 * the same two update methods, so the layout is read from LivingAudioManager rather than from
 * local flags. roomBean and giftItem are shared by the click handlers and stay null until their
 * observers or loadData fill them.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.OneDiamondEntranceSwitch;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.event.OneDiamondDialogEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.OneDiamondRechargeFragment;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RankViewModel;
import com.dallevex.nimo.living_room.ui.widget.dialog.AudioWaitingRoomDialog;
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingShowMoreNewDialog;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.RechargeOneDiamondViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 语音直播间的底部栏
 */
public class LivingAudioBottomInfoFragment extends LivingRoomBaseFragment implements View.OnTouchListener {
    /**
     * Log tag used by onLivingVoiceEvent.
     */
    public static final String TAG = "LivingAudioBottomInfoFragment" ;

    @BindView(R.id.tv_message)
    TextView tv_message;

    @BindView(R.id.imv_chat)
    ImageView imv_chat;

    @BindView(R.id.imv_gift_record)
    ImageView imv_gift_record;

    @BindView(R.id.iv_week_star)
    ImageView weekStar;

    @BindView(R.id.imv_more)
    ImageView imv_more;

    @BindView(R.id.btn_quick_gift)
    ImageView mBtnQuickGift;

    @BindView(R.id.btn_first_charge)
    ImageView mBtnFirstCharge;

    @BindView(R.id.btn_gift)
    ImageView mBtnSendGift;

    @BindView(R.id.imv_voice)
    ImageView imv_voice;

    @BindView(R.id.fl_mic_up)
    FrameLayout fl_mic_up;

    @BindView(R.id.btn_link_anchor)
    FrameLayout btn_link_anchor;

    @BindView(R.id.tv_link_waiting_count)
    TextView mTvLinkWaitingCount;

    @BindView(R.id.red_point)
    ImageView red_point;
    @BindView(R.id.imv_more_redpoint)
    ImageView imv_more_redpoint;

    private RankViewModel rankViewModel;
    /**
     * Taken from the activity's ViewModelProviders, so its activity response is the one held for
     * the whole activity, not just this fragment.
     */
    private RechargeOneDiamondViewModel rechargeViewModel;
    /**
     * Latest non-null room seen on NiMoLivingRoomInfoViewModel; null until that LiveData first
     * emits, and read by the more, quick-gift, link and send-gift paths.
     */
    private RoomBean roomBean;
    /**
     * Quick gift for the room, set by the quickGiftChange channel or by loadGiftItem; it may be
     * null, and then the quick-gift tap does nothing and the icon falls back to a fixed resource.
     */
    private GiftItem giftItem;

    @Override
    protected int getLayoutId() {
        return R.layout.living_audio_bottom_info;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViews() {
        // Scoped to the activity, so this fragment sees the same room data as the rest of the
        // living room screen.
        NiMoLivingRoomInfoViewModel infoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        infoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(RoomBean roomBean) {
                // Null emissions are ignored, so the last known room is kept.
                if (roomBean != null) {
                    LivingAudioBottomInfoFragment.this.roomBean = roomBean;
                }
            }
        });

        // A null item is stored as is; refreshQuickGiftIcon then shows the fallback image.
        NiMoMessageBus.getInstance().getTypedChannel("quickGiftChange", GiftItem.class).observeEvent(this, new Observer<GiftItem>() {
            @Override
            public void onChanged(@Nullable GiftItem giftItem) {
                LivingAudioBottomInfoFragment.this.giftItem = giftItem;
                refreshQuickGiftIcon();
            }
        });

        // Defaults to true, so the red dot on the more button shows until the user first opens the
        // more dialog, which writes false.
        if (SharedPreferenceManager.getBoolean("living_preference",
                "living_audio_more_red_point", true)) {
            imv_more_redpoint.setVisibility(View.VISIBLE);
        }

        rechargeViewModel = ViewModelProviders.of(getActivity()).get(RechargeOneDiamondViewModel.class);
        rechargeViewModel.getActivityLiveData().observe(this, new Observer<OneDiamondActivityRsp>() {
            @Override
            public void onChanged(OneDiamondActivityRsp oneDiamondActivityRsp) {
                // The switch is read again on each emission, so a config change takes effect with
                // the next activity response.
                OneDiamondEntranceSwitch oneDiamondEntranceSwitch = SwitchManager.getInstance().getConfig(OneDiamondEntranceSwitch.class);
                // First-charge replaces quick gift only when there is a response and the switch
                // state is exactly 1; a missing switch or any other state brings quick gift back.
                if (oneDiamondActivityRsp != null && oneDiamondEntranceSwitch != null && oneDiamondEntranceSwitch.getState() == 1) {
                    mBtnQuickGift.setVisibility(View.GONE);
                    mBtnFirstCharge.setVisibility(View.VISIBLE);
                } else {
                    mBtnQuickGift.setVisibility(View.VISIBLE);
                    mBtnFirstCharge.setVisibility(View.GONE);
                }
            }
        });

        // These five views get the press-scale effect of onTouch; the click handling itself is
        // wired separately through onViewClick.
        imv_chat.setOnTouchListener(this);
        imv_gift_record.setOnTouchListener(this);
        imv_more.setOnTouchListener(this);
        mBtnQuickGift.setOnTouchListener(this);
        mBtnSendGift.setOnTouchListener(this);

        // The seat and mic events may have come before this bar was made: it starts in their state.
        updateLinkViews();
        updateVoiceIcon();
    }

    @Override
    protected void loadData() {
        loadGiftItem();
    }

    /**
     * Looks up the room's quick gift only once a room with a positive id is known; with roomBean
     * still null or an id of 0, the existing giftItem is left untouched.
     */
    private void loadGiftItem() {
        if (roomBean != null && roomBean.getId() > 0) {
            giftItem = GiftDataListManager.getInstance().getQuickGiftByRoom(roomBean.getId());
        }
    }

    private void refreshQuickGiftIcon() {
        // Without an item or its resource there is no icon url, so the fixed drawable is shown.
        if (null == giftItem || null == giftItem.getTGiftResource()) {
            ImageLoadManager.getInstance().with(getContext()).res(2131232921).into(mBtnQuickGift);
            return;
        }
        // An empty icon string also falls back to the fixed drawable instead of loading an empty
        // url.
        if (!CommonUtil.isNullOrEmpty(giftItem.getTGiftResource().sIcon)) {
            ImageLoadManager.getInstance().with(getContext()).url(giftItem.getTGiftResource().sIcon).into(mBtnQuickGift);
        } else {
            ImageLoadManager.getInstance().with(getContext()).res(2131232921).into(mBtnQuickGift);
        }
    }

    protected void onEventCenterEvent(EventCenter event) {
        // Events are skipped once the activity is invalid or the fragment is detached, since the
        // posts below open UI.
        if(!CommonViewUtil.isActivityInvalid(getActivity()) && isAdded()) {
            int type = event.getCode() ;
            // Codes 5001 and 5006 are handled alike: a positive Integer payload is forwarded to
            // open_gift_dialog and anything else becomes 0. For example, data 12 posts 12, while
            // data -1, null or a String posts 0.
            if(type == 5001) {
                if ((event.getData() instanceof Integer) && (Integer) event.getData() > 0) {
                    NiMoMessageBus.getInstance().getChannel("open_gift_dialog").post(event.getData());
                } else {
                    NiMoMessageBus.getInstance().getChannel("open_gift_dialog")
                            .post(Integer.valueOf(0));
                }

            } else if (type == 5006) {
                if ((event.getData() instanceof Integer) && (Integer) event.getData() > 0) {
                    NiMoMessageBus.getInstance().getChannel("open_gift_dialog").post(event.getData());
                } else {
                    NiMoMessageBus.getInstance().getChannel("open_gift_dialog")
                            .post(Integer.valueOf(0));
                }
            }
        }
    }

    /**
     * Runs on the main thread because both branches change views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingVoiceEvent(LivingVoiceFragmentEvent event) {
        int eventType = event.getCode() ;
        LogUtil.e(TAG , "Notice=========event type:" + eventType);
        // Only codes 134 and 135 change this bar; any other code is just logged.
        switch (eventType) {
            case 134:
                updateVoiceIcon();
                break ;
            case 135:
                updateLinkViews();
                break ;
        }
    }

    /**
     * imv_over has no field in this class; it is bound only for this click.
     */
    @OnClick({R.id.tv_message, R.id.imv_chat, R.id.imv_gift_record,
             R.id.imv_more, R.id.btn_quick_gift, R.id.btn_gift, R.id.imv_voice,
             R.id.imv_over, R.id.btn_first_charge,R.id.btn_link_anchor})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_message:
            case R.id.imv_chat:
                // tv_message and imv_chat share this path, and updateLinkViews shows only one of
                // them at a time.
                LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(),
                        3, false);
                break ;
            case R.id.imv_gift_record:
                showDialogFragment(LivingAudioGiftRecordFragment.newInstance() , "LivingAudioGiftRecordFragment");
                break ;
            case R.id.imv_more:
                LivingShowMoreNewDialog showMoreNewDialog = LivingShowMoreNewDialog.newInstance();
                showMoreNewDialog.setRoom(roomBean);
                showMoreNewDialog.setVoice(true);
                showDialogFragment(showMoreNewDialog, "LivingShowMoreDialog");
                // The dot is hidden and the preference is set to false, so initViews will not show
                // it again.
                imv_more_redpoint.setVisibility(View.GONE);
                SharedPreferenceManager.putBoolean("living_preference",
                        "living_audio_more_red_point", false);
                break ;
            case R.id.btn_quick_gift:
                // Nothing is sent while no quick gift is known; otherwise one gift goes out with
                // an empty request key, flag 0 and the fast flag set.
                if (giftItem != null) {
                    sendQuickGift(giftItem, 1, "", 0, true);
                }
                break;
            case R.id.btn_gift:
                // The plain gift button opens the gift dialog with 0 and hides its red dot.
                NiMoMessageBus.getInstance().getChannel("open_gift_dialog")
                        .post(Integer.valueOf(0));
                red_point.setVisibility(View.GONE);
                break ;
            case R.id.imv_over:
                EventBusManager.post(new LivingVoiceFragmentEvent(131));
                break ;
            case R.id.imv_voice: {
                // With all mics muted, only a toast shows and no event is posted; otherwise voice
                // state 0 posts 133 and any other state posts 132. The icon is not changed here;
                // updateVoiceIcon redraws it when code 134 arrives.
                if ( LivingAudioManager.getInstance().isAllMicMuted()){
                    ToastUtil.show(2131758079);
                }else if (LivingAudioManager.getInstance().getVoiceState() == 0) {
                    EventBusManager.post(new LivingVoiceFragmentEvent(133));
                } else {
                    EventBusManager.post(new LivingVoiceFragmentEvent(132));
                }
                break ;
            }
            case R.id.btn_first_charge:
                // The tap is tracked with from=bottomentrance before the dialog shows; the
                // event-driven path uses from=userbehavior.
                HashMap<String,String> mValue = new HashMap<>();
                mValue.put("from", "bottomentrance");
                DataTrackerManager.getInstance().trackEvent("user/click/firstrecharge/permanent/entrance", mValue);
                showOneDiamondRechargeDialog();
                break;
            case R.id.btn_link_anchor:
                // Nothing happens until a room is known, because the waiting room dialog needs its
                // anchor id.
                if(roomBean != null) {

                    // While an application is pending, only a toast shows and the waiting room
                    // dialog is not opened.
                    if(LivingAudioManager.getInstance().isLinkApplying()){
                        ToastUtil.show(2131758077);
                    }else {
                        showDialogFragment(AudioWaitingRoomDialog.newInstance(roomBean.getAnchorId()), "AudioWaitingRoomDialog");
                    }
                }
                break ;
        }
    }

    /**
     * Voice state 0, state 1 and any other value each map to their own icon; for example, state 2
     * and state -1 both take the third.
     */
    private void updateVoiceIcon() {
        int volumeType = LivingAudioManager.getInstance().getVoiceState() ;
        imv_voice.setImageResource(volumeType == 0 ? 2131232834  : (volumeType == 1 ? 2131232832 : 2131232833 ) );
    }

    /**
     * Seated users get chat, gift record and the mic area, while others get the message entry and
     * the link button. The two branches give the same five views opposite visibilities.
     */
    private void updateLinkViews() {
        if(LivingAudioManager.getInstance().isSelfOnSeat()) {
            tv_message.setVisibility(View.GONE);
            imv_chat.setVisibility(View.VISIBLE);
            imv_gift_record.setVisibility(View.VISIBLE);
            btn_link_anchor.setVisibility(View.GONE);
            fl_mic_up.setVisibility(View.VISIBLE);
        } else {
            tv_message.setVisibility(View.VISIBLE);
            imv_chat.setVisibility(View.GONE);
            imv_gift_record.setVisibility(View.GONE);
            btn_link_anchor.setVisibility(View.VISIBLE);
            fl_mic_up.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is looked up by its class-name tag and a new one is shown only if none is
     * attached, so a second request while one is showing adds no copy.
     */
    private void showOneDiamondRechargeDialog() {
        if (isAdded() && !CommonViewUtil.isActivityInvalid(getActivity())) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            Fragment rechargeFragment = fragmentManager.findFragmentByTag(OneDiamondRechargeFragment.class.getName());
            if (rechargeFragment == null) {
                new OneDiamondRechargeFragment().show(getActivity().getSupportFragmentManager(), OneDiamondRechargeFragment.class.getName());
            }
        }
    }

    /**
     * Opens the same recharge dialog when OneDiamondDialogEvent is posted, tracked with
     * from=userbehavior.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneDiamondDialogEvent(OneDiamondDialogEvent event) {
        HashMap<String,String> mValue = new HashMap<>();
        mValue.put("from", "userbehavior");
        DataTrackerManager.getInstance().trackEvent("user/click/firstrecharge/automatic/entrance", mValue);
        showOneDiamondRechargeDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A logged-out user is sent to login with request code 52 and from=live_gift, and the gift is
     * not sent. Otherwise the activity-scoped GiftViewModel sends it with the current roomBean and
     * a trailing 0L.
     */
    private void sendQuickGift(GiftItem giftItem, int giftCount, String reqKey, int flag, boolean isFast) {
        if (!UserMgr.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            LoginUtil.launchLogin(this, 52, bundle);
            return;
        }
        // getActivity is null once the fragment is detached, and ViewModelProviders.of needs an
        // activity.
        if (getActivity() != null) {
            GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
            giftViewModel.sendGift(getActivity(), roomBean, giftItem, giftCount, reqKey, flag, isFast,0L);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.imv_chat:
            case R.id.imv_gift_record:
            case R.id.imv_more:
            case R.id.btn_quick_gift:
            case R.id.btn_first_charge:
            case R.id.btn_gift:
                // The view shrinks to 75% on press and is restored on release or cancel, so a drag
                // that gets cancelled still resets it.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleX(0.75F);
                    v.setScaleY(0.75F);
                } else if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setScaleX(1.0F);
                    v.setScaleY(1.0F);
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's click listener still runs.
        return false;
    }
}
