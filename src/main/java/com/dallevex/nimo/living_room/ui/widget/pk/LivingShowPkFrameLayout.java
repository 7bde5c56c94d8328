/*
 * Shows a two-sided PK score bar. updatePk takes each side's PKGift totals, writes the counts,
 * publishes the scores to LivingShowLinkManager and the event bus, and turns the left side's share
 * into a percentage. That percentage drives the emoji icon, the lead arrows and the width of the
 * left progress bar. Totals at or above fixed thresholds reveal up to three fire icons per side
 * and start that side's wave and speed-line animations. isFirstUpdate and lastPercent carry state
 * between calls, and reset and onDetachedFromWindow return every indicator to its starting state.
 */
package com.dallevex.nimo.living_room.ui.widget.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.manager.PkMessageManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.PKGift;

public class LivingShowPkFrameLayout extends FrameLayout {
    private final static String LOG_TAG = "LivingShowPkFrameLayout";

    /**
     * Thresholds are compared against the left side's share of the total, in percent from 0 to
     * 100, to pick the emoji in dealEmoji.
     */
    private final static double SMILE_THRESHOLD = 66;
    private final static double PROUD_THRESHOLD = 50;
    private final static double SAD_THRESHOLD = 33;

    /**
     * True until the first scored update after a reset. It lets updateProgressState pick an arrow
     * from the absolute share instead of comparing against lastPercent. lastPercent holds the
     * unclamped share from the previous call.
     */
    private boolean isFirstUpdate;
    private double lastPercent;

    private ProgressBar leftProgress;
    private ProgressBar rightProgress;
    private TextView leftCount;
    private TextView rightCount;

    private ImageView leftFire;
    private ImageView leftFire1;
    private ImageView leftFire2;
    private ImageView rightFire;
    private ImageView rightFire1;
    private ImageView rightFire2;

    /**
     * Per-side gift totals at or above these values show one, two or three fire icons, checked
     * from largest down.
     */
    private final static int SMALL_GIFT_VALUE = 10000;
    private final static int MEDIUM_GIFT_VALUE = 30000;
    private final static int LARGE_GIFT_VALUE = 100000;

    /**
     * Pixel width available to both progress bars together, recomputed from the screen width on
     * every reset.
     */
    private int barWidth;

    private LinearLayout leftContainer;
    private LinearLayout rightContainer;

    private ImageView pkStatusIcon;
    private ImageView pkLeftArrow;
    private NiMoAnimationView pkLeftWave;
    private NiMoAnimationView speedLineLeft;
    private NiMoAnimationView speedLineRight;
    private ImageView pkRightArrow;
    private NiMoAnimationView pkRightWave;

    // 左右进度条的宽度
    private int leftProgressWidth;
    private int rightProgressWidth;

    /**
     * Every constructor inflates and binds the child views. The other methods dereference those
     * fields without null checks.
     */
    public LivingShowPkFrameLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public LivingShowPkFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LivingShowPkFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout.
        View rootView = inflate(context, R.layout.show_pk_layout, this);
        leftProgress = rootView.findViewById(R.id.left_progress);
        rightProgress = rootView.findViewById(R.id.right_progress);
        leftCount = rootView.findViewById(R.id.left_count);
        rightCount = rootView.findViewById(R.id.right_count);

        leftFire = rootView.findViewById(R.id.left_fire);
        leftFire1 = rootView.findViewById(R.id.left_fire_1);
        leftFire2 = rootView.findViewById(R.id.left_fire_2);
        rightFire = rootView.findViewById(R.id.right_fire);
        rightFire1 = rootView.findViewById(R.id.right_fire_1);
        rightFire2 = rootView.findViewById(R.id.right_fire_2);

        pkStatusIcon = rootView.findViewById(R.id.pk_status_icon);
        pkLeftArrow = rootView.findViewById(R.id.pk_left_arrow);
        pkLeftWave = rootView.findViewById(R.id.pk_left_wave);
        speedLineLeft = rootView.findViewById(R.id.speed_line_left);
        speedLineRight = rootView.findViewById(R.id.speed_line_right);
        pkRightArrow = rootView.findViewById(R.id.pk_right_arrow);
        pkRightWave = rootView.findViewById(R.id.pk_right_wave);

