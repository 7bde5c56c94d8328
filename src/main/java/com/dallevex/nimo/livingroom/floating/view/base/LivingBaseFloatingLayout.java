/*
 * Base for a draggable floating video window. A touch listener moves the window with the finger
 * and fades in a cover as it slides past a side. On release the window either snaps back inside
 * the screen or, once half its width is out, slides off and closes playback. Every position change
 * reaches the window through floatingManager.removeFloatWithParams, so floatingContainer,
 * floatParams and floatingManager must be set before touches or attaching. Subclasses supply the
 * cover id, play status, template type and how play and edge states are drawn.
 */
package com.dallevex.nimo.livingroom.floating.view.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.subscribe.event.CloseFloatLivingEvent;
import com.dallevex.nimo.commons.utils.NetChangeListener;
import com.dallevex.nimo.commons.utils.NetStateReceiver;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.livingroom.floating.bean.LivingFloatingRecordPosition;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingPreferenceManager;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingWindowManager;
import com.dallevex.nimo.livingroom.manager.LivingBackgroundManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.tracker.FloatLivingReporter;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;
import java.util.Map;

public abstract class LivingBaseFloatingLayout extends FrameLayout implements NetChangeListener {

    private static final String TAG = "LivingBaseFloatingLayout";

    // 已完全在屏幕外消失
    private static final float ZERO_ALPHA = 0.0f;
    // 开始显示滑动提示
    private static final float HALF_RATIO = 1f / 2;
    // 达到临界线
    private static final float TWO_THIRDS_RATIO = 2f / 3;
    /**
     * Upper bound of the normalised fade ratio and end value of the slide-off animator.
     */
    private static final float FULL_ALPHA = 1.0f;
    // 最大透明度值
    private static final float MAX_ALPHA = 0.7f;

    /**
     * Slide-off duration in ms when the window is exactly half out; it shrinks as more of the
     * window is already off screen.
     */
    private static final int ANIMATION_DURATION = 300;
    /**
     * Half the window width is the overflow past which a release closes the window instead of
     * snapping it back.
     */
    private static final float HALF_SCALE = 0.5f;
    private static final float FULL_SCALE = 1.0f;

    /**
     * Close reasons for closeFloatingWindow; only SLIDE is told apart, and any other value is
     * tracked as a click.
     */
    protected static final int CLOSE_TYPE_CLICK = 1;
    protected static final int CLOSE_TYPE_SLIDE = 2;

    public ViewGroup floatingContainer;

    public IFloatParams floatParams;

    /**
     * Optional cover faded over the video while sliding off a side; it stays null when
     * getCoverResId returns -1, and then every cover update does nothing.
     */
    private View coverView;

    /**
     * No code here clears it once set. While it is set, drags and snaps stop pushing layout
     * updates and a release is not reported as a move.
     */
    private boolean suspended = false;
    /**
     * Written by closeToEdge and read by the animator listener, so a reused animator slides toward
     * the side of the latest close.
     */
    private boolean isRight = true; //是否接近右边
    protected ILivingFloatingVideoCallback videoCallback;
    private ValueAnimator animator;

    public IFloatingManager floatingManager; //浮窗管理类

    /**
     * True only when the last release was at least 3 dp from its press point; reset on each press.
     */
    private boolean moved; //点击移动
    /**
     * Previous pointer position, used for the per-event drag delta, while downX/downY keep the
     * press point for the move test.
     */
    private int lastRawX, lastRawY;
    private int rawX, rawY;
    private int downX, downY;
    private int upX, upY;
    /**
     * Set during a drag when x passes the right limit by more than two extra edge paddings; passed
     * as the second argument to applyFloatingState.
     */
    private boolean isBeyondEdge = false;

    public LivingBaseFloatingLayout(Context context, IFloatParams params, ILivingFloatingVideoCallback videoCallback) {
        super(context);
        this.floatParams = params;
        this.videoCallback = videoCallback;
    }

    /**
     * floatingContainer must already be assigned, since the cover is looked up inside it.
     */
    protected void initCoverView(Context context) {
        if (getCoverResId() != -1) {
            coverView = floatingContainer.findViewById(getCoverResId());
        }
    }

    public void suspend() {
        suspended = true;
    }

    public void suspendFloating() {
        suspended = true;
    }

