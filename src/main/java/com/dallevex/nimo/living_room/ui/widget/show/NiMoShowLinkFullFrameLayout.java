/*
 * Video layout for link-mic shows that keeps its previous measure specs while the soft keyboard is
 * shown, so the keyboard does not resize the video. Callers set the keyboard step through
 * setShowSoftKeyboardStep before the next measure.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;

public class NiMoShowLinkFullFrameLayout extends HYMVideoLayout {

    private static final String TAG = "NiMoShowLinkFullFrameLayout";

    /**
     * Last specs seen with the step at 0 or 2; they stay 0, an unspecified spec of size 0, until
     * such a pass has happened.
     */
    private int specHeight = 0;
    private int specWidth;
    /**
     * Only step 1 freezes the specs; 0 and 2 let each measure refresh them.
     */
    private int softKeyboardStep = 0;

    public NiMoShowLinkFullFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

    }

    public NiMoShowLinkFullFrameLayout(Context context) {
        this(context, null);
    }

    public NiMoShowLinkFullFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setShowSoftKeyboardStep(int step) {
        softKeyboardStep = step;
    }

    // 软键盘弹出时沿用上次的测量参数
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (softKeyboardStep == 0 || softKeyboardStep == 2) {
            specWidth = widthMeasureSpec;
            specHeight = heightMeasureSpec;
        }
        super.onMeasure(specWidth, specHeight);
    }
}
