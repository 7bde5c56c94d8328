/*
 * Shows world gift banners and operation banners one at a time over the room, fed by EventBus
 * events handled on the main thread while the view is attached. Gift events go into eventQueue and
 * operation events into operationQueue. dispatchNext picks the next banner only when
 * isBannerShowing is false, and queued gifts always come before operation banners. A gift banner
 * inflates a fresh BannerChannelItemView and fills in text, count digits and a Lottie effect. It
 * then slides in, holds for five seconds and slides out; the slide-out end tears the banner down
 * and calls dispatchNext again, which forms the display loop. Operation banners are drawn by
 * OperationBannerViewHelper, whose start and end callbacks flip the same flag and resume the same
 * loop.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.common.widget.SpannedStringBuilder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.OperationBannerEvent;
import com.dallevex.nimo.event.WorldGiftBannerEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.show.MarqueeTextView;
import com.dallevex.nimo.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.HashMap;
import java.util.LinkedList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorldGiftEffectView extends FrameLayout {

    /**
     * Length of the hold phase between slide-in and slide-out; with both 120 ms slides, a banner
     * stays about 5240 ms.
     */
    private static final long PROGRESS_DURATION = 5000;
    private static final long SLIDE_DURATION = 120;
    /**
     * Limits only other users' gifts; the viewer's own gifts are inserted at the head even when
     * ten are already waiting, so the queue size can exceed this value.
     */
    private static final int MAX_QUEUE_SIZE = 10;

    /**
     * These views are reassigned by each new BannerChannelItemView and keep pointing at the last
     * inflated banner after it has been removed.
     */
    private PathLottieView lottieView;
    private MarqueeTextView infoText;
    private LinearLayout sendNumLayout;
    private LinearLayout bodyInfoLayout;
    private FrameLayout collectionLayout;

    /**
     * Rebuilt for every banner inside BannerChannelItemView and nulled by cancelAnimators, so they
     * are valid only while a banner's item view exists.
     */
    private AnimatorSet showAnimatorSet;
    private ValueAnimator slideInAnimator;
    private ValueAnimator.AnimatorUpdateListener slideInUpdateListener;
    private ValueAnimator holdAnimator;
    private ValueAnimator slideOutAnimator;
    private ValueAnimator.AnimatorUpdateListener slideOutUpdateListener;
    private Animator.AnimatorListener slideOutListener;
    private AnimatorListenerAdapter slideInListener;

    /**
     * Pending gift banners, taken from the head with poll by dispatchNext.
     */
    private LinkedList<WorldGiftBannerEvent> eventQueue = new LinkedList<>();
    OperationBannerQueue operationQueue = new OperationBannerQueue();
    private OperationBannerViewHelper operationBannerHelper;

    private Context context;
    private int[] digitResIds;
    private int screenWidth;
    private BannerChannelItemView channelItemView;
    /**
     * True from the moment a gift banner is filled, or an operation banner starts, until its
     * teardown; dispatchNext returns at once while it is set, which keeps banners from
     * overlapping.
     */
    private volatile boolean isBannerShowing;
    private boolean isLandscape;
    /**
     * Read only by the tracking methods: 1 is reported as game, 2 as show, and any other value
     * omits the from key.
     */
    int roomType;
    /**
     * Rereads the screen width and drops the queued and visible gift banners, because the enter
     * position and top margin depend on orientation; the operation queue is kept and the helper is
     * only told the new orientation.
     */
    public void setLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
        screenWidth = CommonUtil.getScreenWidth(getContext());
        LogUtil.log("banner-world", "mIsLandscape=%b", isLandscape);
        resetState();
        if (operationBannerHelper != null) {
            operationBannerHelper.setLandscape(isLandscape);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes only while attached, so a detached view handles no banner events.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
        // Resets after unregistering, so no incoming event can restart the loop during teardown.
        resetState();
        if (operationBannerHelper != null) {
            operationBannerHelper.hide();
        }
        if (operationQueue != null) {
            operationQueue.clear();
        }
    }

    /**
     * Clears the queue before cancelling so nothing is left to dispatch; cancelAnimators strips
     * listeners first, so the slide-out listener cannot call dispatchNext during the reset.
     */
    private void resetState() {
        eventQueue.clear();
        cancelAnimators();
        clearBanner();
    }

    /**
     * Matches only when a user is logged in, the user info is non-null and its udbUserId equals
     * the sender id.
     */
    public boolean isCurrentUser(long udbUserId) {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        return UserMgr.getInstance().isLogin() && null != userInfo && userInfo.udbUserId == udbUserId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorldGiftEvent(final WorldGiftBannerEvent event) {
        // The viewer's own gifts jump the queue; other senders' gifts are dropped once ten are
        // waiting. The event is tracked as shown in both cases, even when it was dropped.
        if (eventQueue.size() < MAX_QUEUE_SIZE && !isCurrentUser(event.senderUid)) {
            eventQueue.add(event);
        } else if (isCurrentUser(event.senderUid)) {
            eventQueue.addFirst(event);
        }
        dispatchNext();
        trackGiftShown(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperationBannerEvent(OperationBannerEvent event) {
        enqueueOperationBanner(event);
        // Operation banners are shown only when no gift banner is queued, so this may just leave
        // the event waiting.
        dispatchNext();
    }

    private void enqueueOperationBanner(OperationBannerEvent event) {
        if (operationQueue != null) {
            operationQueue.enqueue(event);
        }
    }

    /**
     * Starts at most one banner per call. Example: with two gifts and one operation event queued,
     * both gifts play first; the operation banner appears only after the second gift's slide-out
     * finds eventQueue empty.
     */
    private void dispatchNext() {
        if (isBannerShowing) {
            return;
        }

        if (eventQueue == null || eventQueue.size() <= 0) {
            if (operationQueue != null && !operationQueue.isEmpty()) {
                if (operationBannerHelper == null) {
                    // Created lazily on first use; its callbacks share isBannerShowing with the
                    // gift path, and its end callback resumes the loop.
                    operationBannerHelper = new OperationBannerViewHelper(this, isLandscape);
                    operationBannerHelper.setAnimationListener(new OperationBannerViewHelper.IAnimationListener() {
                        @Override
                        public void onAnimationStart() {
                            isBannerShowing = true;
                        }

                        @Override
                        public void onAnimationEnd() {
                            isBannerShowing = false;
                            dispatchNext();
                        }
                    });
                }
                operationBannerHelper.show(operationQueue.dequeue());
            }
            return;
        }

        // A null channelItemView means no gift banner is on screen, because clearBanner nulls it
        // after each slide-out; a new item view and animator set are built for every banner.
        if (channelItemView == null) {
            channelItemView = new BannerChannelItemView(this);
            addView(channelItemView.itemView);
            applyTopMargin(channelItemView.itemView);
            showWorldGiftBanner(eventQueue.poll());
        }
    }

    /**
     * 24 dp in portrait and 53 dp in landscape, chosen from isLandscape at the moment the item is
     * added.
     */
    private void applyTopMargin(ViewGroup view) {
        int portraitTopMargin = DensityUtil.dip2px(context, 24);
        int landscapeTopMargin = DensityUtil.dip2px(context, 53);
        CommonUtil.setMarginsCompat(view, 0, isLandscape ? landscapeTopMargin : portraitTopMargin, 0, 0);
    }

    /**
     * Inflates one banner item and points the outer view's shared fields and animators at it. The
     * set plays slide-in, then the hold animator as a pure delay with no listeners, then
     * slide-out; only the slide-out listener ends the cycle.
     */
    public class BannerChannelItemView {
        private ViewGroup itemView;

        public BannerChannelItemView(ViewGroup parent) {
            // Inflated against the outer view without attaching it; dispatchNext adds it.
            itemView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.world_banner_effect_view_item, parent, false);
            CommonUtil.applyRtlLayout(itemView, false);
            lottieView = (PathLottieView) itemView.findViewById(R.id.world_lottie_view);
            CommonUtil.mirrorViewForRtl(lottieView);
            infoText = (MarqueeTextView) itemView.findViewById(R.id.tv_world_info);
            collectionLayout = (FrameLayout) itemView.findViewById(R.id.flt_collection);
            sendNumLayout = (LinearLayout) itemView.findViewById(R.id.llt_send_num);
            bodyInfoLayout = (LinearLayout) itemView.findViewById(R.id.llt_body_info);
            CommonUtil.setViewDirection(bodyInfoLayout, context, true);
            screenWidth = CommonUtil.getScreenWidth(context);
            int bgWidth = DensityUtil.dip2px(context, 348);
            // Slides from a translation equal to the screen width, just past the right edge, to
            // the position computed by getEnterPointX.
            slideInAnimator = ValueAnimator.ofFloat(screenWidth, getEnterPointX());
            slideInAnimator.setDuration(SLIDE_DURATION);
            slideInUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float transformX = (float) valueAnimator.getAnimatedValue();
                    itemView.setTranslationX(transformX);
                }
            };

            holdAnimator = ValueAnimator.ofInt(0, 100);
            holdAnimator.setDuration(PROGRESS_DURATION);

            // Moves left until the translation is minus the 348 dp background width, which leaves
            // the item fully off-screen.
            slideOutAnimator = ValueAnimator.ofFloat(getEnterPointX(), -bgWidth);
            slideOutAnimator.setDuration(SLIDE_DURATION);
            slideOutUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float fraction = (float) animation.getAnimatedValue();
                    itemView.setTranslationX(fraction);
                }
            };

            slideOutListener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Normal end of the cycle: stop everything, remove the item view, clear the
                    // showing flag, then start the next queued banner.
                    cancelAnimators();
                    clearBanner();
                    dispatchNext();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    // Cancellation takes the same path as a normal end, so the loop still
                    // continues.
                    cancelAnimators();
                    clearBanner();
                    dispatchNext();
                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            };
            slideInListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (itemView != null) {
                        itemView.setVisibility(View.VISIBLE);
                    }
                }
            };
            slideInAnimator.addUpdateListener(slideInUpdateListener);
            slideInAnimator.addListener(slideInListener);
            slideOutAnimator.addUpdateListener(slideOutUpdateListener);
            slideOutAnimator.addListener(slideOutListener);

            showAnimatorSet = new AnimatorSet();
            showAnimatorSet.play(slideInAnimator).before(holdAnimator);
            showAnimatorSet.play(holdAnimator).before(slideOutAnimator);
        }
    }

    private void showWorldGiftBanner(WorldGiftBannerEvent event) {

        // Returns without setting isBannerShowing when the hosting activity is unavailable.
        if (context instanceof Activity && CommonViewUtil.isActivityUnavailable((Activity) context)) {
            return;
        }

        final long currentRoomId = LivingRoomManager.getInstance().getRoomId();
        final boolean isPlay = event.isPlay();

        // The collection badge is shown only when the gift is playing in a room other than the
        // current one.
        if (isPlay && event.roomId != currentRoomId) {
            collectionLayout.setVisibility(View.VISIBLE);
        } else {
            collectionLayout.setVisibility(View.GONE);
        }

        // Set before any animation starts, so events arriving in the meantime are only queued.
        isBannerShowing = true;
        // The template receives three highlighted parts in order: sender name, anchor name and
        // gift name.
        SpannableString spanStr = new SpannedStringBuilder()
                .setContext(context)
                .setTemplate(context.getString(R.string.render_str_3155))
                .setFirstText(event.senderName)
                .setFirstColor(R.color.color_FFC000)
                .setSecondText(event.anchorName)
                .setSecondColor(R.color.color_FFC000)
                .setThirdText(event.propsItem.sGiftName)
                .setThirdColor(R.color.color_FFC000)
                .setSegmentCount(3)
                .build();
        infoText.setText(spanStr);

        showNumber(sendNumLayout, event.count);

        // A playing gift in another room always tracks the click and jumps there, whatever
        // jumpType says; otherwise jumpType picks the action.
        lottieView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int jumpConfig = event.jumpType;

                if (isPlay && event.roomId !=currentRoomId) {
                    trackGiftClick(event);
                    jumpToRoom(event);
                    return;
                }
                switch (jumpConfig) {
                    case 0:
                        break;
                    case 1:
                        // Jumps only when the gift's room differs from the current one.
                        if (event.roomId !=currentRoomId) {
                            jumpToRoom(event);
                        }
                        break;
                    case 2:
                        // jumpUrl is read as two colon-separated numbers. Example: "123:456"
                        // parses to 123 and 456, both nonzero, so jumpToRoom runs with the event's
                        // own roomId and anchorId; "abc:456" gives 0 and nothing happens.
                        if (!"".equals(event.jumpUrl)) {
                            String[] roomPair = event.jumpUrl.split(":");
                            if (roomPair.length >= 2) {
                                long roomId = parseLongOrZero(roomPair[0]);
                                long anchorId = parseLongOrZero(roomPair[1]);
                                if (roomId != 0 && anchorId != 0) {
                                    jumpToRoom(event);
                                }
                            }
                        }
                        break;
                    case 3:
                        if (!"".equals(event.jumpUrl)) {
                            // Opens jumpUrl in the in-app browser page.
                            WebBrowserActivity.startPage(getContext(), event.jumpUrl, "");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The slide sequence starts on the Lottie animation's first start, so the banner slides in
        // together with the effect; repeats of the looping Lottie report through onAnimationRepeat
        // and do not restart the set.
        lottieView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                showAnimatorSet.start();
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        GiftAnimationEffectPath effectPath = GiftEffectResourceMgr.getInstance().getAnimationPath(event.animationResource);
        // With the effect files present, the Lottie loops back and forth until cancelAnimators
        // cancels it; otherwise a static background is used and the set starts at once, since no
        // Lottie start would trigger it.
        if (effectPath.isFileExist()) {
            lottieView.setBackgroundResource(0);
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
            lottieView.setRepeatMode(ValueAnimator.REVERSE);
            lottieView.setResource(effectPath.json,effectPath.imagesFolder);
        } else {
            lottieView.setBackgroundResource(R.drawable.bg_world_banner_large);
            showAnimatorSet.start();
        }
    }

    /**
     * Opens the living room activity for the gift's room and anchor; templateType and businessType
     * come from the current room's properties, not from the event.
     */
    public void jumpToRoom(WorldGiftBannerEvent event) {
        Bundle bundle = new Bundle();
        long roomId = event.roomId;
        long anchorId = event.anchorId;
        RoomBean liveRoomInfo =  LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", anchorId);
        bundle.putInt("templateType", liveRoomInfo.getTemplateType());
        bundle.putInt("businessType", liveRoomInfo.getBusinessType());
        bundle.putString("from","giftbanner");
        bundle.putSerializable("gift", event);
        Intent intent = new Intent();
        intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        intent.putExtras(bundle);
        // Stops current playback before handing the intent to gotoLivingRoomWithConfirm.
        LivingMediaSessionManager.getInstance().stopPlayback();
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(getContext(),intent);
        if (event.isPlay == 8) {
            DataTrackerManager.getInstance().trackEvent("user/click/giftbannar", null);
        }
    }

    /**
     * Listeners are removed before cancel and end, so neither call fires the slide-out listener or
     * the update listeners, which would otherwise clear the banner and dispatch again. The fields
     * are nulled, so a later banner must build new animators.
     */
    private void cancelAnimators() {
        if (slideInAnimator != null) {
            slideInAnimator.removeAllUpdateListeners();
            slideInAnimator.removeAllListeners();
            slideInAnimator.cancel();
            slideInAnimator.end();
            slideInAnimator = null;
        }

        if (slideOutAnimator != null) {
            slideOutAnimator.removeAllUpdateListeners();
            slideOutAnimator.removeAllListeners();
            slideOutAnimator.cancel();
            slideOutAnimator.end();
            slideOutAnimator = null;
        }

        if (holdAnimator != null) {
            holdAnimator.removeAllListeners();
            holdAnimator.removeAllUpdateListeners();
            holdAnimator = null;
        }

        // Also stops the looping Lottie and drops the start listener added in showWorldGiftBanner.
        if (lottieView != null) {
            lottieView.setBackgroundResource(0);
            lottieView.cancelAnimation();
            lottieView.removeAllAnimatorListeners();
        }
    }

    /**
     * Removes every child view and forgets the item, so the next dispatchNext builds a fresh one.
     */
    private void clearBanner() {
        isBannerShowing = false;
        removeAllViews();
        if (channelItemView != null) {
            channelItemView.itemView = null;
            channelItemView = null;
        }
    }

    /**
     * Returns 0 for any text that is not a valid long, including null, and 0 is the value callers
     * treat as invalid.
     */
    public long parseLongOrZero(String roomIdStr) {
        long roomId = 0;
        try {
            roomId = Long.parseLong(roomIdStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return roomId;
    }

    /**
     * Translation that centres the 348 dp background, or centres it in the left 70% of the screen
     * when the landscape chat is visible. Example: if the width is 1080 px and 348 dp converts to
     * 1044 px, the result is (1080 - 1044) / 2 = 18; in landscape with chat, 2340 px gives (1638 -
     * 1044) / 2 = 297.
     */
    public int getEnterPointX() {
        final int bgWidth = DensityUtil.dip2px(context, 348);
        int screenWidth = CommonUtil.getScreenWidth(context);
        float beautyRatio = 0.7f;
        if (!CommonUtil.isRtlLayout()) {
            if (LandBarrageChatStatusHelper.getInstance().isChatModeVisible() && isLandscape) {
                // This branch truncates screenWidth * 0.7 before subtracting. The RTL-layout
                // branch truncates only the final result.
                return ((int) (screenWidth * beautyRatio) - bgWidth) / 2;
            } else {
                return (screenWidth - bgWidth) / 2;
            }
        } else {
            if (LandBarrageChatStatusHelper.getInstance().isChatModeVisible() && isLandscape) {
                return (int) ((screenWidth * beautyRatio - bgWidth) / 2);
            } else {
                return (screenWidth - bgWidth) / 2;
            }
        }
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public WorldGiftEffectView(@NonNull Context context) {
        this(context, null);
    }

    public WorldGiftEffectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorldGiftEffectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initResourceIds(context);
        CommonUtil.applyRtlLayout(this, false);
    }

    /**
     * Loads the digit drawable ids, one per array index; an empty array leaves digitResIds null,
     * and showNumber then draws nothing.
     */
    private void initResourceIds(Context context) {
        TypedArray obtainTypedArray = context.getResources().obtainTypedArray(R.array.number_view);
        if (obtainTypedArray.length() > 0) {
            digitResIds = new int[obtainTypedArray.length()];
            for (int i = 0; i < digitResIds.length; i++) {
                digitResIds[i] = obtainTypedArray.getResourceId(i, 0);
            }
        }
        obtainTypedArray.recycle();
    }

    /**
     * 把数字拆分到单个View
     */
    private void showNumber(LinearLayout view, int number) {
        // Draws digits only if the resource array has more entries than the number has digits;
        // each digit's value is used directly as an index into the array.
        if (view != null) {
            view.removeAllViews();
            int[] numbers = splitDigits(number);
            if (numbers != null && numbers.length > 0 && digitResIds != null && digitResIds.length > numbers.length) {
                for (int num : numbers) {
                    addDigitView(view, num, digitResIds);
                }
            }
        }
    }

    /**
     * 将一组数字拆分成单个数值
     */
    public int[] splitDigits(int number) {
        // Zero or negative input gives null, which showNumber treats as nothing to draw. Example:
        // 305 becomes [3, 0, 5].
        int[] numbers = null;
        if (number > 0) {
            String strNumber = String.valueOf(number);
            char[] ch = strNumber.toCharArray();
            numbers = new int[strNumber.length()];
            for (int i = 0; i < ch.length; i++) {
                numbers[i] = Integer.parseInt("" + ch[i]);
            }
        }
        return numbers;
    }

    /**
     * 创建数字View
     */
    private void addDigitView(LinearLayout view, int dValue, int[] resIds) {
        // Skips a digit whose resource id is 0, the value getResourceId returns for an entry
        // without a resource. Each drawn digit is a 5 by 10 dp image, stretched to fill.
        if (view != null && resIds != null && resIds[dValue] > 0) {
            Context context = view.getContext();
            int w = DensityUtil.dip2px(this.context, 5);
            int h = DensityUtil.dip2px(this.context, 10);

            ImageView digitView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
            digitView.setLayoutParams(params);
            digitView.setScaleType(ImageView.ScaleType.FIT_XY);
            digitView.setImageResource(resIds[dValue]);

            view.addView(digitView);
        }
    }

    /**
     * Reports a click that jumped to another room, with the room id and the roomType mapping.
     */
    private void trackGiftClick(WorldGiftBannerEvent event) {
        HashMap<String, String> params = new HashMap<>();
        if (roomType == 1) {
            params.put("from", "game");
        }else  if (roomType == 2) {
            params.put("from", "show");
        }
        params.put("room", String.valueOf(event.roomId));
        DataTrackerManager.getInstance().trackEvent("giftbanner_receive_click", params);
    }

    /**
     * type is 1 when isPlay is 0 and 2 when it is 1; any other value sends no type.
     */
    private void trackGiftShown(WorldGiftBannerEvent event) {
        HashMap<String, String> params = new HashMap<>();
        if (roomType == 1) {
            params.put("from", "game");
        }else  if (roomType == 2) {
            params.put("from", "show");
        }
        params.put("giftid", String.valueOf(event.propsItem.iGiftId));
        if (event.isPlay == 0) {
            params.put("type", "1");
        } else if (event.isPlay == 1 ) {
            params.put("type", "2");
        }
        DataTrackerManager.getInstance().trackEvent("giftbanner_shown", params);
    }
}
