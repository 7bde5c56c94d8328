/*
 * Turns raw touches on the living-room touch view into taps, double taps, swipes and pinch zoom,
 * and publishes them to other parts of the app through the message bus and the event bus. In
 * landscape, onTouch sends every event to handleTouchEvent. That method tracks one-finger drags
 * against the touch slop, counts taps with delayed runnables to tell a single tap from a double
 * tap, and scales by the ratio of successive finger distances. In other orientations, a
 * GestureDetector with ClickGestureListener handles single and double taps. The scale fields are
 * shared by the pinch, tip and reset paths, and they are reset on rotation, on a scale-mode change
 * and on channel start.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.manager.LandDataTrackerHelper;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.manager.status.LivingSpHelper;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.TouchInfo;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Desc:处理直播间触摸逻辑：单击，双击，滑动，缩放
 */

public class LivingRoomTouchFragment extends LivingRoomBaseFragment {
    public static final String TAG = LivingRoomTouchFragment.class.getSimpleName() + "-dq-touch-";
    /**
     * The scale is clamped to the range from MIN_SCALE to MAX_SCALE during a pinch; 1.0 shows as
     * 100% in the tips.
     */
    private static final float MAX_SCALE = 5.0f;      // 最大缩放比例
    private static float MIN_SCALE = 1.0f;            // 最小缩放比例

    /**
     * Gets the touch listener in initViews and is assigned by the view binding class.
     */
    @BindView(R.id.living_touch_view)
    View mLivingTouchRootContainer;
    /**
     * Shown with the current percent while pinching, and hidden 1 second after a finger lifts or
     * at once on reset.
     */
    @BindView(R.id.tv_live_scale_tips)
    TextView tvLiveScaleTips;


    private GestureDetector gestureDetector = null;
    /**
     * Raw screen coordinates keep offsets independent of where the view sits; the down point gives
     * the total swipe distance for direction.
     */
    private float downRawX, downRawY; // ACTION_DOWN 触摸点
    private float currentRawX, currentRawY; // ACTION_MOVE 触摸点
    /**
     * The previous move point, used for the per-move delta sent while dragging.
     */
    private float lastMoveRawX = 0, lastMoveRawY = 0; // 上次滑动触摸点
    /**
     * Latches true once a single finger leaves the slop, and is cleared on the next DOWN, on UP or
     * when a second finger lands.
     */
    private boolean isDragging; // 是否开始滑动
    private int touchSlop; // 滑动判定临界值
    /**
     * ACTION_UP events within 1000 ms of this time are ignored.
     */
    private long lastConfigChangeTime = 0; // 转屏时间
    private boolean isRtl; // 水平滑动方向是否反转
    /**
     * The previous finger distance; each new distance divided by it gives the zoom ratio.
     */
    private float lastPinchDistance = -1; // 双指缩放间距
    /**
     * Time of the first tap, compared with the second tap to detect a double tap within 300 ms.
     */
    private long lastTapTime;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * False only while the status is Video_Loading or Live_Stopped; pinches change the scale only
     * when this is true.
     */
    private boolean isLive;
    private boolean is16V9Screen;   // 是否16v9屏幕
    /**
     * While true, single-finger moves and ACTION_UP handling are skipped, so a tap within 1 second
     * after a pinch is ignored until hideScaleTipsRunnable clears it.
     */
    private boolean isScaling;      // 是否正在缩放, 缩放结束后要置为false
    private boolean isLandEnterShowLive;        // 为true时不响应双击

    /**
     * 实际作用于累计缩放系数
     */
    private float scale = MIN_SCALE;                                    // 缩放比例
    /**
     * 上次手指抬起时的缩放系数
     */
    private float lastScale = MIN_SCALE;

    /**
     * 上次发送的缩放比例
     */
    private float reportedScale = MIN_SCALE;
    /**
     * Reset by singleTapRunnable, by a handled double tap and by any two-finger move.
     */
    private int tapCount = 0;// 连续点击次数
    /**
     * The raw touch position when the pinch starts, sent with each scale update.
     */
    private float pinchRawX = 0, pinchRawY = 0;

