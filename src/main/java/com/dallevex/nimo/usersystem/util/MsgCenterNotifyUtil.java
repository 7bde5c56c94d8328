/*
 * Shows a single message-center banner under the status bar of the resumed activity, but only when
 * that activity is the home or living-room screen. The singleton keeps the current activity,
 * banner view, drag direction and jump target in fields that showBanner fills and removeBanner
 * clears. Touches go through one shared GestureDetector: a tap opens the living room and a drag
 * moves the banner. On finger lift, or 5 s after it appears, autoHideRunnable either snaps a short
 * drag back and restarts the timer, or slides the banner out step by step and then detaches it.
 */
package com.dallevex.nimo.usersystem.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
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
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.account.bean.JumpLiveBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.manager.LifecycleManager;
import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.SystemUI;

/**
 * 消息中心通知横幅：显示在当前页面顶部，可滑动移除，点击进入直播间，超时后自动滑出
 */
public class MsgCenterNotifyUtil {
    /**
     * Pixel thresholds of 60dp sideways and 30dp vertically, computed once at class load from the
     * application context. A drag at or past either threshold makes the banner slide out.
     */
    private static final int HORIZONTAL_DISMISS_THRESHOLD = DensityUtil.dpToPx(NiMoApplication.getContext(), 60);
    private static final int VERTICAL_DISMISS_THRESHOLD = DensityUtil.dpToPx(NiMoApplication.getContext(), 30);

    /**
     * Slide-out moves 50px per tick with 20ms between ticks. For example, a 1080px-wide banner
     * leaving sideways from scrollX 0 needs 22 steps, since it keeps stepping while scrollX < 1080
     * and ends at 1100, so roughly 440ms.
     */
    private static final int SCROLL_STEP = 50;
    private static final int RECHECK_INTERVAL_MS = 20;
    private static final int AUTO_DISMISS_DELAY_MS = 5000;

    private static final int DIRECTION_RIGHT = 1;
    private static final int DIRECTION_LEFT = 2;
    private static final int DIRECTION_UP = 3;

    /**
     * 0 means no direction chosen yet. It is fixed by the first decisive scroll event of a gesture
     * and reset by onDown, a tap, a snap-back or removal.
     */
    private int direction = 0;
    private JumpLiveBean jumpLiveBean;

    private Activity activity;
    private View bannerView;
    private GestureDetector gestureDetector;

    private static MsgCenterNotifyUtil instance = new MsgCenterNotifyUtil();

    public static MsgCenterNotifyUtil getInstance() {
        return instance;
    }

    private MsgCenterNotifyUtil() {
    }

