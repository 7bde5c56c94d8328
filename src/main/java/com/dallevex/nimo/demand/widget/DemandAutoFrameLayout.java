/*
 * A FrameLayout that can pass its measure specs through a NiMoAutoAdjustUtil helper before
 * measuring, and that tells one optional listener when its width changes. The helper is set up
 * from the constructor's attributes, holds the scale rate, and keeps the adjusted specs that
 * onMeasure reads back. Switching the mode on or off requests a new layout, so the next measure
 * pass uses the chosen specs.
 */
package com.dallevex.nimo.demand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dallevex.nimo.common.utils.NiMoAutoAdjustUtil;
import com.dallevex.nimo.utils.LogUtil;

public class DemandAutoFrameLayout extends FrameLayout {
    /**
     * Field initializers run after super() and before the constructor body, so the helper already
     * exists when initAttributes calls init on it.
     */
    private NiMoAutoAdjustUtil autoAdjustHelper = new NiMoAutoAdjustUtil();
    /**
     * Starts enabled, so a freshly inflated view measures through the helper unless
     * setAutoAdjust(false) is called.
     */
    private boolean autoAdjustEnabled = true;
    private DemandAdjustSizeChangeListener sizeChangeListener;

    public DemandAutoFrameLayout(Context context) {
        // Delegates with null attributes, so the helper's init gets a null AttributeSet on this
        // path.
        this(context, null);
    }

    public DemandAutoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        autoAdjustHelper.init(context, attrs);
    }

    /**
     * This method does not itself request a layout; the new rate is read at whatever measure pass
     * runs next.
     */
    public void setScaleRate(float scale) {
        autoAdjustHelper.setScaleRate(scale);
    }

    public float getScaleRate() {
        return autoAdjustHelper.getScaleRate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (autoAdjustEnabled) {
            // adjustMeasureSpec must run first, because the two no-argument getters return the
            // specs this call stored in the helper.
            autoAdjustHelper.adjustMeasureSpec(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(autoAdjustHelper.getWidthMeasureSpec(),
                    autoAdjustHelper.getHeightMeasureSpec());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a width change is reported, so a change in height alone reaches no listener; on the
        // first layout oldw is 0, so any non-zero width is reported.
        if (w != oldw && sizeChangeListener != null)
            sizeChangeListener.onFrameSizeChanged(w, oldw, h, oldh);
    }

    /**
     * Unlike setAutoAdjust, this requests a layout even when the mode was already on.
     */
    public void enableAutoAdjust() {
        autoAdjustEnabled = true;
        requestLayout();
    }

    public void setAutoAdjust(boolean needAutoAdjust) {
        LogUtil.e("DemandPlayerActivity", "DemandPlayerActivity : initVideoData mNeedAutoAdjust: " + autoAdjustEnabled + ", needAutoAdjust: " + needAutoAdjust);
        // Returning when nothing changes skips a needless layout pass; the log line above still
        // runs and prints the old and new values.
        if (autoAdjustEnabled == needAutoAdjust) {
            return;
        }
        this.autoAdjustEnabled = needAutoAdjust;
        requestLayout();
    }

    /**
     * Returns the view's own helper, so changes made through it act on this view's next measure.
     */
    public NiMoAutoAdjustUtil getAutoAdjustHelper() {
        return autoAdjustHelper;
    }

    public void setSizeChangeListener(DemandAutoFrameLayout.DemandAdjustSizeChangeListener l) {
        sizeChangeListener = l;
    }

    public void clearSizeChangeListener() {
        sizeChangeListener = null;
    }

    /**
     * Package-private, so only classes in this package can implement it; onSizeChanged passes the
     * values in the order width, old width, height, old height.
     */
    interface DemandAdjustSizeChangeListener {
        void onFrameSizeChanged(int totalWidth, int oldWidth,int height, int oldHeight);
    }
}