    /**
     * Runs 300 ms after a first tap and posts a single tap only if no second tap arrived and the
     * post-double-tap block is off; it always resets the count.
     */
    private final Runnable singleTapRunnable = new Runnable() {
        @Override
        public void run() {
            if (tapCount == 1 && doubleTapEnabled) {
                sendSingleTapEvent();
            }
            tapCount = 0;
        }
    };
    /**
     * Set to false for 1 second after a double tap, so singleTapRunnable posts nothing in that
     * window.
     */
    private boolean doubleTapEnabled = true;// 双击后短时间内为false, 此时不响应单击


    /**
     * 恢复单击响应
     */
    private void enableDoubleTap() {
        doubleTapEnabled = true;
    }

    // 延迟恢复
    private final Runnable enableDoubleTapRunnable = this::enableDoubleTap;

    /**
     * Recomputed from canHandleSwipe on each ACTION_DOWN, so a lock change mid-gesture takes
     * effect only on the next touch.
     */
    private boolean touchEnabled = true;            // 控制是否允许触摸, 默认允许
    /**
     * The truncated percent of scale, for example 1.5 gives 150; also sent with zoom tracking.
     */
    private int scalePercent = 100;
    /**
     * The auto-applied starting scale set by trySetLandScale, which adjustScale compares against.
     */
    private float baseScale = MIN_SCALE;


    /**
     * 获取当前的触摸View
     */
    protected View getTouchView() {
        return mLivingTouchRootContainer;
    }

    public static LivingRoomTouchFragment newInstance() {
        return new LivingRoomTouchFragment();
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
    protected int getLayoutId() {
        return R.layout.living_room_touch;
    }

    @Override
    protected void loadData() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // Without an activity, no detector or touch listener is set up.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        initTouchConfig(activity);
        gestureDetector = new GestureDetector(activity, new ClickGestureListener());
        mLivingTouchRootContainer.setOnTouchListener((v, event) -> onTouch(v, event));

        // Any value received updates isLandEnterShowLive, which blocks double taps while true.
        NiMoMessageBus.getInstance().with("messagebus_land_enter_show_live", Boolean.class).observe(this, this::setLandEnterShowLive);

        // The mode value is not read; any change resets the zoom.
        NiMoMessageBus.getInstance().with("messagebus_living_video_scale_mode", Integer.class).observe(this, this::onScaleModeChanged);
    }

    /**
     * Landscape touches are always consumed here. In other orientations, long press is re-enabled
     * in full screen because onDoubleTapEvent turns it off on a double-tap down.
     */
    private boolean onTouch(View v, MotionEvent event) {
        if(isLandscape){
            handleTouchEvent(event);
            return true;
        }
        if (isFullScreen() && gestureDetector != null && !gestureDetector.isLongpressEnabled()) {
            gestureDetector.setIsLongpressEnabled(true);
        }
        return dispatchGestureEvent(event);
    }

    private void setLandEnterShowLive(Boolean landEnterShowLive) {
        // A null value counts as false.
        isLandEnterShowLive = landEnterShowLive != null && landEnterShowLive;
    }

    private void initTouchConfig(FragmentActivity activity) {
        isRtl = CommonUtil.isRtl(activity);
        is16V9Screen = SystemUI.is16V9Screen(activity);

        // 判定滑动的临界值
        touchSlop = ViewConfiguration.get(activity)
                .getScaledTouchSlop();
    }

    private void onScaleModeChanged(int mode) {
        resetScale();
    }

    @Override
    protected void initListeners() {
    }