        leftContainer = rootView.findViewById(R.id.left_container);
        rightContainer = rootView.findViewById(R.id.right_container);

        // Puts all indicators into the neutral state right after binding, so the first updatePk
        // starts from zero counts and hidden fires.
        reset();
    }

    /**
     * Clears the scores, fires, waves, speed lines and arrows, and stops any running animations.
     * isFirstUpdate and lastPercent are rewound so the next update is treated as the first.
     */
    public void reset() {
        LogUtil.d(LOG_TAG,"INIT");
        isFirstUpdate = true;
        lastPercent = 0;

        leftCount.setText("0");
        rightCount.setText("0");

        // Screen width minus 8 + 8 + 2 dp. At density 1 on a 1080 px screen this gives 1062 px.
        barWidth = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 8) - DensityUtil.dip2px(getContext(), 8) - DensityUtil.dip2px(getContext(), 2);

        leftFire.setVisibility(GONE);
        leftFire1.setVisibility(GONE);
        leftFire2.setVisibility(GONE);
        rightFire.setVisibility(GONE);
        rightFire1.setVisibility(GONE);
        rightFire2.setVisibility(GONE);

        speedLineLeft.setVisibility(GONE);
        speedLineRight.setVisibility(GONE);
        if(speedLineLeft.isAnimating()){
            speedLineLeft.cancelAnimation();
        }
        if(speedLineRight.isAnimating()){
            speedLineRight.cancelAnimation();
        }

        pkStatusIcon.setVisibility(INVISIBLE);
        pkLeftArrow.setVisibility(GONE);
        pkLeftWave.setVisibility(GONE);
        pkRightArrow.setVisibility(GONE);
        pkRightWave.setVisibility(GONE);
        if(pkLeftWave.isAnimating()){
            pkLeftWave.cancelAnimation();
        }
        if(pkRightWave.isAnimating()){
            pkRightWave.cancelAnimation();
        }

        setLeftCountMargin(1);
        setRightCountMargin(1);
    }

    // type 1: normal margin, type 2: narrow margin while fire is shown
    private void setLeftCountMargin(int type){
        // Any type other than 1 or 2 leaves the margin as it was, but the params are still
        // reapplied.
        LinearLayout.LayoutParams leftParams = (LinearLayout.LayoutParams) leftCount.getLayoutParams();
        if(1 == type){
            leftParams.setMarginStart(DensityUtil.dip2px(getContext(), 8));
        }else if(2 == type){
            leftParams.setMarginStart(DensityUtil.dip2px(getContext(), 3));
        }


        leftCount.setLayoutParams(leftParams);
    }

    private void setRightCountMargin(int type){
        LinearLayout.LayoutParams rightParams = (LinearLayout.LayoutParams) rightCount.getLayoutParams();
        if(1 == type){
            rightParams.setMarginEnd(DensityUtil.dip2px(getContext(), 8));
        }else if(2 == type){
            rightParams.setMarginEnd(DensityUtil.dip2px(getContext(), 3));
        }



        rightCount.setLayoutParams(rightParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * When isEmpty is true, the view resets and the defaults below (1 of 2) produce a 50 percent
     * bar with no arrow. msgId 0 skips the lead notification.
     */
    public void updatePk(boolean isEmpty, PKGift left, PKGift right, long msgId) {
        LogUtil.d(LOG_TAG, "isEmpty: " + isEmpty + " " + (left != null ? left.toString() : "left null") + " " + (right != null ? right.toString() : "rigint null"));

        boolean isNodata = false;
        // Defaults give a 50 percent split. They survive when the data is not empty but both sides
        // are null, and then the counts show 0 and 0.
        int leftValue = 1;
        int totalValue = 2;
        int leftTotalValue = 0;
        int rightTotalValue = 0;
        if (isEmpty) {
            reset();
        } else {
            // Left's total is its own iGift. With only right present, left gets 0, so the share is
            // 0 and the right arrow shows.
            if (left != null && right != null) {
                leftValue = left.iGift;
                totalValue = left.iGift + right.iGift;
                leftTotalValue = left.iGift;
                rightTotalValue = right.iGift;
            } else if(left == null && right != null){
                leftValue = 0;
                totalValue = right.iGift;
                leftTotalValue = 0;
                rightTotalValue = right.iGift;
            }else if(left != null){
                leftValue = left.iGift;
                totalValue = left.iGift;
                leftTotalValue = left.iGift;
                rightTotalValue = 0;
            }


            leftCount.setText(String.valueOf(leftTotalValue));
            rightCount.setText(String.valueOf(rightTotalValue));


            // Scores are stored before the event is posted, so listeners reading
            // LivingShowLinkManager see the new values.
            LivingShowLinkManager.getInstance().setLeftPkScore(leftTotalValue);
            LivingShowLinkManager.getInstance().setRightPkScore(rightTotalValue);
            EventBusManager.post(new EventCenter(9002, null));

            // Only when the left side trails, the bus gets 1 the first time a given msgId is seen
            // (it is then recorded) and 0 for a repeated id. A tie or a left lead posts nothing.
            if(0 != msgId) {
                if (leftTotalValue < rightTotalValue) {
                    if (!PkMessageManager.getInstance().hasMessageId(msgId)) {
                        NiMoMessageBus.getInstance().with("messagebus_living_show_send_gift", Integer.class).post(1);
                        PkMessageManager.getInstance().addMessageId(msgId);
                    } else {
                        NiMoMessageBus.getInstance().with("messagebus_living_show_send_gift", Integer.class).post(0);
                    }
                }
            }


            // showFire only ever makes fires visible. A level reached once stays shown until reset
            // or detach, even if a later total is lower.
            if(null != left){
                boolean needPlayWave = false;
                if(left.iGift >= LARGE_GIFT_VALUE){
                    showFire(3);
                    needPlayWave = true;
                }else if(left.iGift >= MEDIUM_GIFT_VALUE){
                    showFire(2);
                    needPlayWave = true;
                }else if(left.iGift >= SMALL_GIFT_VALUE){
                    showFire(1);
                    needPlayWave = true;
                }
                if(needPlayWave) {
                    playWave(1);
                }
            }

            if(null != right){
                boolean needPlayWave = false;
                if(right.iGift >= LARGE_GIFT_VALUE){
                    showFire(6);
                    needPlayWave = true;
                }else if(right.iGift >= MEDIUM_GIFT_VALUE){
                    showFire(5);
                    needPlayWave = true;
                }else if(right.iGift >= SMALL_GIFT_VALUE){
                    showFire(4);
                    needPlayWave = true;
                }
                if(needPlayWave) {
                    playWave(2);
                }
            }
        }


        // Zero or negative totals, such as both sides at 0, are treated as no data: forced to 1 of
        // 2 so the division never uses zero, with isNodata hiding the arrows.
        if (totalValue <= 0) {
            totalValue = 2;
            leftValue = 1;
            isNodata = true;
        }

        // Left share in percent. For example, left 30000 and right 10000 pass 3000000 and 40000,
        // giving 75.
        double currentPercent = CommonUtil.divideDouble(100d * leftValue, totalValue, 6);
        updateProgressState(
                currentPercent,
                lastPercent,
                isNodata
        );
        // The unclamped share is kept for the next comparison. Only the bar width is limited to
        // 15..85 so neither side's bar disappears.
        lastPercent = currentPercent;
        if (currentPercent > 85) {
            currentPercent = 85;
        } else if (currentPercent < 15) {
            currentPercent = 15;
        }
        setLeftProgressWidth(currentPercent);
    }

    // direction 1: left side, 2: right side, otherwise hide all waves
    private void playWave(int direction){
        if(direction == 1){
            if(pkLeftWave.getVisibility() != View.VISIBLE) {
                pkLeftWave.setVisibility(View.VISIBLE);
            }
            pkLeftWave.playAnimation();
            if(speedLineLeft.getVisibility() != View.VISIBLE){
                speedLineLeft.setVisibility(View.VISIBLE);
            }
            speedLineLeft.playAnimation();

        }else if(direction == 2){
            if(pkRightWave.getVisibility() != View.VISIBLE) {
                pkRightWave.setVisibility(View.VISIBLE);
            }
            pkRightWave.playAnimation();

            if(speedLineRight.getVisibility() != View.VISIBLE){
                speedLineRight.setVisibility(View.VISIBLE);
            }
            speedLineRight.playAnimation();
        }else{
            pkLeftWave.setVisibility(GONE);
            if(pkLeftWave.isAnimating()){
                pkLeftWave.cancelAnimation();
            }
            pkRightWave.setVisibility(GONE);
            if(pkRightWave.isAnimating()){
                pkRightWave.cancelAnimation();
            }
            speedLineLeft.setVisibility(GONE);
            if(speedLineLeft.isAnimating()){
                speedLineLeft.cancelAnimation();
            }
            speedLineRight.setVisibility(GONE);
            if(speedLineRight.isAnimating()){
                speedLineRight.cancelAnimation();
            }
        }
    }

    // level 1-3: left side fires, 4-6: right side fires
    private void showFire(int direction){
        LogUtil.d(LOG_TAG, "DELAT FIRE: " + direction);
        if (direction == 1){
            leftFire.setVisibility(VISIBLE);
            setLeftCountMargin(2);
        }else if(direction == 2){
            leftFire.setVisibility(VISIBLE);
            leftFire1.setVisibility(VISIBLE);
            setLeftCountMargin(2);
        }else if(direction == 3){
            leftFire.setVisibility(VISIBLE);
            leftFire1.setVisibility(VISIBLE);
            leftFire2.setVisibility(VISIBLE);
            setLeftCountMargin(2);
        }else if(direction == 4){
            setRightCountMargin(2);
            rightFire.setVisibility(VISIBLE);
        }else if(direction == 5){
            rightFire.setVisibility(VISIBLE);
            rightFire1.setVisibility(VISIBLE);
            setRightCountMargin(2);
        }else if(direction == 6){
            setRightCountMargin(2);
            rightFire.setVisibility(VISIBLE);
            rightFire1.setVisibility(VISIBLE);
            rightFire2.setVisibility(VISIBLE);
        }
    }

    /**
     * dealEmoji runs first and makes the status icon visible. The arrow step may then hide it
     * again for the balanced case, so this order decides whether the icon ends up shown.
     */
    private void updateProgressState(double currentPercent, double lastPercent, boolean isNodata) {
        LogUtil.d(LOG_TAG, currentPercent + " " + lastPercent + " " + isNodata);
        dealEmoji(currentPercent);
        // Every branch clears isFirstUpdate, so only the first scored update after a reset uses
        // the absolute 50 percent comparison.
        if (isNodata) {
            isFirstUpdate = false;
            dealArrowAndWave(1);
        } else if(currentPercent == 0) {
            isFirstUpdate = false;
            dealArrowAndWave(3);
        }else if (lastPercent == 0 && isFirstUpdate) {
            if (currentPercent > PROUD_THRESHOLD) {
                dealArrowAndWave(2);
            } else if (currentPercent < PROUD_THRESHOLD) {
                dealArrowAndWave(3);
            } else {
                dealArrowAndWave(1);
            }
            isFirstUpdate = false;
        } else {
            isFirstUpdate = false;
            if (currentPercent > lastPercent) {
                dealArrowAndWave(2);
            } else if (currentPercent < lastPercent) {
                dealArrowAndWave(3);
            }
        }
    }

    // direction 1: balanced, 2: left arrow, 3: right arrow
    private void dealArrowAndWave(int direction) {
        LogUtil.d(LOG_TAG, "dealArrowAndWave FIRE: " + direction);
        if (direction == 1) {
            pkStatusIcon.setVisibility(INVISIBLE);
            pkLeftArrow.setVisibility(GONE);
            pkRightArrow.setVisibility(GONE);
        } else if (direction == 2) {
            pkStatusIcon.setVisibility(VISIBLE);
            pkLeftArrow.setVisibility(VISIBLE);
            pkRightArrow.setVisibility(GONE);
        } else if (direction == 3) {
            pkStatusIcon.setVisibility(VISIBLE);
            pkRightArrow.setVisibility(VISIBLE);
            pkLeftArrow.setVisibility(GONE);
        }
    }




    /**
     * Picks the face by share: 66 or more smile, 50 or more proud, 33 or more sad, 0 or more cry.
     * For example, 40 gives sad. A negative share leaves the previous image but still makes the
     * icon visible.
     */
    private void dealEmoji(double currentPercent) {
        LogUtil.d(LOG_TAG, "dealEmoji FIRE: ");
        pkStatusIcon.setVisibility(VISIBLE);
        if(currentPercent >= SMILE_THRESHOLD){
            pkStatusIcon.setImageResource(R.drawable.pk_icon_smile);
        }else if(currentPercent >= PROUD_THRESHOLD){
            pkStatusIcon.setImageResource(R.drawable.pk_icon_proud);
        }else if(currentPercent >= SAD_THRESHOLD){
            pkStatusIcon.setImageResource(R.drawable.pk_icon_sad);
        }else if(currentPercent >= 0){
            pkStatusIcon.setImageResource(R.drawable.pk_icon_cry);
        }
    }


    /**
     * Splits barWidth by percent. For example, 1062 px at 85 gives 902 px left and 160 px right.
     * Each side is then widened if its measured count container plus 37 dp would not fit.
     */
    public void setLeftProgressWidth(double percent) {
        leftProgressWidth = (int) (barWidth * percent / 100);
        rightProgressWidth = (barWidth - leftProgressWidth);

        LogUtil.d(LOG_TAG, " getMeasuredWidth: " + leftContainer.getMeasuredWidth() + " rightContainer: " + rightContainer.getMeasuredWidth());
        // Both specs use barWidth as an AT_MOST bound, so the containers report their content size
        // up to the full bar.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(barWidth, View.MeasureSpec.AT_MOST);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(barWidth, View.MeasureSpec.AT_MOST);

        leftContainer.measure(widthSpec,heightSpec);
        rightContainer.measure(widthSpec,heightSpec);

        int leftViewWidth = leftContainer.getMeasuredWidth() + DensityUtil.dip2px(getContext(), 37);
        int rightViewWidth = rightContainer.getMeasuredWidth() + DensityUtil.dip2px(getContext(), 37);
        // Left is checked first. When both sides are too small, only the left is enlarged and the
        // right keeps its computed width.
        if(leftViewWidth > leftProgressWidth){
            leftProgressWidth = leftViewWidth;
        }else if(rightViewWidth > rightProgressWidth){
            rightProgressWidth = rightViewWidth;
            // Left gives up the room the right side needs, so the two still add up to barWidth.
            leftProgressWidth = (barWidth - rightProgressWidth);
        }

        LogUtil.d(LOG_TAG, " leftProgressWidth: " + leftProgressWidth + " rightProgressWidth: " + rightProgressWidth + " leftContainerWidth: " + leftViewWidth + " rightContainerWidth: " + rightViewWidth);

        // Only the left bar's width is written.
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftProgress.getLayoutParams();
        leftParams.width = leftProgressWidth;
        leftProgress.setLayoutParams(leftParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isFirstUpdate = true;
        lastPercent = 0;
        leftCount.setText("0");
        rightCount.setText("0");
        leftFire.setVisibility(GONE);
        leftFire1.setVisibility(GONE);
        leftFire2.setVisibility(GONE);
        rightFire.setVisibility(GONE);
        rightFire1.setVisibility(GONE);
        rightFire2.setVisibility(GONE);

        speedLineLeft.setVisibility(GONE);
        speedLineRight.setVisibility(GONE);
        if(speedLineLeft.isAnimating()){
            speedLineLeft.cancelAnimation();
        }
        if(speedLineRight.isAnimating()){
            speedLineRight.cancelAnimation();
        }

        pkStatusIcon.setVisibility(INVISIBLE);
        pkLeftArrow.setVisibility(GONE);
        pkLeftWave.setVisibility(GONE);
        pkRightArrow.setVisibility(GONE);
        pkRightWave.setVisibility(GONE);
        if(pkLeftWave.isAnimating()){
            pkLeftWave.cancelAnimation();
        }
        if(pkRightWave.isAnimating()){
            pkRightWave.cancelAnimation();
        }

        setLeftCountMargin(1);
        setRightCountMargin(1);

        LogUtil.d(LOG_TAG,"onDetachedFromWindow");
    }
}
