/*
 * Routes touches on the show room's touch layout to two sliding panels: horizontal drags move
 * either the recommend panel or the room info panel, while taps, vertical scrolls and message bus
 * signals can hide the recommend panel. After construction, initialize() must run once. It reads
 * the screen width and side, builds the room info scroller, then the recommend scroller (which
 * sets recommendWidth and recommendThreshold), and only then passes those sizes and the gesture
 * callbacks to the layout. Whenever the recommend panel's state settles, its visibility is
 * published on the "messagebus_show_recommend_visible" channel and the layout's forced
 * interception follows it.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoAnimationScrollerHelper;
import com.dallevex.nimo.living_room.ui.utils.show.ShowRecommendScrollerHelper;
import com.dallevex.nimo.living_room.ui.widget.ShowTouchLayout;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowLiveGesture;
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.NiMoObservable;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.SystemUI;

public class ShowTouchHelper {
    private final FragmentActivity activity;
    private final LifecycleOwner lifecycleOwner;
    ShowTouchLayout touchLayout;
    private LivingRoomViewModel viewModel;

    /**
     * One tenth of recommendWidth, set in initRecommendHelper and left at 0 when there is no
     * recommend view; it is both the drag distance needed to open the panel and the translation
     * tolerance for counting it as open.
     */
    private float recommendThreshold;
    private int screenWidth;
    private int recommendWidth;

    private FrameLayout recommendView;
    private FrameLayout roomInfoView;

    private NiMoAnimationScrollerHelper animationHelper;
    private ShowRecommendScrollerHelper recommendHelper;

    /**
     * Set from the activity's right-to-left check; when true the recommend panel rests at negative
     * translation and opens with the opposite drag direction.
     */
    private boolean isLandscape;
    /**
     * Written by the live-end channel and read directly by routesToRecommend, unlike the
     * per-gesture snapshot kept in the horizontal listener.
     */
    private boolean liveEnded;

    public ShowTouchHelper(ShowTouchLayout touchLayout, FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        this.touchLayout = touchLayout;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }

    public void initialize () {
        // Without the layout or activity nothing is set up, so viewModel stays null and isPlaying
        // reports false from then on.
        if (touchLayout == null || activity == null) return;
        viewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel.class);
        // Resets the clean flag that onTouchDown reads; while that flag is true, horizontal drags
        // never reach the recommend panel.
        NiMoMessageBus.getInstance().getChannel("showInfoFragment_clean", Boolean.class).setValue(false);
        roomInfoView = activity.findViewById(R.id.living_show_room_info);
        recommendView = activity.findViewById(R.id.living_show_live_recommend);

        isLandscape = CommonUtil.isRtlContext(activity);
        screenWidth = SystemUI.getScreenRealWidth(activity);

        // Order matters: screenWidth must be set before the helpers, and bindGesture must run
        // after initRecommendHelper because initSize receives recommendWidth.
        initAnimationHelper();
        initRecommendHelper();
        bindGesture();

    }
    private void bindGesture() {
        NiMoShowLiveGesture gesture = new NiMoShowLiveGesture();
        gesture.setHorizontalScrollEvent(horizontalScrollListener);
        gesture.setVerticalScrollEvent(verticalScrollListener);
        gesture.setPraiseActionEvent(praiseListener);
        gesture.setSingleTapUpEvent(singleTapListener);
        touchLayout.initSize(screenWidth, recommendWidth, isLandscape);
        touchLayout.setGestureCallBack(gesture);
    }


    public void initAnimationHelper() {
        if (roomInfoView != null) {
            animationHelper = new NiMoAnimationScrollerHelper(isLandscape,
                    roomInfoView);
            // The second argument is one seventh of the screen width, e.g. a 1080 px screen gives
            // about 154.3.
            animationHelper.setup(screenWidth, screenWidth * 1.f / 7f);
        }
    }

    public void initRecommendHelper() {
        recommendWidth = (int) ResourceUtils.getDimension3(NiMoApplication.getContext(), com.dallevex.nimo.R.dimen.nm_room_show_recommend_width);
        // The panel starts hidden, pushed a full width off-screen: +recommendWidth normally,
        // -recommendWidth when isLandscape.
        int offset = isLandscape ? -recommendWidth : recommendWidth;
        if (recommendView != null) {
            recommendView.setTranslationX(offset);
            recommendHelper = new ShowRecommendScrollerHelper(isLandscape, recommendView);
            // The threshold is a tenth of the width, e.g. a 300 px panel gives 30 px.
            recommendHelper.setup(recommendWidth, recommendThreshold = recommendWidth * 1.f / 10f);
            recommendHelper.setOnScrollFinishedListener(this::onRecommendScrollFinished);
        }
        // These observers are registered even without a recommend view; their calls then end in
        // setRecommendShown, which returns at once because recommendHelper is null.
        NiMoMessageBus.getInstance().getChannel("messagebus_handle_show_recommend_entry", Boolean.class)
                .observe(lifecycleOwner, this::onRecommendEntryChanged);
        NiMoMessageBus.getInstance().getChannel("messagebus_show_room_live_end", Boolean.class)
                .observe(lifecycleOwner, this::onLiveEnded);
    }


    private void onRecommendEntryChanged(Boolean show) {
        // A null value on the channel is ignored rather than treated as a hide request.
        if (show != null) {
            setRecommendShown(show);
        }
    }

    private void onLiveEnded(Boolean ended) {
        // Null counts as not ended; an end signal forces the panel closed, and liveEnded also
        // keeps later drags from reaching the panel.
        liveEnded = ended != null && ended;
        if (liveEnded) {
            setRecommendShown(false);
        }
    }


    private void onRecommendScrollFinished() {
        // Runs when the recommend scroller finishes, so the settled translation, not the gesture
        // direction, decides the published visibility.
        updateRecommendVisible(isRecommendShown());
    }

    private void updateRecommendVisible(boolean show) {
        NiMoMessageBus.getInstance().getChannel("messagebus_show_recommend_visible", Boolean.class).setValue(show);
        if (touchLayout != null) {
            // Forced touch interception on the layout is switched on while the panel is shown and
            // off when it is hidden.
            touchLayout.setForceInterceptTouchEvent(show);
        }
    }

    private void setRecommendShown(boolean show) {
        if (recommendHelper == null) return;
        // showRecommend and hideRecommend report whether the panel actually changed state;
        // visibility is published only then, so a repeated hide request sends nothing.
        boolean change = show
                ? recommendHelper.showRecommend()
                : recommendHelper.hideRecommend();
        if (change) {
            updateRecommendVisible(show);
        }
    }

    private static void postSingleClickEvent(){
        EventBusManager.postIfSubscribed(new LivingShowSingleClickEvent());
    }

    /**
     * A praise gesture posts the same single-click event, and only when something is subscribed to
     * it.
     */
    private final NiMoShowLiveGesture.PraiseActionEvent praiseListener = ShowTouchHelper::postSingleClickEvent;
    private final NiMoShowLiveGesture.SingleTapUpEvent singleTapListener = this::onSingleTap;
    private final NiMoShowLiveGesture.VerticalScrollEvent verticalScrollListener = this::onVerticalScroll;
    /**
     * State read by routesToRecommend is snapshotted at touch-down so one drag stays with the same
     * panel throughout, unless the live ends mid-drag; without a recommend view the initial
     * defaults remain.
     */
    private final NiMoShowLiveGesture.HorizontalScrollEvent horizontalScrollListener = new NiMoShowLiveGesture.HorizontalScrollEvent() {
        boolean infoCleaned = false;
        boolean playing = true;
        boolean recommendVisible = false;
        float recommendTranslationX = 0;

        @Override
        public void onTouchDown(MotionEvent e) {
            if (recommendView != null){
                NiMoObservable<Boolean> cleanNimoObservable =
                        NiMoMessageBus.getInstance().getChannel("showInfoFragment_clean", Boolean.class);
                infoCleaned = cleanNimoObservable != null
                        && cleanNimoObservable.getValue() != null
                        && cleanNimoObservable.getValue();
                recommendVisible = recommendView.getVisibility() == View.VISIBLE;
                recommendTranslationX = recommendView.getTranslationX();
                playing = isPlaying();
            }
        }

        // Decides whether a horizontal drag moves the recommend panel rather than the room info panel.
        private boolean routesToRecommend(boolean down) {
            // Not playing, a cleaned info panel or an ended live sends every drag to the room info
            // panel. Otherwise, on the normal side with width 300 and the panel hidden at
            // translation 300: down true goes to the recommend panel to open it, while down false
            // fails the full-width check and goes to room info. Down false reaches the recommend
            // panel only when it is off that full-width position and its view was VISIBLE.
            // isLandscape mirrors both directions.
            if (!playing || infoCleaned || liveEnded) {
                return false;
            }
            if (isLandscape) {
                if (down && Math.abs(recommendTranslationX) == recommendWidth) {
                    return false;
                }
                return !down || recommendVisible;
            }
            if (!down && Math.abs(recommendTranslationX) == recommendWidth) {
                return false;
            }
            return down || recommendVisible;
        }

        @Override
        public void onScroll(MotionEvent down, MotionEvent e, boolean direction) {
            if (routesToRecommend(direction)) {
                if (recommendHelper != null) recommendHelper.onScroll(down, e, direction);
            } else {
                if (animationHelper != null) animationHelper.onScroll(down, e, direction);
            }
        }

        @Override
        public void onScrollEnd(float offset, boolean isScrollDown) {
            if (routesToRecommend(isScrollDown)) {
                if (recommendHelper != null) {
                    recommendHelper.onScrollEnd(offset, isScrollDown);
                }
                // Opening needs the opening direction (true normally, false when isLandscape) and
                // a distance past the threshold, e.g. 45 px against a 30 px threshold; every other
                // ending publishes false.
                final boolean show = !isLandscape == isScrollDown
                        && Math.abs(offset) > recommendThreshold;
                if (show) {
                    // Only drags that open the panel are reported, tagged "slide".
                    LiveRoomRecommendDataTracker.trackMoreClick("slide");
                }
                updateRecommendVisible(show);
            } else {
                if (animationHelper != null) {
                    animationHelper.onScrollEnd(offset, isScrollDown);
                }
            }
        }
    };

    private void onSingleTap(){
        // Taps close the recommend panel only during playback; the same rule applies to vertical
        // scrolls below.
        if (isPlaying()) {
            setRecommendShown(false);
        }
    }

    private void onVerticalScroll (float offset, boolean direction){
        if (isPlaying()) {
            setRecommendShown(false);
        }
    }

    private boolean isRecommendShown() {
        // Counts as shown within the threshold of zero translation, e.g. with threshold 30 a
        // translation of 20 is shown and 31 is not.
        return recommendView != null
                && Math.abs(recommendView.getTranslationX()) <= recommendThreshold;
    }

    private boolean isPlaying() {
        // False until initialize has fetched the view model.
        return viewModel != null
                && viewModel.isPlaying();
    }
}
