/*
 * Combines the spinning wheel with a center image: a RelativeLayout holds a TurntablePanView that
 * fills it and an ImageView centered on top, and forwards configuration, items and spin requests
 * to the pan. setConfig must come before setItems, which wraps the labels and resets the pan, and
 * rotateTo should only follow those. Measuring forces a square as wide as the layout, and the
 * center image is sized once, either to a fixed size from the configs or to a fifth of that width.
 * Taps on the image and spin events go to one RotateListener.
 */
package com.dallevex.nimo.common.widget.turntable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallevex.nimo.R;

import java.util.List;

public class TurntableView extends RelativeLayout {

    private RotateListener rotateListener;
    private TurntablePanView panView;

    private ImageView centerImage;
    /**
     * True until the center image has a size, set automatically on the first measure or fixed by
     * setConfig.
     */
    private boolean needsImageSizing = true;
    private int imageResId = 0;
    private Context context;

    public TurntableView(Context context) {
        super(context);
        initView(context, null);
    }

    public TurntableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public TurntableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Rounds to the nearest pixel: 23 dp at density 2.75 is 63.25 + 0.5, truncated to 63; without
     * a context the dp value comes back unscaled.
     */
    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return (int) dp;
        }
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Kept here for center-image taps and passed to the pan for spin events.
     */
    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
        panView.setRotateListener(rotateListener);
    }

    private void initView(final Context context, final AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.TurntableView);
            try {
                // Raw index 2 of R.styleable.TurntableView gives the center image resource; the
                // pan is built from the same attrs and reads its own entries.
                imageResId = a.getResourceId(2, 0);
            } finally {
                a.recycle();
            }
        }
        panView = new TurntablePanView(this.context, attrs);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        panView.setLayoutParams(params);
        // The pan is added before the image, so the image draws above the wheel.
        addView(panView);

        centerImage = new ImageView(this.context);
        if (imageResId != 0) {
            centerImage.setImageResource(imageResId);
        }
        LayoutParams imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        centerImage.setLayoutParams(imageParams);
        addView(centerImage);
        centerImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rotateListener != null) {
                    rotateListener.onCenterClick((ImageView) v);
                }
            }
        });
    }

    public void setConfig(Configs configs) {
        centerImage.setImageResource(configs.centerImageResId);
        // A fixed size applies only when both dimensions are nonzero, and it switches off the
        // automatic sizing in onMeasure.
        if (configs.getWidth() != 0 && configs.getHeight() != 0) {
            LayoutParams layoutParams = (LayoutParams) centerImage.getLayoutParams();
            layoutParams.width = configs.getWidth();
            layoutParams.height = configs.getHeight();
            centerImage.setLayoutParams(layoutParams);
            needsImageSizing = false;
        }


        panView.setConfigs(configs);
    }

    /**
     * Must follow setConfig, because reset reads the configs; a null or empty list yields six
     * blank sectors.
     */
    public void setItems(List<String> items) {
        TurntableItems turntableItems = new TurntableItems(items);
        panView.setContent(turntableItems);
        panView.reset();
    }

    /**
     * Brings the given sector to the top; ignored while the pan's rotating flag is set.
     */
    public void rotateTo(int index) {
        if (panView != null) panView.rotateTo(index);
    }

    /**
     * Ends a running spin at once at its target angle.
     */
    public void stop() {
        if (panView != null)
            panView.cancelAnimation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize gives the spec size for AT_MOST and EXACTLY and 0 for UNSPECIFIED; the
        // measured width is then passed as an exact spec for both dimensions, so the layout and
        // the pan inside it come out square.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));

        int width = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

        if (needsImageSizing) {
            needsImageSizing = false;
            // Runs once, after the next layout, when the image has its natural size. Width becomes
            // 20 percent of the layout width and height keeps the aspect ratio, e.g. width 1080
            // and a 150 x 120 image give 216 x 172.
            centerImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed first so that later layouts don't resize the image again.
                    centerImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    float centerWidth = centerImage.getMeasuredWidth();
                    float centerHeight = centerImage.getMeasuredHeight();
                    int measureWidth = width;
                    ViewGroup.LayoutParams params = centerImage.getLayoutParams();
                    params.width = (int) (measureWidth * 0.2);
                    params.height = (int) (measureWidth * 0.2 * centerHeight / centerWidth);
                    centerImage.setLayoutParams(params);
                }
            });
        }
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Chained settings, with defaults of 10 turns and 5000 ms; width and height of 0 mean
     * automatic center sizing. The pan copies most values in setConfigs but reads colors, first
     * color and background resource live from this object, and colors stay null until setColors or
     * withDefaultColors.
     */
    public static final class Configs {
        private int spinCount = 10;
        private int duration = 5000;
        private Integer[] colors;
        private int firstColor = Color.parseColor("#edeeff");
        private float textSize = 14f;
        private int textColor = Color.parseColor("#5764bf");
        private int centerImageResId = 0;
        private int backgroundResId = 0;
        private float margin = 23f;
        private int width = 0;
        private int height = 0;

        public Configs(int centerImageResId, int backgroundResId) {
            this.centerImageResId = centerImageResId;
            this.backgroundResId = backgroundResId;
        }

        public int getSpinCount() {
            return spinCount;
        }

        public final Configs setSpinCount(int spinCount) {
            this.spinCount = spinCount;
            return this;
        }

        public int getDuration() {
            return duration;
        }

        public final Configs setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Integer[] getColors() {
            return colors;
        }

        public final Configs setColors(Integer[] colors) {
            this.colors = colors;
            return this;
        }

        public int getFirstColor() {
            return firstColor;
        }

        public Configs setFirstColor(int firstColor) {
            this.firstColor = firstColor;
            return this;
        }

        public Integer getCenterImageResId() {
            return centerImageResId;
        }


        public Integer getBackgroundResId() {
            return backgroundResId;
        }

        public float getTextSize() {
            return textSize;
        }

        public final Configs setTextSize(float textSize) {
            this.textSize = textSize;
            return this;
        }


        public int getTextColor() {
            return textColor;
        }

        public final Configs setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public float getMargin() {
            return margin;
        }

        public Configs setMargin(float margin) {
            this.margin = margin;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public Configs setWidth(int width) {
            this.width = width;
            return this;
        }

        public int getHeight() {
            return height;
        }

        public Configs setHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Fills in two alternating colors only when none were given; colors already set are kept.
         */
        public final Configs withDefaultColors() {
            if (colors == null || colors.length == 0) {
                colors = new Integer[]{
                        Color.parseColor("#dbddff"),
                        Color.parseColor("#fefdff")
                };
            }
            return this;
        }
    }
}
