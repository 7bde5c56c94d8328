/*
 * Draws a drawable inside text at a height taken from a dp text size, not from the drawable.
 * getSize fixes that height and returns the width plus margins, and prepareDrawable turns the
 * height into bounds. draw then places the image either centred in the line or centred on the
 * font's ascent-to-descent band.
 */
package com.dallevex.nimo.common.widget.webp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.DensityUtil;

public class HeightSpan extends AbsImageSpan
{
    /**
     * Stays zero until getSize sees font metrics, and keeps its value when later calls pass null
     * metrics.
     */
    private int measuredHeight = 0;

    private int     textSize   = 16;

    private boolean centered   = false;

    private int     offset     = 5;
    private int marginLeft = 4;
    private int marginRight = 4;
    private Paint.FontMetricsInt fontMetrics;

    public HeightSpan(Context context, Bitmap bitmap, int textSize)
    {
        super(context, bitmap);
        this.textSize = textSize;
    }

    public HeightSpan(Drawable drawable)
    {
        super(drawable);
    }

    public HeightSpan(Drawable drawable, int textSize)
    {
        super(drawable);

        this.textSize = textSize;
    }

    public void setCentered(boolean centered)
    {
        this.centered = centered;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm)
    {
        if (fm != null)
        {
            fontMetrics = fm;
            measuredHeight = fm.descent - fm.ascent;

            // The font height only gates this step; the stored result is the dp text size
            // converted to pixels.
            if (measuredHeight > 0)
            {
                // Example: a textSize of 16 gives 11 dp when centered, and a textSize of 5 or less
                // falls back to the full size.
                int size = textSize - offset;
                if (size <= 0)
                {
                    size = textSize;
                }

                measuredHeight = DensityUtil.dip2px(NiMoApplication.getContext(), centered ? size : textSize);
            }
        }

        Rect rect = prepareDrawable().getBounds();

        // Both margins count toward the layout width, while draw shifts the image only by
        // marginLeft.
        return rect.right+marginLeft+marginRight;
    }

    private Drawable prepareDrawable()
    {
        Drawable drawable = getDrawable();

        if (measuredHeight == 0)
        {
            return drawable;
        }

        int width = measuredHeight;
        int height = measuredHeight;

        // Example: a 100x50 drawable at height 48 gets width 96, while centered images stay
        // square.
        if (!centered)
        {
            // keep the drawable's aspect ratio at the measured height
            width = (int) (1.0f * height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
        }

        drawable.setBounds(new Rect(0, 0, width, height));

        return drawable;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint)
    {
        Drawable drawable = prepareDrawable();
        canvas.save();

        x+=marginLeft;

        fontMetrics = paint.getFontMetricsInt();

        int transY = 0;
        if (centered)
        {
            // Centres the image between the line's top and bottom, and falls back to baseline plus
            // ascent when the result is negative.
            transY = ((bottom-top)-drawable.getBounds().bottom)/2+top;

            if (transY<0) {
                transY = y+fontMetrics.ascent;
            }

        } else {
            // Example: baseline 40, ascent -30, descent 8 and image height 20 give 29 - 10 = 19.
            transY = (fontMetrics.descent+y+y+fontMetrics.ascent)/2 - drawable.getBounds().bottom/2;
        }

        canvas.translate(x, transY);

        drawable.draw(canvas);
        // Restoring keeps the translate from shifting any text drawn after the span.
        canvas.restore();
    }

    @Override
    public void bindView(TextView textView)
    {

    }

    @Override
    public void release() {}
}
