/*
 * Turns touches on the live show screen into horizontal drags, vertical flings and taps, and
 * routes each one to either the room info layout or the live recommend panel. initViews reads the
 * layout direction and screen width, looks up both layouts in the host activity, builds a scroller
 * helper for each, and then attaches an NiMoShowLiveGesture to the touch layout. The recommend
 * panel's state is shared through message bus keys: some keys open or close it from outside, and
 * every change in its visibility is published back. Before a drag starts, the horizontal listener
 * takes a snapshot of the panel and room state, and shouldDispatchToRecommend uses that snapshot
 * to choose which helper moves.
 */
package com.dallevex.nimo.living_room.ui.fragment.show;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShowDoubleClickEvent;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.utils.show.NiMoAnimationScrollerHelper;
import com.dallevex.nimo.living_room.ui.utils.show.ShowRecommendScrollerHelper;
import com.dallevex.nimo.living_room.ui.widget.NimoShowTouchLayout;
import com.dallevex.nimo.living_room.ui.widget.show.NiMoShowLiveGesture;
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.messagebus.NiMoObservable;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.SystemUI;

public class LivingShowTouchFragment extends LivingRoomBaseFragment {
    public static final String TAG = "LivingShowTouchFragment";

    private NiMoAnimationScrollerHelper animationScrollerHelper;
    private ShowRecommendScrollerHelper recommendScrollerHelper;
    /**
     * Both values are in pixels: screenWidth sizes the room info scroller, and recommendOffset is
     * how far the recommend panel is translated when it is fully pushed off its side.
     */
    private int screenWidth, recommendOffset;
    private FrameLayout roomInfoLayout, liveRecommendLayout;
    /**
     * True when the layout is right to left. It flips the panel's start translation and the drag
     * direction checks.
     */
    private boolean reversed;
    private LivingRoomViewModel viewModel;
    /**
     * Set to one tenth of recommendOffset. It is both the fling speed needed to reveal the panel
     * and the largest translation that still counts as on screen.
     */
    private float slideThreshold;
    /**
     * Set only from the live end message. While it is true, shouldDispatchToRecommend returns
     * false, so every drag goes to the room info layout.
     */
    private boolean recommendVisible;

