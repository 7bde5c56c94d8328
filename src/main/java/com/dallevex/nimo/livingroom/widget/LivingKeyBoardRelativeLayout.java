/*
 * Guesses whether the soft keyboard is open by watching how far this layout's bottom edge moves
 * between layouts. It reports KEYBOARD_INIT, KEYBOARD_SHOW or KEYBOARD_HIDE to a listener, which
 * also receives window focus changes. The first layout's bottom becomes the reference, and any
 * later drop larger than minKeyboardDelta counts as a keyboard. initSize derives the bounds from
 * screen size and density. onSizeChanged flags width changes so that very large drops after one
 * are treated as resizes.
 */
package com.dallevex.nimo.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.CommonUtil;

/**
 * 处理键盘展开缩起
 */
public class LivingKeyBoardRelativeLayout extends RelativeLayout {


    private static final String TAG = "LivingKeyBoardRelativeLayout";

    public  static final byte KEYBOARD_SHOW = -3;
    public  static final byte KEYBOARD_HIDE = -2;
    public  static final byte KEYBOARD_INIT = -1;

    private int statusBarHeight;
    private int lastHeight = 0;
    /**
     * Largest bottom edge seen below keyboardTopThreshold; the reference from which the keyboard's
     * height is measured.
     */
    private int maxBottom;
    /**
     * true when the last size change altered the width; only then does maxKeyboardDelta cap the
     * drop.
     */
    private boolean hasResized;
    private boolean keyboardShown = false;
    private boolean initialized = false;
    private int minKeyboardDelta;
    private int maxKeyboardDelta;
    private float aspectRatio = 16f / 9f;
    private int keyboardTopThreshold;
    private IOnKeyboardStateChangedListener keyboardListener;


    public LivingKeyBoardRelativeLayout(Context context) {
        super(context);
        initSize();
    }

    public LivingKeyBoardRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSize();
    }

    public LivingKeyBoardRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSize();
    }

    public void initSize(){
        int realWidth = CommonUtil.getScreenWidth(NiMoApplication.getContext());
        int realHeight = CommonUtil.getScreenHeight(NiMoApplication.getContext());
        // Distance of the screen's height-to-width ratio from 16:9; e.g. 1080x2400 gives |1.778 -
        // 2.222| = 0.444.
        float ratio = Math.abs(aspectRatio - realHeight * 1.0f / realWidth);
        maxKeyboardDelta = Math.abs(realWidth - realHeight);
        // For 1080x2400 at density 2.75: 1320 + (int)(1320 × 0.444 × 2.75 + 0.5) = 1320 + 1613 =
        // 2933 px.
        maxKeyboardDelta += (int) (maxKeyboardDelta * ratio * getContext().getResources().getDisplayMetrics().density + 0.5);
        // The product is truncated after multiplying, so at density 2.75 the threshold is 412 px.
        minKeyboardDelta = (int) (getContext().getResources().getDisplayMetrics().density * 150);
        statusBarHeight = CommonUtil.getStatusBarHeight(NiMoApplication.getContext());
        hasResized = false;
    }

    public void setOnKeyboardStateChangedListener(IOnKeyboardStateChangedListener listener) {
        keyboardListener = listener;
    }

    public interface IOnKeyboardStateChangedListener {
        void onKeyboardStateChanged(int state);

        void onFocusChanged(boolean hasWindowFocus);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (keyboardListener != null) {
            keyboardListener.onFocusChanged(hasWindowFocus);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // After a width change the threshold becomes the screen height minus the status bar;
            // bottoms at or beyond it do not raise maxBottom.
            keyboardTopThreshold = CommonUtil.getScreenHeight(NiMoApplication.getContext()) - statusBarHeight;
            hasResized = true;
        } else {
            hasResized = false;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int currentHeight = b - t;

        // Passes with an unchanged height are skipped, so states are reported once per height
        // change, not on every layout.
        if (currentHeight == lastHeight) {
            return;
        } else {
            lastHeight = currentHeight;
        }
        if (!initialized) {
            initialized = true;
            // The first measured bottom becomes the reference, taken as the layout without a
            // keyboard.
            maxBottom = b;

                if (keyboardListener != null) {
                    keyboardListener.onKeyboardStateChanged(KEYBOARD_INIT);
                }
        } else {
            if (b < keyboardTopThreshold) {
                maxBottom = Math.max(maxBottom, b);
            }
        }
        // E.g. a reference of 2200 px and a new bottom of 1300 give 900, above the 412 px minimum
        // at density 2.75.
        int delta = Math.abs(maxBottom - b);

        // A drop over minKeyboardDelta counts as a keyboard if it is below maxKeyboardDelta, or at
        // any size when the width did not just change. Otherwise a previously shown keyboard is
        // reported hidden. SHOW is sent on every qualifying height change, not only the first.
        if (initialized && delta > minKeyboardDelta && (delta < maxKeyboardDelta || !hasResized)) {
            keyboardShown = true;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardStateChanged(KEYBOARD_SHOW);
            }
        } else if (initialized && keyboardShown) {
            keyboardShown = false;
            if (keyboardListener != null) {
                keyboardListener.onKeyboardStateChanged(KEYBOARD_HIDE);
            }
        }
    }

}