    public boolean isMoved() {
        return moved;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public abstract void applyFloatingState(boolean isPlaying, boolean hasNotification);

    public void onAttachReady() {
    }

    public int getCoverResId() {
        return -1;
    }

    /**
     * Called with true on touch release. Overflow on a side is measured in pixels. If closeToEdge
     * finds at least half the width out, it takes over and closes; otherwise x is clamped to 0 or
     * to the right limit, which lets EDGE_PADDING pixels hang past the screen. Example: width 400
     * and x -150 give 150 < 200, so x becomes 0. The vertical clamp and layout push below run even
     * after a close has started.
     */
    public void snapToEdge(boolean returnLivingRoom) {
        int x = floatParams.getX();
        int max = SystemUI.getDisplayWidth() - floatParams.getWidth() + LivingFloatingWindowManager.EDGE_PADDING;
        if (x < 0) {
            if (!closeToEdge(false, -x, returnLivingRoom)) {
                floatParams.setX(0);
                applyFloatingState(true, isBeyondEdge);
                hideCover();
            }
        } else if (x > max) {
            if (!closeToEdge(true, x - max, returnLivingRoom)) {
                floatParams.setX(max);
                applyFloatingState(true, isBeyondEdge);
                hideCover();
            }
        }
        if (!isSuspended()) {
            // This bottom limit allows MARGIN more than the drag clamp, which stops at display
            // height minus window height.
            int bottom = SystemUI.getDisplayHeight() - floatParams.getHeight() + LivingFloatingWindowManager.MARGIN;
            if (floatParams.getY() > bottom) {
                floatParams.setY(bottom);
            }
            floatingManager.removeFloatWithParams(floatingContainer, floatParams);
            // A touch release reports the move itself once the move threshold is met.
            if (!returnLivingRoom) {
                videoCallback.onFloatingMoved();
            }
        }
    }

    private void savePosition() {
        LivingFloatingPreferenceManager.saveFloatingPosition(new LivingFloatingRecordPosition(floatParams.getX(), floatParams.getY(), floatParams.getWidth(), floatParams.getHeight(),
                LivingFloatingWindowManager.isScaleUp(), LivingFloatingWindowManager.getScaleStep(), LivingFloatingWindowManager.getTemplateType()));
    }

    /**
     * Does nothing unless the container is visible, as judged by the overridden isShown.
     */
    public void returnToLivingRoom(boolean slideOff) {
        LogUtil.infoFormatted(TAG, "enter returnLivingRoom, %s", slideOff);
        if (!isShown()) {
            LogUtil.info(TAG, "view is invisible");
            return;
        }
        notifyReturnLivingRoom(slideOff);
    }

    protected void notifyReturnLivingRoom(boolean slideOff) {
        if (videoCallback != null) {
            videoCallback.onReturnLivingRoom(slideOff);
        }
    }

    /**
     * Pulls x back into [0, right limit], pushes the layout and starts listening for network
     * changes; release removes the listener again.
     */
    public void attachFloating(boolean firstCreate, boolean onDestroyed) {
        hideCover();
        clampPosition();
        registerNetListener();
    }

    public void registerNetListener() {
        NetStateReceiver.addListener(this);
        NetStateReceiver.register(NiMoApplication.getContext());
    }

    private void clampPosition() {
        int max = SystemUI.getDisplayWidth() - floatParams.getWidth() + LivingFloatingWindowManager.EDGE_PADDING;
        if (floatParams.getX() < 0) {
            floatParams.setX(0);
        } else if (floatParams.getX() > max) {
            floatParams.setX(max);
        }
        updateLayout();
    }

    /**
     * Always drops this listener, but unregisters the shared network receiver only when listen is
     * true.
     */
    public void release(boolean listen) {
        LivingFloatingWindowManager.hideWindow();
        NetStateReceiver.removeListener(this);
        if (listen) {
            NetStateReceiver.unregister(NiMoApplication.getContext());
        }
    }

    public void onDestroy() {

    }

    /**
     * Playback is torn down first: when the static enabled flag is set, picture-in-picture is
     * turned off and the media destroyed; otherwise it is only stopped. Then come the close event,
     * notification removal and tracking, with type slide or click and way game for template 1 else
     * starshow. Live room state is reset before the room info is cleared.
     */
    public void closeFloatingWindow(int type) {
        LogUtil.info(TAG, "closeFloatingWindow");
        if (LivingFloatingWindowManager.isEnabled) {
            AVLivePlayerManager.getInstance().setPip(false);
            LivingFloatingMediaManager.getInstance().destroy();
            LivingFloatingWindowManager.isEnabled = false;
        } else {
            LivingFloatingMediaManager.getInstance().stop(true);
        }

        EventBusManager.postIfSubscribed(new CloseFloatLivingEvent(1));

        LivingBackgroundManager.getInstance().removeNotification();
        Map<String, String> map = new HashMap<>();
        if (type == CLOSE_TYPE_SLIDE) {
            map.put("type", "slide");
        } else {
            map.put("type", "click");
        }
        map.put("way", getTemplateType() == 1 ? "game" : "starshow");
        DataTrackerManager.getInstance().trackEvent("live_float_close", map);
        // The close prompt flag is written only while it is still needed, so later closes leave it
        // as is.
        if (LivingFloatingPreferenceManager.isClosePromptNeeded()) {
            LivingFloatingPreferenceManager.saveClosePrompt();
        }

        FloatLivingReporter.INSTANCE.reportClose(
                type == CLOSE_TYPE_SLIDE
        );
        DataTrackerManager.getInstance().unlockCommonFields();
        resetLivingRoomState();
        LivingRoomManager.getInstance().clearRoomInfo();
    }

    private void resetLivingRoomState() {
        LivingRoomManager.getInstance().setSwitchingRoom(false);
        DailyRewardViewModel.setLastCountDownTime(0L);
    }

    /**
     * stableWidth is the view width plus MARGIN from the drag handler. Overflow is -x on the left,
     * or x minus (screen width - stableWidth) on the right; while the window is inside both, the
     * cover is hidden.
     */
    protected void slideFloating(int stableWidth) {
        int stableMax = SystemUI.getDisplayWidth() - stableWidth;
        int currentX = floatParams.getX();
        if (currentX < 0) {
            applyFloatingState(true, isBeyondEdge);
            updateCoverAlpha(-currentX, stableWidth);
        } else if (currentX > stableMax) {
            updateCoverAlpha(currentX - stableMax, stableWidth);
        } else {
            hideCover();
        }
    }

    public void hideCover() {
        if (coverView != null) {
            coverView.setAlpha(ZERO_ALPHA);
            coverView.setVisibility(GONE);
        }
    }

    /**
     * Maps overflow to cover opacity: hidden below half the width, MAX_ALPHA above two thirds,
     * linear between. Example: width 300 gives thresholds 150 and 200, and outer 175 yields
     * (175-150)/50 = 0.5, so alpha 0.35.
     */
    private void updateCoverAlpha(int outer, int width) {
        applyFloatingState(false, isBeyondEdge);
        if (outer < (width * HALF_RATIO)) {
            hideCover();
        } else if (outer > (width * TWO_THIRDS_RATIO)) {
            if (coverView != null) {
                coverView.setAlpha(MAX_ALPHA);
                coverView.setVisibility(VISIBLE);
            }
        } else {
            float alpha = (outer - width * HALF_RATIO) / (width * (TWO_THIRDS_RATIO - HALF_RATIO));
            // Keeps the ratio in [0, 1] against float rounding at the band edges.
            if (alpha < 0) {
                alpha = 0;
            } else if (alpha > FULL_ALPHA) {
                alpha = FULL_ALPHA;
            }
            if (coverView != null) {
                coverView.setAlpha(alpha * MAX_ALPHA);
                coverView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Judges visibility only by floatingContainer, not by the view tree, so the container must be
     * assigned before this is called.
     */
    @Override
    public boolean isShown() {
        return floatingContainer.getVisibility() == VISIBLE;
    }

    /**
     * Returns true when at least half the window width is past the given side. It then either
     * animates the window off (returnLivingRoom true) or closes at once.
     */
    public boolean closeToEdge(boolean right, int position, boolean returnLivingRoom) {
        LogUtil.info(TAG, "close floating isRight: " + right);
        isRight = right;
        if (position >= (floatParams.getWidth() * HALF_SCALE)) {
            if (returnLivingRoom) {
                // Created once and reused; the listener reads the isRight field rather than this
                // argument.
                if (animator == null) {
                    animator = ValueAnimator.ofFloat(ZERO_ALPHA, FULL_ALPHA);
                    animator.setInterpolator(new AccelerateInterpolator());
                    animator.setRepeatCount(0);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            onAnimationValue(isRight, animation.getAnimatedValue(), animation.getDuration());
                        }
                    });
                }
                // Duration shrinks the more is already out. Width 400 and position 250 give 1 -
                // 50/200 = 0.75, so 225 ms; 400 or more out gives 0 or less, clamped to 0.
                float range = floatParams.getWidth() * HALF_SCALE;
                long current = (long) ((1 - (position - floatParams.getWidth() * HALF_SCALE) / range) * ANIMATION_DURATION);
                LogUtil.debug(TAG, "duration : " + current);
                animator.setDuration(current < 0 ? 0 : current);
                animator.start();
            } else {
                closeSlider();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each frame adds its offset to the current x rather than to the start x, so the window
     * accelerates off the side. The last frame (value 1) or any parse failure closes the window.
     */
    private void onAnimationValue(boolean isRight, Object animatedValue, long duration) {
        String s = animatedValue.toString();
        try {
            Float value = Float.valueOf(s);
            if (value == null) {
                value = FULL_SCALE;
            }
            float compute = computeOffset(duration, value);
            if (isRight) {
                floatParams.setX((int) (floatParams.getX() + compute));
            } else {
                floatParams.setX((int) (floatParams.getX() - compute));
            }
            updateLayout();

            if (value >= 1) {
                closeSlider();
            }
        } catch (Exception e) {
            closeSlider();
        }
    }

    /**
     * Skips, with only a debug log, until both the manager and the container are set.
     */
    public void updateLayout() {
        if (floatingManager != null && floatingContainer != null) {
            floatingManager.removeFloatWithParams(floatingContainer, floatParams);
        } else {
            LogUtil.debug(TAG, "updateFloatingLayout");
        }
    }

    /**
     * Offset is value times duration/300 times half the width; for example, width 400 and 225 ms
     * give up to 150 px on the last frame.
     */
    private float computeOffset(long duration, float value) {
        return value / FULL_SCALE * ((float) duration * FULL_SCALE / ANIMATION_DURATION * (floatParams.getWidth() * HALF_SCALE));
    }

    /**
     * Position is saved after closing, so it holds the off-screen x reached by the slide.
     */
    private void closeSlider() {
        closeFloatingWindow(CLOSE_TYPE_SLIDE);
        LivingFloatingPreferenceManager.saveFloatingPosition(new LivingFloatingRecordPosition(floatParams.getX(), floatParams.getY(), floatParams.getWidth(), floatParams.getHeight(),
                LivingFloatingWindowManager.isScaleUp(), LivingFloatingWindowManager.getScaleStep(), LivingFloatingWindowManager.getTemplateType()));
        LogUtil.debug(TAG, "slider close close");
    }

    public abstract boolean getPlayStatus();

    public abstract int getTemplateType();

    @Override
    public void onNetDisconnected() {
    }

    @Override
    public void onNetConnected(int netType) {
    }

    /**
     * Handles drag, edge handling and release, then always passes the event to the gesture
     * detector and returns its result; any exception is logged and the event reported as
     * unhandled.
     */
    public class FloatingListener implements OnTouchListener {

        private GestureDetector gestureDetector;

        public FloatingListener(GestureDetector gestureDetector) {
            this.gestureDetector = gestureDetector;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // On press, clear the moved flag and record both the delta origin and the
                        // press point.
                        moved = false;
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();

                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        rawX = (int) event.getRawX();
                        rawY = (int) event.getRawY();
                        // Applies the raw delta since the previous event, then keeps y between
                        // TOP_LIMIT and the screen bottom; x is not clamped, so the window can be
                        // dragged past either side.
                        floatParams.setX(floatParams.getX() + rawX - lastRawX);
                        floatParams.setY(floatParams.getY() + rawY - lastRawY);
                        if (floatParams.getY() < LivingFloatingWindowManager.TOP_LIMIT) {
                            floatParams.setY(LivingFloatingWindowManager.TOP_LIMIT);
                        }
                        int bottom = SystemUI.getDisplayHeight() - floatParams.getHeight();
                        if (floatParams.getY() > bottom) {
                            floatParams.setY(bottom);
                        }
                        int limitRight = SystemUI.getDisplayWidth() - floatParams.getWidth() + LivingFloatingWindowManager.EDGE_PADDING;
                        // Beyond-edge means x > screen width - width + 3 * EDGE_PADDING.
                        if (floatParams.getX() > limitRight + LivingFloatingWindowManager.EDGE_PADDING * 2) {
                            isBeyondEdge = true;
                        } else {
                            isBeyondEdge = false;
                        }

                        // 模板类型 3 不做边缘滑出处理
                        if (getTemplateType() != 3) {
                            slideFloating(v.getWidth() + LivingFloatingWindowManager.MARGIN);
                        }

                        if (!isSuspended()) {
                            floatingManager.removeFloatWithParams(floatingContainer, floatParams);
                        }
                        lastRawX = rawX;
                        lastRawY = rawY;
                        break;
                    case MotionEvent.ACTION_UP:
                        upX = (int) event.getRawX();
                        upY = (int) event.getRawY();
                        // Snap or close first, then decide whether this was a move. The threshold
                        // is 3 dp in either axis, for example 8.25 px at density 2.75. The
                        // position is saved and the move reported on every release, even a tap.
                        snapToEdge(true);
                        if (!suspended) {
                            if (Math.abs(downX - upX) >= 3 * SystemUI.getDisplayDensity() ||
                                    Math.abs(downY - upY) >= 3 * SystemUI.getDisplayDensity()) {
                                moved = true;
                                videoCallback.onFloatingMoved();
                            }
                        }
                        LogUtil.debug(TAG, "slider close start remember position");
                        savePosition();
                        FloatLivingReporter.INSTANCE.reportMove();
                        break;
                }
                return gestureDetector.onTouchEvent(event);
            } catch (Exception e) {
                LogUtil.errorFormatted(TAG, "onTouchEvent failed", e);
                LogUtil.error(TAG, "onTouchEventFailed");
                return false;
            }
        }
    }
}
