/*
 * Image span that sizes its drawable from a dp base size and positions it vertically against the
 * text line. getSize sets the target height, prepareDrawable turns it into drawable bounds, and
 * draw reuses those bounds. Until getSize has run with font metrics, the drawable keeps whatever
 * bounds it already had.
 */
package com.dallevex.nimo.living_room.ui.widget.webp;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.utils.DensityUtil;

public class HeightSpan extends AbsImageSpan {

    /**
     * Target height in pixels; 0 leaves the drawable's bounds untouched.
     */
    private int spanHeight = 0;

    private Paint.FontMetricsInt fontMetrics;

    private int baseSize = 16;

    private boolean centered = false;

    private int threshold = 5;

    /**
     * Raw pixel margins: both widen the span in getSize, and the left one also shifts drawing.
     */
    private int leftMargin = 4;
    private int rightMargin = 4;

    public HeightSpan(Drawable d) {
        super(d);
    }

    public HeightSpan(Drawable b, int size) {
        super(b);
        baseSize = size;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;

    }

    @Override
    public void attachView(TextView view) {

    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        if (fm != null) {
            fontMetrics = fm;
            spanHeight = fm.descent - fm.ascent;
            if (spanHeight > 0) {
                // Centered mode shrinks the base by threshold: 16 dp becomes 11 dp, while a base
                // of 5 or less is kept.
                int size = baseSize - (baseSize > threshold ? threshold : 0);
                spanHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), baseSize);
                if (centered) {
                    spanHeight =  DensityUtil.dpToPx(NiMoApplication.getContext(), size);
                }
            }
        }
        Drawable d = prepareDrawable();
        Rect rect = d.getBounds();
        // The width handed to layout includes both margins; fm is not changed, so the line height
        // stays as the text sets it.
        return leftMargin + rect.right + rightMargin;
    }

    private Drawable prepareDrawable() {
        Drawable bitmapDrawable = getDrawable();
        if (spanHeight == 0) {
            return bitmapDrawable;
        }
        // Centered spans are square; otherwise width keeps the aspect ratio, e.g. height 48 px on
        // a 100x50 drawable gives 96 px.
        int width = spanHeight;
        if (!centered) {
            float rate = spanHeight * 1.0f;
            width = (int) (rate * bitmapDrawable.getIntrinsicWidth() / bitmapDrawable.getIntrinsicHeight());
        }
        bitmapDrawable.setBounds(new Rect(0, 0, width, spanHeight));
        return bitmapDrawable;

    }


    @Override
    public void release() {

    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable b = prepareDrawable();
        canvas.save();
        float tx = x + leftMargin;
        int ty;
        //这里是居中显示 的

        fontMetrics = paint.getFontMetricsInt();

        if (centered) {
            ty = (bottom - top - b.getBounds().bottom) / 2 + top;
            // ty < 0 时改用基线位置定位
            if (ty < 0) {
                ty = y + fontMetrics.ascent;
            }


        } else {
            // Centres on the text band: baseline 40, ascent -30, descent 8 gives 29, minus half a
            // 20 px height gives 19.
            ty = (y + fontMetrics.descent + y + fontMetrics.ascent) / 2 - b.getBounds().bottom / 2;
        }

        canvas.translate(tx, ty);
        b.draw(canvas);
        canvas.restore();
    }


}