    @BindView(R.id.root_show_touch_layout)
    NimoShowTouchLayout mNimoShowTouchLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.living_show_content_touch;
    }

    public static LivingShowTouchFragment newInstance() {
        return new LivingShowTouchFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void initViews() {
        FragmentActivity activity = getActivity();
        if (mNimoShowTouchLayout == null || activity == null) {
            return;
        }
        // Resets the clean flag that onHorizontalTouchState reads. Without this, a true value left
        // over from an earlier room would keep blocking recommend drags.
        NiMoMessageBus.getInstance().with("showInfoFragment_clean", Boolean.class).setValue(false);
        viewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel.class);
        // Feeds touches posted under this key into the touch layout as if they were its own. The
        // observer is bound to this fragment's lifecycle.
        NiMoMessageBus.getInstance().with("showPkTouch", MotionEvent.class).observe(this, mNimoShowTouchLayout::onTouchEvent);
        reversed = CommonUtil.isLayoutRTL();
        screenWidth = SystemUI.getScreenRealWidth(activity);
        roomInfoLayout = activity.findViewById(R.id.living_show_room_info);
        liveRecommendLayout = activity.findViewById(R.id.living_show_live_recommend);
        // The order matters: both helpers need reversed, screenWidth and the layouts set first,
        // and setSwipeLine needs the recommendOffset that initRecommendScroller computes.
        initAnimationScroller();
        initRecommendScroller();
        mNimoShowTouchLayout.setSwipeLine(screenWidth, recommendOffset, reversed);
        setupGesture(mNimoShowTouchLayout);
    }

    public void initAnimationScroller() {
        animationScrollerHelper = new NiMoAnimationScrollerHelper(reversed, roomInfoLayout);
        // The move distance is the full screen width and the threshold is a seventh of it, for
        // example 1080 px gives about 154.3 px.
        animationScrollerHelper.updateMoveDistance(screenWidth, screenWidth * 1.0f / 7);
    }

    public void initRecommendScroller() {
        // The offset comes from a dimension resource, and everything else about the panel is
        // derived from it.
        recommendOffset = (int) ResourceUtils.getDimension(NiMoApplication.getContext(), 2131166907);
        // The panel starts a full offset away from rest, negative in right to left layouts. For
        // example, an offset of 300 gives -300 or +300, so isRecommendOnScreen is false at start.
        int recommendStartX = reversed ? -recommendOffset : recommendOffset;
        if (liveRecommendLayout != null) {
            liveRecommendLayout.setTranslationX(recommendStartX);
            recommendScrollerHelper = new ShowRecommendScrollerHelper(reversed, liveRecommendLayout);
            slideThreshold = recommendOffset * 1.0f / 10;
            recommendScrollerHelper.updateMoveDistance(recommendOffset, slideThreshold);
            // When a scroll animation finishes, visibility is recomputed from where the panel
            // actually came to rest.
            recommendScrollerHelper.setEndListener(this::updateRecommendVisibility);
        }
        // Lets other components open (true) or close (false) the panel. Null values are ignored.
        NiMoMessageBus.getInstance().with("messagebus_handle_show_recommend_entry", Boolean.class)
                .observe(this, this::onRecommendEntryChanged);

        NiMoMessageBus.getInstance().with("messagebus_show_room_live_end", Boolean.class)
                .observe(this, this::onRoomLiveEnded);
    }

    private void onRecommendEntryChanged(@Nullable Boolean enabled) {
        if (enabled == null) {
            return;
        }
        toggleRecommend(enabled);
    }

    private void onRoomLiveEnded(@Nullable Boolean end) {
        // Only a non-null true marks the live as ended. Any other value clears the flag without
        // moving the panel.
        recommendVisible = end != null && end;
        if (recommendVisible) {
            toggleRecommend(false);
        }
    }

    private void updateRecommendVisibility() {
        setRecommendVisible(isRecommendOnScreen());
    }

    private void setRecommendVisible(boolean visible) {
        // Publishes the new state for other observers. While the panel counts as visible, the
        // touch layout is told to force-intercept touches.
        NiMoMessageBus.getInstance().with("messagebus_show_recommend_visible", Boolean.class).setValue(visible);
        if (mNimoShowTouchLayout != null) {
            mNimoShowTouchLayout.setForceInterceptTouchEvent(visible);
        }
    }

    private void toggleRecommend(boolean open) {
        // The helper is null when the activity has no recommend layout, and then opening or
        // closing does nothing.
        if (recommendScrollerHelper == null) {
            return;
        }
        boolean scrolled = open
                ? recommendScrollerHelper.showPanel()
                : recommendScrollerHelper.hidePanel();
        // The state is published only when the helper reports that a scroll happened, so a call
        // that changes nothing sends no message.
        if (scrolled) {
            setRecommendVisible(open);
        }
    }

    private boolean isRecommendOnScreen() {
        // With an offset of 300 the threshold is 30, so a translation of 25 counts as on screen
        // and 40 does not.
        return liveRecommendLayout != null
                && Math.abs(liveRecommendLayout.getTranslationX()) <= slideThreshold;
    }

    private boolean isRoomActive() {
        // A room counts as active only when the shared view model already holds show room data.
        return viewModel != null && viewModel.hasShowRoomData();
    }

    private final NiMoShowLiveGesture.HorizontalScrollEvent horizontalScrollListener =
            new NiMoShowLiveGesture.HorizontalScrollEvent() {

                // Fields filled from the snapshot taken on each down. recommendAllowed starts
                // true, so drags before the first snapshot are not blocked by room state.
                private boolean infoCleanFlag = false;

                private boolean recommendAllowed = true;

                private boolean wasRecommendVisible = false;

                private float recommendTranslation = 0f;

                @Override
                public void onHorizontalTouchState(boolean reversed, MotionEvent firstDown) {
                    // The parameter is NiMoShowLiveGesture's down flag (true at every finger
                    // down, false at a tap's up) and shadows the layout flag. Each down refreshes
                    // the snapshot for the gesture that follows.
                    if (!reversed) {
                        return;
                    }
                    if (LivingShowTouchFragment.this.liveRecommendLayout == null) {
                        return;
                    }
                    NiMoObservable<Boolean> cleanFragmentObservable = NiMoMessageBus.getInstance()
                            .with("showInfoFragment_clean", Boolean.class);
                    // A missing observable or a null value both count as not cleaned.
                    infoCleanFlag = cleanFragmentObservable != null
                            && cleanFragmentObservable.getValue() != null
                            && cleanFragmentObservable.getValue();
                    wasRecommendVisible =
                            LivingShowTouchFragment.this.liveRecommendLayout.getVisibility() == View.VISIBLE;
                    recommendTranslation = LivingShowTouchFragment.this.liveRecommendLayout.getTranslationX();
                    recommendAllowed = isRoomActive();
                }

                // Decides whether a horizontal drag moves the recommend panel instead of the room info.
                private boolean shouldDispatchToRecommend(boolean reversed) {
                    if (!recommendAllowed || recommendScrollerHelper == null) {
                        return false;
                    }
                    if (infoCleanFlag) {
                        return false;
                    }
                    if (recommendVisible) {
                        return false;
                    }
                    // The reasoning is the same for both directions with the flag mirrored. In a
                    // left to right layout with a 300 px offset, a drag flagged reversed returns
                    // true, while an unflagged drag on a panel at 300 returns false and moves the
                    // room info instead.
                    if (LivingShowTouchFragment.this.reversed) {
                        if (reversed && Math.abs(recommendTranslation) == recommendOffset) {
                            return false;
                        }
                        return !reversed || wasRecommendVisible;
                    }
                    if (!reversed && Math.abs(recommendTranslation) == recommendOffset) {
                        return false;
                    }
                    return reversed || wasRecommendVisible;
                }

                @Override
                public void onHorizontalScroll(MotionEvent firstDown, MotionEvent move, boolean reversed) {
                    // The scroller is chosen again on every move event, but it uses the snapshot
                    // from the down, so one drag keeps going to the same target.
                    if (shouldDispatchToRecommend(reversed)) {
                        recommendScrollerHelper.scrollHorizontally(firstDown, move, reversed);
                    } else {
                        animationScrollerHelper.scrollHorizontally(firstDown, move, reversed);
                    }
                }

                @Override
                public void onHorizontalScrollOffset(float velocity, boolean reversed) {
                    if (shouldDispatchToRecommend(reversed)) {
                        recommendScrollerHelper.stopHorizontalScroll(velocity, reversed);
                        // A reveal needs the drag flag to differ from the layout flag and a speed
                        // above slideThreshold. With an offset of 300 in a left to right layout, a
                        // reversed fling at -50 reveals the panel and is tracked as a slide, while
                        // -20 reports the panel hidden.
                        boolean shouldReveal = LivingShowTouchFragment.this.reversed != reversed
                                && Math.abs(velocity) > slideThreshold;
                        if (shouldReveal) {
                            LiveRoomRecommendDataTracker.trackMoreClick("slide");
                        }
                        setRecommendVisible(shouldReveal);
                    } else {
                        animationScrollerHelper.stopHorizontalScroll(velocity, reversed);
                    }
                }

            };

    private final NiMoShowLiveGesture.VerticalScrollEvent verticalScrollListener =
            new NiMoShowLiveGesture.VerticalScrollEvent() {
                @Override
                public void onVerticalScroll(MotionEvent firstDown, MotionEvent move, boolean reversed) {

                }

                @Override
                public void onVerticalScrollOffset(float velocity, boolean reversed) {
                    // A vertical fling closes the panel, but only when the room has data.
                    if (isRoomActive()) {
                        toggleRecommend(false);
                    }
                }
            };

    /**
     * The field keeps a reference to the gesture detector attached to the touch layout.
     */
    private NiMoShowLiveGesture gesture;

    private void setupGesture(View view) {
        gesture = new NiMoShowLiveGesture(getActivity());
        gesture.attachTouchListener(view);
        gesture.setHorizontalScrollListener(horizontalScrollListener);
        gesture.setVerticalScrollListener(verticalScrollListener);
        // A single tap arrives through the praise listener.
        gesture.setPraiseListener(this::onSingleClick);
        gesture.setDoubleClickListener(LivingShowTouchFragment::onDoubleClick);
    }

    private void onSingleClick() {
        // The tap event is posted first in every case, and then the panel closes if the room is
        // active.
        EventBusManager.post(new LivingShowSingleClickEvent());
        if (isRoomActive()) {
            toggleRecommend(false);
        }
    }

    private static void onDoubleClick() {
        EventBusManager.post(new LivingShowDoubleClickEvent());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected void onEventCenter(EventCenter center) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true enables the event bus for this fragment, which the base class is expected
        // to use for registration.
        return true;
    }
}
