/*
 * A share button icon that, once started, cycles through five platform icons with a
 * shrink-and-grow animation, then settles back on the first icon. startCarousel shows the current
 * icon and posts carouselRunnable on the handler. Each run shrinks the view, shows the next icon,
 * grows it back, and posts itself again until showIcon runs past the last index and sets
 * carouselEnded. A ShareRemindEvent received while attached, or a direct resetToDefault call,
 * stops the cycle and shows the style's default share icon. Both the normal end and the reset
 * record the share guide as shown, and resetState clears the flags so a new cycle can begin.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.event.ShareRemindEvent;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareImageView extends AppCompatImageView{
    public static final int TYPE_ROOM = 1;
    public static final int TYPE_LIVING = 2;
    public static final int TYPE_VIDEO = 11;
    public static final int TYPE_VIDEO_NEXT = 12;
    private static final String TAG = "ShareImageView";
    private int animDuration = 100;
    private int intervalDelay = 2000;
    /**
     * shareStyle picks both the icon set (TYPE_LIVING uses liveIconResIds) and the default icon.
     * carouselIndex is the index of the next icon to show.
     */
    private int carouselIndex, shareStyle = 1;
    private Handler handler;
    /**
     * carouselEnded stops further runs. hasReset makes showIcon show the default icon and blocks
     * startCarousel until resetState is called.
     */
    private boolean carouselEnded = false,hasReset;
    private int[] iconResIds = {
            R.drawable.ic_facebook_share, R.drawable.ic_whatsapp_share,
            R.drawable.ic_discord_share, R.drawable.ic_instagram_share, R.drawable.ic_messenger_share
    };

    private int[] liveIconResIds = {
            R.drawable.live_show_share_facebook, R.drawable.live_show_share_whatapp,
            R.drawable.live_show_share_discord, R.drawable.live_show_share_instagram, R.drawable.live_show_share_messenger
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering on attach and unregistering on detach limit event delivery to views that are
        // in a window.
        EventBusManager.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareRemind(ShareRemindEvent event) {
        if (event != null) {
            resetToDefault();
        }
    }

    public ShareImageView(Context context) {
        this(context, null);
    }

    public ShareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHandler();
    }

    private void showIcon(int index) {
        // After a reset, a step still in flight shows the default icon instead of continuing the
        // cycle.
        if (hasReset) {
            setImageResource(getDefaultShareIconResId());
            return;
        }
        int[] img = shareStyle == TYPE_LIVING ? liveIconResIds : iconResIds;
        // Indices 0 to 4 show their icon. Index 5 ends the cycle, records the guide, and returns
        // to the first icon.
        if (index < img.length) {
            setImageResource(img[index % img.length]);
        } else {
            carouselEnded = true;
            markShareGuideShown();
            setImageResource(img[0]);
        }
    }

    public void stopCarousel() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void startCarousel(int style) {
        this.shareStyle = style;
        LogUtil.debug(TAG, "startCarouse hasReset:" + hasReset + "isEnd:" + carouselEnded);
        // Each call shows carouselIndex and advances it, so calling again continues the cycle
        // rather than restarting it. Pending posts are removed before the new one is posted.
        if (!hasReset && !carouselEnded) {
            showIcon(carouselIndex++);

            if (handler != null) {
                handler.removeCallbacksAndMessages(null);

                handler.postDelayed(carouselRunnable, intervalDelay);
            }
        }
    }

    private Runnable carouselRunnable = new Runnable() {
        @Override
        public void run() {
            if (carouselEnded) {
                return;
            }

            // The shrink pivots at the bottom centre. fillAfter keeps the view collapsed until the
            // grow animation replaces it.
            ScaleAnimation out = new ScaleAnimation(1, 0, 1, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
            out.setDuration(animDuration);
            out.setFillAfter(true);
            out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showIcon(carouselIndex++);

                    // The grow pivots at the bottom-right corner.
                    ScaleAnimation in = new ScaleAnimation(0, 1, 0, 1,
                            Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 1);
                    in.setDuration(animDuration);
                    in.setFillAfter(true);
                    in.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                            // The next step is posted only after the grow finishes. Icon changes
                            // are therefore spaced by the 100 ms grow, the 2000 ms delay and the
                            // 100 ms shrink, 2200 ms in all.
                            if (!carouselEnded) {
                                handler.postDelayed(carouselRunnable, intervalDelay);
                            } else {
                                handler.removeCallbacksAndMessages(null);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    startAnimation(in);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            startAnimation(out);
        }
    };

    private void initHandler() {
        // new Handler() binds to the looper of the thread that constructs the view, so carousel
        // steps run on that thread.
        handler = new Handler();
        resetState();
    }

    /**
     * reset state to prepare for another carousel.
     */
    public void resetState() {
        // Leaves the icon and the handler's queue as they are; only the flags and any running view
        // animation are cleared.
        carouselIndex = 0;
        carouselEnded = false;
        hasReset = false;
        clearAnimation();
    }

    public void resetToDefault() {
        carouselIndex = 0;
        // Setting both flags makes any step still in flight show the default icon and then end the
        // cycle.
        carouselEnded = true;
        hasReset = true;
        stopCarousel();
        setImageResource(getDefaultShareIconResId());
        markShareGuideShown();
    }

    private int getDefaultShareIconResId() {
        int resId;
        // Unknown styles fall back to the room icon.
        switch (shareStyle) {
            case TYPE_VIDEO_NEXT:
                resId = R.drawable.ic_video_share_next;
                break;
            case TYPE_VIDEO:
                resId = R.drawable.ic_video_share_white;
                break;
            case TYPE_LIVING:
                resId = R.drawable.living_title_share_normal;
                break;
            case TYPE_ROOM:
            default:
                resId = R.drawable.room_ic_share_normal;
                break;
        }
        return resId;
    }

    public void markShareGuideShown() {
        // Only styles below TYPE_VIDEO, such as TYPE_ROOM and TYPE_LIVING, save the remind state
        // and set the living room manager's discount-shown property to false. The video styles
        // record nothing.
        if (shareStyle < TYPE_VIDEO) {
            ShareRemindGuide.saveRemindState();
            LivingRoomManager.getInstance().getDiscountShownProperty().setPropertiesValue(false);
        }
    }
}
