/*
 * Floating chest widget for a live room that shows a lamp image, a countdown label and a chest
 * count, with its look taken from a LivingTreasureBean and the login state. setup must run once
 * before the other view methods: it inflates the child layout, finds the child views, picks the
 * container background from the full-screen flag and layout type, and ends by calling
 * refreshChestState. refreshChestState reads the bean given through setLivingTreasureBean and
 * chooses the image and which labels show. While attached to a window the view is registered on
 * the event bus, and onCountDown drives the countdown only for logged-out users.
 * showSpecialBoxTips shows a one-time tip that hides itself after three seconds.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.CountDownTimeEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.StorkeTextView;
import com.dallevex.nimo.living_room.ui.widget.floating.TreasureAnimatorCollections;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.bean.LivingTreasureBean;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TreasureChestLayout extends FrameLayout {
    private static final String TAG = "TreasureChestLayout";

    private ImageView chestImage;
    private StorkeTextView countdownText;
    private TextView countText;
    private FrameLayout tipsLayout;
    private Animator animator;
    private View rootView;

    /**
     * Starts as an empty bean from initAttributes, so refreshChestState has a bean to read before
     * setLivingTreasureBean supplies the real one.
     */
    private LivingTreasureBean treasureBean;
    /**
     * Stored by setup; values 2 and 3 keep the countdown hidden in refreshChestState and, together
     * with isFullScreen, choose the container background.
     */
    private int layoutType;
    private boolean isFullScreen;

    /**
     * Pixel sizes read from XML attributes; both stay 0 when not given, and setup then keeps the
     * inflated image size.
     */
    private int chestHeight;
    private int chestWidth;

    /**
     * Built from code there are no attributes, so only a fresh bean is created and the chest keeps
     * its layout-defined size.
     */
    public TreasureChestLayout(@NonNull Context context) {
        super(context);
        initAttributes(null);
    }

    public TreasureChestLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public TreasureChestLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TreasureChestLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Writes to views found in setup, so setup must have run first; the _s drawables are the
     * special-box variants throughout, and special boxes also get their own stroke colour.
     */
    public void refreshChestState() {
        if (UserMgr.getInstance().isLogin()) {
            if (treasureBean.hasSpecialBox) {
                countdownText.setStroke("#ffda2121", "#ffda2121", "#FFFFFFFF", 2.0f, 5);
            } else {
                countdownText.setStroke("#ffcc7600", "#ffcc7600", "#FFFFFFFF", 2.0f, 5);
            }
            if (treasureBean.isAllChestOpened()) {
                //点亮的宝箱全部打开了
                if (treasureBean.hasSpecialBox) {
                    chestImage.setBackgroundResource(R.drawable.palace_lamp_s);
                } else {
                    chestImage.setBackgroundResource(R.drawable.palace_lamp);
                }
                countdownText.setVisibility(INVISIBLE);
                countText.setVisibility(INVISIBLE);
            } else {
                if (treasureBean.isAllTaskCompleted()) {
                    //只有任务完成了，倒计时才消失，才露出宝箱数量
                    if (treasureBean.hasSpecialBox) {
                        chestImage.setBackgroundResource(R.drawable.night_lamp_s);
                    } else {
                        chestImage.setBackgroundResource(R.drawable.night_lamp);
                    }
                    countdownText.setVisibility(INVISIBLE);
                    countText.setVisibility(treasureBean.chestCount > 0 ? VISIBLE : INVISIBLE);
                    countText.setText(String.valueOf(treasureBean.chestCount));
                    // Returning here skips the general not-all-completed branch below, so the
                    // countdown stays hidden once every task is done.
                    return;
                }
                if (treasureBean.hasSpecialBox) {
                    chestImage.setBackgroundResource(R.drawable.night_lamp_s);
                } else {
                    chestImage.setBackgroundResource(R.drawable.night_lamp);
                }
                countText.setVisibility(treasureBean.chestCount > 0 ? VISIBLE : INVISIBLE);
                // The countdown shows only when no chest is waiting and the layout type is neither
                // 2 nor 3; for example chestCount 0 with layoutType 1 shows it, while chestCount 2
                // hides it and shows "2" in the count label.
                countdownText.setVisibility(treasureBean.chestCount > 0 ||
                        layoutType == 2 ||
                        layoutType == 3 ? INVISIBLE : VISIBLE);
                countText.setText(String.valueOf(treasureBean.chestCount));
            }
        } else {
            // Logged-out viewers always start with the countdown hidden here; onCountDown shows it
            // again when timer events arrive.
            if (treasureBean.hasSpecialBox) {
                chestImage.setBackgroundResource(R.drawable.night_lamp_s);
                countdownText.setStroke("#ffda2121", "#ffda2121", "#FFFFFFFF", 2.0f, 5);
            } else {
                chestImage.setBackgroundResource(R.drawable.night_lamp);
                countdownText.setStroke("#ffcc7600", "#ffcc7600", "#FFFFFFFF", 2.0f, 5);
            }
            countText.setVisibility(treasureBean.chestCount > 0 ? VISIBLE : INVISIBLE);
            countText.setText(String.valueOf(treasureBean.chestCount));
            countdownText.setVisibility(INVISIBLE);
        }
    }

    /**
     * Null or empty strings are ignored and leave text and visibility as they were; any other
     * value forces the countdown visible, even where refreshChestState hid it.
     */
    public void setTimeCountdown(String countdown) {
        if (!TextUtils.isEmpty(countdown)) {
            countdownText.setVisibility(VISIBLE);
            countdownText.setText(countdown);
        }
    }

    public void initAttributes(AttributeSet attrs) {
        // Each call replaces the bean, so calling this public method after setLivingTreasureBean
        // drops the supplied bean.
        treasureBean = new LivingTreasureBean();
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.TreasureChestLayout);
            // attribute indexes: 0 = chest height, 1 = chest width
            chestHeight = typedArray.getDimensionPixelSize(0, 0);
            chestWidth = typedArray.getDimensionPixelSize(1, 0);
            // The typed array must not be read after it is recycled, so both sizes are copied out
            // first.
            typedArray.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached, paired with unregister in onDetachedFromWindow,
        // so timer events stop reaching a detached view.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    /**
     * Only stores the bean; call refreshChestState afterwards to update the views.
     */
    public void setLivingTreasureBean(LivingTreasureBean treasureBean) {
        this.treasureBean = treasureBean;
    }

    public void hideCountdown() {
        // GONE removes the label from layout, unlike the INVISIBLE used elsewhere, which keeps its
        // space.
        countdownText.setVisibility(GONE);
    }

    public void showSpecialBoxTips(boolean isAdd, long userId) {
        // Once the flag is stored, every later call returns at once; calls with isAdd false do
        // nothing and leave the flag unset, so the tip can still appear later.
        if (SharedPreferenceManager.readValue("living_preference", "special_box_tips_shown", false)) {
            return;
        }
        if (isAdd) {
            SharedPreferenceManager.writeValue("living_preference", "special_box_tips_shown", true);
            // The hide is posted before the tip is made visible, so the tip goes GONE three
            // seconds (3 * 1000 ms) after this call.
            tipsLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tipsLayout.setVisibility(GONE);
                }
            }, 3 * 1000);
            TextView tipsText = tipsLayout.findViewById(R.id.tips_text);
            // The format string receives the special item name from the current bean, so
            // setLivingTreasureBean should come first.
            tipsText.setText(String.format(ResourceUtils.getString(R.string.livings_have_special_light_bulb), treasureBean.mSpecialBoxItemName));
            trackSpecialCoinShow(userId);
            tipsLayout.setVisibility(VISIBLE);
        }
    }

    private void trackSpecialCoinShow(long uid) {
        HashMap<String, String> map = new HashMap<>();
        // The viewer id is sent as a string under the "from" key.
        map.put("from", String.valueOf(uid));
        DataTrackerManager.getInstance().trackEvent("live_specialcoin_show", map);
    }

    public void setup(boolean isFullScreen, int layoutType) {
        this.isFullScreen = isFullScreen;
        this.layoutType = layoutType;
        // Inflation appends the layout's children to this view, so each call adds another copy;
        // setup should run only once.
        inflate(getContext(), R.layout.treasure_chest_layout, this);
        rootView = findViewById(R.id.chest_root);
        chestImage = findViewById(R.id.chest);
        View chestLayout = findViewById(R.id.llt_chest);
        // Full-screen mode and layout type 2 both use the full background, type 3 uses the pk
        // background, and any other type the plain square one.
        if (!this.isFullScreen) {
            if (this.layoutType != 2) {
                if (this.layoutType == 3) {
                    chestLayout.setBackgroundResource(R.drawable.bg_square_chest_pk_layout);
                } else {
                   chestLayout.setBackgroundResource(R.drawable.bg_square_chest_layout);
                }
            } else {
                chestLayout.setBackgroundResource(R.drawable.bg_square_chest_full_layout);
            }
        } else {
            chestLayout.setBackgroundResource(R.drawable.bg_square_chest_full_layout);
        }
        countdownText = findViewById(R.id.tv_chest_cd_time);
        // This starting stroke is replaced by refreshChestState at the end of setup.
        countdownText.setStroke("#ff6f00ed","#ff6f00ed","#FFFFFFFF",2.0f,5);
        countText = findViewById(R.id.count);
        tipsLayout = findViewById(R.id.llt_tips);
        // The floating animator is only built for the chest image here, not started.
        animator = TreasureAnimatorCollections.createFloatingAnimator(chestImage);
        chestImage.setBackgroundResource(R.drawable.night_lamp);
        chestImage.setVisibility(VISIBLE);
        // Only the height decides whether both XML sizes are applied; a set height with no width
        // gives a width of 0.
        if (chestHeight > 0) {
            ViewGroup.LayoutParams layoutParams = chestImage.getLayoutParams();
            layoutParams.width = chestWidth;
            layoutParams.height = chestHeight;
        }
        refreshChestState();
    }

    public View getRoot() {
        return rootView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDown(CountDownTimeEvent msg) {
        // The remaining time is treated as milliseconds and divided by 1000 before formatting, so
        // 65000 is shown as 65 seconds.
        long countdownTime = msg.getRemainingTime();
        // Logged-in users get their countdown through refreshChestState and setTimeCountdown, so
        // the event is ignored for them; a negative time hides the label.
        if (!UserMgr.getInstance().isLogin()) {
            if (countdownTime >= 0) {
                countdownText.setVisibility(View.VISIBLE);
                countdownText.setText(TimeUtils.formatDuration(countdownTime / 1000));
            } else {
                countdownText.setVisibility(INVISIBLE);
            }
        }
    }
}
