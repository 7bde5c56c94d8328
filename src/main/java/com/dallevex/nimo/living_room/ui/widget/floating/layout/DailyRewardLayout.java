/*
 * A FrameLayout that shows six daily treasure boxes, forwards box clicks to a listener, and
 * animates a claimed prize flying from its box to the gift icon. refreshLayout picks the portrait
 * or landscape layout and finds all child views, so it must run before bindData, updateCountDown
 * or bindFanGiftGuide. bindData takes six BoxTaskUserInfo entries, gives each box its running
 * countdown total, and may start a reward animation. Flags in LivingConstant link the countdown
 * event, the logged-out click on box one and the later login, so that box one can be claimed on
 * its own after login. A red point over the gift icon is kept in shared preferences and in step
 * with other screens through event bus code 45.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.FansGiftSwitchBean;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ResetClickPosForLivingTreasureBean;
import com.dallevex.nimo.event.RewardToLoginEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.RewardTreasureItem;
import com.dallevex.nimo.living_room.ui.widget.StorkeTextView;
import com.dallevex.nimo.living_room.ui.widget.TreasureImageView;
import com.dallevex.nimo.living_room.ui.widget.giftsend.animator.AnimationEvaluator;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.BoxTaskUserInfo;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间浮窗 - 日常宝箱
 * 不是弹窗 是一FrameLayout
 */
public class DailyRewardLayout extends FrameLayout {
    private static final String TAG = "DailyRewardLayout";
    private StorkeTextView rewardTitle;
    /**
     * The six items map to click positions 1 to 6 and to countdown indexes 0 to 5.
     */
    private RewardTreasureItem treasureItem1;
    private RewardTreasureItem treasureItem2;
    private RewardTreasureItem treasureItem3;
    private RewardTreasureItem treasureItem4;
    private RewardTreasureItem treasureItem5;
    private RewardTreasureItem treasureItem6;
    private NiMoAnimationView giftIcon;
    private ImageView giftIconNew;
    private ImageView rewardDown;
    private ImageView headBg;
    private ImageView redPoint;

    private FrameLayout fanGuideLayout;
    private TextView fanGiftText;
    private TextView fanGiftGetText;

    private OnReceiveClickListener receiveClickListener;
    private ArrayList<BoxTaskUserInfo> boxTaskList = new ArrayList<>();
    /**
     * These stay null until bindData gets at least six entries; until then onBoxClick ignores
     * clicks on boxes one to six.
     */
    private BoxTaskUserInfo boxInfo1, boxInfo2, boxInfo3, boxInfo4, boxInfo5, boxInfo6;

    private boolean landscape;
    /**
     * Filled by getLocationInWindow each time a reward animation starts, and read as the flight
     * end point once the scale animation ends.
     */
    private int[] giftIconLocation = new int[2];
    /**
     * One location array per box; playRewardAnimation fills it and its end listener reads it as
     * the flight start point.
     */
    private int[] treasureLocation1 = new int[2];
    private int[] treasureLocation2 = new int[2];
    private int[] treasureLocation3 = new int[2];
    private int[] treasureLocation4 = new int[2];
    private int[] treasureLocation5 = new int[2];
    private int[] treasureLocation6 = new int[2];
    /**
     * The height of a 16:9 area as wide as the screen, for example 1080 / 1.7777 ≈ 607.5 px.
     * applyFlyPosition subtracts it from each flight y value when useYOffset is set.
     */
    private final float landscapeYOffset = DensityUtil.getScreenWidth(NiMoApplication.getContext()) / 1.7777f;
    private boolean useYOffset = false;

    /**
     * Posted 750 ms after a flight ends to show the red point and post code 45.
     */
    private final Runnable delayedTreasureClickRunnable = () -> showRedPointAndRefresh();
    /**
     * Time of the last reward animation that actually started; onTreasureClicked uses it to space
     * animations at least 720 ms apart.
     */
    private long lastTreasureClickTime = 0;

    /**
     * Each constructor registers with the event bus; onDetachedFromWindow unregisters.
     */
    public DailyRewardLayout(Context context) {
        super(context);
        registerEventBus();
    }

