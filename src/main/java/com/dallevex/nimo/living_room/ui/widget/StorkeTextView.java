/*
 * Draws its text twice at the same spot: first with a stroke paint as an outline underneath, then
 * with a gradient fill paint on top. setStroke turns colour strings and dp values into a vertical
 * LinearGradient and a pixel stroke width, then passes them to applyStyle. setShadow adds a shadow
 * to the stroke paint only. onDraw does not call super, so these two passes replace the normal
 * TextView drawing, and applyStyle must run before the text is shown for the paints to have size
 * and colour.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.dallevex.nimo.utils.LogUtil;

@SuppressLint("AppCompatCustomView")
public class StorkeTextView extends TextView {
    private Paint strokePaint = new Paint(); // 描边画笔
    private Paint fillPaint = new Paint();   // 填充画笔
    private float strokeWidth; // 描边宽度

    public StorkeTextView(Context context) {
        super(context);
    }

    public StorkeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StorkeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StorkeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The gradient runs from y=0 to secondaryGradientHeight dp. With CLAMP, text below that height
     * is drawn in endColor. Color.parseColor throws IllegalArgumentException for strings it cannot
     * parse.
     */
    public void setStroke(String strokeColor, String startColor, String endColor, float
            strokeWidth, int secondaryGradientHeight) {
        // 设置渐变效果
        Shader shader = new LinearGradient(0, 0, 0, dpToPx(getContext(),
                secondaryGradientHeight),
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)},
                null, Shader.TileMode.CLAMP);
        applyStyle(Color.parseColor(strokeColor), dpToPx
                (getContext(), strokeWidth), shader);

    }

    /**
     * 应用样式
     */
    public void applyStyle(int strokeColor, float strokeWidth, Shader shader) {
        this.strokeWidth = strokeWidth;

        setTypeface(Typeface.DEFAULT_BOLD);

        // 描边画笔
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setFilterBitmap(true);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);
        strokePaint.setFakeBoldText(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);

        // 填充画笔
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setFilterBitmap(true);
        fillPaint.setShader(shader);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        // The text size is copied when this runs, so a later setTextSize does not reach either
        // paint until applyStyle is called again.
        float textSize = getTextSize();
        strokePaint.setTextSize(textSize);
        fillPaint.setTextSize(textSize);
    }

    /**
     * 设置阴影
     */
    public void setShadow(float radius, float dx, float dy, String shadowColor) {
        // Only the stroke paint gets the shadow, so the shadow sits under the outline and the fill
        // stays sharp on top.
        strokePaint.setShadowLayer(radius, dx, dy, Color.parseColor(shadowColor));
    }

    /**
     * 转换dp到px
     */
    private static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; e.g. 2.5 dp at density 3
        // gives 7.5 + 0.5 = 8.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        int width = getMeasuredWidth();
        // Before layout the measured width is 0. The view then measures itself with unspecified
        // specs and widens by twice the stroke width so the outline is not clipped; e.g. 120 px
        // measured with a 6 px stroke gives 132 px.
        if(width==0){
            measure(0,0);
            float strokeWidth = strokePaint.getStrokeWidth();
            width = (int) (getMeasuredWidth() + strokeWidth *2);
            setWidth(width);
            LogUtil.debugFormatted("dq-box22","width222=%s,strokeWidth=%s",width, strokeWidth);
        }

        // Centres the text horizontally by its stroke-paint width, e.g. (132 - 100) / 2 = 16 px,
        // and uses the TextView's own baseline for y.
        float x = (width - strokePaint.measureText(text)) / 2;
        float y = getBaseline();

        // 1. 绘制描边（底层）
        canvas.drawText(text, x, y, strokePaint);

        // 2. 绘制填充（顶层）
        canvas.drawText(text, x, y, fillPaint);
    }
}