    /**
     * Shared by the timer, the slide-out loop and the touch listener, so removing it from the
     * loader cancels all of these pending paths at once.
     */
    private Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            // The page went away or the banner was already removed, so only cleanup is left.
            if (activity == null || activity.isFinishing() || bannerView == null) {
                removeBanner();
                return;
            }
            // Only a drag that stayed under both thresholds snaps back. With direction 0, as on a
            // plain timeout or a tap, the code falls through and slides the banner out upward.
            if (direction != 0 && Math.abs(bannerView.getScrollX()) < HORIZONTAL_DISMISS_THRESHOLD && Math.abs(bannerView.getScrollY()) < VERTICAL_DISMISS_THRESHOLD) {
                //滑动未超过阈值，复位并重新计时
                scheduleAutoHide();
                return;
            }
            //逐步滑出，滑出后移除横幅
            if (scrollBannerStep()) {
                // Reposts itself every 20ms until scrollBannerStep reports the banner fully off
                // its bounds.
                NiMoLoaderManager.getInstance().execute(autoHideRunnable, RECHECK_INTERVAL_MS);
            } else {
                removeBanner();
            }
        }
    };

    public void showBanner(JumpLiveBean jumpLiveBean, String anchorNickName, String notifyTitle, String anchorCover) {
        // Cancels any pending timer or slide-out first, so it cannot act on the banner that is
        // about to replace the old one.
        NiMoLoaderManager.getInstance().removeRunAsync(autoHideRunnable);
        // 移除之前的 banner
        removeBanner();
        activity = LifecycleManager.getInstance().getCurrentResumedActivity();
        // Matches on the activity's local class name, so only pages whose names contain these
        // strings get a banner. Any other page shows nothing.
        if (activity == null || (!activity.getLocalClassName().contains("HomeActivity") && !activity.getLocalClassName().contains("LivingRoomActivity"))) {
            return;
        }
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        if (rootView == null) {
            return;
        }
        this.jumpLiveBean = jumpLiveBean;
        // Order matters here: the views must be inflated before the touch listener is set on them
        // and before they are attached.
        bindBannerViews(rootView, anchorNickName, notifyTitle, anchorCover);
        setupGestureListener();
        attachBanner(rootView);
    }

    /**
     * Resets any partial drag back to the origin and waits the full 5 s again.
     */
    private void scheduleAutoHide() {
        bannerView.setScrollX(0);
        bannerView.setScrollY(0);
        direction = 0;
        NiMoLoaderManager.getInstance().execute(autoHideRunnable, AUTO_DISMISS_DELAY_MS);
    }

    /**
     * Advances one step in the current direction and returns false once the banner has moved a
     * full width or height. The final branch also covers direction 0, so an untouched banner
     * leaves upward.
     */
    private boolean scrollBannerStep() {
        if (direction == DIRECTION_RIGHT) {
            if (bannerView.getScrollX() < bannerView.getWidth()) {
                bannerView.scrollBy(SCROLL_STEP, 0);
                return true;
            }
        } else if (direction == DIRECTION_LEFT) {
            // Leftward exit uses negative scrollX, so its bound is the negated width.
            if (bannerView.getScrollX() > -bannerView.getWidth()) {
                bannerView.scrollBy(-SCROLL_STEP, 0);
                return true;
            }
        } else {
            if (bannerView.getScrollY() < bannerView.getHeight()) {
                bannerView.scrollBy(0, SCROLL_STEP);
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when no banner is shown, which makes repeated calls from showBanner and the
     * runnable harmless.
     */
    private void removeBanner() {
        if (activity == null || bannerView == null) {
            return;
        }
        LogUtil.info("MsgCenterNotifyUtil", "removeBanner direction: " + direction);
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        if (rootView != null) {
            rootView.removeView(bannerView);
        }
        //清除记录
        activity = null;
        bannerView = null;
        direction = 0;
    }

    private void bindBannerViews(ViewGroup rootView, String nickName, String notifyTitle, String anchorCover) {
        // Inflated with attachToRoot false, so attachBanner can add it later with its own
        // top-gravity layout params.
        bannerView = LayoutInflater.from(activity).inflate(R.layout.msg_center_banner, rootView, false);
        ImageView img = bannerView.findViewById(R.id.banner_icon);
        TextView userName = bannerView.findViewById(R.id.banner_title);
        TextView notifyText = bannerView.findViewById(R.id.banner_desc);
        userName.setText(nickName);
        notifyText.setText(notifyTitle);
        ImageLoadManager.getInstance().with(NiMoApplication.getContext()).asCircle().imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance()).placeHolder(R.drawable.place_holder_list).url(anchorCover).into(img);
    }

    private void setupGestureListener() {
        // Created once and reused for every banner. Its callbacks always read the current fields,
        // never the values from when it was built.
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(NiMoApplication.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // Holding a finger on the banner stops the countdown. ACTION_UP in the touch
                    // listener then decides what happens next.
                    NiMoLoaderManager.getInstance().removeRunAsync(autoHideRunnable);
                    direction = 0;
                    return false;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    direction = 0;
                    if (jumpLiveBean != null && activity != null) {
                        Intent livingIntent = new Intent();
                        // The living-room screen is addressed by class name string, with room,
                        // anchor and template taken from the stored JumpLiveBean.
                        livingIntent.setComponent(new ComponentName(activity, "com.dallevex.nimo.living_room.ui.LivingRoomActivity"));
                        livingIntent.putExtra("roomId", jumpLiveBean.getRoom_id());
                        livingIntent.putExtra("anchorId", jumpLiveBean.getAnchor_id());
                        livingIntent.putExtra("templateType", jumpLiveBean.getTemplate_type());
                        livingIntent.putExtra("from", "manager_notify");
                        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(activity, livingIntent);
                    }
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    if (bannerView != null) {
                        if (direction == 0) {
                            // GestureDetector reports distance as previous minus current position.
                            // So a positive distanceX yields DIRECTION_RIGHT, which raises
                            // scrollX, the same sign the slide-out step keeps using.
                            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                                if (distanceX > 0) {
                                    direction = DIRECTION_RIGHT;
                                } else {
                                    direction = DIRECTION_LEFT;
                                }
                            } else if (Math.abs(distanceY) > Math.abs(distanceX)) {
                                // Only an upward pull picks a vertical direction. A downward pull
                                // or equal magnitudes leave direction at 0, and the next scroll
                                // event tries again.
                                if (distanceY > 0) {
                                    direction = DIRECTION_UP;
                                }
                            }
                        }
                        int x = (int) distanceX;
                        int y = (int) distanceY;
                        if (direction == DIRECTION_RIGHT || direction == DIRECTION_LEFT) {
                            bannerView.scrollBy(x, 0);
                        } else if (direction == DIRECTION_UP) {
                            // Keeps scrollY above 0, so the banner cannot be pulled down below
                            // where it started.
                            if (bannerView.getScrollY() + y > 0) {
                                bannerView.scrollBy(0, y);
                            }
                        }
                    }
                    return false;
                }
            });
        }
        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Feeding the detector first lets onSingleTapUp fire before the ACTION_UP handling
                // below.
                gestureDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Runs the decision immediately on lift: a drag under the thresholds snaps
                    // back, while a larger drag or a tap slides the banner out.
                    autoHideRunnable.run();
                }
                // Consumes every touch, so events do not pass through the banner to the page
                // beneath.
                return true;
            }
        });
    }

    private void attachBanner(ViewGroup rootView) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        // Places the banner just below the status bar inside the content root.
        params.topMargin = SystemUI.getStatusBarHeight();
        rootView.addView(bannerView, params);
        // Slides in from 120dp above (four times the vertical threshold, in pixels) to its resting
        // place over 250ms.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(bannerView, View.TRANSLATION_Y, -VERTICAL_DISMISS_THRESHOLD * 4, 0);
        translateAnim.setDuration(250);
        translateAnim.start();
        // Starts the 5 s countdown only once the banner is attached.
        NiMoLoaderManager.getInstance().execute(autoHideRunnable, AUTO_DISMISS_DELAY_MS);
    }

}
