/*
 * Draws a plus sign followed by the digits of a number straight onto the canvas, using drawables
 * from a shared helper. init sizes the view to six cells of the default digit width. setNumber
 * turns the number into a digit array with GiftOptimizeHelper and redraws. onDraw lays the images
 * out from the left, or from the right edge in right-to-left layouts. The view stays invisible
 * until the first setNumber.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftsend.module.GiftNumberBitmapHelper;
import com.dallevex.nimo.living_room.ui.widget.giftsend.module.GiftOptimizeHelper;
import com.dallevex.nimo.utils.CommonUtil;

/**
 * 礼物加号数字view
 */

public class GiftPlusNumberView extends View {
    private int totalWidth = 0;
    private int viewHeight = 0;
    private int digitWidth = 0;
    private static final int DIGIT_COUNT = 6;
    private int[] digits = new int[0];
    public GiftPlusNumberView(Context context) {
        this(context, (AttributeSet)null);
    }

    public GiftPlusNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftPlusNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    private void init(Context context) {
        this.setVisibility(View.INVISIBLE);
        Drawable drawable = GiftNumberBitmapHelper.getInstance().getDefaultDrawable(context);
        if (drawable != null && drawable.getIntrinsicWidth() > 0) {
            // Six cells of the default digit width. With no usable drawable, the width comes from
            // the gift_number_width dimension instead.
            this.totalWidth = drawable.getIntrinsicWidth() * 6;
            this.digitWidth = drawable.getIntrinsicWidth();
        } else {
            this.totalWidth = context.getResources().getDimensionPixelOffset(R.dimen.gift_number_width) * 6;
            this.digitWidth = context.getResources().getDimensionPixelOffset(R.dimen.gift_number_width);
        }

        // The height comes from a dimension, not from the drawable.
        this.viewHeight = context.getResources().getDimensionPixelOffset(R.dimen.gift_keyValue_top_margin);
    }

    public void setNumber(int number) {
        this.digits = GiftOptimizeHelper.toDigitArray(number);
        this.setVisibility(View.VISIBLE);
        this.invalidate();
    }

    public int getViewWidth() {
        return this.totalWidth;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored: the view always takes totalWidth by viewHeight, whatever
        // the parent offers.
        this.setMeasuredDimension(this.totalWidth, this.viewHeight);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        try {
            Drawable plusDrawable = GiftNumberBitmapHelper.getInstance().getLastDrawable(this.getContext());
            if (plusDrawable != null && this.digits != null) {
                // Every cell, plus sign and digits alike, uses the plus drawable's size, not
                // digitWidth.
                int width = plusDrawable.getIntrinsicWidth();
                int height = plusDrawable.getIntrinsicHeight();
                // 45 by 58 is used when the drawable reports no intrinsic size.
                if(width<=0){
                    width = 45;
                }
                if(height<=0){
                    height = 58;
                }
                if(!CommonUtil.isRtl()){
                    plusDrawable.setBounds(0, 0, width, height);
                    plusDrawable.draw(canvas);
                    int[] digitArray = this.digits;
                    int length = digitArray.length;
                    // Example with width 45 and digits [1, 2]: the plus covers 0 to 45, the 1
                    // covers 45 to 90 and the 2 covers 90 to 135. A digit with no drawable is
                    // skipped, and the next digit takes its cell.
                    int left = 0 + width;
                    for(int index = 0; index < length; ++index) {
                        int digit = digitArray[index];
                        Drawable digitDraw = GiftNumberBitmapHelper.getInstance().getDrawable(this.getContext(), digit);
                        if (digitDraw != null) {
                            int  right = left + width;
                            digitDraw.setBounds(left, 0, right, height);
                            digitDraw.draw(canvas);
                            left = right;
                        }
                    }
                    // Returning here keeps the right-to-left layout below from drawing as well.
                    return;
                }


                // In Arabic the plus sign takes the rightmost cell, for example 270 - 45 = 225.
                // Digits then run leftward from rp - width, so the last element of the array sits
                // next to the plus sign.
                int rp = this.totalWidth - this.digitWidth;
                if(rp < 0) rp = this.totalWidth;

                plusDrawable.setBounds(rp, 0, rp + width, height);
                plusDrawable.draw(canvas);

                int[] digits = this.digits;
                int count = digits.length;
                // With totalWidth 270, width 45 and digits [1, 2], the 2 lands at 180 to 225 and
                // the 1 at 135 to 180.
                int l = rp - width;
                for (int index=0; index < count; index++) {
                    int digit = digits[count - 1 - index];
                    Drawable digitDraw = GiftNumberBitmapHelper.getInstance().getDrawable(this.getContext(), digit);
                    if (digitDraw != null) {
                        digitDraw.setBounds(l, 0, l + width, height);
                        digitDraw.draw(canvas);
                        l -= width;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
