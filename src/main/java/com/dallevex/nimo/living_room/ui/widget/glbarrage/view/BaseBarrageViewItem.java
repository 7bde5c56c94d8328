/*
 * Shared base for barrage views that draw themselves into a bitmap. Every constructor calls the
 * abstract initView, subscription to the event bus follows window attachment, and takeSnapshot
 * measures, lays out and draws the view into a reused or new bitmap. initView runs from this
 * constructor, before any subclass field initializers, so an implementation must not depend on its
 * own initialized fields.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.TimeUtils;

public abstract class BaseBarrageViewItem extends RelativeLayout {

    /**
     * Time of the last snapshot. It is protected so subclasses share the timing that takeSnapshot
     * checks.
     */
    protected long lastDrawTime = 0;
    /**
     * Checked first by subclass event handlers such as WinningBarrageViewItem's; when false they
     * neither draw nor post.
     */
    protected boolean enabled = true;
    protected Bitmap cachedBitmap = null;

    public BaseBarrageViewItem(Context context) {
        super(context);
        initView(context);
    }

    public BaseBarrageViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseBarrageViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subclass @Subscribe methods receive events only between this registration and the
        // unregister on detach.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    /**
     * Called from each constructor while the object is still under construction; implementations
     * inflate their layout here.
     */
    protected abstract void initView(Context context);

    // 将当前视图绘制到位图中
    protected Bitmap takeSnapshot() {
        long currentDrawTime = System.currentTimeMillis();
        long costTime = currentDrawTime - lastDrawTime;
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(widthMeasureSpec, heightMeasureSpec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        // A new bitmap is allocated when none exists, its size differs from the view, or the last
        // snapshot fell within the SECONDS.toMillis(200) window. Otherwise the returned bitmap is
        // the same instance as the previous snapshot, erased and redrawn.
        if (cachedBitmap == null || costTime < TimeUtils.SECONDS.toMillis(200)
                || cachedBitmap.getWidth() != getWidth() || cachedBitmap.getHeight() != getHeight()) {
            cachedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        }
        cachedBitmap.eraseColor(Color.TRANSPARENT);
        Canvas c = new Canvas(cachedBitmap);
        draw(c);
        lastDrawTime = System.currentTimeMillis();
        return cachedBitmap;
    }
}
