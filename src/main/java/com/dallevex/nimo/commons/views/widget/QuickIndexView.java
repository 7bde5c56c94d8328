/*
 * Draws the letters A to Z in equal vertical slots and turns touches on the bar into letter
 * selections. dispatchTouchEvent maps the touch y to a slot. When the slot changes, it highlights
 * that letter, shows it in an optional TextView and reports it to the listener. Up or cancel
 * clears the highlight, hides the TextView and calls onTouchUp. The bar's background is swapped
 * while touched and cleared on release.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.R;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * 字母索引条
 */

public class QuickIndexView extends View {

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};

    //显示字母
    private TextView textView;

    /**
     * −1 means no letter is highlighted; onDraw compares each index against it.
     */
    private int selectedIndex = -1;

    private Paint paint = new Paint();

    //更新字母的监听器
    private OnTouchingLetterChangedListener listener;

    public QuickIndexView(Context context) {
        super(context);
    }

    public QuickIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextView(TextView mTextDialog) {
        this.textView = mTextDialog;
    }

    // 在onDraw()方法中绘制字母
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int height = getHeight();
        final int width = getWidth();
        // Integer division: a height of 520 gives 20 px per letter, and any remainder is left
        // empty at the bottom.
        final int singleHeight = height / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getContext().getResources().getColor(R.color.common_color_purple_to_white));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtil.spToPx(getContext(), 9));
            if (i == selectedIndex) {
                paint.setColor(getContext().getResources().getColor(R.color.common_color_dark_purple_to_dark_white));
            }
            // x坐标等于中间-字符串宽度的一半.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;

            // The baseline sits 2 sp above the slot's bottom: with 20 px slots, letter C (i = 2)
            // is drawn at 60 minus 2 sp.
            float yPos = singleHeight * i + singleHeight - DensityUtil.spToPx(getContext(), 2);

            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // The paint is reset after each letter, so colour, size and antialiasing are set again
            // on every pass.
            paint.reset();
        }
    }

    // 处理点击事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();// 获取触摸的y坐标

        final int oldSelectedIndex = selectedIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Truncated slot index: y 130 over height 520 gives 6.5 and so 6, "G". A y past the bottom
        // gives 26 or more, which is filtered below; a y just above the top truncates to 0.
        final int c = (int) (y / getHeight() * LETTERS.length);// 计算当前触摸点的下标

        switch (action) {
            // Only ACTION_UP and ACTION_CANCEL clear the selection; every other action is treated
            // as touching the bar.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                selectedIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                if (listener != null){
                    listener.onTouchUp();
                }
                break;
            default:
                setBackgroundResource(R.drawable.quick_index_view);
                // Callbacks and redraws happen only when the finger enters a new slot, not on
                // every move.
                if (oldSelectedIndex != c) {
                    if (c >= 0 && c < LETTERS.length) {
                        if (listener != null) {
                            listener.onLetterChanged(LETTERS[c]);
                        }
                        if (textView != null) {
                            textView.setText(LETTERS[c]);
                            textView.setVisibility(View.VISIBLE);
                        }
                        selectedIndex = c;
                        invalidate();
                    }
                }
                break;
        }
        // Every event is consumed here without calling the superclass, so the view's touch
        // listener and onTouchEvent are not reached.
        return true;// 返回true表示消费当前事件
    }

    // 设置监听
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }
}