    public DailyRewardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        registerEventBus();
    }

    public DailyRewardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerEventBus();
    }

    private void registerEventBus() {
        EventBusManager.register(this);
    }

    /**
     * Takes effect at the next refreshLayout, which picks the layout and passes the flag to each
     * item; the tracking methods also read it to choose the "horizontal" or "vertical" status.
     */
    public void setLand(boolean land) {
        this.landscape = land;
    }


    /**
     * 刷新显示布局
     *
     * @param yOffset 是否偏移
     */
    public void refreshLayout(boolean yOffset) {
        // Stored here because applyFlyPosition reads it for every frame of a flight.
        this.useYOffset = yOffset;
        // Clears the views of any earlier inflation, so a repeated call swaps in new item views
        // that carry no box data until bindData runs again.
        removeAllViews();

        if (landscape) {
            inflate(getContext(), R.layout.daily_reward_land_layout, this);
        } else {
            inflate(getContext(), R.layout.daily_reward_layout, this);
        }

        rewardTitle = findViewById(R.id.reward_title);
        rewardTitle.setStroke("#FFBA4444", "#FFFFFFFF", "#FFFFFFFF", 3f, 5);
        treasureItem1 = findViewById(R.id.reward_treasure_item_1);
        treasureItem2 = findViewById(R.id.reward_treasure_item_2);
        treasureItem3 = findViewById(R.id.reward_treasure_item_3);
        treasureItem4 = findViewById(R.id.reward_treasure_item_4);
        treasureItem5 = findViewById(R.id.reward_treasure_item_5);
        treasureItem6 = findViewById(R.id.reward_treasure_item_6);
        giftIcon = findViewById(R.id.gift_icon);
        giftIconNew = findViewById(R.id.gift_icon_new);
        rewardDown = findViewById(R.id.reward_down);
        headBg = findViewById(R.id.head_bg);
        redPoint = findViewById(R.id.red_point);
        fanGuideLayout = findViewById(R.id.fl_fan_guide);
        fanGiftText = findViewById(R.id.tv_fan_gift);
        fanGiftGetText = findViewById(R.id.tv_fan_gift_get);

        treasureItem1.setLand(landscape);
        treasureItem2.setLand(landscape);
        treasureItem3.setLand(landscape);
        treasureItem4.setLand(landscape);
        treasureItem5.setLand(landscape);
        treasureItem6.setLand(landscape);

        if (NightShiftManager.getInstance().isNightMode()) {
            headBg.setImageResource(R.drawable.daily_reward_head_bg_night_shift);
        } else {
            headBg.setImageResource(R.drawable.daily_reward_head_bg);
        }

        // Each item passes a fixed 1-based position; only box one checks login before onBoxClick.
        treasureItem1.setOnClickListener(view -> onBoxOneClick(view));
        treasureItem2.setOnClickListener(view -> onBoxTwoClick(view));
        treasureItem3.setOnClickListener(view -> onBoxThreeClick(view));
        treasureItem4.setOnClickListener(view -> onBoxFourClick(view));
        treasureItem5.setOnClickListener(view -> onBoxFiveClick(view));
        treasureItem6.setOnClickListener(view -> onBoxSixClick(view));
        giftIconNew.setOnClickListener(view -> onGiftIconClick(view));

        // Restores the red point from the preference that updateRedPoint writes, so its state
        // survives a new inflation or a new instance of this layout.
        Boolean hasGift = SharedPreferenceManager.readValue("living_preference",
                "transdown_gift_red_point", false);

        if (hasGift) {
            redPoint.setVisibility(View.VISIBLE);
            giftIcon.playAnimation();
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }

    /**
     * When logged out, the click is tracked, needAutoReceiveFirstBox is set and a login request is
     * posted; after login, onLoginSuccessEvent and autoReceiveFirstBox read that flag to claim box
     * one. When logged in, the flag is cleared and the normal click path runs.
     */
    private void onBoxOneClick(View view) {
        if (!UserMgr.getInstance().isLogin()) {
            trackBoxClick(1);
            LivingConstant.needAutoReceiveFirstBox = true;
            EventBusManager.post(new RewardToLoginEvent(60));
        } else {
            LivingConstant.needAutoReceiveFirstBox = false;
            onBoxClick(view, boxInfo1, 1);
        }
    }

    private void onBoxTwoClick(View v) {
        onBoxClick(v, boxInfo2, 2);
    }

    private void onBoxThreeClick(View v) {
        onBoxClick(v, boxInfo3, 3);
    }

    private void onBoxFourClick(View v) {
        onBoxClick(v, boxInfo4, 4);
    }

    private void onBoxFiveClick(View v) {
        onBoxClick(v, boxInfo5, 5);
    }

    private void onBoxSixClick(View v) {
        onBoxClick(v, boxInfo6, 6);
    }

    //礼物图标点击
    private void onGiftIconClick(View view) {
        trackGiftClick();
    }

    /**
     * Unlike trackBoxClick, only room type 2 gives the "show" status here; type 3 falls through to
     * the orientation.
     */
    private void trackGiftClick() {
        HashMap<String, String> map = new HashMap<>();
        map.put(LivingConstant.TRACK_KEY_ROOM_ID, LivingRoomManager.getInstance().getRoomId()+"");
        String status;
        if (LivingRoomManager.getInstance().getRoomType() == 2) {
            status = "show";
        } else {
            status = landscape ? "horizontal" : "vertical";
        }
        map.put("status", status);
        DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_DAILY_REWARD_GIFT_CLICK, map);

        // Posts code 9001; onEventCenter in this class only acts on code 45, so this code does
        // nothing here.
        EventCenter center = new EventCenter(9001);
        EventBusManager.post(center);

        // 更新 有礼物点击状态
        updateRedPoint(false, false);
        NiMoMessageBus.getInstance().with("messagebus_transdown_gift_red_point", Boolean.class).post(false);
    }

    /**
     * Ignores boxes with no data yet and boxes with iStat 2, which the countdown handler treats as
     * already opened; any other state is tracked and passed on with its 1-based index.
     */
    private void onBoxClick(View v, BoxTaskUserInfo boxUserInfo, int index) {
        if (boxUserInfo != null && boxUserInfo.iStat != 2) {
            trackBoxClick(index);
            if (receiveClickListener != null) {
                receiveClickListener.onReceiveClick(index, v, boxUserInfo);
            }
        }
    }

    /**
     * 收到倒计时消息，更新UI，有可能会变成可开启状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownTimeEvent(CountDownTimeEvent event) {
        // Only box one is driven by this event; the other boxes get their time through
        // updateCountDown.
        if (treasureItem1 != null && boxInfo1 != null) {
            if (boxInfo1.iStat == 2) {
                //已经开启,默认是”已开启“状态，什么都不用做
            } else {
                //还没开启
                long curTimeMs = event.getRemainingTime();
                treasureItem1.setCountDownTime(curTimeMs);
                // The static firstBoxCanOpen is shared by all instances and is read by
                // onLoginSuccessEvent and autoReceiveFirstBox.
                if (curTimeMs <= 0) {
                    LivingConstant.firstBoxCanOpen = true;
                    //倒计时完成，可以开宝箱了
                    treasureItem1.setOpening();
                } else {
                    //还在倒计时，继续等倒计时结束
                    LivingConstant.firstBoxCanOpen = false;
                }
            }
        }
    }

    /**
     * 收到登录成功消息，第一个宝箱可开启时刷新并自动领取
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // Needs bindData to have supplied the view model and the countdown event to have marked
        // box one as openable.
        if (dailyRewardViewModel != null && LivingConstant.firstBoxCanOpen) {
            // iStat 0 or below passes; boxes in states 1 and 2 are skipped.
            boolean isCanOpen = boxInfo1 != null && boxInfo1.iStat <= 0;
            if (isCanOpen) {
                dailyRewardViewModel.finishBoxTask(boxInfo1, success -> onLoginRefresh(success));
            }
        }
    }

    /**
     * The success value is not used; autoReceiveFirstBox runs after every finishBoxTask callback.
     */
    private void onLoginRefresh(boolean success) {
        autoReceiveFirstBox();
    }

    /**
     * Runs only if a logged-out click on box one set needAutoReceiveFirstBox, the user is now
     * logged in, and the countdown has ended. The listener gets position 1 whatever boxInfo1.iStat
     * is, but the flag is cleared only when iStat is 1, so a later call can repeat the claim.
     */
    public void autoReceiveFirstBox() {
        if (LivingConstant.needAutoReceiveFirstBox && UserMgr.getInstance().isLogin()) {
            boolean isCanOpen1 = boxInfo1 != null && boxInfo1.iStat == 1;
            if (LivingConstant.firstBoxCanOpen) {
                if (isCanOpen1) {
                    LivingConstant.needAutoReceiveFirstBox = false;
                }
                if (receiveClickListener != null) {
                    receiveClickListener.onReceiveClick(1, treasureItem1, boxInfo1);
                }
                LogUtil.logFormat("dq-box", "autoReceivedFirstBox =%s", LivingConstant.autoReceivedFirstBoxTime);
            }
        }
    }

    /**
     * Example: room type 3 in landscape gives status "show", position "2" for box two, and login
     * "1" or "0".
     */
    private void trackBoxClick(int index) {
        HashMap<String, String> map = new HashMap<>();
        map.put(LivingConstant.TRACK_KEY_ROOM_ID, LivingRoomManager.getInstance().getRoomId()+"");
        map.put("position", index+"");
        String status;
        if (LivingRoomManager.getInstance().getRoomType() == 2 || LivingRoomManager.getInstance().getRoomType() == 3) {
            status = "show";
        } else {
            status = landscape ? "horizontal" : "vertical";
        }
        map.put("status", status);
        map.put("login", UserMgr.getInstance().isLogin() ? "1" : "0");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_DAILY_REWARD_BOX_CLICK, map);
    }

    /**
     * Removing every pending handler callback drops throttled animations and the delayed red point
     * refresh, so none of them run after the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * index is 1-based (1 to 6); v is the clicked item, or treasureItem1 when autoReceiveFirstBox
     * claims on the user's behalf.
     */
    public interface OnReceiveClickListener {
        void onReceiveClick(int index, View v, BoxTaskUserInfo boxUserInfo);
    }

    /**
     * Set on every bindData call, even when the list is empty; only onLoginSuccessEvent uses it.
     */
    private DailyRewardViewModel dailyRewardViewModel;
    /**
     * A null or empty list changes nothing but the view model. A list of one to five entries
     * replaces boxTaskList but leaves the box fields and views as they were. Only six or more
     * entries rebind the boxes, and entries past the sixth are ignored.
     */
    public void bindData(LivingTreasureBean livingTreasureBean, DailyRewardViewModel viewModel) {
        this.dailyRewardViewModel = viewModel;
        if (livingTreasureBean != null && livingTreasureBean.getBoxTaskUserInfoList() != null &&
                livingTreasureBean.getBoxTaskUserInfoList().size() != 0) {
            boxTaskList.clear();
            boxTaskList.addAll(livingTreasureBean.getBoxTaskUserInfoList());
            if (boxTaskList.size() >= 6) {
                boxInfo1 = boxTaskList.get(0);
                boxInfo2 = boxTaskList.get(1);
                boxInfo3 = boxTaskList.get(2);
                boxInfo4 = boxTaskList.get(3);
                boxInfo5 = boxTaskList.get(4);
                boxInfo6 = boxTaskList.get(5);
                // The title background is red unless box two has state 1 or 2; in that case the
                // normal or night version is shown.
                if (boxInfo2.iStat == 1 || boxInfo2.iStat == 2) {
                    // 夜间模式
                    if (NightShiftManager.getInstance().isNightMode()) {
                        rewardDown.setImageResource(R.drawable.living_treasure_title_bg_night_shift);
                    } else {
                        rewardDown.setImageResource(R.drawable.living_treasure_title_bg);
                    }
                } else {
                    rewardDown.setImageResource(R.drawable.living_treasure_title_red_bg);
                }
                bindCountDownTimes();
                // onTreasureClicked only matches positions 1 to 6, so a clickPos of 0 or above 6
                // passes this check but plays nothing, and the reset event is still posted.
                int clickPos = livingTreasureBean.getClickPos();
                int prizeType = livingTreasureBean.getPriceType();
                if (clickPos >= 0) {
                    onTreasureClicked(clickPos, prizeType);
                    EventBusManager.post(new ResetClickPosForLivingTreasureBean());
                }
            }
        }
    }

    /**
     * Each box's first total is the sum of the countdowns up to and including that box, and the
     * second is its own countdown. Example: countdowns 60, 120 and 300 give box one (60, 60), box
     * two (180, 120) and box three (480, 300).
     */
    private void bindCountDownTimes() {
        int unlockPeriod1 = boxInfo1.iCountdownTimeS;
        treasureItem1.setTotalTime(unlockPeriod1, unlockPeriod1);
        treasureItem1.setBoxTaskUserInfo(boxInfo1);

        int unlockPeriod2 = unlockPeriod1 + boxInfo2.iCountdownTimeS;
        treasureItem2.setTotalTime(unlockPeriod2, boxInfo2.iCountdownTimeS);
        treasureItem2.setBoxTaskUserInfo(boxInfo2);

        int unlockPeriod3 = unlockPeriod2 + boxInfo3.iCountdownTimeS;
        treasureItem3.setTotalTime(unlockPeriod3, boxInfo3.iCountdownTimeS);
        treasureItem3.setBoxTaskUserInfo(boxInfo3);

        int unlockPeriod4 = unlockPeriod3 + boxInfo4.iCountdownTimeS;
        treasureItem4.setTotalTime(unlockPeriod4, boxInfo4.iCountdownTimeS);
        treasureItem4.setBoxTaskUserInfo(boxInfo4);

        int unlockPeriod5 = unlockPeriod4 + boxInfo5.iCountdownTimeS;
        treasureItem5.setTotalTime(unlockPeriod5, boxInfo5.iCountdownTimeS);
        treasureItem5.setBoxTaskUserInfo(boxInfo5);

        int unlockPeriod6 = unlockPeriod5 + boxInfo6.iCountdownTimeS;
        treasureItem6.setTotalTime(unlockPeriod6, boxInfo6.iCountdownTimeS);
        treasureItem6.setBoxTaskUserInfo(boxInfo6);
    }

    /**
     * Picks the prize image: the double-prize drawable when prizeType is 1, otherwise the gift
     * URL, the locked drawable, or the box's own drawable, depending on the image view's type. The
     * first three show the gift view and use a 56dp flying copy. The box-drawable case keeps the
     * main image and sizes the copy to it. A scale-and-fade plays in place, and when it ends the
     * copy flies to the gift icon.
     */
    private void playRewardAnimation(RewardTreasureItem treasureItem, int resId, int[] location,int prizeType, int index) {
        final Context context = getContext();
        int defaultW = DensityUtil.dip2px(context, 56f);
        final TreasureImageView treasureItemImage = treasureItem.getTreasureImageView();
        final NiMoAnimationView treasureItemImageBg = treasureItem.getTreasureImageViewBack();
        final ImageView treasureItemImageGift = treasureItem.getTreasureImageViewGift();

        // The back animation view is hidden and paused for the whole reward.
        treasureItemImageBg.setVisibility(View.GONE);
        treasureItemImageBg.pauseAnimation();

        // A new view for each call; it is added to this layout when the flight starts and removed
        // when it ends or is cancelled.
        ImageView flyingImage = new ImageView(context);
        AnimatorSet animatorSet;
        ViewGroup.LayoutParams layoutParams;
        int type = treasureItemImage.getType();
        if (prizeType == 1){
            LogUtil.debug(TAG, "_EBoxTask_Prize_Double._EBoxTask_Prize_not_Double---");
            ImageLoadManager.getInstance().with(context).res(R.drawable.living_treasure_double_prize).into(treasureItemImage);
            ImageLoadManager.getInstance().with(context).res(R.drawable.living_treasure_double_prize).into(flyingImage);
            ImageLoadManager.getInstance().with(context).res(R.drawable.living_treasure_double_prize).into(treasureItemImageGift);
            treasureItemImage.setVisibility(View.GONE);
            treasureItemImageGift.setVisibility(View.VISIBLE);
            animatorSet = createScaleAlphaAnimator(treasureItemImageGift);
            animatorSet.setTarget(treasureItemImageGift);
            layoutParams = new ViewGroup.LayoutParams(defaultW, defaultW);
        }else{
            LogUtil.debug(TAG, "treasureImageViewType_not_Double---" + type);
            if (type == TreasureImageView.TYPE_GIFT) {
                String giftUrl = treasureItemImage.getGiftUrl();
                ImageLoadManager.getInstance().with(context).url(giftUrl).into(treasureItemImage);
                ImageLoadManager.getInstance().with(context).url(giftUrl).into(flyingImage);
                ImageLoadManager.getInstance().with(context).url(giftUrl).into(treasureItemImageGift);
                treasureItemImage.setVisibility(View.GONE);
                treasureItemImageGift.setVisibility(View.VISIBLE);
                animatorSet = createScaleAlphaAnimator(treasureItemImageGift);
                animatorSet.setTarget(treasureItemImageGift);
                layoutParams = new ViewGroup.LayoutParams(defaultW, defaultW);
            } else if (type == TreasureImageView.TYPE_LOCKED) {
                treasureItemImage.setImageResource(R.drawable.living_treasure_locked);
                flyingImage.setImageResource(R.drawable.living_treasure_locked);
                treasureItemImageGift.setImageResource(R.drawable.living_treasure_locked);
                layoutParams = new ViewGroup.LayoutParams(defaultW, defaultW);
                treasureItemImage.setVisibility(View.GONE);
                treasureItemImageGift.setVisibility(View.VISIBLE);
                animatorSet = createScaleAlphaAnimator(treasureItemImageGift);
                animatorSet.setTarget(treasureItemImageGift);
            } else {
                treasureItemImage.setImageResource(resId);
                flyingImage.setImageResource(resId);
                treasureItemImage.setVisibility(View.VISIBLE);
                // Uses the image's current size, which is 0 by 0 if it has not been laid out.
                layoutParams = new ViewGroup.LayoutParams(treasureItemImage.getWidth(), treasureItemImage.getHeight());
                animatorSet = createScaleAlphaAnimator(treasureItemImage);
                animatorSet.setTarget(treasureItemImage);
            }
        }
        flyingImage.setLayoutParams(layoutParams);
        // These are window coordinates, but they are later used as setX/setY values inside this
        // layout; applyFlyPosition subtracts landscapeYOffset when useYOffset is set.
        giftIconNew.getLocationInWindow(giftIconLocation);
        treasureItemImage.getLocationInWindow(location);
        //播放缩放动画
        animatorSet.start();

        // Attached after start(); the end callback still arrives because the set finishes on later
        // frames.
        animatorSet.addListener(new Animator.AnimatorListener(){
            @Override
            public void onAnimationStart(Animator animator) {
                LogUtil.log(TAG, "onAnimationStart");
            }
            @Override
            public void onAnimationEnd(Animator animator) {
                //播放飞行动画
                PointF startPoint = new PointF(location[0], location[1]);
                PointF endP = new PointF(giftIconLocation[0], giftIconLocation[1]);
                LogUtil.logFormat(TAG, "onAnimationEnd startPoint=%s,endP=%s", startPoint, endP);
                playFlyAnimation(flyingImage, startPoint, computeFlyControlPoint(startPoint, endP), endP, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        LogUtil.log(TAG, "onAnimationStart --");
                        // The box is disabled during the flight and enabled again on end or
                        // cancel, so repeated clicks on that box are ignored mid-flight.
                        treasureItem.setEnabled(false);
                        flyingImage.setVisibility(View.VISIBLE);
                        DailyRewardLayout.this.addView(flyingImage);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        treasureItem.setEnabled(true);
                        flyingImage.setVisibility(View.GONE);
                        DailyRewardLayout.this.removeView(flyingImage);
                        // 礼物闪动
                        giftIcon.playAnimation();

                        //更新红点等显示状态
                        handler.removeCallbacks(delayedTreasureClickRunnable);
                        // The pending refresh is removed before posting, so flights that end close
                        // together cause a single refresh 750 ms after the last one.
                        handler.postDelayed(delayedTreasureClickRunnable, 750L);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        treasureItem.setEnabled(true);
                        flyingImage.setVisibility(View.GONE);
                        DailyRewardLayout.this.removeView(flyingImage);
                    }
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
            @Override
            public void onAnimationCancel(Animator animator) {
            }
            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Runs for 500 ms from scale 1.2 and alpha 0.2 to full size and alpha 1; callers also set the
     * target view.
     */
    public AnimatorSet createScaleAlphaAnimator(View view) {
        // 缩放动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1f);
        // 透明度动画（0.2 到 1）
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.2f, 1f);
        // 组合动画 一起播放
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY, alpha);
        animatorSet.setDuration(500);
        return animatorSet;
    }

    /**
     * Fades from 0.8 to 0 along FlashInterpolator; its duration comes from the 400 ms flight set
     * that contains it.
     */
    private Animator createFlashAnimator(View view) {
        // 透明度动画（0.8 到 0）
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0.8f, 0f);
        alpha.setInterpolator(new FlashInterpolator());
        return alpha;
    }

    /**
     * Shrinks to 0.4 of full size; it has no duration of its own and takes the 400 ms of the
     * flight set.
     */
    private AnimatorSet createShrinkAnimator(View view) {
        // 缩放动画（1 到 0.4）
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.4f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.4f);
        // 组合动画 一起播放
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleX, scaleY);
        return animatorSet;
    }

    /**
     * The no-argument Handler uses the looper of the thread that builds this view. It carries both
     * the throttled animation retries and the red point refresh, and onDetachedFromWindow clears
     * it.
     */
    private Handler handler = new Handler();

    /**
     * A null target returns before the listener is called, so no start or end callback runs.
     * Otherwise the path, fade and shrink play together, and setDuration gives each of them 400
     * ms.
     */
    public void playFlyAnimation(View targetView, PointF startPoint, PointF controlPoint, PointF endPoint, Animator.AnimatorListener animatorListener) {
        if (targetView == null)
            return;

        // 飞行动画（贝塞尔曲线）
        ValueAnimator valueAnimator = createFlyPathAnimator(targetView, startPoint, controlPoint, endPoint);
        Animator flyAlphaAnimator = createFlashAnimator(targetView);
        AnimatorSet shrinkAnimatorSet = createShrinkAnimator(targetView);

        AnimatorSet flyAnimatorSet = new AnimatorSet();
        flyAnimatorSet.setTarget(targetView);
        flyAnimatorSet.setDuration(400);
        flyAnimatorSet.playTogether(valueAnimator, flyAlphaAnimator, shrinkAnimatorSet);
        flyAnimatorSet.addListener(animatorListener);
        flyAnimatorSet.start();
    }

    /**
     * 创建飞行动画
     *
     * @param startPoint   起点
     * @param controlPoint 控制点
     * @param endPoint     目标点
     * @return 动画实体
     */
    private ValueAnimator createFlyPathAnimator(View targetView, PointF startPoint, PointF controlPoint, PointF endPoint) {
        // 创建一个ValueAnimator（PointF为估值类型）
        ValueAnimator valueAnimator = ValueAnimator.ofObject(
                new AnimationEvaluator(controlPoint),
                startPoint,
                endPoint);
        // 添加动画执行监听
        valueAnimator.addUpdateListener(animation -> applyFlyPosition(targetView, animation));
        return valueAnimator;
    }

    /**
     * x is used as given; y moves up by landscapeYOffset when useYOffset is set. Example: a window
     * y of 900 on a 1080 px wide screen becomes about 292.5.
     */
    private void applyFlyPosition(View targetView, ValueAnimator animation) {
        PointF targetPos = (PointF) animation.getAnimatedValue();
        targetView.setX(targetPos.x);
        float y = useYOffset ? targetPos.y - landscapeYOffset : targetPos.y;
        targetView.setY(y);
    }

    /**
     * 计算控制点
     *
     * @param startPoint 起点
     * @param endPoint   目标点
     * @return 控制点
     */
    private static PointF computeFlyControlPoint(PointF startPoint, PointF endPoint) {
        // 该控制点的作用是飞行有一个弧线的轨迹
        PointF flyControlPoint = new PointF();
        // The control point lies 58% of the way from the end x toward the start x, level with the
        // end point. Example: start (100, 800) and end (600, 200) give (100 − 600) × 0.58 + 600 =
        // 310, so the control point is (310, 200).
        flyControlPoint.x = (float) ((startPoint.x - endPoint.x) * 0.58 + endPoint.x);
        flyControlPoint.y = endPoint.y;
        return flyControlPoint;
    }

    /**
     * Shows and saves the point, then posts code 45 because needBusiness is true.
     */
    private void showRedPointAndRefresh() {
        updateRedPoint(true, true);
    }

    //点击了宝箱 播放动画操作
    private void onTreasureClicked(int index, int prizeType) {
        // 距上次播放不足720ms时延后再播放
        long timeDifference = System.currentTimeMillis() - lastTreasureClickTime;
        // Example: last start at 1000 ms and now 1300 ms gives a difference of 300, so a retry is
        // posted after 720 − 300 + 10 = 430 ms, at 1730 ms, where the difference of 730 passes.
        // The timestamp is not updated on deferral, so two deferred calls that fire together run
        // one at a time: the first sets the time and the second is deferred again by about 720 ms.
        if (timeDifference < 720L) {
            long delayTime = 720L - timeDifference + 10L;
            handler.postDelayed(() -> onTreasureClickedDelayed(index, prizeType), delayTime);
            return;
        }
        // Set only when an animation actually starts, never when one is deferred.
        lastTreasureClickTime = System.currentTimeMillis();

        if (index == 1) {
            playRewardAnimation(treasureItem1, R.drawable.box_one_bg, treasureLocation1, prizeType, index);
        } else if (index == 2) {
            playRewardAnimation(treasureItem2, R.drawable.box_two_bg, treasureLocation2, prizeType, index);
        } else if (index == 3) {
            playRewardAnimation(treasureItem3, R.drawable.box_three_bg, treasureLocation3, prizeType, index);
        } else if (index == 4) {
            playRewardAnimation(treasureItem4, R.drawable.box_four_bg, treasureLocation4, prizeType, index);
        } else if (index == 5) {
            // Both branches make the same call; only the log text differs.
            if (prizeType == 1) {
                LogUtil.debug(TAG, "EBoxTaskPrizeType._EBoxTask_Prize_Double---");
                playRewardAnimation(treasureItem5, R.drawable.box_five_bg, treasureLocation5, prizeType, index);
            } else {
                LogUtil.debug(TAG, "EBoxTaskPrizeType._EBoxTask_Prize_not_Double---");
                playRewardAnimation(treasureItem5, R.drawable.box_five_bg, treasureLocation5, prizeType, index);
            }
        } else if (index == 6) {
            playRewardAnimation(treasureItem6, R.drawable.box_six_bg, treasureLocation6, prizeType, index);
        }
    }

    /**
     * Re-enters onTreasureClicked, so the 720 ms check is applied again.
     */
    private void onTreasureClickedDelayed(int index, int prizeType) {
        onTreasureClicked(index, prizeType);
    }

    /**
     * Visibility and the preference change together, so refreshLayout restores the same state;
     * needBusiness decides whether code 45 is posted.
     */
    private void updateRedPoint(boolean showRedPoint, boolean needBusiness) {
        if (showRedPoint){
            redPoint.setVisibility(View.VISIBLE);
            SharedPreferenceManager.writeValue("living_preference", "transdown_gift_red_point", true);
        }else{
            redPoint.setVisibility(View.GONE);
            SharedPreferenceManager.writeValue("living_preference", "transdown_gift_red_point", false);
        }

        // 传递礼物小红点出现事件
        if (needBusiness) {
            EventBusManager.post(new EventCenter(45, null));
        }
    }

    //更新宝箱倒计时
    public void updateCountDown(long countDown, int index) {
        if (index > 2) { // 第4-6倒计时背景
            if (NightShiftManager.getInstance().isNightMode()) { //夜间模式
                rewardDown.setImageResource(R.drawable.living_treasure_title_bg_night_shift);
            } else {
               rewardDown.setImageResource(R.drawable.living_treasure_title_bg);
            }
        }else{ //第1-3倒计时背景
            rewardDown.setImageResource(R.drawable.living_treasure_title_red_bg);
        }

        if (index == 0) {
            treasureItem1.setCountDownTime(countDown);
        } else if (index == 1) {
            treasureItem2.setCountDownTime(countDown);
        } else if (index == 2) {
            treasureItem3.setCountDownTime(countDown);
        } else if (index == 3) {
            treasureItem4.setCountDownTime(countDown);
        } else if (index == 4) {
            treasureItem5.setCountDownTime(countDown);
        } else if (index == 5) {
            treasureItem6.setCountDownTime(countDown);
        }
    }

    public void setOnReceiveClickListener(OnReceiveClickListener listener) {
        this.receiveClickListener = listener;
    }

    // 礼物小红点事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCenter(EventCenter eventCenter) {
        // Code 45 shows the point with needBusiness false, so this handler never posts code 45
        // again itself.
        switch (eventCenter.getCode()) {
            // 显示礼物小红点
            case 45:
                updateRedPoint(true, false);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing before refreshLayout has found the guide views. Otherwise it shows the guide
     * and builds its text from a resource string. The count replaces %1$s, and %2$s becomes a 16dp
     * gift icon when the bitmap loads, or the gift name when it fails. The text is empty when
     * there is no config, gift item or placeholder.
     */
    public void bindFanGiftGuide(View.OnClickListener clickListener) {
        if (fanGuideLayout == null)
            return;
        fanGuideLayout.setVisibility(View.VISIBLE);

        FansGiftSwitchBean fansGiftSwitchBean = SwitchManager.getInstance().getConfig(FansGiftSwitchBean.class);
        GiftItem item = null;
        if (fansGiftSwitchBean != null){
            item =  GiftDataListManager.getInstance().getGiftItem(fansGiftSwitchBean.getGiftid());
        }
        if (item != null) {
            // A literal replace fills only %1$s, so the %2$s placeholder is left for the image
            // callbacks below.
            String target = ResourceUtils.getString(R.string.fan_collect_send_flower).replace("%1$s", String.valueOf(fansGiftSwitchBean.getCount()));
            GiftItem finalItem = item;
            ImageLoadManager.getInstance().with(getContext()).url(item.tGiftResource.sIcon).asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                @Override
                public void onSuccess(Bitmap source) {
                    onBitmapReady(source);
                }

                public void onBitmapReady(Bitmap source) {
                    // The target size, 16dp, is converted to pixels before scaling.
                    Bitmap tmapNew = BitmapUtils.scaleBitmap(source, DensityUtil.dip2px(NiMoApplication.getContext(), 16f));

                    if (target.contains("%2$s")){
                        SpannableStringBuilder ssb = new SpannableStringBuilder(target);
                        // The span covers the four characters of the first "%2$s", so the icon is
                        // drawn in place of the placeholder text.
                        ssb.setSpan(new VerticalImageSpan(NiMoApplication.getContext(),tmapNew,true),target.indexOf("%2$s"),target.indexOf("%2$s")+4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        fanGiftText.setText(ssb);
                    }else{
                        fanGiftText.setText("");
                    }
                }

                @Override
                public void onFail(String err, Drawable errorDrawable) {
                    if (target.contains("%2$s") && !CommonUtil.isNullOrEmpty(finalItem.sGiftName)){
                        fanGiftText.setText(target.replace("%2$s",finalItem.sGiftName));
                    }else{
                        fanGiftText.setText("");
                    }
                }
            });
        } else {
            fanGiftText.setText("");
        }

        // The guide click is passed to the caller's listener, if there is one, before it is
        // tracked.
        fanGiftGetText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null)
                    clickListener.onClick(view);
                DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_FAN_GIFT_GUIDE_CLICK,null);
            }
        });
        // The show event is tracked on every call, including repeated binds.
        DataTrackerManager.getInstance().trackEvent(LivingConstant.EVENT_FAN_GIFT_GUIDE_SHOW,null);

    }


}
