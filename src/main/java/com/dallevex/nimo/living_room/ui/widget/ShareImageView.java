/*
 * Cycles the share button through a fixed sequence of icons, with a shrink-then-grow animation
 * about every 2 s, picking one of two icon arrays by livingRoomType (1 or any other value).
 * startSwitching shows the first icon and schedules switchRunnable. Each run swaps to the next
 * icon and schedules itself again until the sequence runs out. At that point, or when a
 * ShareRemindEvent arrives over EventBus while the view is attached, the cycle stops and the
 * reminder state is saved. isStopped, isRemindShown and currentIndex are shared by the runnable,
 * the animation listeners and the public methods.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.ShareRemindEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 分享按钮自定义View
 */
public class ShareImageView extends AppCompatImageView {

    private static final String TAG = "ShareImageView";

    /**
     * Set once the icon sequence is exhausted or the reminder is finished, and checked at the
     * start and the end of each switch.
     */
    private boolean isStopped = false;
    private boolean isRemindShown;//闪烁动画最终停止状态的判断条件

    /**
     * Index of the next icon to show, advanced by a post-increment on every switch. It is reset
     * only by initState and finishShareRemind.
     */
    private int currentIndex;//切换的索引
    private final int animDuration = 100;//切换动画执行的时间
    private final int switchInterval = 2 * 1000;//切换时间间隔
    /**
     * Created in initState with the no-argument constructor, so it posts to the looper of the
     * thread that built the view.
     */
    private Handler handler;

    private int livingRoomType = 1; // 直播间类型

    //切换效果
    private int[] normalIconResIds = {
            2131232082,
            2131232627,
            2131232063,
            2131232331,
            2131232425
    };

    private int[] alternateIconResIds = {
            2131232803,
            2131232806,
            2131232802,
            2131232804,
            2131232805
    };

    /**
     * One switch: the icon shrinks to nothing toward its bottom centre over 100 ms, changes, and
     * grows back from its bottom-right corner over 100 ms. The next switch is queued 2 s after the
     * grow ends, so one cycle takes about 2.2 s.
     */
    private Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            if (isStopped)return;

            final ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0.0f, 1, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);

            scaleAnimation.setDuration(animDuration);
            scaleAnimation.setFillAfter(true);

            scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // showIcon can set isStopped when the sequence runs out, and the grow listener
                    // below checks that flag to decide whether to queue another switch.
                    showIcon(currentIndex++);
                    ScaleAnimation scaleAnimation1 = new ScaleAnimation(0, 1f,
                            0, 1f, Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 1);

                    scaleAnimation1.setDuration(animDuration);
                    scaleAnimation1.setFillAfter(true);
                    scaleAnimation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            LogUtil.d(TAG, "run: in");
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            if (!isStopped) {
                                handler.postDelayed(switchRunnable, switchInterval);
                            } else {
                                handler.removeCallbacksAndMessages(null);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    ShareImageView.this.startAnimation(scaleAnimation1);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            ShareImageView.this.startAnimation(scaleAnimation);
        }
    };

    public ShareImageView(Context context) {
        this(context, null);
    }

    public ShareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    public void setLivingRoomType(int livingRoomType) {
        this.livingRoomType = livingRoomType;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareRemind(ShareRemindEvent event) {
        if (event != null) {
            finishShareRemind();
        }
    }

    /**
     * With five icons, indices 0–4 show in order. Index 5 takes the else branch: it stops the
     * cycle, saves the reminder state and goes back to the first icon.
     */
    private void showIcon(int index) {
        // Once the reminder is finished, every call shows the default share icon, whatever the
        // index.
        if (isRemindShown) {
            setImageResource(getDefaultShareIconResId());
            return;
        }

        int[] iconResArr = livingRoomType == 1
                ? normalIconResIds : alternateIconResIds;

        if (index < iconResArr.length) {
            setImageResource(iconResArr[index % iconResArr.length]);
        } else {
            isStopped = true;
            updateShareRemindState();

            setImageResource(iconResArr[0]);
        }
    }

    public void stopSwitching() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Updates the room type even when switching is already over. Otherwise it shows the current
     * icon at once and replaces any pending switch with one due in 2 s, so calling it again
     * advances the index and restarts the timer.
     */
    public void startSwitching(int livingType) {
        this.livingRoomType = livingType;

        if (isRemindShown || isStopped) {
            return;
        }

        showIcon(currentIndex++);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(switchRunnable, switchInterval);
        }
    }

    /**
     * Called from every constructor, and public, so the cycle can be armed again from index 0.
     */
    public void initState() {
        handler = new Handler();

        currentIndex = 0;
        isStopped = false;
        isRemindShown = false;
    }

    /**
     * Stops the cycle for good: both flags are set, pending switches are cleared and the default
     * icon is shown, so later startSwitching calls return immediately.
     */
    public void finishShareRemind() {
        currentIndex = 0;
        isStopped = true;
        isRemindShown = true;

        stopSwitching();
        setImageResource(getDefaultShareIconResId());

        updateShareRemindState();
    }

    private int getDefaultShareIconResId() {
        return livingRoomType == 1 ?
                2131233257 : 2131232945;
    }

    /**
     * 更新记录数据
     */
    public void updateShareRemindState() {
        // Saves the reminder state through ShareRemindGuide and sets the living room manager's
        // discount-shown property to false. It runs both when the sequence ends and when the
        // reminder is finished.
        ShareRemindGuide.saveRemindState();
        LivingRoomManager.getInstance().getDiscountShownProperty().setPropertiesValue(false);
    }
}
