/*
 * Shows a gift combo count as a row of digit images and bounces the row each time the count grows.
 * setNumbers drops counts that do not exceed the last one shown. setComboText caps the value, and
 * setDigits maps each character to an image from a resource array loaded in init;
 * playBounceAnimation then scales the row. reset and clearCount both return the stored count to
 * zero, so the next positive count is accepted again.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dallevex.nimo.living_room.R;

/**
 * 礼物数字动画效果
 */

public class GiftCountComboView extends LinearLayout {
    /**
     * Image resource ids indexed by digit value, so entry n draws digit n. It stays null when the
     * array resource is empty, and setDigits then changes nothing.
     */
    private int[] numberResIds;
    /**
     * Highest count shown since the last reset. Counts at or below it are ignored, and because it
     * starts at zero, zero and negative counts are dropped too.
     */
    private int currentCount = 0;
    /**
     * Row of digit ImageViews from the inflated layout. setDigits fills it and the bounce
     * animation scales it.
     */
    private LinearLayout mLlAnimatedGlow;
    private final static int SMALL_SIZE = 100;
    private final static int LARGE_SIZE = 200;
    private final static int MID_SIZE = 125;
    private final static int MEDIUM_SIZE = 150;
    private final static String TAG = "GiftCountComboView";

    public GiftCountComboView(Context context) {
        this(context, null);
    }

    public GiftCountComboView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftCountComboView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        // The layout must be inflated into this view before llt_count can be found among its
        // children.
        LayoutInflater.from(context).inflate(R.layout.gift_combo_num_layout, this);

        mLlAnimatedGlow = (LinearLayout) findViewById(R.id.llt_count);

        TypedArray typedArray = getResources().obtainTypedArray(R.array.gift_number_res_ids);
        if (typedArray.length() > 0) {
            this.numberResIds = new int[typedArray.length()];
            for (int i = 0; i < numberResIds.length; ++i) {
                this.numberResIds[i] = typedArray.getResourceId(i, 0);
            }
        }
        typedArray.recycle();
    }

    public void setNumbers(int countNum) {

        // Example: after 5 is shown, setNumbers(5) or setNumbers(3) does nothing, while
        // setNumbers(6) redraws the digits and bounces.
        if (currentCount < countNum) {
            currentCount = countNum;
            setComboText(countNum);
            // 575 matches the total that playBounceAnimation divides its keyframe times by, so the
            // key moments land at 100, 250 and 375 ms.
            playBounceAnimation(575);
        }
    }

    /**
     * 播放缩放动画
     */
    private void playBounceAnimation(long duration) {
        // Keyframe fractions are the times over 575: about 0.17, 0.43 and 0.65. The scale goes
        // from 1 up to 1.2, down to 0.3, back to 1.0, and holds there to the end.
        float all = 575;
        float yRe = 100 / all;
        float yGe = 250 / all;
        float yJie = 375 / all;
        Keyframe keyframe1 = Keyframe.ofFloat(0f, 1);
        Keyframe keyframe2 = Keyframe.ofFloat(yRe, 1.2f);
        Keyframe keyframe3 = Keyframe.ofFloat(yGe, 0.3f);
        Keyframe keyframe4 = Keyframe.ofFloat(yJie, 1.0f);
        Keyframe keyframe5 = Keyframe.ofFloat(1.0f, 1.0f);

        PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, keyframe1, keyframe2, keyframe3, keyframe4, keyframe5);
        PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, keyframe1, keyframe2, keyframe3, keyframe4, keyframe5);

        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mLlAnimatedGlow, pvhScaleX, pvhScaleY);

        objectAnimator.setDuration(duration);
        // A linear interpolator keeps each segment's timing as the keyframes state, instead of
        // easing the whole run.
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    /**
     * 重置状态
     */
    public void reset() {
        currentCount = 0;
    }

    /**
     * 清空数量
     */
    public void clearCount() {
        currentCount = 0;
    }

    /**
     * 设置连发数量
     */
    private void setComboText(int count) {
        // Capping at 9999 keeps the string to at most four characters.
        if (count > 9999) {
            count = 9999;
        }
        setDigits(mLlAnimatedGlow, String.valueOf(count));
    }

    private void setDigits(LinearLayout imageView, String digits) {
        if (imageView != null && numberResIds != null) {
            int childCount = imageView.getChildCount();
            if (childCount > 0) {
                // start counts the unused slots on the left, so digits are right-aligned. With
                // four children and "25", children 0 and 1 are hidden and children 2 and 3 show 2
                // and 5.
                int start = childCount - digits.length();

                for(int i = childCount-1; i >= 0; i--) {
                    ImageView digitImageView = (ImageView)imageView.getChildAt(i);
                    if (i < start) {
                        digitImageView.setVisibility(View.GONE);
                    } else {
                        digitImageView.setVisibility(View.VISIBLE);
                        // Subtracting 48, the character code of '0', turns the character into its
                        // digit value.
                        int digit = digits.charAt(i - start) - 48;
                        if (digit-1 < this.numberResIds.length) {
                            digitImageView.setImageResource(this.numberResIds[digit]);
                        }
                    }
                }
            }
        }
    }
}
