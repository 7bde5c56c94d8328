/*
 * Decides, when the viewer leaves a live room, whether to show a recommend-room dialog or, if that
 * is not shown, a slide-in banner on the next resumed screen. requestConfig is called per room: it
 * resets session state, loads persisted last-shown times and fetches operator time windows.
 * tryShowRecommend then applies those windows, new-user, traffic-source and once-a-day rules. The
 * banner path fetches a recommendation, waits, inflates a view into the resumed activity's content
 * container, and drives auto-hide, reset and swipe-out through one self-rescheduling runnable that
 * it shares with the touch handler. All state lives on one lazily created instance.
 */
package com.dallevex.nimo.living_room.ui.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.ExitRecommendRoomDialog;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.model.impl.LivingRoomModelImpl;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendResponse;
import com.calnorel.wup.nimo_buss.OperatorConfigTime;
import com.calnorel.wup.nimo_buss.OperatorConfigTimeList;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.manager.LifecycleManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.SystemUI;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExitRecommendUtil {
    /**
     * 5 * 60 * 1000 = 300000 ms, the first five minutes of a session, measured from
     * sessionStartMillis.
     */
    private static long SHORT_TIME_WINDOW = 5 * 60 * 1000L;
    private static long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
    private static ExitRecommendUtil instance;
    private static final int SCROLL_STEP = 50;
    private static final int RECHECK_DELAY = 20;
    private static final int AUTO_HIDE_DELAY = 5000;
    /**
     * How far the banner must be dragged, 60dp sideways or 30dp up, before a release slides it out
     * instead of snapping back.
     */
    private static final int horizontalThreshold = DensityUtil.dpToPx(NiMoApplication.getContext(), 60f);
    private static final int verticalThreshold = DensityUtil.dpToPx(NiMoApplication.getContext(), 30f);
    private static final int DIRECTION_LEFT = 1;
    private static final int DIRECTION_RIGHT = 2;
    private static final int DIRECTION_UP = 3;
    private long configTimeId = 0;
    private String dateSource;
    private String roomType;
    private RoomBean recommendRoom;
    private long recommendUserId;
    private long anchorId;
    /**
     * Reset by every requestConfig call, so it marks entry into the current room.
     */
    private long sessionStartMillis = System.currentTimeMillis();
    private long lastRoomShowMillis = 0;

    private RoomBean firstWatchRoom;

    private ArrayList<OperatorConfigTime> configTimes = new ArrayList<>();
    private ILivingRoomModel model = new LivingRoomModelImpl();

    private boolean recommendShowing = false;
    /**
     * Counts exits inside the first five minutes of a session; compared with the A/B dialog limit
     * and cleared once a dialog is recorded.
     */
    private int recommendCount = 0;
    private long lastBannerShowMillis = 0;
    /**
     * Banners shown in the current one-day window, compared with the A/B banner limit.
     */
    private int bannerShowCount = 0;
    private Activity currentActivity;
    private View bannerView;
    private GestureDetector gestureDetector;
    /**
     * 0 means no swipe direction is locked, in which case autoScrollStep slides the banner up.
     */
    private int scrollDirection = 0;
    private Disposable requestDisposable;

    private ExitRecommendUtil() {
    }

    public static ExitRecommendUtil getInstance() {
        if (instance == null) {
            synchronized (ExitRecommendUtil.class) {
                if (instance == null) {
                    instance = new ExitRecommendUtil();
                }
            }
        }
        return instance;
    }

    public void requestConfig(long roomId) {
        // The same disposable also holds banner requests, so entering a new room cancels either
        // kind still in flight.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        configTimeId = 0;
        sessionStartMillis = System.currentTimeMillis();
        recommendShowing = false;
        // 初始化当前状态
        if (lastRoomShowMillis == 0) {
            // Last-shown times are read from preferences only once per process; after that, the
            // in-memory values are the source.
            lastRoomShowMillis = SharedPreferenceManager.getLong("living_view_preference", "preference_view_exit_recommend_room", (long) 0);
        }
        if (lastBannerShowMillis == 0) {
            lastBannerShowMillis = SharedPreferenceManager.getLong("living_view_preference", "preference_view_exit_recommend_banner", (long) 0);
            // The count is not stored, so a banner shown within the last day counts as the full
            // limit. For example, with a limit of 2 and a banner 3 hours ago, bannerShowCount
            // becomes 2 and no banner shows until 24 hours have passed.
            bannerShowCount = (System.currentTimeMillis() - lastBannerShowMillis > ONE_DAY_MILLIS) ? 0 : ABTestManager.getInstance().getExitRecommendBannerLimit();
        }
        // New users skip the operator windows because showRecommendDialog never consults them for
        // new users.
        if (!isNewUser()) {
            configTimes.clear();
            requestDisposable = model.getExitRecommendOperatorConfig(roomId).subscribe(new Consumer<OperatorConfigTimeList>() {
                @Override
                public void accept(OperatorConfigTimeList o) throws Exception {
                    handleConfigTimes(o);
                }

                public void handleConfigTimes(OperatorConfigTimeList list) throws Exception {
                    // A response that arrives after the user has switched rooms is dropped, so
                    // stale windows are not added.
                    if (roomId == LivingRoomManager.getInstance().getRoomId()) {
                        if (list != null
                                && list.getIsConfig() == 1
                                && list.getConfigTimes() != null) {
                            configTimes.addAll(list.getConfigTimes());
                        }
                    }
                }
            });
        }
    }

    /**
     * 尝试显示推荐弹窗
     * @return 是否成功显示推荐弹窗
     */
    public boolean tryShowRecommend(LivingRoomActivity activity) {
        // Only one dialog per room visit; recommendShowing is cleared only by requestConfig.
        if (recommendShowing) return false;
        boolean recommendShown = showRecommendDialog(activity);
        if (!recommendShown) {
            // Once more than a day has passed since the last banner, the count restarts at 0 and a
            // banner is requested regardless of the limit.
            if (System.currentTimeMillis() - lastBannerShowMillis > ONE_DAY_MILLIS) {
                bannerShowCount = 0;
                requestBanner();
            } else if (bannerShowCount < ABTestManager.getInstance().getExitRecommendBannerLimit()) {
                requestBanner();
            }
        }
        recommendShowing = recommendShown;
        return recommendShown;
    }

    private boolean showRecommendDialog(LivingRoomActivity activity) {
        boolean newUser = isNewUser();
        boolean shortRecommendTime = false;
        long currentTimeMillis = System.currentTimeMillis();
        // Turns false only for a returning user with no operator windows, no pending short-session
        // count and no external entry, which rules out every dialog path.
        boolean have = true;
        boolean inConfig = false;
        if (!newUser) {
            if (configTimes.isEmpty()
                    && recommendCount <= 0
                    && !isExternalEntry()) {
                have = false;
            }
        }

        // Also requires the live-status property to be false and more than one day since the last
        // dialog.
        if (have
                && !(boolean) LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()
                && currentTimeMillis - lastRoomShowMillis > ONE_DAY_MILLIS) {
            boolean pay = isNotOrganicUser();
            LogUtil.debug("ExitRecommendUtil", "new: " + newUser + ", buy: " + pay + ", mRoomBeanBuyUserFirstWatch == null: " + (firstWatchRoom == null));
            // When nothing is playing, no dialog is shown; a new paid user's current room is
            // remembered so a later dialog can recommend its category.
            if (!LivingMediaSessionManager.getInstance().isPlaying()) {
                if (newUser && pay && firstWatchRoom == null) {
                    firstWatchRoom = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                }
                return false;
            }

            if (newUser) {
                /** 新用户：非自然量用户，或进入已满5分钟 */
                inConfig = pay || ((currentTimeMillis - sessionStartMillis) >= SHORT_TIME_WINDOW);
            } else {
                // Returning users need an operator window covering now, or enough quick exits
                // inside the first five minutes.
                inConfig = matchConfigTime(currentTimeMillis);
                if (!inConfig && ((currentTimeMillis - sessionStartMillis) < SHORT_TIME_WINDOW)) {
                    // The counter only starts on an external entry, and then grows on each later
                    // quick exit. For example, with a dialog limit of 2: the first quick exit
                    // gives 1 and no dialog; the second gives 2 and shows one.
                    if (recommendCount > 0) {
                        recommendCount = recommendCount + 1;
                    } else if (isExternalEntry()) {
                        recommendCount = recommendCount + 1;
                    }
                    shortRecommendTime = isRecommendCountReached();
                    inConfig = shortRecommendTime;
                    LogUtil.debug("ExitRecommendUtil", "isShortTimeRecommend:" + shortRecommendTime);
                } else {
                    // Leaving after five minutes, or while inside a window, restarts the
                    // quick-exit count.
                    recommendCount = 0;
                }
            }

            if (inConfig) {
                if (activity != null) {
                    ExitRecommendRoomDialog dialog = null;
                    // The remembered first room is used only within five minutes of entry and is
                    // discarded either way, so it is offered once.
                    if (firstWatchRoom != null) {
                        if ((currentTimeMillis - sessionStartMillis) < SHORT_TIME_WINDOW) {
                            // 进入5分钟内
                            dialog = ExitRecommendRoomDialog.newInstance(firstWatchRoom.getRoomType(), firstWatchRoom.getRoomTypeName());
                        }
                        firstWatchRoom = null;
                    }
                    ((dialog == null) ? ExitRecommendRoomDialog.newInstance() : dialog).show(activity.getSupportFragmentManager(), "ExitRecommendRoomDialog");
                    return true;
                }
            }
        }

        return false;
    }

    private boolean isExternalEntry() {
        String source = LivingRoomManager.getInstance().getRoomSource();
        // Exact, case-sensitive match against three entry sources.
        return "h5".equals(source) || "push".equals(source) || "notification".equals(source);
    }
    /**
     * Persisting the time keeps the one-day gap in showRecommendDialog across restarts; the
     * quick-exit counter restarts as well.
     */
    public void recordRoomRecommendShown() {
        lastRoomShowMillis = System.currentTimeMillis();
        SharedPreferenceManager.putLong("living_view_preference",
                "preference_view_exit_recommend_room", lastRoomShowMillis);
        recommendCount = 0;
    }

    public long getConfigId() {
        return configTimeId;
    }

    public boolean isNewUser() {
        return ScoreUtils.isWithinNewUserDays();
    }

    public boolean isNotOrganicUser() {
        return !AppFlyerSdk.getInstance().isOrganicUser();
    }

    /**
     * The first non-null window whose inclusive start to end range contains now wins, and its id
     * is stored for getConfigId.
     */
    private boolean matchConfigTime(long nowMills) {
        for (OperatorConfigTime item : configTimes) {
            if (item == null) {
                continue;
            }

            if (nowMills >= item.getStartTime()
                    && nowMills <= item.getEndTime()) {
                configTimeId = item.getConfigId();
                return true;
            }
        }
        return false;
    }

    public boolean isRecommendCountReached() {
        // If recommendCount is 0, this returns true only when the limit is 0 or less.
        return recommendCount >= ABTestManager.getInstance().getExitRecommendDialogLimit();
    }

    private void requestBanner() {
        // The request is built from the room being left; without one, nothing is requested.
        final RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (roomBean == null) return;
        anchorId = roomBean.getAnchorId();

        requestDisposable = model.getExitRoomRecommend(roomBean.getAnchorId(),
                UserMgr.getInstance().getUdbUserId(),
                roomBean.getRoomType(),
                RegionProvider.getRegion(),
                LanguageUtil.getSystemLcid(),
                roomBean.getId(),
                ABTestManager.getInstance().getExitRecommendFollow())
                .subscribe(new Consumer<ExitRoomRecommendResponse>() {
                    @Override
                    public void accept(ExitRoomRecommendResponse o) throws Exception {
                        handleResponse(o);
                    }

                    public void handleResponse(final ExitRoomRecommendResponse response) throws Exception {
                        // Runs after a delay of 500 on the loader, giving the exit time to bring
                        // another activity to the front.
                        NiMoLoaderManager.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                // 先推进当前已显示横幅的滑出或复位
                                autoScrollTask.run();

                                // Banners appear only on non-live-room screens, so a fast switch
                                // into another room suppresses it.
                                Activity resumedActivity = LifecycleManager.getInstance().getCurrentResumedActivity();
                                if (response == null || resumedActivity == null || resumedActivity instanceof LivingRoomActivity) {
                                    return;
                                }
                                // The room, title and text must all be present, or no view is
                                // added.
                                if (response.getLiveRoomView() == null
                                        || TextUtils.isEmpty(response.getTitle())
                                        || TextUtils.isEmpty(response.getText())) {
                                    LogUtil.debug("ExitRecommendUtil", "banner empty:" + response.toString());
                                    return;
                                }

                                ViewGroup contentContainer = resumedActivity.findViewById(android.R.id.content);
                                if (contentContainer != null) {
                                    // currentActivity must be set before inflateBanner, which
                                    // inflates with it as the context.
                                    currentActivity = resumedActivity;
                                    inflateBanner(contentContainer, response);
                                    bindTouchListener();
                                    showBanner(contentContainer);
                                    bannerShowCount += 1;
                                    lastBannerShowMillis = System.currentTimeMillis();
                                    SharedPreferenceManager.putLong("living_view_preference",
                                            "preference_view_exit_recommend_banner", lastBannerShowMillis);
                                    if (recommendRoom != null) {
                                        recommendUserId = recommendRoom.getAnchorId();
                                        // Tracking tags: template type 1 means "game"; response
                                        // type 1 maps to "5minutes", 2 to "category", and anything
                                        // else to "popular".
                                        roomType = recommendRoom.getTemplateType() == 1 ? "game" : "show";
                                        dateSource = response.getType() == 1 ? "5minutes" : (response.getType() == 2 ? "category" : "popular");
                                    }
                                    trackEvent("sys/pageshow/offrecommend_banner");
                                }
                            }
                        }, 500);
                    }
                });
    }

    /**
     * The slip event is logged only for user swipes, not for an auto-hide, where the direction is
     * 0.
     */
    private void dismissBanner() {
        if (scrollDirection != 0) {
            trackEvent("usr/silp/offrecommend_banner");
        }

        ViewGroup contentContainer = currentActivity.findViewById(android.R.id.content);
        if (contentContainer != null) {
            contentContainer.removeView(bannerView);
        }
        currentActivity = null;
        bannerView = null;
        scrollDirection = 0;
    }

    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // Shared by the auto-hide timer, ACTION_UP and new banner responses, so it must
            // tolerate having no banner.
            if (currentActivity == null || bannerView == null) return;
            if (currentActivity.isFinishing()) {
                currentActivity = null;
                bannerView = null;
                scrollDirection = 0;
                return;
            }

            // A release after a short drag snaps back. For example, a 40dp sideways drag is below
            // 60dp, so resetBanner runs and auto-hide starts again.
            if (scrollDirection != 0
                    && Math.abs(bannerView.getScrollX()) < horizontalThreshold
                    && Math.abs(bannerView.getScrollY()) < verticalThreshold) {
                resetBanner();
                return;
            }

            // Each pass moves one step and reschedules itself after RECHECK_DELAY until the banner
            // is fully off, then removes it.
            if (autoScrollStep()) {
                NiMoLoaderManager.getInstance().execute(autoScrollTask, RECHECK_DELAY);
            } else {
                dismissBanner();
            }
        }
    };

    /**
     * Moves SCROLL_STEP pixels per call. For example, a 200px-high banner sliding up reaches
     * scrollY 200 after four steps, and the fifth call returns false.
     */
    private boolean autoScrollStep() {
        if (scrollDirection == DIRECTION_LEFT) {
            if (bannerView.getScrollX() >= bannerView.getWidth()) return false;
            bannerView.scrollBy(SCROLL_STEP, 0);
            return true;
        } else if (scrollDirection == DIRECTION_RIGHT) {
            if (bannerView.getScrollX() <= -bannerView.getWidth()) return false;
            bannerView.scrollBy(-SCROLL_STEP, 0);
            return true;
        } else {
            if (bannerView.getScrollY() >= bannerView.getHeight()) return false;
            bannerView.scrollBy(0, SCROLL_STEP);
            return true;
        }
    }

    /**
     * Restores the resting position and restarts the auto-hide countdown.
     */
    private void resetBanner() {
        bannerView.setScrollX(0);
        bannerView.setScrollY(0);
        scrollDirection = 0;
        NiMoLoaderManager.getInstance().execute(autoScrollTask, AUTO_HIDE_DELAY);
    }

    private void showBanner(ViewGroup contentContainer) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The banner is pinned to the top, just below the status bar, across the full width.
        layoutParams.gravity = Gravity.TOP;
        layoutParams.topMargin = SystemUI.getStatusBarHeight();
        contentContainer.addView(bannerView, layoutParams);

        // It slides in from 4 × 30dp = 120dp above over 250 ms; the auto-hide timer starts at the
        // same time.
        ObjectAnimator visible = ObjectAnimator.ofFloat(
                bannerView, View.TRANSLATION_Y, -verticalThreshold * 4, 0);
        visible.setDuration(250);
        visible.start();
        NiMoLoaderManager.getInstance().execute(autoScrollTask, AUTO_HIDE_DELAY);
    }

    /**
     * Also sets recommendRoom, which tap handling and tracking read later.
     */
    private void inflateBanner(ViewGroup contentContainer, ExitRoomRecommendResponse data) {
        bannerView = LayoutInflater.from(currentActivity)
                .inflate(R.layout.exit_recommend_banner, contentContainer, false);
        ImageView icon = bannerView.findViewById(R.id.banner_icon);
        TextView title = bannerView.findViewById(R.id.banner_title);
        TextView desc = bannerView.findViewById(R.id.banner_desc);

        recommendRoom = GameRoomUtils.toRoomBean(data.getLiveRoomView());
        title.setText(data.getTitle());
        desc.setText(data.getText());
        if (recommendRoom != null) {
            String iconUrl = null;
            // The loop has no break, so the last screenshot with key 2 wins; with none, the anchor
            // avatar is used.
            for (HomeRoomScreenShotBean item : (List<HomeRoomScreenShotBean>) (List) recommendRoom.getRoomScreenshots()) {
                if (item.getKey() == 2) {
                    iconUrl = item.getUrl();
                }
            }
            if (iconUrl == null) {
                iconUrl = recommendRoom.getAnchorAvatarUrl();
            }

            ImageLoadManager.getInstance()
                    .with(NiMoApplication.getContext())
                    .rectRoundCorner(DensityUtil.dpToPx(NiMoApplication.getContext(), 4))
                    .placeHolder(R.drawable.icon_login_head_default)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(iconUrl)
                    .into(icon);
        }
    }

    private void bindTouchListener() {
        // The detector is built once and reused; only the touch listener is rebound to each new
        // banner view.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(NiMoApplication.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Touching the banner cancels the pending hide and clears any direction from
                    // an earlier swipe.
                    NiMoLoaderManager.getInstance().removeRunAsync(autoScrollTask);
                    scrollDirection = 0;
                    return false;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // After a tap the direction is 0, so the ACTION_UP pass of autoScrollTask
                    // starts sliding the banner up and away.
                    scrollDirection = 0;
                    if (recommendRoom != null && currentActivity != null) {
                        Intent intent = new Intent(currentActivity, LivingRoomActivity.class);
                        intent.putExtra("roomId", recommendRoom.getId());
                        intent.putExtra("anchorId", recommendRoom.getAnchorId());
                        intent.putExtra("room_type_list", recommendRoom.getRoomType());
                        intent.putExtra("templateType", recommendRoom.getTemplateType());
                        intent.putExtra("from", "off_banner");
                        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(currentActivity, intent);
                        LivingFloatingVideoUtil.playRoom(recommendRoom, false);
                        trackEvent("usr/click/offrecommend_banner");
                    }
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (bannerView == null) return false;

                    // The direction is locked on the first scroll event of a gesture and kept
                    // until the next onDown.
                    if (scrollDirection == 0) {
                        if (Math.abs(distanceX) > Math.abs(distanceY)) {
                            // GestureDetector distances are the previous position minus the
                            // current one, so positive x means the finger moved left.
                            if (distanceX > 0) {
                                scrollDirection = DIRECTION_LEFT;
                            } else {
                                scrollDirection = DIRECTION_RIGHT;
                            }
                        } else if (Math.abs(distanceY) > Math.abs(distanceX)) {
                            // A mostly downward drag locks no direction, so the banner does not
                            // move.
                            if (distanceY > 0) {
                                scrollDirection = DIRECTION_UP;
                            }
                        }
                    }

                    int x = (int) distanceX;
                    int y = (int) distanceY;
                    if (scrollDirection == DIRECTION_LEFT || scrollDirection == DIRECTION_RIGHT) {
                        bannerView.scrollBy(x, 0);
                    } else if (scrollDirection == DIRECTION_UP) {
                        // Vertical drags apply only while scrollY stays positive, so the banner
                        // can't be pulled below its resting place.
                        if (bannerView.getScrollY() + y > 0)
                            bannerView.scrollBy(0, y);
                    }
                    return false;
                }
            });
        }

        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // On release, the shared task decides at once between snapping back and sliding
                // out.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    autoScrollTask.run();
                }
                // Consuming every event keeps touches from reaching views under the banner.
                return true;
            }
        });
    }

    /**
     * The tags use whatever anchor, recommendation, type and source the last banner set.
     */
    private void trackEvent(String name) {
        HashMap<String, String> tags = new HashMap<>();
        tags.put("user_id", String.valueOf(anchorId));
        tags.put("recommenduser_id", String.valueOf(recommendUserId));
        tags.put("type", roomType);
        tags.put("date_source", dateSource);
        DataTrackerManager.getInstance().trackEvent(name, tags);
    }
}
