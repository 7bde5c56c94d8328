/*
 * Shows a floating gift-box badge made of an icon, a count badge, a text view that holds either a
 * countdown or a description, and a loading bar. The view fields are set only by inflateDefault,
 * so it must run before any method that touches them. setBoxInfo chooses the icon and the count.
 * setCountDownText switches the text by login state and orientation. startProgress fills the bar
 * through a Timer whose ticks are posted to the main thread. The landscape and enabled flags set
 * by updateBackground pick the background, and landscape also decides where text goes; boxNum
 * links setBoxNum to showContent.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.StorkeTextView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

import java.util.Timer;
import java.util.TimerTask;

public class BoxGiftLayout extends BaseFloatingLayout {
    /**
     * These are the box types setBoxInfo accepts; any other value makes it do nothing.
     */
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_SPECIAL = 3;

    protected NiMoAnimationView boxIcon;
    protected StorkeTextView countDownView;
    protected TextView countNum;
    protected TextRoundCornerProgressBar loadingBar;
    /**
     * startProgress replaces this with a fresh Timer each time, because a cancelled Timer cannot
     * schedule again. It is cancelled by stopProgress and by the tick that reaches 100.
     */
    private Timer progressTimer;
    /**
     * This is bound to the main looper so Timer ticks can hand progress updates to the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds the last count given to setBoxNum; showContent uses it to decide whether the badge
     * comes back.
     */
    protected int boxNum;


    public BoxGiftLayout(@NonNull Context context) {
        super(context);
    }

    public BoxGiftLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BoxGiftLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.box_gift_floating_view;
    }

    @Override
    protected int getLandLayoutId() {
        return 0;
    }

    @Override
    public void inflateDefault() {
        // super runs first because it sets contentView, which the lookups below search.
        super.inflateDefault();
        boxIcon = contentView.findViewById(R.id.tv_box_icon);
        countDownView = contentView.findViewById(R.id.tv_count_down);
        countNum = contentView.findViewById(R.id.count_num);
        loadingBar = contentView.findViewById(R.id.view_loading);
    }

    /**
     * The pip flag is kept in enabled. Either it or landscape selects the gift-box background;
     * otherwise the normal top background is used. The stroke is reapplied on every call.
     */
    public void updateBackground(boolean pip, boolean land) {
        this.enabled = pip;
        this.landscape = land;
        styleCountDown();
        if (this.landscape || this.enabled) {
            setBackgroundResource(R.drawable.ic_floating_gift_box_bg);
        } else {
            setBackgroundResource(R.drawable.ic_floating_normal_top_bg);
        }
    }

    protected void styleCountDown() {
        countDownView.setStroke("#ff6e4a3e", "#ff6e4a3e", "#FFFFFFFF", 2, 5);
    }

    public void setBoxInfo(int boxType, int num, String url) {
        if (boxType == TYPE_NORMAL) {
            int defaultIcon;
            // Each type has one icon resource for more than one box and another for one or fewer.
            if (num > 1) {
                defaultIcon = 2131232820;
            } else {
                defaultIcon = 2131232822;
            }

            // With a url, the remote image loads into boxIcon and the resource serves as the
            // placeholder; an empty or null url sets the resource directly.
            if (!TextUtils.isEmpty(url)) {
                ImageLoadManager.getInstance().with(getContext())
                        .placeHolder(defaultIcon).url(url)
                        .into(boxIcon);
            } else {
                boxIcon.setImageResource(defaultIcon);
            }
            setBoxNum(num);
        } else if (boxType == TYPE_SPECIAL) {
            int defaultIcon;
            if (num > 1) {
                defaultIcon = 2131232821;
            } else {
                defaultIcon = 2131232823;
            }

            if (!TextUtils.isEmpty(url)) {
                ImageLoadManager.getInstance().with(getContext())
                        .placeHolder(defaultIcon).url(url)
                        .into(boxIcon);
            } else {
                boxIcon.setImageResource(defaultIcon);
            }

            setBoxNum(num);
            // Only the special type uses the countdown view here: in portrait it shows the
            // description at 10sp, and in landscape it is hidden.
            if (!landscape) {
                countDownView.setVisibility(VISIBLE);
                // Clearing max and min width undoes a fixed 3-em width left by setCountDownText,
                // so the longer description is not squeezed to that width.
                countDownView.setMaxWidth(Integer.MAX_VALUE);
                countDownView.setMinWidth(0);
                setDescriptionText(getDescription(), 10);
            } else {
                countDownView.setVisibility(INVISIBLE);
            }
        }
    }

    protected void setDescriptionText(String str, int fontSize) {
        countDownView.setText(str);
        countDownView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
    }

    /**
     * timeMillis must not be null, since the comparison unboxes it. A countdown shows only when
     * the value is positive and the user is logged in. Otherwise landscape hides the view and
     * portrait shows the description at 8sp; for example, 0 ms, or any value while logged out,
     * gives the description.
     */
    public void setCountDownText(Long timeMillis) {
        boolean countDown = timeMillis > 0;
        if (!UserMgr.getInstance().isLoggedIn()) {
            countDown = false;
        }

        if (landscape) {
            if (!countDown) {
                countDownView.setVisibility(INVISIBLE);
            } else {
                countDownView.setText(TimeUtils.formatMinutesSeconds(timeMillis));
                countDownView.setVisibility(VISIBLE);
            }

        } else {
            // Portrait always stops and hides the loading bar, whichever text follows.
            stopProgress();
            if (countDown) {
                // setEms fixes the width to 3 ems; the check skips it on ticks where that width is
                // already set.
                if (countDownView.getMaxEms() != 3) {
                    countDownView.setEms(3);
                }
                setDescriptionText(TimeUtils.formatMinutesSeconds(timeMillis), 9);
            } else {
                // This is the same width reset as in setBoxInfo, for the same reason.
                countDownView.setMaxWidth(Integer.MAX_VALUE);
                countDownView.setMinWidth(0);
                setDescriptionText(getDescription(), 8);
            }
            countDownView.setVisibility(VISIBLE);
        }
    }

    /**
     * boxNum is kept for showContent. Above 99 the badge shows "99+" at 6sp,
     * otherwise the number at 10sp. It is hidden for 1 or less.
     */
    protected void setBoxNum(int count) {
        this.boxNum = count;
        if (count > 99) {
            countNum.setText("99+");
            countNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6);
        } else {
            countNum.setText(String.valueOf(count));
            countNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        }
        if(count <= 1){
            countNum.setVisibility(INVISIBLE);
        }else{
            countNum.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the views without changing text or boxNum, so showContent can restore the countdown
     * and the badge.
     */
    public void hideContent() {
        countNum.setVisibility(INVISIBLE);
        countDownView.setVisibility(INVISIBLE);
        if (loadingBar != null) {
            loadingBar.setVisibility(INVISIBLE);
        }
    }

    /**
     * Does nothing when the layout has no loading bar. The bar restarts from 0 and gains 1 every
     * 10 ms from the first tick, so it reaches 100 after about 100 ticks, roughly one second.
     */
    public void startProgress() {
        if (loadingBar != null) {
            loadingBar.setProgress(0);
            loadingBar.setVisibility(View.VISIBLE);

            // Any old Timer is cancelled and a new one made, since a cancelled Timer cannot be
            // reused.
            if (progressTimer == null) {
                progressTimer = new Timer();
            } else {
                progressTimer.cancel();
                progressTimer = new Timer();
            }
            progressTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer thread. The view is only touched inside the
                    // Runnable posted to the main looper, which runs it whether or not the view is
                    // attached, so the bar reaches 100 and the timer ends.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The bar is read and written only on the main thread, so ticks on the
                            // Timer thread never touch it directly.
                            float targetProgress = loadingBar.getProgress();
                            if (targetProgress < 100) {
                                targetProgress += 1;
                            } else {
                                // At 100 the timer is cancelled and the value 100 is set once
                                // more.
                                progressTimer.cancel();
                            }
                            loadingBar.setProgress(targetProgress);
                        }
                    });

                }
            }, 0L, 10);

        }
    }

    /**
     * Hides with GONE rather than INVISIBLE, so the bar gives up its space. The Timer is cancelled
     * but the field keeps it; the next startProgress replaces it.
     */
    protected void stopProgress() {
        if (loadingBar != null && loadingBar.getVisibility() == View.VISIBLE) {
            loadingBar.setVisibility(View.GONE);
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }

    }


    /**
     * Follows setBoxNum's rule: the badge returns only for more than one box. The loading bar is
     * not shown again.
     */
    public void showContent() {
        countDownView.setVisibility(VISIBLE);
        if (boxNum > 1) {
            countNum.setVisibility(VISIBLE);
        }
    }

    /**
     * This is the countdown view's text whenever no countdown shows.
     */
    protected String getDescription() {
        return ResourceUtils.getString(R.string.dl_floatingball_receivereward);
    }

    public void reset() {
    }

    /**
     * This layout shows its description in the countdown view, so a visible description replaces
     * that view's text; any other visibility leaves the view to the countdown.
     */
    protected void showDescription(String description, int visibility) {
        if (visibility == VISIBLE) {
            setDescriptionText(description, 10);
        }
    }

    /**
     * Clears the countdown, for layouts that show a progress bar instead: its text goes and the
     * view hides.
     */
    protected void clearCountDown() {
        countDownView.setText("");
        countDownView.setVisibility(GONE);
    }

    /**
     * The bar of a progress condition (e.g. 3 of 10 gifts sent) of the layout.
     */
    protected android.widget.ProgressBar getConditionProgressBar() {
        // Looked up on each call; findViewById gives null when the inflated layout lacks that id.
        return contentView.findViewById(R.id.condition_progress_bar);
    }
}
