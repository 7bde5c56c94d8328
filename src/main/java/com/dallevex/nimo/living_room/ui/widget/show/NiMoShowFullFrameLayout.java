/*
 * Sizes and positions a show video container to match the stream's aspect ratio. While attached,
 * the player reports video dimensions through onVideoSizeChanged. That picks a layout mode and a
 * scale (height divided by width), and setScale then asynchronously reapplies the top margin for
 * the mode. Reapplying the layout params triggers a new measure and layout. onMeasure and onLayout
 * read layoutMode, the scale and softKeyboardStep, so while the keyboard is up mode 2 keeps its
 * last target size instead of recomputing it from the smaller space.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dallevex.nimo.common.utils.NiMoAutoAdjustUtil;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.api.AVLivePlayerManager;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.IVideoSizeCallBack;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.utils.SystemUI;

public class NiMoShowFullFrameLayout extends LinearLayout implements IVideoSizeCallBack {

    private static final String TAG = "NiMoShowFullFrameLayout";

    /**
     * 宽高比例，建议放到统一的工具类中
     */
    private float[] aspectRatios;

    /**
     * Holds the scale used as the height-per-width factor and computes the gravity offsets for
     * mode 2.
     */
    private NiMoAutoAdjustUtil autoAdjustUtil;

    private int gravity = Gravity.END | Gravity.CENTER;
    /**
     * Reset on attach, so the first size reported after re-attaching always counts as new.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    // 布局模式：1 默认测量，2 按比例铺满，3 沿用上次尺寸，21 按宽度缩放
    private int layoutMode = 2;
    /**
     * Top margin last applied by setParams, exposed through getCurrentTopMargin.
     */
    private int currentTopMargin = 0;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Size chosen by mode 2 and reused unchanged by mode 3, and by mode 2 while the keyboard is
     * shown; it stays 0 until a mode 2 measure has run.
     */
    private int targetWidth;
    private int targetHeight = 0;
    private int defaultTopMargin;
    // 软键盘弹出布局变化参数
    // 0 默认，非弹窗情况; 1 弹出软键盘; 2 关闭软键盘
    private int softKeyboardStep = 0;
    private SizeChangedListener sizeChangedListener;
    /**
     * Kept as one instance so setScale can remove the pending run before queuing it again.
     */
    private Runnable relayoutRunnable;

    public NiMoShowFullFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public NiMoShowFullFrameLayout(Context context) {
        this(context, null);
    }

    public NiMoShowFullFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        autoAdjustUtil = new NiMoAutoAdjustUtil();
        autoAdjustUtil.init(context, attrs);
        defaultTopMargin = (int) getContext().getResources().getDimension(R.dimen.size_living_show_default_height);
        aspectRatios = new float[]{0.56666666f, 0.5625f};
        // Starting mode comes from the session manager and is replaced once the player reports a
        // video size.
        layoutMode = LivingMediaSessionManager.getInstance().getLayoutMode();
        relayoutRunnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.e(TAG, "requestLayout");
                // Reads layoutMode when it runs, not when it is queued, so the latest mode decides
                // the margin.
                setParams(layoutMode);
            }
        };
    }

    public void setSizeChangeListener(SizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    /**
     * 通过代码动态设置Gravity参数的方法
     */
    @Override
    public void setGravity(int gravity) {
        this.gravity = gravity;
        // Gravity is read only by onLayout in mode 2; requestLayout makes a change take effect
        // there.
        requestLayout();
    }

    /**
     * 设置缩放比例，并异步刷新布局参数
     *
     * @param scale 缩放比例
     */
    public void setScale(float scale) {
        autoAdjustUtil.setScale(scale);
        NiMoLoaderManager.getInstance().removeRunAsync(relayoutRunnable);
        NiMoLoaderManager.getInstance().execute(relayoutRunnable);
    }

    public void setShowSoftKeyboardStep(int step) {
        softKeyboardStep = step;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        videoWidth = 0;
        videoHeight = 0;
        LogUtil.e(TAG, "onAttachedToWindow");
        // Paired with removal in onDetachedFromWindow, so size reports reach this view only while
        // it is attached.
        AVLivePlayerManager.getInstance().setVideoSizeCallBack(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.e(TAG, "onDetachedFromWindow");
        AVLivePlayerManager.getInstance().removeVideoSizeCallBack(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        switch (layoutMode) {
            // Full width with the height scaled: width 1080 at scale 1.0 gives height 1080 (the
            // +0.5 rounds to the nearest pixel).
            case 21:
                int width = measuredWidth;
                int height = (int) (width * autoAdjustUtil.getScale() + 0.5f);
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                break;
            case 1:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
            case 2:
                // Recomputed only when step is 0 or 2; with step 1 the previous target is kept, so
                // the video does not shrink along with the window.
                if (softKeyboardStep == 0 || softKeyboardStep == 2) {
                    // Covers the available space at the video's ratio: a 1080x2000 space at scale
                    // 1.7778 gives width max(1080, 1125) = 1125 and height max(2000, 1920) = 2000,
                    // so the box overflows horizontally.
                    targetWidth = Math.max(measuredWidth, (int) (measuredHeight / autoAdjustUtil.getScale() + 0.5f));
                    targetHeight = Math.max(measuredHeight, (int) (measuredWidth * autoAdjustUtil.getScale() + 0.5f));
                }
                super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY));
                break;
            case 3:
                super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(targetHeight, MeasureSpec.EXACTLY));
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Lays out only when there is exactly one child.
        if (getChildCount() == 1) {
            // Uses the screen width instead of this view's own width, together with the real
            // laid-out height.
            int measuredWidth = SystemUI.getScreenWidth(getContext());
            int measuredHeight = bottom - top;
            switch (layoutMode) {
                case 21:
                    super.onLayout(changed, left, top, right, bottom);
                    break;
                case 1:
                    super.onLayout(changed, left, top, right, bottom);
                    break;
                case 2:
                    View childView = getChildAt(0);
                    // Repeats the mode 2 covering size, then places the child using
                    // getGravityOffset with the horizontal and vertical parts of gravity applied
                    // separately.
                    int childRight = Math.max(measuredWidth, (int) (measuredHeight / autoAdjustUtil.getScale() + 0.5f));
                    int childBottom = Math.max(measuredHeight, (int) (measuredWidth * autoAdjustUtil.getScale() + 0.5f));
                    int left1 = autoAdjustUtil.getGravityOffset(measuredWidth, childRight, gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
                    int top1 = autoAdjustUtil.getGravityOffset(measuredHeight, childBottom, gravity & Gravity.VERTICAL_GRAVITY_MASK);
                    childView.layout(left1, top1, left1 + childRight, top1 + childBottom);
                    break;
                case 3:
                    super.onLayout(changed, left, top, right, bottom);
                    break;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fires only on a real change, and passes this view's size (not the video's) to the
        // listener.
        if (w != oldw || h != oldh) {
            if (sizeChangedListener != null) {
                sizeChangedListener.onVideoSizeChanged(w, h);
            }
            float zoomRatio = LivingMediaSessionManager.getInstance().getZoomRatio();
            // In mode 21, a non-zero session zoom ratio replaces the scale after each size change.
            if (zoomRatio != 0 && layoutMode == 21) {
                setScale(zoomRatio);
            }
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // Ignores zero sizes and repeats of the last reported size.
        if (width != 0 && height != 0 && (videoWidth != width || videoHeight != height)) {
            videoWidth = width;
            videoHeight = height;
            // Ratio is width over height. For example, 720x1280 gives 0.5625 and mode 2, 720x720
            // gives 1.0 and mode 21 (ratios strictly between 0.82 and 1.18), and 1280x720 gives
            // 1.78 and mode 1.
            float originRatio = width / (height * 1.0f);
            if (Math.abs(aspectRatios[0] - originRatio) <= 0.05 ||
                    Math.abs(aspectRatios[1] - originRatio) <= 0.05) {
                layoutMode = 2;
            } else if (Math.abs(originRatio - 1.0f) < 0.18) {
                layoutMode = 21;
            } else {
                layoutMode = 1;
            }
            // The scale is height over width, so 720x1280 sets about 1.778.
            setScale(1f / originRatio);
        }
    }

    private void setParams(int mode) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Only margin layout params are changed; with other types neither the margin nor
        // currentTopMargin is updated.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            switch (mode) {
                case 2:
                    mlp.topMargin = 0;
                    currentTopMargin = 0;
                    break;
                case 1:
                    mlp.topMargin = 0;
                    currentTopMargin = 0;
                    break;
                case 21:
                    mlp.topMargin = defaultTopMargin;
                    currentTopMargin = defaultTopMargin;
                    break;
            }
            // Reapplying the params, even for a mode with no case here, requests a new layout,
            // which is how a scale change reaches onMeasure.
            setLayoutParams(mlp);
        }
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getCurrentTopMargin() {
        return currentTopMargin;
    }

    /**
     * Receives this view's new size from onSizeChanged.
     */
    public interface SizeChangedListener {
        public void onVideoSizeChanged(int width, int height);
    }
}
