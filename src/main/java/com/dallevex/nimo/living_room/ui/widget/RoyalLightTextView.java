/*
 * Sweeps a white highlight across the text. A 60dp gradient, going from transparent to white to
 * transparent, is set as the text paint's shader. While playing, each onDraw moves the gradient
 * 4dp to the right and calls invalidate, which keeps a frame loop running. Once the offset passes
 * the width plus 35dp, it wraps to 0. Each pass through 0 increments loopCount, and the third
 * increment stops playback and hides the view. setPlaying(true) resets the offset and the count
 * and shows the view again.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.utils.DensityUtil;

import huya.com.libcommon.CommonApplication;

public class RoyalLightTextView extends AppCompatTextView {

    /**
     * These sizes are computed once, when the class loads, from the application context's density.
     */
    private static final int GRADIENT_WIDTH = DensityUtil.dpToPx(CommonApplication.getContext(),60);
    private static final float TAIL_OFFSET = DensityUtil.dpToPx(CommonApplication.getContext(),35);

    private float translateX = 0; // 平移距离
    private static final float STEP_SIZE = DensityUtil.dpToPx(CommonApplication.getContext(),4);
    private int loopCount = 0;
    private boolean playing = false;

    private Matrix matrix;
    private LinearGradient shader;

    public RoyalLightTextView(Context context) {
        this(context,null);
    }

    public RoyalLightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoyalLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        matrix = new Matrix();
        initShader();
    }

    private void initShader() {
        // The gradient spans x from -60dp to 0, so at translation 0 it sits just left of the text.
        // CLAMP repeats the transparent end colours beyond that span, so text outside the band is
        // drawn unhighlighted.
        shader = new LinearGradient(
                (-GRADIENT_WIDTH),
                0,
                0,
                0,
                new int[]{ 0x00FFFFFF, 0xFFFFFFFF, 0x00FFFFFF },
                null,
                Shader.TileMode.CLAMP);

        if (getPaint() != null) {
            getPaint().setShader(shader);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Wrapping happens once the gradient's left edge is 35dp past the right edge of the view,
        // so the band has fully left the text.
        if (translateX > getWidth() + TAIL_OFFSET) {
            translateX = 0;
        }

        // After setPlaying(true), the first draw raises loopCount to 1 and each wrap adds one
        // more. The wrap to 3 hides the view, so two complete sweeps are shown.
        if (translateX == 0) {
            loopCount++;
            if (loopCount > 2) {
                playing = false;
                loopCount = 0;
                // playing is now false, so the rest of this draw and any later draws park the
                // gradient instead of advancing it.
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        }

        if (shader != null) {

            if (playing) {

                matrix.setTranslate(translateX, 0);
                shader.setLocalMatrix(matrix);
                translateX += STEP_SIZE;
                // Requesting another draw from inside onDraw is what advances the animation, by
                // one 4dp step per frame.
                invalidate();

            } else {

                // translate to end pos
                matrix.setTranslate(getWidth() + TAIL_OFFSET, 0);
                // Parking the gradient at width + 35dp puts the whole band past the right edge, so
                // the text draws with no highlight.
                shader.setLocalMatrix(matrix);
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Starting playback resets the sweep position and count, so two full sweeps are shown.
     */
    public void setPlaying(boolean playing) {
        // Stopping hides the view at once. It does not wait for the current sweep to finish.
        this.playing = playing;

        invalidate();
        if (!this.playing) {
            setVisibility(GONE);
        } else {
            translateX = 0;
            loopCount = 0;
            setVisibility(VISIBLE);
        }
    }
}
