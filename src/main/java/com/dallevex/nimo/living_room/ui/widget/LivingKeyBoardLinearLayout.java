/*
 * Linear layout that reports an on-screen keyboard as shown or hidden from changes in its own
 * height, and forwards window-focus changes to one listener. onMeasure saves the latest measure
 * specs. onSizeChanged turns the height change into a state code and then measures again using
 * those saved specs.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * 键盘事件监听
 */

public class LivingKeyBoardLinearLayout extends LinearLayout {

    private static final String TAG = "LivingKeyBoardLinearLayout";

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);

        void onWindowFocusChanged2(boolean hasFocus);
    }

    /**
     * Declared as bytes but widened to int when passed to onKeyboardStateChanged, so listeners
     * compare against -2 and -3.
     */
    public static final byte KEYBOARD_SHOWN = -2;
    public static final byte KEYBOARD_HIDDEN = -3;

    /**
     * Written only by onMeasure; onSizeChanged reads them to measure again.
     */
    private int lastWidthMeasureSpec, lastHeightMeasureSpec;

    private IOnKeyboardStateChangedListener keyboardStateListener;

    public LivingKeyBoardLinearLayout(Context context) {
        super(context);
    }

    public LivingKeyBoardLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingKeyBoardLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a strictly shorter height reports KEYBOARD_SHOWN; equal or taller reports
        // KEYBOARD_HIDDEN. A first layout from height 0 reports KEYBOARD_HIDDEN.
        if (h < oldh) {
            if (keyboardStateListener != null) {
                keyboardStateListener.onKeyboardStateChanged(KEYBOARD_SHOWN);
            }
        } else {
            if (keyboardStateListener != null) {
                keyboardStateListener.onKeyboardStateChanged(KEYBOARD_HIDDEN);
            }
        }
        // Each saved spec is offset by the current size minus the reported size. When getWidth()
        // equals w and getHeight() equals h the offsets are zero and the saved specs are used
        // unchanged.
        measure(lastWidthMeasureSpec - w + getWidth(), lastHeightMeasureSpec - h
                + getHeight());
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Unlike the home-key layout, the base class handles the focus change before the listener
        // hears of it.
        super.onWindowFocusChanged(hasWindowFocus);

        if (keyboardStateListener != null) {
            keyboardStateListener.onWindowFocusChanged2(hasWindowFocus);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.lastWidthMeasureSpec = widthMeasureSpec;
        this.lastHeightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        this.keyboardStateListener = listener;
    }

}
