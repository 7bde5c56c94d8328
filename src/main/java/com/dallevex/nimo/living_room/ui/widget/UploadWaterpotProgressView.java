/*
 * Fills a yellow rectangle from the bottom of the view up to progress/maxProgress of its height.
 * onMeasure stores the measured size in viewWidth and viewHeight, which onDraw reads. setWidth and
 * setHeight overwrite those two fields only until the next measure pass. setProgress redraws at
 * once, while setMaxProgress takes effect at the next draw.
 */
package com.dallevex.nimo.living_room.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Description  水壶上传进度展示View
 */
public class UploadWaterpotProgressView extends View {
    private RectF borderRect;
    private RectF progressRect;
    private Paint borderPaint, progressPaint, textPaint;
    /**
     * The defaults of 40 out of 100 fill the bottom 40% before any setProgress call.
     */
    private int progress = 40; // 当前进度
    private int maxProgress = 100; // 最大进度
    private int viewWidth, viewHeight;

    public UploadWaterpotProgressView(Context context) {
        super(context);

        initPaints();
    }

    public UploadWaterpotProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaints();
    }

    /**
     * Changes only the stored width, not the layout params, and the next onMeasure replaces it.
     */
    public void setWidth(int width) {
        viewWidth = width;
    }

    public void setHeight(int height) {
        viewHeight = height;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;

        // 重新绘制视图
        invalidate();
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    /**
     * Must be nonzero, because onDraw divides by it. No invalidate is called, so the fill keeps
     * its old height until something else redraws the view.
     */
    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    private void initPaints() {
        // 白色描边
        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(20);
        borderPaint.setAntiAlias(true);

        // 黄色填充
        progressPaint = new Paint();
        progressPaint.setColor(Color.parseColor("#FFC000"));
        progressPaint.setAntiAlias(true);

        // 黑色字体
        textPaint = new Paint();
        textPaint.setColor(Color.BLACK);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(50); // 设置字体大小

        borderRect = new RectF();
        progressRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 计算描边区域
        borderRect.left = viewWidth/2 - 200;
        borderRect.right = viewWidth/2 + 200;
        borderRect.top = viewHeight/2 - 200;
        borderRect.bottom = viewHeight/2 + 200;

        // 绘制水壶进度
        progressRect.left = 0; // 不考虑左侧边框宽度
        progressRect.right = viewWidth; // 不考虑右侧边框宽度
        // Integer math multiplies before dividing; e.g. progress 40, height 500 and max 100 give
        // 20000 / 100 = 200, so the fill starts at y=300. Progress above max gives a negative top,
        // which the canvas clips.
        progressRect.top = viewHeight - (progress * viewHeight / maxProgress);
        progressRect.bottom = viewHeight; // 不考虑底部边框宽度
        canvas.drawRect(progressRect, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // getDefaultSize takes the spec size for AT_MOST and EXACTLY, and the suggested minimum
        // for UNSPECIFIED.
        viewWidth = getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec);

        viewHeight = getDefaultSize(getSuggestedMinimumHeight(),
                heightMeasureSpec);

        setMeasuredDimension(viewWidth, viewHeight);
    }
}