    protected void onBottomSpaceChanged(int bottomSpace) {
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    /**
     * Being sticky, the last posted status is delivered as soon as the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLivingStatusChanged(LivingEvent.OnLivingStatusChanged event) {
        if (event == null) {
            return;
        }
        LivingStatus status = event.livingStatus;
        isLive = status!= LivingStatus.Video_Loading && status!=LivingStatus.Live_Stopped;
        // 正在拉流的情况下重置
        if (status == LivingStatus.Channel_Starting) {
            resetScale();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation resets the zoom and starts the 1-second window in which ACTION_UP is ignored.
        super.onConfigurationChanged(newConfig);
        // 转屏重置缩放
        resetScale();
        lastConfigChangeTime = System.currentTimeMillis();
    }

    private void resetScale() {
        scale = MIN_SCALE;
        lastScale = MIN_SCALE;
        reportedScale = MIN_SCALE;
        scalePercent = 100;
        // With the previous distance at 0, the next pinch scales nothing until a new distance is
        // recorded.
        lastPinchDistance = 0;
        isScaling = false;
        // 隐藏缩放百分比
        hideScaleTips();
    }

    private void hideScaleTips() {
        if (tvLiveScaleTips != null) {
            tvLiveScaleTips.setVisibility(View.GONE);
        }
    }

    /**
     * Both axes must stay within the slop. For example, with a slop of 24, a move of 20 by 10
     * pixels still counts as a tap.
     */
    private boolean isTouchInSlop() {
        return Math.abs(downRawX - currentRawX) <= touchSlop && Math.abs(downRawY - currentRawY) <= touchSlop;
    }


    @SuppressLint("ClickableViewAccessibility")
    private void handleTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Masking strips the pointer index bits so that POINTER_DOWN and POINTER_UP match their
        // cases.
        if (isLandscape) {
            action = action & MotionEvent.ACTION_MASK;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN: // 第一个手指
                touchEnabled = canHandleSwipe();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                lastMoveRawX = downRawX;
                lastMoveRawY = downRawY;
                isDragging = false;
                // Clears any scaling state left from the previous gesture unless two pointers are
                // already down.
                isScaling = event.getPointerCount() == 2;
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // 第N个手指按下时
                // Only the second finger starts a pinch; a third finger is ignored.
                if (touchEnabled && event.getPointerCount() == 2) {
                    // The return value is not used; this may first raise scale to an automatic
                    // base before ratios are applied.
                    trySetLandScale();
                    recordPinchStart(event);
                    // 在开始缩放时，确保拖动被停止
                    isDragging = false;
                    // Starting from 0, the first two moves only record the finger distance, so an
                    // unsteady first reading does not jump the scale.
                    pinchMoveCount = 0;
                    // 开始缩放时，记录初始间距
                    float newDist = getPinchDistance(event);
                    if (lastPinchDistance > 0) {
                        lastPinchDistance = newDist;
                    }

                    // False marks the start of a pinch for observers; ACTION_POINTER_UP posts
                    // true.
                    NiMoMessageBus.getInstance().with("messagebus_living_land_scale_up").post(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!touchEnabled) {
                    return;
                }
                final int pointerCount = event.getPointerCount();
                // A finger left after a pinch does not pan, because isScaling stays true until the
                // tips are hidden.
                if (pointerCount == 1 && !isScaling) {
                    handleSingleFingerMove(event);
                } else if (pointerCount == 2) {
                    // 如果是双指滑动, 重置单指状态
                    isDragging = false;
                    // Cancels a pending hide so the tips stay on screen while the pinch continues.
                    handler.removeCallbacks(hideScaleTipsRunnable);
                    tapCount = 0;
                    handleTwoFingerScale(event);
                }
                break;
            case MotionEvent.ACTION_UP:
                // An early return here leaves isDragging set, but the next ACTION_DOWN clears it.
                long delTime = System.currentTimeMillis() - lastConfigChangeTime;

                // 转屏后1S内或正在缩放时,不处理
                if (delTime < 1000 || isScaling) {
                    return;
                }
                if (isDragging) {
                    if (touchEnabled) {
                        // This is the total displacement since down, so a positive X means the
                        // finger moved left.
                        sendSwipeDirection((int) (downRawX - event.getRawX()), (int) (downRawY - event.getRawY()));
                    }
                } else {
                    handleSingleTap();
                }
                isDragging = false;
                break;
            case MotionEvent.ACTION_POINTER_UP:  //手指放在屏幕上 但有一个手指离开屏幕
                if (touchEnabled) {
                    NiMoMessageBus.getInstance().with("messagebus_living_land_scale_up").post(true);

                    // After 1000 ms, clearScaling hides the tips and ends the scaling state.
                    handler.removeCallbacks(hideScaleTipsRunnable);
                    // 延迟不需要打点，直接隐藏
                    handler.postDelayed(hideScaleTipsRunnable, 1000);

                    // Tracks 1 for zoom in or 2 for zoom out, with the percent such as "150%";
                    // lastScale then becomes the reference for the next pinch.
                    if (isScaling && lastScale != scale) {
                        // 缩放开始到结束
                        LandDataTrackerHelper.trackZoom(scale > lastScale ? 1 : 2, scalePercent + "%");
                    }
                    lastScale = scale;
                }
                break;
        }
    }

    /**
     * Counts pinches started while already zoomed, and resets to 0 when a pinch starts at 1.0.
     */
    private int scaleSteps = 0;
    private int pinchMoveCount = 0;

    /**
     * When a pinch starts at 1.0, jumps to 1.5 on a 16:9 screen with the special chat mode, or to
     * 1.3 with chat and 1.2 without on other screens when full display mode is on. Returns true
     * when it set the scale.
     */
    private boolean trySetLandScale() {
        if (scale == MIN_SCALE) {
            scaleSteps = 0;
        } else {
            // 只有已经放大过, 再放大才算
            scaleSteps++;
        }

        if (scale == MIN_SCALE) {
            // 是否显示公屏
            boolean chatShown = LandBarrageChatStatusHelper.getInstance().isChatModeSpecial();

            if (is16V9Screen && chatShown) {
                scale = 1.5f;
                baseScale = scale;      // 记录缩放基准值
                scaleAdjusted = true;   // 记录已经调整过
                return true;
            }

            boolean autoScaleEnabled = LivingSpHelper.getInstance().isDisplayModeFull();
            if (!is16V9Screen && autoScaleEnabled) {
                // 直播没有缩放过才调整缩放
                // 如果显示弹幕 直接是1.3倍  如果不显示弹幕 1.2倍
                scale = chatShown ? 1.3f : 1.2f;
                baseScale = scale;      // 记录缩放基准值
                scaleAdjusted = true;   // 记录已经调整过
                return true;
            }
        }
        return false;
    }

    private boolean scaleAdjusted;

    /**
     * 处理缩放
     */
    private void adjustScale(boolean zoomIn) {
        // Once a zoom-in passes the base by more than 0.2 (base 1.3, so above 1.5), the flag
        // clears and later zoom-outs shrink normally.
        if (zoomIn && scaleAdjusted && scale > (baseScale + 0.2)) {
            // 缩放比基础缩放已经大于0.2
            scaleAdjusted = false;
            return;
        }
        // 缩小的时候调整
        if (scaleAdjusted && !zoomIn && scaleSteps <= 1) {
            scale = MIN_SCALE;
            scaleAdjusted = false;
        }
    }

    private void handleSingleTap() {
        if (!isDragging) {
            tapCount++;
            // A second tap after 300 ms arrives when singleTapRunnable has already reset the
            // count, so it counts as a new first tap.
            if (tapCount == 1) {
                // 处理单击逻辑，使用延迟来判定这是否是双击的一部分
                lastTapTime = System.currentTimeMillis();
                // 如果未检测到双击，则在300毫秒后执行单击操作
                handler.removeCallbacks(singleTapRunnable);
                handler.postDelayed(singleTapRunnable, 300); // 延迟时间可调整
            } else if (tapCount == 2 && System.currentTimeMillis() - lastTapTime < 300) {
                // 如果检测到双击，则切换全屏
                if (!isLandEnterShowLive){
                    toggleFullScreen();
                    tapCount = 0;

                    // 双击后短时间内屏蔽单击事件
                    doubleTapEnabled = false;
                    // 1秒后恢复
                    handler.removeCallbacks(enableDoubleTapRunnable);
                    handler.postDelayed(enableDoubleTapRunnable, 1000);
                }

            }
        }
    }

    /**
     * 记录双指按下时的位置
     */
    private void recordPinchStart(MotionEvent event) {
        pinchRawX = event.getRawX();
        pinchRawY = event.getRawY();
    }

    /**
     * 结束缩放状态并隐藏缩放比例
     */
    private void clearScaling() {
        isScaling = false;
        hideScaleTips();
    }

    private boolean isZoomed() {
        return scale > MIN_SCALE;
    }

    /**
     * 双指缩放, 计算并发送新的缩放比例
     */
    private void handleTwoFingerScale(MotionEvent event) {
        // Pinch zoom works only on Android N and later and while live.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isLive) {
            float distanceX = event.getX(0) - event.getX(1);
            float distanceY = event.getY(0) - event.getY(1);
            float distance = (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
            // Skipping zero distances means lastPinchDistance, once set, never becomes a zero
            // divisor.
            if (distance != 0) {
                isScaling = true;
                // 前两次移动只记录间距
                if (lastPinchDistance != 0 && pinchMoveCount >= 2) {
                    // For example, with a distance of 220 after 200, the ratio is 1.1 and a scale
                    // of 1.2 becomes 1.32 before clamping.
                    float ratio = distance / lastPinchDistance;
                    scale *= ratio;
                    scale = Math.max(MIN_SCALE, Math.min(scale, MAX_SCALE));
                    adjustScale(ratio >= 1);
                    // Values up to 1.02 snap to exactly 1.0, so isZoomed turns false near the
                    // minimum; for example, 1.015 becomes 1.0.
                    if (scale <= 1.02) {
                        scale = MIN_SCALE;
                    }
                    showScaleTips();
                    // Unchanged scales are not posted again, which avoids duplicate scale info on
                    // the bus.
                    if (scale != reportedScale) {
                        TouchInfo info = new TouchInfo(scale);
                        info.rawX = pinchRawX;
                        info.rawY = pinchRawY;
                        info.distanceX = distanceX;
                        info.distanceY = distanceY;
                        NiMoMessageBus.getInstance().with("messagebus_living_land_scale_info").post(info);
                    }
                    reportedScale = scale;
                }
                pinchMoveCount++;
                lastPinchDistance = distance;
            }
        }
    }

    /**
     * 显示缩放百分比
     */
    private void showScaleTips() {
        if (tvLiveScaleTips != null) {
            // The cast truncates, so a scale of 1.329 shows as 132%.
            scalePercent = (int) (scale * 100);
            String text = scalePercent + "%";
            tvLiveScaleTips.setVisibility(View.VISIBLE);
            tvLiveScaleTips.setText(text);
        }
    }

    private float getPinchDistance(MotionEvent event) {
        // A single pointer gives a distance of 0; otherwise this is the distance between the first
        // two pointers in view coordinates.
        if (event.getPointerCount() == 1) {
            return 0;
        }
        final float x = event.getX(0) - event.getX(1);
        final float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    private void handleSingleFingerMove(MotionEvent event) {
        currentRawX = event.getRawX();
        currentRawY = event.getRawY();
        if (!isDragging) {
            // Once set, dragging latches, so moving back inside the slop does not turn the gesture
            // into a tap.
            isDragging = !isTouchInSlop();
        }

        if (isDragging) {
            // The offset runs from the previous point, for example from 300 to 290 gives 10, while
            // the direction comes from the total since down.
            float offsetX = lastMoveRawX - currentRawX;
            float offsetY = lastMoveRawY - currentRawY;
            sendTouchInfo(offsetX, offsetY, getSwipeDirection((int) (downRawX - currentRawX), (int) (downRawY - currentRawY)));
        }
        lastMoveRawX = currentRawX;
        lastMoveRawY = currentRawY;
    }

    private void sendTouchInfo(float offsetX, float offsetY, int swipeDirection) {
        TouchInfo params = new TouchInfo(offsetX, offsetY);
        params.scaleRatio = scale;
        params.isZoom = isZoomed();
        params.moveDirection = swipeDirection;
        NiMoMessageBus.getInstance().with("messagebus_living_touch_info").post(params);
    }

    private void sendSwipeDirection(float distanceX, float distanceY) {
        int swipeDirection = getSwipeDirection(distanceX, distanceY);
        // While zoomed, horizontal swipes (1 or 2) are dropped and only vertical ones are posted.
        if (isZoomed()) {
            // 放大时不处理水平滑动
            if (swipeDirection == 1 || swipeDirection == 2) {
                return;
            }
        }
        LogUtil.log(TAG, "swipeDirection=" + swipeDirection + ",2distanceX=" + distanceX + ",2distanceY=" + distanceY);
        NiMoMessageBus.getInstance().with("messagebus_living_touch_direction").post(swipeDirection);
    }

    /**
     * @return 1/2 水平方向, 3/4 垂直方向, 0 无方向
     */
    private int getSwipeDirection(float distanceX, float distanceY) {
        float absDistanceX = Math.abs(distanceX);
        float absDistanceY = Math.abs(distanceY);
        // 水平方向偏移量不小于垂直方向且超过临界值 则判定为水平滑动
        boolean isHorizontal = absDistanceX >= absDistanceY && absDistanceX > touchSlop;
        if (distanceX > 0 && isHorizontal) {
            if (isRtl) {
                return 2;
            } else {
                return 1;
            }
        } else if (distanceX < 0 && isHorizontal) {
            if (isRtl) {
                return 1;
            } else {
                return 2;
            }
        } else if (distanceY > 0 && !isHorizontal) {
            return 3;
        } else if (distanceY < 0 && !isHorizontal) {
            return 4;
        }
        return 0;
    }

    /**
     * 是否可以处理滑动操作
     *
     * @return true 可以处理滑动操作
     */
    private boolean canHandleSwipe() {
        // A locked screen or a non-landscape orientation disables swipes, pinches and drags for
        // the whole gesture.
        return !LivingRoomManager.getInstance().isScreenLocked() && isLandscape;

    }


    /**
     * 交给GestureDetector处理单击、双击事件
     */
    private boolean dispatchGestureEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }


    /**
     * Used only outside landscape, where onTouch passes events to the detector.
     */
    private class ClickGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            LogUtil.log(TAG, "onDoubleTap  was call");
            toggleFullScreen();
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // 双击按下时不触发长按
            gestureDetector.setIsLongpressEnabled(!(e.getAction() == MotionEvent.ACTION_DOWN));
            return super.onDoubleTapEvent(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            LogUtil.log(TAG, "onSingleTapConfirmed ");
            sendSingleTapEvent();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }

        /**
         * Returning true on down keeps the detector receiving the rest of the gesture.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }
    }

    private void sendSingleTapEvent() {
        EventBusManager.post(new SingleTapEvent(1000, false));
    }


    // 切换全屏, 进入全屏时打点
    private void toggleFullScreen() {

        FullScreenBean bean = new FullScreenBean();
        if (isFullScreen()) {
            bean.setEnableRotate(true);
            bean.setFullScreen(false);
        } else {
            bean.setEnableRotate(false);
            bean.setFullScreen(true);
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "double_click");
            DataTrackerManager.getInstance().trackEvent("full_live_enter", map);
        }
        EventBusManager.post(new FullScreenEvent(1001, bean));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending tap, double-tap and hide-tips runnable so none of them runs after
        // the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 隐藏缩放比例的任务
     */
    private final Runnable hideScaleTipsRunnable = () -> clearScaling();

}
