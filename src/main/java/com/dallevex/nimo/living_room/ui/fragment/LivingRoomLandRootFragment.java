/*
 * Runs the landscape overlay of a live room. It adds the child panels (title, bottom info, float
 * views, ads, rank entry, recommendations), registers them as nodes with the inherited
 * nodesHelper, and shows or hides them together in response to taps, full-screen changes, screen
 * lock, message-bus keys and EventBus events. applyNodesVisibility does the showing and hiding,
 * and one shared autoHide runnable hides the nodes and system UI after a delay while the room is
 * still full screen; the side-panel show methods cancel that timer first, except showUserReport.
 * Side panels are created on first use, found again by tag through nodesHelper, and brought up
 * with showNote, which hides every node of another type. Gift sends go through the activity-scoped
 * GiftViewModel behind a login check and a 50 ms throttle, and a reward reminder popup is anchored
 * to the treasure chest view once a countdown falls to ten seconds or less.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.GiftDialogShowEvent;
import com.dallevex.nimo.event.HideRewardPopEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingSeekEvent;
import com.dallevex.nimo.event.RewardToShowDailyDialogEvent;
import com.dallevex.nimo.event.RoomLandVisibilityEvent;
import com.dallevex.nimo.event.ScreenLockVisibleNodesEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.event.TimerCutdownEvent;
import com.dallevex.nimo.event.VideoQualityEvent;
import com.dallevex.nimo.event.VisibleNodesEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteRootFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandBottomRecommendFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandLiveEndRecommendFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandViewerRankEntranceFragment;
import com.dallevex.nimo.living_room.ui.fragment.landscape.LandscapeGuideFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingLandTreasureIntroFragment;
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment;
import com.dallevex.nimo.living_room.ui.manager.LivingInputBarManager;
import com.dallevex.nimo.living_room.ui.utils.animator.ChatRoomLandToolBarAnimator;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.viewmodel.BattleViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.widget.RewardReminderPop;
import com.dallevex.nimo.living_room.ui.widget.dialog.ResourceDialogFragment;
import com.dallevex.nimo.living_room.ui.widget.floating.layout.TreasureChestLayout;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.BattleSwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.AdvertiseManager;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomLandRootFragment extends LivingRoomNoteRootFragment {

    /**
     * Log tag used by every LogUtil call in this class.
     */
    public static final String TAG = "LivingRoomLandRootFragment";
    /**
     * Layout type handed to child factories (first pay, float view, multi-line) and to the input
     * bar manager; it is a value of its own, not compared with Configuration orientation constants
     * anywhere in this class.
     */
    public static final int TYPE_LANDSCAPE = 1;
    /**
     * Tags for nodesHelper.findNode; each must match the tag the panel was added under, or the
     * show methods will create a second instance instead of reusing the first.
     */
    private static final String TAG_LIVING_SETTING = "LivingLandSettingFragment";
    private static final String TAG_LIVING_TREASURE = "LivingLandTreasureIntroFragment";
    private static final String TAG_LIVING_WEB = "LivingWebFragment";
    private static final String TAG_QUIZ = "QuizContentFragment";
    @BindView(R.id.living_landscape_root)
    ConstraintLayout mLandRootContainer;
    @BindView(R.id.living_adjust_container_root)
    View mAdjustContainer;
    @BindView(R.id.living_landscape_container)
    FrameLayout mNodesContainer;
    @BindView(R.id.flt_activity_web)
    FrameLayout fltActivityWeb;
    @BindView(R.id.fragment_task_webview)
    FrameLayout fragmentTaskWebView;
    @BindView(R.id.gift_public_banner)
    FrameLayout giftPublicBanner;
    private GiftPanelFragment giftPanelFragment;
    /**
     * Time in ms of the last accepted gift send. Starting at -1 means the first send always clears
     * the 50 ms throttle, since now minus -1 is far above 50.
     */
    private long mCurrentTime = -1;
    /**
     * Set after a first-pay gift send; the next onResume while this fragment is visible hides the
     * system UI once and clears it.
     */
    private boolean mNeedWait = false;
    /**
     * Last visibility given to the root view by setLandVisible. It is saved and restored with the
     * instance state, and isNodesVisible counts it as visible even when the view itself is not.
     */
    private volatile boolean visible;
    /**
     * Delays in ms: 5 s for the normal auto-hide, 2.5 s after the layout turns landscape, 3 s
     * after a timer countdown event.
     */
    private static final long AUTO_HIDE_DELAY = 5000;
    private static final long SHORT_HIDE_DELAY = 2500;
    private static final long TIMER_HIDE_DELAY = 3000;
    /**
     * The one reusable auto-hide task; null means nothing is scheduled. Only cancelAutoHide and
     * scheduleHide change it.
     */
    private Runnable autoHide = null;
    /**
     * Main-looper handler used only for the delayed gift-panel reopen in onEventCenter;
     * onDestroyView clears everything queued on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Becomes true when the countdown reaches zero; applyNodesVisibility then re-anchors the
     * reminder popup whenever nodes come back in landscape. The full-screen observer resets it.
     */
    boolean rewardPopShown = false;
    /**
     * Mirrors the last show or hide done by applyNodesVisibility; showRewardPop only pops the
     * reminder up while this is true.
     */
    boolean landVisibleState = true;
    /**
     * Built in initViews from the root and adjust containers; null before that, which is why
     * animateToolBar checks it.
     */
    private ChatRoomLandToolBarAnimator toolBarAnimator;

    private LandBottomRecommendFragment bottomRecommendFragment;
    private RewardReminderPop rewardPop;

    private LivingShowFirstPayFragment.IFirstPayListener firstPayListener;
    private LivingShowFirstPayFragment firstPayFragment;
    /**
     * Activity-scoped, so it is the same instance other fragments of the activity get;
     * treasureBean holds the latest value of its treasure LiveData and feeds the reminder text and
     * the box-click report.
     */
    DailyRewardViewModel dailyRewardViewModel;
    LivingTreasureBean treasureBean;

    /**
     * The two tags stored under "attachNodeTag" are the same tags addLandFragments uses for the
     * title and bottom info children.
     */
    public static LivingRoomLandRootFragment newInstance() {
        LivingRoomLandRootFragment fragment = new LivingRoomLandRootFragment();
        String[] children = {
                "LivingTitleLandFragment",
                "LivingBottomInfoLandFragment"
        };
        Bundle args = new Bundle();
        args.putStringArray("attachNodeTag", children);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Saves the visible flag under "visible" so onViewCreated can restore it after recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("visible", visible);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing or empty bundle leaves visible at its default of false.
        if (savedInstanceState != null && !savedInstanceState.isEmpty()) {
            visible = savedInstanceState.getBoolean("visible");
        }
    }
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_land_root;
    }

    @Override
    protected void initViews() {
        // Without a fragment manager nothing below runs: no children are added and no observers
        // are registered, so the overlay stays empty.
        if (getCompatFragmentManager() == null) {
            LogUtil.d(TAG, "get fragment manager null");
            return;
        }

        // Created before any observer is registered, so chat-bar resizes triggered by those
        // observers find the animator.
        toolBarAnimator = new ChatRoomLandToolBarAnimator(mLandRootContainer,mAdjustContainer);
        // Children are added first because the attach methods look them up by the tags used here,
        // so they must come after this call.
        addLandFragments();
        attachBottomInfoFragment();
        attachTitleFragment();
        attachFloatViewFragment();
        attachFloatAdFragment();
        attachRankEntranceFragment();
        registerMessageBusObservers();
        registerLandObservers();
        initFirstPayAndRewardObservers();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Builds the listener that showFirstPay hands to the first-pay panel and subscribes to the
     * shared treasure data; the observer is tied to this fragment's lifecycle.
     */
    private void initFirstPayAndRewardObservers() {
        firstPayListener = new LivingShowFirstPayFragment.IFirstPayListener() {
            @Override
            public void onPayClicked() {
                // Does nothing once the activity is destroyed, and only hides the panel if
                // showFirstPay has created it.
                if (CommonViewUtil.isActivityDestroyed(getActivity())) return;

                if(firstPayFragment != null){
                    hideFirstPay();
                }
            }

            @Override
            public void onSendGift(GiftItem giftItem, int count) {
                // Anonymous users go to login with request code 52 and the same "from" and
                // "templateType" extras that openGiftPanel uses, and the gift is not sent.
                if (!UserMgr.getInstance().isLoggedIn()) {

                    Bundle bundle = new Bundle();
                    bundle.putString("from", "live_gift");
                    bundle.putInt("templateType", 1);
                    LoginUtil.launchLogin(LivingRoomLandRootFragment.this, 52, bundle);
                    return;
                }
                if (giftItem == null) return;
                long now = System.currentTimeMillis();
                FragmentActivity activity = getActivity();
                // 50 ms throttle: with the last accepted send at 10000 ms, a tap at 10040 gives
                // 40, which is not above 50, so it is dropped; a tap at 10060 gives 60 and is
                // sent. A missing room property also drops the send, since its value is needed
                // next.
                if (activity == null || now - mCurrentTime <= 50 || CommonViewUtil.isActivityDestroyed(activity)
                        || LivingRoomManager.getInstance().getRoomProperty() == null) {
                    return;
                }
                GiftViewModel giftViewModel = ViewModelProviders.of(activity).get(GiftViewModel.class);
                giftViewModel.sendGift(activity, LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), giftItem, count, false,0);
                // Records the accepted time for the throttle and sets mNeedWait so onResume hides
                // the system UI once.
                mCurrentTime = now;
                mNeedWait = true;
            }
        };

        // Activity scope means the treasure data is shared with any other fragment in the activity
        // that reads this ViewModel.
        dailyRewardViewModel = ViewModelProviders.of(getActivity()).get(DailyRewardViewModel.class);
        dailyRewardViewModel.getTreasureData().observe(this, new Observer<LivingTreasureBean>() {
            @Override
            public void onChanged(@Nullable LivingTreasureBean livingTreasureBean) {
                treasureBean = livingTreasureBean;
            }
        });
    }

    /**
     * The first call creates the panel with this gift, count and listener in
     * living_first_pay_container; later calls only reveal it if hidden, so their gift and count
     * are not applied.
     */
    private void showFirstPay(GiftItem choseGift, int selectedGiftCount) {
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || choseGift == null) {
            return;
        }
        if(firstPayFragment == null){
            firstPayFragment = LivingShowFirstPayFragment.newInstance(choseGift, TYPE_LANDSCAPE, selectedGiftCount,true);
            firstPayFragment.setFirstPayListener(firstPayListener);
            addFragment(R.id.living_first_pay_container,firstPayFragment,"LivingShowFirstPayFragment");
        }else{
            if(firstPayFragment.isHidden()){
                toggleFragment(firstPayFragment);
            }
        }


    }

    private void hideFirstPay(){
        hideFragment(firstPayFragment);
    }

    /**
     * Flips the hidden state through getFragmentManager rather than the child manager; a null
     * manager or null fragment makes it a no-op.
     */
    private void toggleFragment(BaseFragment fragment){

        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null){
            return;
        }

        if(fragment != null){
            if(fragment.isHidden()){
                fragmentManager.beginTransaction()
                        .show(fragment).commit();
            }else{
                fragmentManager.beginTransaction()
                        .hide(fragment).commit();
            }
        }
    }

    /**
     * Commits a hide only when the fragment exists and is currently shown, so repeated calls do
     * not pile up transactions.
     */
    private void hideFragment(BaseFragment fragment){
        if(fragment != null && !fragment.isHidden()){
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager == null){
                return;
            }
            fragmentManager.beginTransaction()
                    .hide(fragment).commit();
        }
    }



    /**
     * Every observe call below is bound to this fragment's lifecycle, and the full-screen
     * subscription is tracked through addDisposable.
     */
    @SuppressLint("CheckResult")
    private void registerMessageBusObservers() {

        // Values are handled on the main thread because the handler touches views and system UI.
        addDisposable(fullScreenProperty.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Cancelled first so a hide scheduled under the previous full-screen state
                        // cannot fire after the switch.
                        cancelAutoHide();
                        if (aBoolean) {
                            systemUi.hide();
                            // Entering full screen hides the system UI, starts the 5 s auto-hide
                            // and resizes the chat bar with animation.
                            scheduleAutoHideIfNeeded();

                            updateChatBarVisibility(true);
                            // Logged-in users get the reminder flag reset and the popup closed.
                            if(UserMgr.getInstance().isLoggedIn()){
                                rewardPopShown = false;
                                onHideRewardPop(new HideRewardPopEvent());
                            }
                        } else {

                            //如果隐藏了全屏，也要隐藏数字气泡
                            rewardPopShown = false;
                            onHideRewardPop(new HideRewardPopEvent());
                        }

                        // Leaving full screen makes the whole root view INVISIBLE; entering makes
                        // it VISIBLE.
                        setLandVisible(aBoolean);
                    }
                }));

        // Created here so every later open request reuses this one panel instance.
        createGiftPanel();
        NiMoMessageBus.getInstance().with("open_gift_dialog", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // The payload is ignored; the panel always opens on tab 0 with the dialog flag
                // false.
                showGiftPanel(false);
            }
        });
        NiMoMessageBus.getInstance().with("messagebus_show_gift_package", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isShow) {
                // Only an explicit true opens the panel, and with the dialog flag true; null or
                // false is ignored.
                if (isShow != null && isShow) {
                    showGiftPanel(true);
                }
            }
        });
        NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only the value 2 swaps the gift panel for the treasure intro; other values do
                // nothing.
                if (integer == 2) {
                    hideGiftPanel();
                    showTreasureIntro(true);
                }
            }
        });

        NiMoMessageBus.getInstance().with("show_quiz_panel", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    showQuizPanel(true);
                }
            }
        });

        NiMoMessageBus.getInstance().with("click_living_web_icon", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                showLivingWeb(true, url);
            }
        });
        NiMoMessageBus.getInstance().with("click_land_daily_reward", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Tab id 0 is used for the daily reward entry; the luck gift, fortune and fan-day
                // keys below pass 22, 21 and 23, and the exclusive-activity key passes its own
                // payload.
                showOperationActivity(true, 0);
            }
        });

        NiMoMessageBus.getInstance().with("click_luck_gift", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                showOperationActivity(true, 22);
            }
        });

        NiMoMessageBus.getInstance().with("click_fortune", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                showOperationActivity(true, 21);
            }
        });

        NiMoMessageBus.getInstance().with("click_exclusive_activity", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                showOperationActivity(true, value);
            }
        });
        NiMoMessageBus.getInstance().with("show_combine_entrance_panel", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean show) {
                if (show) {
                    showCombineEntrance(true);
                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_living_land_click_ad", AdvertiseManager.class).observe(this, new Observer<AdvertiseManager>() {
            @Override
            public void onChanged(@Nullable AdvertiseManager adManager) {
                // An empty skip URL or an unknown skipType does nothing. Type 2 treats andrSkipUrl
                // as a package id in a market URI and tries a named store package first, then
                // falls back to no package if that open fails; type 1 loads the URL in the in-app
                // web panel.
                if (adManager != null && !TextUtils.isEmpty(adManager.andrSkipUrl)) {
                    if (adManager.skipType == 2) {
                        String url = "market://details?id=" + adManager.andrSkipUrl + "&referrer=nimo";
                        if (!UpdateUtil.openMarket(url, "com.android.vending")) {
                            UpdateUtil.openMarket(url, null);
                        }
                    } else if (adManager.skipType == 1) {
                        showLivingWeb(true, adManager.andrSkipUrl);
                    }
                }
            }
        });

        // Each new battle data value rebuilds the activity web panel; null hides its container.
        BattleViewModel battleViewModel = ViewModelProviders.of(getActivity()).get(BattleViewModel.class);
        battleViewModel.getBattleData().observe(this, new Observer<BattleSwitchRsp.DataBean>() {
            @Override
            public void onChanged(@Nullable BattleSwitchRsp.DataBean dataBean) {
                showActivityWeb(dataBean);
            }
        });

        // registerLandObservers observes the same key, so both handlers run for every value: this
        // one reacts to 2, the other to 4.
        NiMoMessageBus.getInstance().with("messagebus_living_touch_direction", Integer.class).observe(this, direction -> onTouchDirectionSetting(direction));

        NiMoMessageBus.getInstance().with("click_fanday", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (isLandscape) {
                    // Fan-day opens the operation panel only in landscape; the other keys above
                    // open it in any orientation.
                    showOperationActivity(true, 23);
                }

            }
        });

    }

    private void onTouchDirectionSetting(Integer mode) {
        // Nothing changes while the screen is locked; mode 2 closes the settings panel, other
        // modes are ignored here.
        if (LivingRoomManager.getInstance().isScreenLocked()) {
            return;
        }
        if (isLandscape && mode != null) {
            if(mode == 2){
                showLandSetting(false);
            }
        }
    }

    private void registerLandObservers() {
        NiMoMessageBus.getInstance().with("messagebus_delay_auto_hide_land_view", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Restarts the 5 s timer from now, so a caller can push the auto-hide back.
                cancelAutoHide();
                scheduleAutoHideIfNeeded();
            }
        });

        NiMoMessageBus.getInstance().with("barrage_chat_mode_changed", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // No cancel is needed before scheduling, since scheduleHide drops the earlier
                // pending run itself; the chat bar is resized without animation.
                scheduleAutoHideIfNeeded();
                updateChatBarVisibility(false);
            }
        });

        NiMoMessageBus.getInstance().with("barrage_chat_setting_clicked", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                scheduleAutoHideIfNeeded();
            }
        });

        // The message payload decides touchLocked; see setTouchLocked.
        NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live", Boolean.class).observe(this, aBoolean -> setTouchLocked(aBoolean));

        NiMoMessageBus.getInstance().with("messagebus_living_touch_direction", Integer.class).observe(this, direction -> onTouchDirectionClick(direction));
    }

    private void setTouchLocked(Boolean showLand) {
        // Null counts as false. While locked, toggleNodes always hides and never shows nodes.
        this.touchLocked = showLand != null && showLand;
        if (touchLocked) {
            hideNodes();
        }
    }

    private void onTouchDirectionClick(Integer mode) {
        // Mode 4 hides visible nodes only while the bottom recommendation's static collapsed flag
        // is set and the screen is not locked.
        if (LandBottomRecommendFragment.isCollapsed && mode != null) {
            if(mode == 4){
                LogUtil.e(TAG, "performLandscapeClick MESSAGEBUS_LIVING_TOUCH_DIRECTION");
                if (isNodesVisible() && !LivingRoomManager.getInstance().isScreenLocked()) {
                    toggleNodes(false);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTap(SingleTapEvent event) {
        LogUtil.e(TAG, "performLandscapeClick");
        // Taps are ignored unless nodes are visible and the screen is unlocked; the event data is
        // passed as the double-click flag, so in full screen a true value hides nodes outright.
        if (event != null && isNodesVisible() && !LivingRoomManager.getInstance().isScreenLocked()) {
            toggleNodes(event.getData().booleanValue());
        }
    }

    private void updateChatBarVisibility(boolean show) {
        // The toolbar size follows whether the barrage chat is in its special room area.
        animateToolBar(isBarrageChatShown(), show);
    }

    private void animateToolBar(boolean isShowScrollMode, boolean anim) {
        if (toolBarAnimator != null) {
            toolBarAnimator.changeSize(anim,isShowScrollMode);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingClick(LivingClickEvent event) {
        if (event == null || event.getData() == null || !isAdded()) {
            return;
        }
        // Codes 1041 and 1040 resize the toolbar without animation; other click codes are left to
        // onLivingClickAction.
        if (1041 == event.getCode() || 1040 == event.getCode()) {
            animateToolBar(isBarrageChatShown(), false);
        }
    }

    private boolean isBarrageChatShown() {
        return LandBarrageChatStatusHelper.getInstance().isSpecialRoomArea();
    }

    private void showActivityWeb(@Nullable BattleSwitchRsp.DataBean dataBean) {
        // Each non-null value replaces the container content with a fresh ActivityWebFragment and
        // registers it as a node, so it shows and hides with the rest of the overlay.
        if (dataBean != null) {
            fltActivityWeb.setVisibility(View.VISIBLE);
            ActivityWebFragment fragment = ActivityWebFragment.newInstance();
            fragment.setUrl(dataBean.getLinkUrlV());
            fragment.setPendingNotify(true);
            fragment.setOpenDialogListener(new ActivityWebFragment.IOpenDialog() {
                @Override
                public void onOpenDialog(String url, String title) {
                    // Links opened from the activity page go to the in-app web panel.
                    showLivingWeb(true, url);
                }

                @Override
                public void onGiftPanel(int index) {
                    // The index is ignored here and the panel opens on tab 0; showLivingWeb's
                    // listener forwards it instead.
                    showGiftPanel(false);
                }

                @Override
                public void onOpenFragment(String linkUrlV) {
                    // Only "01" acts: it posts a full-screen event with code 1001 whose bean asks
                    // for the join-fans-group dialog.
                    if (TextUtils.equals("01", linkUrlV)) {
                        FullScreenBean mFullScreenBean = new FullScreenBean(false, true, false);
                        mFullScreenBean.setShouldShowJoinFansGroupDialog(true);
                        EventCenter eventCenter = new FullScreenEvent(1001, mFullScreenBean);
                        EventBusManager.post(eventCenter);
                    }
                }
            });

            replaceFragment(R.id.flt_activity_web, fragment, "ActivityWebFragment");
            nodesHelper.addNode(fragment);
        } else {
            fltActivityWeb.setVisibility(View.GONE);
        }
    }

    private void updateLivingRoomActivity() {
        // Acts only while attached to a LivingRoomActivity; otherwise nothing happens.
        if ((isAdded() && getActivity() instanceof LivingRoomActivity)) {
            LivingRoomActivity livingRoomActivity = (LivingRoomActivity) getActivity();
            livingRoomActivity.showJoinFansGroupDialog();
        }
    }

    private void showResourceDialog(String linkUrl) {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) return;
        // Shown through the child fragment manager, and only when the dialog's own canShowDialog
        // check passes.
        ResourceDialogFragment mResourceDialog = ResourceDialogFragment.newInstanceWithRevenue(true, linkUrl, true);
        if (mResourceDialog.canShowDialog(getActivity())) {
            mResourceDialog.show(getChildFragmentManager(), ResourceDialogFragment.class.getName());
        }
    }

    private void openGiftPanel(boolean isDialogShown, int giftCount) {
        // Same login gate as the first-pay send: request code 52 and the panel stays closed.
        if (!UserMgr.getInstance().isLoggedIn()) {

            Bundle bundle = new Bundle();
            bundle.putString("from", "live_gift");
            bundle.putInt("templateType", 1);
            LoginUtil.launchLogin(this, 52, bundle);
            return;
        }

        if (giftPanelFragment != null) {
            // A hidden panel gets its tab selected and is shown again through the parent manager;
            // a panel that is not hidden goes through addFragment again under the same tag. Both
            // then refresh package gifts.
            if (giftPanelFragment.isHidden()) {
                giftPanelFragment.selectGiftTab(giftCount);
                getFragmentManager()
                        .beginTransaction()
                        .show(giftPanelFragment).commit();
            } else {
                addFragment(R.id.living_landscape_container, giftPanelFragment, "GiftPanelFragment");
            }
            giftPanelFragment.refreshPackageGifts();

        } else {
            // First open: the panel is built, its tab chosen, and then added to the landscape
            // container.
            createGiftPanel();
            giftPanelFragment.selectGiftTab(giftCount);
            addFragment(R.id.living_landscape_container, giftPanelFragment, "GiftPanelFragment");
        }
        // The container becomes clickable while the panel is open; hideGiftPanel sets it back.
        mNodesContainer.setClickable(true);
        giftPanelFragment.onDialogShow(isDialogShown);

        // Code 1042 with true is paired with the false sent by hideGiftPanel, so listeners can
        // track whether the panel is open.
        EventCenter eventCenter = new EventCenter(1042, true);
        EventBusManager.post(eventCenter);
    }

    private void showGiftPanel(boolean isDialogShown) {
        // Tab 0 is the default tab for every caller that has no tab index.
        openGiftPanel(isDialogShown, 0);
    }


    private void hideGiftPanel() {
        try {
            // Acts only on a visible panel, so a second hide call is harmless; exceptions from the
            // transaction are printed and swallowed so callers continue.
            if (giftPanelFragment != null && giftPanelFragment.isVisible()) {
                giftPanelFragment.onDialogDismiss();
                getFragmentManager().beginTransaction().hide(giftPanelFragment).commit();
                mNodesContainer.setClickable(false);

                EventCenter eventCenter = new EventCenter(1042, false);
                EventBusManager.post(eventCenter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void createGiftPanel() {
        // Lazy: only the first call builds the panel and its listener, with the room id read at
        // that moment.
        if (giftPanelFragment == null) {
            giftPanelFragment = GiftPanelFragment.newInstance(LivingRoomManager.getInstance().getRoomId(), 1, true);
            giftPanelFragment.setGiftListener(new GiftPanelFragment.GiftListener() {
                @Override
                public void onPackageGiftSend(GiftItem giftItem, PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfos, long packId) {
                    // Sends only when at least one sub-package view exists, using the first one's
                    // business order id; the count comes from PackageViewModel's shared bean model
                    // and this path has no 50 ms throttle.
                    if (packageGiftInfos != null && packageGiftInfos.getSubPackageGiftViews() != null && packageGiftInfos.getSubPackageGiftViews().size() > 0) {
                        String businessOrderId = packageGiftInfos.getSubPackageGiftViews().get(0).getBusinessOrderId();
                        //送礼包礼物
                        GiftViewModel giftViewModel = ViewModelProviders.of(requireActivity()).get(GiftViewModel.class);
                        giftViewModel.sendGift(getContext(), LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), giftItem, PackageViewModel.getBeanModel().getSendCount(), businessOrderId, 1, false,0);
                    }
                }

                @Override
                public void onGiftSend(GiftItem giftItem, int count,long packId) {
                    // Logged-in sends use the same 50 ms throttle as the first-pay path and pass
                    // packId through; anonymous users get a toast and login with request code 1.
                    if (UserMgr.getInstance().isLoggedIn()) {
                        long now = System.currentTimeMillis();
                        if (now - mCurrentTime > 50 && getActivity() != null) {
                            GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                            giftViewModel.sendGift(getContext(), LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue(), giftItem, count, false,packId);
                            mCurrentTime = now;
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "live_gift");
                        ToastUtil.showShort(2131756711);
                        LoginUtil.launchLogin(
                                LivingRoomLandRootFragment.this,
                                1,
                                bundle
                        );
                    }
                }

                @Override
                public void onPanelDismissRequested() {
                    // Guards against hiding a panel that has already been detached.
                    if (giftPanelFragment != null && giftPanelFragment.isAdded()) {
                        hideGiftPanel();
                    }
                }
            });
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        int type = eventCenter.getCode();

        if (type == 5001) {
            // Code 5001 opens the panel only while the online property is true; a positive Integer
            // payload picks that tab, anything else falls back to tab 0.
            if ((boolean) LivingRoomManager.getInstance().getOnlineProperty().getPropertiesValue()) {
                Object o = eventCenter.getData();
                if (o instanceof Integer && (int) o > 0) {
                    openGiftPanel(false, (int) o);
                } else {
                    showGiftPanel(false);
                }
            }

        } else if (type == 8001){
            // Code 8001 needs the room online and the task feature enabled: it closes the float
            // view's daily reward, then shows the task web page at 300 dp wide in its own
            // container.
            if ((boolean) LivingRoomManager.getInstance().getOnlineProperty().getPropertiesValue() && FragmentTaskManager.getInstance().isTaskEnabled()) {
                BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
                if (fragment instanceof LivingShowFloatViewFragment) {
                    LivingShowFloatViewFragment LivingShowFloatViewFragment = (LivingShowFloatViewFragment) fragment;
                    LivingShowFloatViewFragment.dismissDailyReward();
                }
                FragmentTaskFullFragment Fragment = new FragmentTaskFullFragment();
                Fragment.enableAlternateMode();
                Fragment.enableCloseOnTap();
                Fragment.setUrl(Constant.WEB_TASK_UEL);
                Fragment.setWidthDp(300);
                replaceFragment(R.id.fragment_task_webview, Fragment, "FragmentTaskFullFragment");
                fragmentTaskWebView.setVisibility(View.VISIBLE);
            }

        } else if (type == 1030 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The landscape vote entry's tap opens the vote panel from the side.
            VoteDialogFragment voteDialog = new VoteDialogFragment();
            // Only reached in landscape, checked against the current resources configuration
            // rather than isLandscape.
            voteDialog.setLandscape(true);
            showDialogFragment(voteDialog, "VoteDialogFragment");
        } else if (type == 1028 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The vote panel's button: the vote is said in the chat, so the chat input opens.
            dismissFragment("VoteDialogFragment");
            hideInputBar(false);
        } else if (type == 9001){
            // Code 9001 first closes the daily reward on the float view, then after 700 ms posts
            // code 5001 with 0, the code the first branch handles: if the room is still online,
            // the gift panel opens on tab 0.
            BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
            if (fragment instanceof LivingShowFloatViewFragment) {
                LivingShowFloatViewFragment LivingShowFloatViewFragment = (LivingShowFloatViewFragment) fragment;
                LivingShowFloatViewFragment.dismissDailyReward();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBusManager.post(new EventCenter(5001, 0));
                }
            }, 700);
        }
    }

    private void addLandFragments() {
        // Containers differ per child: bottom info goes into the node container and the title into
        // the adjust container that the toolbar animator resizes.
        addFragmentByClass(R.id.living_landscape_container,
                LivingBottomInfoLandFragment.class,
                "LivingBottomInfoLandFragment");
        addFragmentByClass(R.id.living_adjust_container_root,
                LivingTitleLandFragment.class,
                "LivingTitleLandFragment");

        addFragment(R.id.float_view_area, LivingShowFloatViewFragment.newInstance(TYPE_LANDSCAPE, true, false, false), "LivingShowFloatViewFragment");
        addFragment(R.id.float_ad_area, LivingFloatAdFragment.newInstance(1, true), "LivingFloatAdFragment");
        addFragment(R.id.flt_horizontal_rank_enter,
                LandViewerRankEntranceFragment.newInstance("game"), LandViewerRankEntranceFragment.TAG4);

        AirborneMainFragment airborneLandMainFragment = AirborneMainFragment.newInstance(LivingRoomManager.getInstance().getRoomId());
        // Display mode 3 is passed as given; the fragment is added under a tag of its own so it
        // does not clash with another airborne instance.
        airborneLandMainFragment.setDisplayMode(3);
        addFragment(R.id.living_airborne_land, airborneLandMainFragment, "AirborneMainFragmentLand");

        addFragment(R.id.land_live_end_recommend_container, LandLiveEndRecommendFragment.createFragment(), LandLiveEndRecommendFragment.TAG);
        addFragmentByClass(R.id.living_landscape_guide_container, LandscapeGuideFragment.class, LandscapeGuideFragment.TAG);

    }

    private void attachTitleFragment() {
        // Each attach method finds a child by tag and registers it with nodesHelper only if the
        // type matches, so a missing child is skipped quietly.
        BaseFragment livingTitleFragment = findChildFragment("LivingTitleLandFragment");
        if (livingTitleFragment instanceof LivingTitleLandFragment) {
            LivingTitleLandFragment fragment = (LivingTitleLandFragment) livingTitleFragment;
            nodesHelper.addNode(fragment);
        }
    }

    private void attachBottomInfoFragment() {
        BaseFragment livingBottomInfoFragment = findChildFragment("LivingBottomInfoLandFragment");
        if (livingBottomInfoFragment instanceof LivingBottomInfoLandFragment) {
            LivingBottomInfoLandFragment fragment = (LivingBottomInfoLandFragment) livingBottomInfoFragment;
            nodesHelper.addNode(fragment);
        }
    }

    private void attachFloatViewFragment(){
        BaseFragment fragment = findChildFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            LivingShowFloatViewFragment floatViewFragment = (LivingShowFloatViewFragment) fragment;
            nodesHelper.addNode(floatViewFragment);
        }
    }

    private void attachFloatAdFragment(){
        BaseFragment fragment = findChildFragment("LivingFloatAdFragment");
        if (fragment instanceof LivingFloatAdFragment) {
            LivingFloatAdFragment extendLivingFragment = (LivingFloatAdFragment) fragment;
            nodesHelper.addNode(extendLivingFragment);
        }
    }

    private void attachRankEntranceFragment() {
        BaseFragment rankFragment = findChildFragment(LandViewerRankEntranceFragment.TAG4);
        if (rankFragment instanceof LandViewerRankEntranceFragment) {
            LandViewerRankEntranceFragment fragment = (LandViewerRankEntranceFragment) rankFragment;
            nodesHelper.addNode(fragment);
        }
    }


    public boolean isNodesVisible() {
        View view = getView();
        // && binds before ||, so this is true when the view exists and is VISIBLE, or when the
        // visible flag is set; for example an INVISIBLE view with visible true still counts as
        // visible.
        return view != null && view.getVisibility() == View.VISIBLE || visible;
    }

    public void displayNodes(boolean direct) {

        // Only a direct call starts the 5 s auto-hide; onVideoQuality passes false so the guide it
        // prepares is not hidden on a timer.
        applyNodesVisibility(true);
        if (direct) {
            scheduleAutoHideIfNeeded();
        }
    }

    public void hideNodes() {
        // Hiding is never blocked, even while the screen is locked.
        applyNodesVisibility(false);
    }

    /**
     * Set only through setTouchLocked from the show-live message; while true, toggleNodes only
     * hides.
     */
    private boolean touchLocked = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimerCountdown(TimerCutdownEvent event) {
        // Does nothing unless the title child exists with the right type, and nothing while the
        // screen is locked.
        BaseFragment fragment = findChildFragment("LivingTitleLandFragment");
        if (!(fragment instanceof LivingTitleLandFragment)) {
            return;
        }
        if (LivingRoomManager.getInstance().isScreenLocked()) {
            return;
        }
        LivingTitleLandFragment livingTitleLandFragment = (LivingTitleLandFragment) fragment;
        // The title is told a tooltip is pending before nodes are forced visible, so it can show
        // once it appears.
        livingTitleLandFragment.setTooltipPending(true);
        if (!isNodesVisible() || !livingTitleLandFragment.isVisible2()) {
            applyNodesVisibility(true);
        }
        // The 3 s timer replaces any pending 5 s one, because scheduleHide drops the earlier run.
        scheduleHide(TIMER_HIDE_DELAY);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisibleNodes(VisibleNodesEvent event) {
        // A show request cancels any timer, makes the root visible, shows base-type nodes and then
        // starts the 5 s auto-hide.
        if (event.visible) {
            cancelAutoHide();
            setLandVisible(true);
            setNoteState(LivingNoteType.Base, true);
            scheduleAutoHideIfNeeded();
        } else {
            // A hide request only acts in full screen; outside full screen it is ignored.
            if (fullScreenProperty.getPropertiesValue()) {
                hideNodes();
                cancelAutoHide();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftDialogShow(GiftDialogShowEvent event) {
        // Re-hides the system UI when a gift dialog appears in full screen, since a dialog can
        // bring the bars back.
        if (systemUi != null) {
            if (isFullScreen()) {
                systemUi.hide();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenLock(ScreenLockVisibleNodesEvent event) {
        // Unlocking calls toggleNodes(false), which shows nodes if none are visible; locking hides
        // them. Any pending hide is cancelled either way.
        cancelAutoHide();
        if (!event.locked) {
            toggleNodes(false);
        } else {
            hideNodes();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingClickAction(LivingClickEvent event) {
        if (event != null && isAdded()) {
            // Code 1005 opens settings and closes the line and report panels; 1009 and 2014 with
            // data 1 swap settings for the line panel with source "full" or "full_laggy"; 1006
            // swaps settings for the report panel; other codes are ignored.
            switch (event.getCode()) {
                case 1005:
                    showFullMultiLine(false);
                    showLandSetting(true);
                    showUserReport(false);
                    break;
                case 1009:
                    if (event.getData() == 1) {
                        showLandSetting(false);
                        showMultiLine(true, "full");
                    }
                    break;
                case 1015:
                    //聊天-聊天输入框显示与消失
                    hideInputBar(event.getData() == 1);
                    break;
                case 2014:
                    //聊天-卡顿调整点击
                    if (event.getData() == 1) {
                        showLandSetting(false);
                        showMultiLine(true, "full_laggy");
                    }
                    break;
                case 1006:
                    showLandSetting(false);
                    showUserReport(true);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrightnessSeek(LivingSeekEvent livingSeekEvent) {
        // Code 2013 carries a percentage: 75 gives 75 / 100f = 0.75 for the window brightness. The
        // data is cast to int first, so any fraction is dropped.
        if (livingSeekEvent.getCode() == 2013) {
            Window window = getActivity().getWindow();
            if (window == null) {
                return;
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = ((int) livingSeekEvent.getData()) / 100f;
            window.setAttributes(attributes);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoQuality(VideoQualityEvent videoQualityEvent) {
        if (videoQualityEvent.getCode() == 2015) {
            // The guide is only for the first time: the preference defaults to true when unset.
            boolean isFirst = SharedPreferenceManager.readBoolean("home_preference", "first_carlton", true);
            String line = LivingUtils.getSelectedDefinition((List) LivingRoomManager.getInstance().getMultiLineBeansProperty().getPropertiesValue());
            boolean isDefaultLine = line.equals(getResources().getString(2131756673));

            // Nodes are shown without the auto-hide so the title's pending guide has time to
            // appear; it needs full screen, the first-time flag and a line other than the default
            // one.
            if (isFullScreen() && isFirst && !isDefaultLine) {
                LivingTitleLandFragment titleLandFragment = (LivingTitleLandFragment) findChildFragment("LivingTitleLandFragment");
                titleLandFragment.setPendingCarltonGuide();
                displayNodes(false);
            }
        }

    }

    @Override
    public void onPause() {
        // Cancelled so the hide cannot fire while paused; onResume schedules it again.
        super.onPause();
        cancelAutoHide();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The 5 s timer restarts only if this fragment is visible and base-type nodes are showing.
        if (isVisible()&& nodesHelper.hasVisibleNodesOfType(LivingNoteType.Base)) {
            scheduleAutoHideIfNeeded();
        }
        try {
            if (!isVisible()) {
                return;
            }
            // Consumes the flag set by the first-pay send: the system UI is hidden once and the
            // flag cleared.
            if (mNeedWait) {
                if (systemUi != null) {
                    systemUi.hide();
                }
                mNeedWait = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes true, so turning to landscape always takes the show-then-hide-after-2.5 s path.
        handleNoteType(newConfig.orientation, true);
        if (isLandscape){
            // The banner is added on every switch to landscape and removed by tag on every switch
            // to portrait.
            addFragment(R.id.gift_public_banner, GiftPublicBannerFragment.newInstance(true, true), GiftPublicBannerFragment.TAG_LAND);
            // The bottom recommendation is created once and kept across later rotations.
            if(bottomRecommendFragment == null){
                bottomRecommendFragment =  LandBottomRecommendFragment.newInstance();
                addFragment(R.id.land_live_recommend_container,bottomRecommendFragment,LandBottomRecommendFragment.TAG);
            }
        } else {
            removeFragment(GiftPublicBannerFragment.TAG_LAND);
            showLandSetting(false);
        }
        // Any orientation change closes the gift panel if it is attached.
        if (giftPanelFragment != null && giftPanelFragment.isAdded() ) {
            hideGiftPanel();
        }
    }

    public void setLandVisible(boolean visible) {
        View view = getView();
        // The flag only changes when a view exists, so calls before onCreateView or after
        // onDestroyView are ignored. INVISIBLE keeps the layout size.
        if (view != null) {
            this.visible = visible;
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void setNoteVisibility(LivingNoteType noteType, boolean isLoking) {
        // Hides every node that is not of the given type, so the requested panel stands alone,
        // then closes the left bar and posts 5002 with false.
        cancelAutoHide();
        toggleNote(noteType, false, isLoking);
        NiMoMessageBus.getInstance().with("living_left_bar_visible", Boolean.class).post(false);
        EventBusManager.post(new RoomLandVisibilityEvent(5002, false));
    }

    private void hideInputBar(boolean isShow) {
        cancelAutoHide();
        // The landscape input dialog opens with the given flag, after which all nodes are hidden
        // and the left bar closed.
        LivingInputBarManager.getInstance().showInputDialog(getCompatFragmentManager(), TYPE_LANDSCAPE, true, isShow);
        updateBarState(false, true);

        NiMoMessageBus.getInstance().with("living_left_bar_visible", Boolean.class).post(false);
        EventBusManager.post(new RoomLandVisibilityEvent(5002, false));
    }

    private void hideAttachNote() {
        // Called on turning to portrait: attach-type nodes are hidden without the loading flag.
        cancelAutoHide();
        setNoteVisible(LivingNoteType.Attach, false, false);
    }

    private void toggleNodesAfterDelay(boolean isFullScreen) {
        // False only restores the root view; true shows nodes and hides them again 2.5 s later.
        if (!isFullScreen) {
            setLandVisible(true);
        } else {
            applyNodesVisibility(true);
            scheduleHide(SHORT_HIDE_DELAY);
        }
    }

    public void applyNodesVisibility(boolean isFullScreen) {
        LogUtil.log(TAG, "show: " + isFullScreen);
        // While locked, a show request returns before doing anything, including cancelling the
        // timer; hide requests always go through.
        if (LivingRoomManager.getInstance().isScreenLocked() && isFullScreen) {
            return;
        }
        cancelAutoHide();
        if (isFullScreen) {
            setLandVisible(true);
            // Showing affects base-type nodes only; hiding below acts on all nodes.
            setNoteVisible(LivingNoteType.Base, true, true);
            landVisibleState = true;
            // The reminder comes back only after its countdown reached zero, when a popup exists
            // but is not showing, in landscape, and when the chest view is visible.
            if(rewardPopShown && rewardPop != null && !rewardPop.isShowing() && isLandscape ){
                //横屏
                BaseFragment fragment = this.findChildFragment("LivingShowFloatViewFragment");
                if (fragment instanceof LivingShowFloatViewFragment) {
                    LivingShowFloatViewFragment LivingShowFloatViewFragment = (LivingShowFloatViewFragment) fragment;
                    TreasureChestLayout  treasureChestLayout = (TreasureChestLayout) LivingShowFloatViewFragment.getFloatingLayoutManager().getOrCreateLayout(0);
                    if(treasureChestLayout.getRoot()!= null&& treasureChestLayout.getRoot().getVisibility() == View.VISIBLE){
                        int[] location = new int[2];
                        treasureChestLayout.getRoot().getLocationOnScreen(location);
                        if(CommonUtil.isRtlLayout()){
                            // Offsets put the popup beside the chest: 40 and -45 in RTL layouts,
                            // -190 and -48 otherwise, each converted with dip2px.
                            rewardPop.showAsDropDown(treasureChestLayout.getRoot(), DensityUtil.dip2px(getContext(),40), -DensityUtil.dip2px(getContext(),45));
                        }else{
                            rewardPop.showAsDropDown(treasureChestLayout.getRoot(),-DensityUtil.dip2px(getContext(), 190), -DensityUtil.dip2px(getContext(), 48));
                        }
                    }

                }
            }

        } else {
            landVisibleState = false;
            if(rewardPop != null && rewardPop.isShowing()){
                rewardPop.dismiss();
            }
            // Hiding closes the reminder popup first, then hides every node.
            updateBarState(false, true);
        }
        // The left bar is not told to show or hide while locked, but the 5002 event is posted in
        // every case.
        if (!LivingRoomManager.getInstance().isScreenLocked()) {
            NiMoMessageBus.getInstance().with("living_left_bar_visible", Boolean.class).post(isFullScreen);
        }
        EventBusManager.post(new RoomLandVisibilityEvent(5002, isFullScreen));
    }

    private void updateBarState(boolean isShow, boolean isLoading) {
        // Acts on all nodes, whatever their type.
        nodesHelper.setNodesVisible(isShow, isLoading);
    }

    private void setNoteVisible(LivingNoteType type, boolean isShow, boolean isLoading) {
        nodesHelper.updateNodesOfType(type, isShow, isLoading);
    }

    private void setNoteState(LivingNoteType type, boolean isState) {
        nodesHelper.showNodesOfType(type, isState);
    }

    private void toggleNote(LivingNoteType type, boolean isShow, boolean isLoading) {
        // Acts on every node except those of the given type.
        nodesHelper.updateNodesNotOfType(type, isShow, isLoading);
    }

    public void showNote(LivingNoteType type) {
        // Passes true as the loading flag, which setNoteVisibility hands to nodesHelper.
        setNoteVisibility(type, true);

    }

    // 1 and 2 are Configuration.ORIENTATION_PORTRAIT and ORIENTATION_LANDSCAPE
    private void handleNoteType(int newType, boolean isFullScreen) {
        // Portrait hides attach notes; landscape calls toggleNodesAfterDelay; other values do
        // nothing.
        if (1 == newType) {
            hideAttachNote();
        } else if (2 == newType) {
            toggleNodesAfterDelay(isFullScreen);
        }
    }
    private void cancelAutoHide() {
        // Drops any pending run and clears the field, so a later scheduleHide builds a new
        // runnable.
        if (autoHide != null) {
            NiMoLoaderManager.getInstance().removeRunAsync(autoHide);
            autoHide = null;
        }
    }

    public void toggleNodes(boolean isDoubleClick) {
        // Reads the state before anything changes: any visible node, or a touch lock, leads to a
        // hide below.
        boolean isShow = nodesHelper.hasVisibleNodes();
        final boolean isFullscreen = fullScreenProperty.getPropertiesValue();
        // In full screen every tap hides the system UI, and a double tap hides nodes outright
        // without toggling.
        if (isFullscreen) {
            systemUi.hide();
            if (isDoubleClick) {
                hideNodes();
                return;
            }
        }
        LogUtil.e(TAG, "method->performOnClick isNodesVisible： " + isShow);
        if (isShow || touchLocked) {
            hideNodes();
        } else {
            // Showing here is direct, so the nodes hide again after 5 s.
            displayNodes(true);
        }


    }

    private void scheduleAutoHideIfNeeded() {
        // While the in-app web page is visible no auto-hide is scheduled, so it is not pulled away
        // under the user.
        LivingWebFragment fragment = (LivingWebFragment) nodesHelper.findNode(getCompatFragmentManager(), TAG_LIVING_WEB);
        if (fragment != null && fragment.isVisible2()) {
            return;
        }
        scheduleHide(AUTO_HIDE_DELAY);
    }

    private void scheduleHide(long autoHideDelay) {
        // The runnable is reused; removing before executing means only the latest delay counts.
        // For example, a 5 s hide scheduled at 0 s and a 3 s hide scheduled at 1 s fire once, at 4
        // s.
        if (autoHide == null) {
            autoHide = new Runnable() {
                @Override
                public void run() {
                    // Checked when it fires, not when scheduled: if full screen was left in the
                    // meantime, nothing is hidden.
                    if (isFullScreen()) {
                        hideNodes();
                        systemUi.hide();
                    }
                }
            };

        }
        NiMoLoaderManager.getInstance().removeRunAsync(autoHide);
        NiMoLoaderManager.getInstance().execute(autoHide, autoHideDelay);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is dismissed with the view so it does not outlive it.
        if(rewardPop != null && rewardPop.isShowing()){
            rewardPop.dismiss();
        }
        // Drops the 700 ms gift-panel reopen if it is still queued.
        handler.removeCallbacksAndMessages(null);
    }

    private void showTreasureIntro(boolean show) {
        cancelAutoHide();
        // The treasure intro goes into the landscape container; a visible intro is left as is.
        LivingLandTreasureIntroFragment introFragment = (LivingLandTreasureIntroFragment) nodesHelper.findNode(getCompatFragmentManager(), TAG_LIVING_TREASURE);
        if (show) {
            if (introFragment == null) {
                introFragment = LivingLandTreasureIntroFragment.newInstance();
                nodesHelper.addNodeFragmentToContainer(R.id.living_landscape_container, getCompatFragmentManager(), introFragment, introFragment, TAG_LIVING_TREASURE);
            } else {
                if (!introFragment.isVisible2()) {
                    introFragment.setVisibleAnimated(true, true);
                }
            }
            showNote(introFragment.getNoteType());
        } else {
            if (introFragment != null) {
                introFragment.setVisibleAnimated(false, true);
            }
        }
    }

    private void showQuizPanel(boolean show) {
        cancelAutoHide();
        // Created with the current room and anchor ids; an existing panel is only re-shown, not
        // rebuilt with new ids.
        QuizContentFragment quizContentFragment = (QuizContentFragment) nodesHelper.findNode(getCompatFragmentManager(), TAG_QUIZ);

        if (show) {
            if (quizContentFragment == null) {
                quizContentFragment = QuizContentFragment.newInstance(
                        1,
                        LivingRoomManager.getInstance().getRoomId(),
                        LivingRoomManager.getInstance().getAnchorId(),
                        true);
                nodesHelper.addNodeFragment(getCompatFragmentManager(), quizContentFragment, quizContentFragment, TAG_QUIZ);
            } else {
                if (!quizContentFragment.isVisible2()) {
                    quizContentFragment.setVisibleAnimated(true, true);
                }
            }
            showNote(quizContentFragment.getNoteType());
        } else {
            if (quizContentFragment != null) {
                quizContentFragment.setVisibleAnimated(false, true);
            }
        }
    }

    private void showCombineEntrance(boolean show){
        cancelAutoHide();
        // Looked up and added under the class's simple name.
        CombineEntranceSlideFragment fragment = (CombineEntranceSlideFragment) nodesHelper.findNode(getCompatFragmentManager(), CombineEntranceSlideFragment.class.getSimpleName());

        if (show) {
            if (fragment == null) {
                fragment = new CombineEntranceSlideFragment();
                nodesHelper.addNodeFragment(getCompatFragmentManager(), fragment, fragment, CombineEntranceSlideFragment.class.getSimpleName());
            } else {
                if (!fragment.isVisible2()) {
                    fragment.setVisibleAnimated(true, true);
                }
            }
            showNote(fragment.getNoteType());
        } else {
            if (fragment != null) {
                fragment.setVisibleAnimated(false, true);
            }
        }
    }

    private void showOperationActivity(boolean show, int id) {
        cancelAutoHide();
        // The tab id reaches a new panel through its "id" argument; an existing hidden panel gets
        // selectTab before being shown, and a panel already visible keeps its current tab.
        LivingOperationActivityLandFragment fragment = (LivingOperationActivityLandFragment) nodesHelper.findNode(getCompatFragmentManager(), LivingOperationActivityLandFragment.class.getSimpleName());
        if (show) {
            if (fragment == null) {
                fragment = new LivingOperationActivityLandFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                fragment.setArguments(bundle);
                nodesHelper.addNodeFragment(getCompatFragmentManager(), fragment, fragment, LivingOperationActivityLandFragment.class.getSimpleName());
            } else {
                if (!fragment.isVisible2()) {
                    fragment.selectTab(id);
                    fragment.setVisibleAnimated(true, true);
                }
            }
            showNote(fragment.getNoteType());
        } else {
            if (fragment != null) {
                fragment.setVisibleAnimated(false, true);
            }
        }
    }

    public void dismissOperationActivity() {
        // Removes the panel for good, so the next showOperationActivity builds a new one with a
        // fresh id argument.
        LivingOperationActivityLandFragment fragment = (LivingOperationActivityLandFragment) nodesHelper.findNode(getCompatFragmentManager(), LivingOperationActivityLandFragment.class.getSimpleName());

        if (fragment != null) {
            nodesHelper.removeNodeFragment(getCompatFragmentManager(), fragment, LivingOperationActivityLandFragment.class.getSimpleName());
        }
    }

    private void showLandSetting(boolean show) {
        cancelAutoHide();
        // Shown with showNote, so opening settings hides every node of another type.
        LivingLandSettingFragment fragment = (LivingLandSettingFragment) nodesHelper.findNode(getCompatFragmentManager(), TAG_LIVING_SETTING);

        if (show) {
            if (fragment == null) {
                fragment = LivingLandSettingFragment.newInstance();
                nodesHelper.addNodeFragment(getCompatFragmentManager(), fragment, fragment, TAG_LIVING_SETTING);
            } else {
                if (!fragment.isVisible2()) {
                    fragment.setVisibleAnimated(true, true);
                }
            }
            showNote(fragment.getNoteType());
        } else {
            if (fragment != null) {
                fragment.setVisibleAnimated(false, true);
            }
        }
    }

    private void showLivingWeb(boolean show, String url) {
        cancelAutoHide();
        // Unlike the other panels, an existing page always gets the new URL, a reload and an
        // animated show, even if already visible.
        LivingWebFragment fragment = (LivingWebFragment) nodesHelper.findNode(getCompatFragmentManager(), TAG_LIVING_WEB);

        if (show) {
            if (fragment == null) {
                fragment = LivingWebFragment.newInstance();
                fragment.setUrl(url);
                fragment.setFullScreen(true);
                nodesHelper.addNodeFragment(getCompatFragmentManager(), fragment, fragment, TAG_LIVING_WEB);
            } else {
                fragment.setUrl(url);
                fragment.setFullScreen(true);
                fragment.reloadUrl();
                fragment.setVisibleAnimated(true, true);
            }
            showNote(fragment.getNoteType());
        } else {
            if (fragment != null) {
                fragment.setVisibleAnimated(false, true);
            }
        }
        // The listener is set on every call, hide included, whenever the panel exists; it routes
        // gift requests to openGiftPanel with the given index as tab, and "01" to the join-fans
        // full-screen event.
        if (fragment != null) {
            fragment.setOpenDialog(new ActivityWebFragment.IOpenDialog() {
                @Override
                public void onOpenDialog(String url, String title) {

                }

                @Override
                public void onGiftPanel(int index) {
                    openGiftPanel(false, Integer.valueOf(index));

                }

                @Override
                public void onOpenFragment(String linkUrlV) {
                    if (TextUtils.equals("01", linkUrlV)) {
                        FullScreenBean mFullScreenBean = new FullScreenBean(false, true, false);
                        mFullScreenBean.setShouldShowJoinFansGroupDialog(true);
                        EventCenter eventCenter = new FullScreenEvent(1001, mFullScreenBean);
                        EventBusManager.post(eventCenter);
                    }
                }
            });
        }
    }

    private void showFullMultiLine(boolean show) {
        showMultiLine(show, "full");
    }

    private void showMultiLine(boolean show, String source) {
        cancelAutoHide();
        // The source tells the panel where it was opened from; an already visible panel keeps its
        // old source.
        LivingMultiLineFragment multiLineFragment = (LivingMultiLineFragment) nodesHelper.findNode(getCompatFragmentManager(), "LivingMultiLineFragment");

        if (show) {
            if (multiLineFragment == null) {
                multiLineFragment = LivingMultiLineFragment.newInstance(TYPE_LANDSCAPE);
                multiLineFragment.setFromSource(source);
                nodesHelper.addNodeFragmentToContainer(R.id.living_landscape_container, getCompatFragmentManager(), multiLineFragment, multiLineFragment, "LivingMultiLineFragment");
            } else {
                if (!multiLineFragment.isVisible2()) {
                    multiLineFragment.setFromSource(source);
                    multiLineFragment.setVisibleAnimated(true, true);
                }
            }
            showNote(multiLineFragment.getNoteType());
        } else {
            if (multiLineFragment != null) {
                multiLineFragment.setVisibleAnimated(false, true);

            }
        }
    }

    /**
     * Unlike the other notes, this one does not cancel the auto-hide or go through showNote. When
     * the note is first created, its add is executed at once.
     */
    private void showUserReport(boolean show) {
        // Looked up by the fixed tag "LivingRoomUserReportFragment"; hiding uses the panel's own
        // animation.
        LivingRoomUserReportFragment userReportFragment = (LivingRoomUserReportFragment) nodesHelper
                .findNode(getCompatFragmentManager(), "LivingRoomUserReportFragment");

        if (show) {
            if (userReportFragment == null) {
                userReportFragment = LivingRoomUserReportFragment.newInstance();
                nodesHelper.addNodeFragment(
                        getCompatFragmentManager(),
                        userReportFragment,
                        userReportFragment,
                        "LivingRoomUserReportFragment"
                );
                LivingUtils.executePendingTransactionsSafely("landscape", getCompatFragmentManager());
            } else {
                if (!userReportFragment.isVisible2()) {
                    userReportFragment.setVisibleAnimated(true, true);
                }
            }
        } else {
            if (userReportFragment != null) {
                userReportFragment.setVisibleAnimated(false, true);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDown(CountDownTimeEvent event) {
        LogUtil.d(TAG, "hideRewardPop---");
        // Only the last 10 s trigger the reminder: 12000 ms remaining is ignored, 8000 ms shows or
        // updates it.
        if(event.getRemainingTime() <= 10000L){
            showRewardPop(event.getRemainingTime());
        }

    }

    private void showRewardPop(long remainingTime) {
        if(!isAdded()){
            return;
        }

        // Skipped while the daily dialog is showing, and again checked before the popup is shown
        // below.
        if(DailyRewardViewModel.isDailyDialogShowing()){
            return;
        }

        BaseFragment fragment = this.findChildFragment("LivingShowFloatViewFragment");
        if (fragment instanceof LivingShowFloatViewFragment) {
            LivingShowFloatViewFragment LivingShowFloatViewFragment = (LivingShowFloatViewFragment) fragment;
            LogUtil.d(TAG,LivingShowFloatViewFragment.getId()+ " ");
            // The chest layout is index 0 of the float view's layout manager; the reminder is tied
            // to its root view.
            TreasureChestLayout  treasureChestLayout = (TreasureChestLayout) LivingShowFloatViewFragment.getFloatingLayoutManager().getOrCreateLayout(0);
            if(treasureChestLayout.getRoot()!= null&& treasureChestLayout.getRoot().getVisibility() == View.VISIBLE){
                // A new popup is built only when none exists or the old one is closed, so a
                // showing popup keeps getting countdown updates. Tapping its countdown view goes
                // to login with request code 2 and closes it.
                if (rewardPop == null || !rewardPop.isShowing()) {
                    rewardPop = new RewardReminderPop(getContext());
                    rewardPop.updateLayout(true, false);
                    rewardPop.getCountDownTimeView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from", "follow_anchor");
                            bundle.putInt("templateType", 1);
                            LoginUtil.launchLogin(LivingRoomLandRootFragment.this, 2, bundle);
                            rewardPop.dismiss();
                        }
                    });
                }

                rewardPop.updateCountDown(remainingTime);

                // Reaching zero sets rewardPopShown, which applyNodesVisibility uses to re-show
                // the popup.
                if(remainingTime<=0){
                    rewardPopShown = true;
                }
                if(treasureBean != null){
                    ArrayList<BoxTaskUserInfo> arrayList = treasureBean.getBoxTaskUserInfoList();
                    if (arrayList != null && arrayList.size()>0) {
                        BoxTaskUserInfo finishedBoxTaskUserInfo = arrayList.get(0);
                        if(finishedBoxTaskUserInfo != null){
                            // The text uses the first box task entry's item type and count;
                            // missing data leaves the text as it was.
                            rewardPop.updateRemindText(finishedBoxTaskUserInfo.iItemType,finishedBoxTaskUserInfo.iItemCount);
                        }
                    }
                }

                // Shown only when not already showing, in landscape, while nodes are visible, with
                // no daily dialog and a live activity; each show is tracked with the anchor id and
                // "horizontal".
                if(!rewardPop.isShowing() && isLandscape && landVisibleState && !DailyRewardViewModel.isDailyDialogShowing() && !CommonViewUtil.isActivityDestroyed(getActivity())){
                    HashMap<String,String> params = new HashMap<>();
                    params.put(LivingConstant.PARAM_ANCHOR_ID, ""+ LivingRoomManager.getInstance().getAnchorId());
                    params.put("status","horizontal" );
                    DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_TREASURE_REMIND_SHOW,params);

                    int[] location = new int[2];
                    treasureChestLayout.getRoot().getLocationOnScreen(location);
                    if(CommonUtil.isRtlLayout()){
                        rewardPop.showAsDropDown(treasureChestLayout.getRoot(), DensityUtil.dip2px(getContext(),40), -DensityUtil.dip2px(getContext(),45));
                    }else{
                        rewardPop.showAsDropDown(treasureChestLayout.getRoot(),-DensityUtil.dip2px(getContext(), 190), -DensityUtil.dip2px(getContext(), 48));
                    }
                }


            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent event) {
        // A login closes the reminder.
        onHideRewardPop(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideRewardPop(HideRewardPopEvent event) {
        // Safe to call with null, as the login and code-49 paths do; the event object is not read.
        if (CommonViewUtil.isActivityDestroyed(getActivity())) return;
        if( rewardPop != null && rewardPop.isShowing()){
            rewardPop.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusReceived(EventCenter eventCenter) {
        if (eventCenter == null) return;
        int type = eventCenter.getCode();
        // Code 49 in landscape closes the reminder, then reports the box click.
        if (type == 49 && isLandscape) {
            onHideRewardPop(null);
            reportRewardPop();
        }
    }

    private void reportRewardPop() {
        boolean isReminderShowing = rewardPop != null && rewardPop.isShowing();
        // The chest count falls back to 0 when no treasure data has arrived.
        LivingRoomDataTracker.trackBoxClick(isReminderShowing, treasureBean != null ? treasureBean.chestCount : 0, "horizontal");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardToShowDailyDialog(RewardToShowDailyDialogEvent event) {
        if (CommonViewUtil.isActivityDestroyed(getActivity())) return;
        // Only in landscape is the float view told to open the daily reward.
        if (isLandscape) {
            BaseFragment fragment = this.findChildFragment("LivingShowFloatViewFragment");
            if (fragment instanceof LivingShowFloatViewFragment) {
                LivingShowFloatViewFragment LivingShowFloatViewFragment = (LivingShowFloatViewFragment) fragment;
                LivingShowFloatViewFragment.clickDailyReward();
            }
        }
    }

}
