/*
 * Builds an event tag from text, a color, an icon or a background image, through chained setters
 * that change the inflated child views and one shared GradientDrawable. The setters record in
 * hasContent whether there is anything to show. apply, called at the end of a chain, attaches the
 * drawable as the background and makes the whole view visible or gone from that flag. clear resets
 * the text, image views, flag and fill so the view can be reused. setActivityLabel chooses between
 * an image tag and a text tag with an optional icon, from label data.
 */
package com.dallevex.nimo.common.widget.tagview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.ActivityLabelView;

import huya.com.image.manager.ImageLoadManager;

public class EventTagLayout extends ConstraintLayout {

    private static final int DEFAULT_COLOR = R.color.color_ff6e66;
    private TextView textView;
    private ImageView iconView;
    private ImageView backgroundImageView;
    private GradientDrawable background;
    private float[] cornerRadii;
    /**
     * Becomes true once a setter has put text, an image or an icon in place. apply turns it into
     * VISIBLE or GONE, and only clear sets it back to false.
     */
    private boolean hasContent = false;
    private Context context;

    public EventTagLayout(Context context) {
        this(context, null);
    }

    public EventTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The inflated layout must provide the three views looked up below; the drawable created here
     * is not shown until apply.
     */
    public EventTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.layout_event_tag, this);
        textView = findViewById(R.id.tv_et);
        iconView = findViewById(R.id.img_et_icon);
        backgroundImageView = findViewById(R.id.img_et_bg);
        background = new GradientDrawable();
        cornerRadii = new float[8];
        textView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Always uses the default red fill, whatever color was set before.
     */
    private void setView(String text) {
        background.setColor(ResourceUtils.getColor4(R.color.color_ff6e66));
        textView.setText(text);
    }

    /**
     * color is a color resource id resolved through ResourceUtils, not a color int.
     */
    public EventTagLayout setTextWithColor(String text, int color) {
        background.setColor(ResourceUtils.getColor4(color));
        textView.setText(text);
        hasContent = true;
        return this;
    }

    /**
     * backgroundColor is a color string parsed by ResourceUtils.parseColor. The icon view is only
     * ever made visible here, never hidden, so an earlier icon stays unless clear runs first.
     */
    private void setLabelWithIcon(String text, String backgroundColor, String iconUrl) {
        background.setColor(ResourceUtils.parseColor(backgroundColor));
        textView.setText(text);
        if (!TextUtils.isEmpty(iconUrl)) {
            iconView.setVisibility(VISIBLE);
            ImageLoadManager.getInstance().with(context)
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(iconUrl)
                    .into(iconView);
        }
    }

    private void setViewImage(String url) {
        // The fill turns transparent so only the loaded image shows; the image view stays visible
        // until clear.
        background.setColor(ResourceUtils.getColor4(R.color.color_transparent));
        backgroundImageView.setVisibility(VISIBLE);
        ImageLoadManager.getInstance().with(context)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(url)
                .into(backgroundImageView);
    }

    /**
     * Corner radii and the image scale type are kept, and visibility does not change until apply
     * is called.
     */
    public EventTagLayout clear() {
        textView.setText("");
        backgroundImageView.setVisibility(GONE);
        iconView.setVisibility(GONE);
        hasContent = false;
        background.setColor(ResourceUtils.getColor4(DEFAULT_COLOR));
        return this;
    }

    public EventTagLayout setActivityLabel(ActivityLabelView activityLabelView) {
        if(activityLabelView == null) {
            return this;
        }
        LogUtil.debug("Tag.labelView", "\n" +
                activityLabelView.text + "\n" +
                activityLabelView.imageUrl + "\n" +
                activityLabelView.backgroundUrl + "\n" +
                activityLabelView.type + "\n" +
                activityLabelView.icon);

        // A non-empty image URL wins, making the label an image and ignoring its text. Otherwise a
        // non-empty text gives a text label. With neither, nothing changes and hasContent keeps
        // its previous value.
        if (activityLabelView.getImageUrl() != null && !TextUtils.isEmpty(activityLabelView.getImageUrl())) {
            setViewImage(activityLabelView.getImageUrl());
            hasContent = true;
        } else if (!TextUtils.isEmpty(activityLabelView.getText())) {
            // The label's backgroundUrl value is passed as the color string, and icon as the icon
            // URL.
            setLabelWithIcon(activityLabelView.text, activityLabelView.backgroundUrl, activityLabelView.icon);
            hasContent = true;
        }
        return this;
    }

    public EventTagLayout setImageScaleType(ImageView.ScaleType scaleType) {
        backgroundImageView.setScaleType(scaleType);
        return this;
    }

    /**
     * Type 5 uses the blue color resource and any other type the default red. Empty or null text
     * changes nothing.
     */
    public EventTagLayout setTextWithType(String text, int type) {
        if (!TextUtils.isEmpty(text)) {
            if (type == 5) {
                setTextWithColor(text, R.color.color_FF4DC4FF);
            } else {
                setView(text);
            }
            hasContent = true;
        }
        return this;
    }

    /**
     * Unlike the other setters this does not set hasContent, so text alone leaves the view gone at
     * apply unless another setter marked content.
     */
    public EventTagLayout setText(String text) {
        textView.setText(text);
        return this;
    }

    public EventTagLayout setIconResource(@DrawableRes int res) {
        iconView.setVisibility(VISIBLE);
        iconView.setImageResource(res);
        hasContent = true;
        return this;
    }

    /**
     * pid is a dimension resource id. Only slots 6 and 7, the bottom-left corner, are written; the
     * other three corners keep their values.
     */
    public EventTagLayout setBottomCornerRadius(int pid) {
        int radius = ResourceUtils.getDimensionPixelSize3(pid);
        cornerRadii[6] = radius;
        cornerRadii[7] = radius;
        background.setCornerRadii(cornerRadii);
        return this;
    }

    /**
     * 根据参数设置不同的圆角，通过type参数来设置对应的圆角，不需要设置的角会被设置成0，未知的type设置全部四个角
     *
     * @param radius   圆角弧度
     * @param cornType 需要设置的圆角类型
     * @return 当前对象，可以链式调用
     */

    public EventTagLayout setCornerRadius(float radius, int cornType) {
        if (null != background && null != cornerRadii) {

            // All eight slots are cleared first so corners from an earlier call do not survive;
            // for example, radius 8 with cornType 1001 yields 8,8,8,8,0,0,0,0.
            cornerRadii[0] = 0;
            cornerRadii[1] = 0;

            cornerRadii[2] = 0;
            cornerRadii[3] = 0;

            cornerRadii[4] = 0;
            cornerRadii[5] = 0;

            cornerRadii[6] = 0;
            cornerRadii[7] = 0;

            switch (cornType) {
                // top left and top right
                case 1001:
                    cornerRadii[0] = radius;
                    cornerRadii[1] = radius;

                    cornerRadii[2] = radius;
                    cornerRadii[3] = radius;
                    break;

                // bottom right and bottom left
                case 1002:
                    cornerRadii[4] = radius;
                    cornerRadii[5] = radius;

                    cornerRadii[6] = radius;
                    cornerRadii[7] = radius;
                    break;

                // bottom left
                case 1005:
                    cornerRadii[6] = radius;
                    cornerRadii[7] = radius;
                    break;

                // bottom right
                case 1006:
                    cornerRadii[4] = radius;
                    cornerRadii[5] = radius;
                    break;

                // top left and bottom left
                case 1007:
                    cornerRadii[0] = radius;
                    cornerRadii[1] = radius;

                    cornerRadii[6] = radius;
                    cornerRadii[7] = radius;
                    break;

                // top right and bottom right
                case 1008:
                    cornerRadii[2] = radius;
                    cornerRadii[3] = radius;

                    cornerRadii[4] = radius;
                    cornerRadii[5] = radius;
                    break;

                // top right
                case 1009:
                    cornerRadii[2] = radius;
                    cornerRadii[3] = radius;
                    break;

                // top left
                case 1010:
                    cornerRadii[0] = radius;
                    cornerRadii[1] = radius;
                    break;

                default:
                    cornerRadii[0] = radius;
                    cornerRadii[1] = radius;

                    cornerRadii[2] = radius;
                    cornerRadii[3] = radius;

                    cornerRadii[4] = radius;
                    cornerRadii[5] = radius;

                    cornerRadii[6] = radius;
                    cornerRadii[7] = radius;
                    break;
            }

            background.setCornerRadii(cornerRadii);
        }
        return this;
    }

    /**
     * Must end every chain: it attaches the shared drawable as the background, and visibility
     * follows hasContent.
     */
    public void apply() {
        this.setBackground(background);
        this.setVisibility(hasContent ? VISIBLE : GONE);
    }
}
