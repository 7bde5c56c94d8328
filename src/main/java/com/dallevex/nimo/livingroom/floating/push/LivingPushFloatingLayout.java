/*
 * Shows a push message as a floating card in one of three layouts, picked by a show mode and an
 * A/B config value. The layouts are the default circular avatar (0), a big rounded-rectangle icon
 * (2) and a background icon (4). show() normalises the mode and re-inflates only when it differs
 * from layoutType. It then rebinds the cached icon, name and description views. For mode 4 the
 * image loads as a bitmap, and an asynchronous Palette pass derives the card's background colour
 * and its text colours.
 */
package com.dallevex.nimo.livingroom.floating.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.palette.graphics.Palette;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.usersystem.util.ColorUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

/**
 * push 悬浮消息
 */

public class LivingPushFloatingLayout extends FrameLayout {
    private static final String LOG_TAG = "LivingPushFloatingLayout";

    private ImageView iconView;
    private TextView descView;
    private TextView nameView;
    /**
     * Assigned the return value of inflate with this as root, which is this layout itself, so it
     * keeps pointing at this view even after removeAllViews.
     */
    public ViewGroup container;

    /**
     * Mode of the layout currently inflated. It starts at 0 to match floating_push from initViews,
     * so a first show in mode 0 reuses those views.
     */
    int   layoutType;

    public LivingPushFloatingLayout(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Called from the constructor; inflates the default layout into this view and caches the three
     * child views that show() later rebinds.
     */
    public void initViews(Context context) {
        layoutType = 0;
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.floating_push, this);
        iconView = (ImageView) findViewById(R.id.floating_push_icon);
        descView = (TextView) findViewById(R.id.floating_push_des);
        nameView = (TextView) findViewById(R.id.floating_push_name);
    }

    public void show(int showMode, String name, String desc, String url, String backgroundUrl) {
        // special layouts (4 and 2) are only used when the A/B test is on
        if (ABTestManager.getInstance().getRawIntConfig("ab_test_push_message_show_special") == 0) {
            showMode = 0;
        } else {
            // With the A/B value non-zero, only 2 and 4 survive; a mode such as 1 or 3 falls back
            // to 0, just as every mode does when the value is 0.
            if (!(showMode == 4 || showMode == 2)) {
                showMode = 0;
            }
        }
        if (layoutType != showMode) {
            // Each inflate attaches to this, so without clearing the old layout the new one would
            // be stacked beside it.
            removeAllViews();
            layoutType = showMode;
            if (showMode == 4) {// push 背景icon type = 4
                LayoutInflater.from(getContext()).inflate(R.layout.floating_push_background_icon, this);
            } else if (showMode == 2) { // type = 2
                LayoutInflater.from(getContext()).inflate(R.layout.floating_push_big_icon, this);
            } else {
                LayoutInflater.from(getContext()).inflate(R.layout.floating_push, this);
            }
            // The earlier references belong to the removed layout, so they must be looked up again
            // in the new one.
            iconView = (ImageView) findViewById(R.id.floating_push_icon);
            descView = (TextView) findViewById(R.id.floating_push_des);
            nameView = (TextView) findViewById(R.id.floating_push_name);
        }

        // Mode 4 sets no background or text here; both are applied later in the Palette callback
        // inside applyPaletteColors.
        if (showMode == 4) {
            String targetUrl;
            // A non-empty backgroundUrl wins; otherwise the regular url is loaded.
            targetUrl = TextUtils.isEmpty(backgroundUrl) ? url : backgroundUrl;
            loadIconBitmap(targetUrl, desc, name);
        } else if (showMode == 2) {
            setBackground(createBackgroundDrawable(ResourceUtils.getColor4(R.color.color_f2ffffff)));
            String targetUrl;
            targetUrl = TextUtils.isEmpty(backgroundUrl) ? url : backgroundUrl;
            bindRectangleContent(targetUrl, desc, name);
        }else {
            setBackground(createBackgroundDrawable(ResourceUtils.getColor4(R.color.color_f2ffffff)));
            bindCircleContent(url, desc, name);
        }
    }



    /**
     * Loads the icon with dp2 rounded corners, showing only the launcher placeholder when the url
     * is empty, then sets the texts.
     */
    private void bindRectangleContent(String url, String description, String nickName) {
        if (iconView != null) {
            if (TextUtils.isEmpty(url)) {
                iconView.setVisibility(VISIBLE);
                ImageLoadManager.getInstance()
                        .with(NiMoApplication.getContext())
                        .placeHolder(R.mipmap.ic_launcher)
                        .rectRoundCorner((int) getContext().getResources().getDimension(R.dimen.dp2))
                        .into(iconView);
            } else {
                iconView.setVisibility(VISIBLE);

                ImageLoadManager.getInstance()
                        .with(NiMoApplication.getContext())
                        .placeHolder(R.mipmap.ic_launcher)
                        .rectRoundCorner((int) getContext().getResources().getDimension(R.dimen.dp2))
                        .url(url)
                        .into(iconView);
            }
        }
        // Empty text leaves whatever an earlier show() call put in the view, since the layout may
        // be reused.
        if (!TextUtils.isEmpty(description)) {
            descView.setText(description);
        }
        if (!TextUtils.isEmpty(nickName)) {
            nameView.setText(nickName);
        }
    }


    /**
     * Same flow as bindRectangleContent but cropped to a circle; an empty url gets the launcher
     * placeholder, while a real url uses the circular avatar placeholder during loading.
     */
    private void bindCircleContent(String url, String description, String nickName) {
        if (iconView != null) {
            if (TextUtils.isEmpty(url)) {
                iconView.setVisibility(VISIBLE);
                ImageLoadManager.getInstance()
                        .with(NiMoApplication.getContext())
                        .placeHolder(R.mipmap.ic_launcher)
                        .asCircle()
                        .into(iconView);
            } else {
                iconView.setVisibility(VISIBLE);

                ImageLoadManager.getInstance()
                        .with(NiMoApplication.getContext())
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .asCircle()
                        .url(url)
                        .into(iconView);
            }
        }
        if (!TextUtils.isEmpty(description)) {
            descView.setText(description);
        }
        if (!TextUtils.isEmpty(nickName)) {
            nameView.setText(nickName);
        }
    }


    /**
     * Requests iconUrl as a rounded bitmap and passes the result, or null on failure, to
     * applyPaletteColors, which does the actual binding.
     */
    private void loadIconBitmap(final String iconUrl, String description, String nickName) {
        final RequestConfig.RequestConfigureBuilder builder = ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(iconUrl);
        builder.rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp12), 1008);
        builder.asBitmap(new RequestConfig.BitmapListener() {
            @Override
            public void onSuccess(Object object) {
                 Bitmap bitmap = (Bitmap) object;
                LogUtil.info(LOG_TAG, "onSuccess");
                // A null or recycled bitmap is treated like a failure, so applyPaletteColors
                // substitutes the app icon.
                if (bitmap != null && !bitmap.isRecycled()) {
                    applyPaletteColors(bitmap, description, nickName);
                } else {
                    applyPaletteColors(null, description, nickName);
                }
            }

            @Override
            public void onFail(String errorInfo, Drawable errorDrawable) {
                LogUtil.infoFormatted(LOG_TAG, "onFail reason=%s", errorInfo);
                applyPaletteColors(null, description, nickName);
            }
        });

    }

    /**
     * Falls back to the application icon when no usable bitmap arrives, then derives colours from
     * it asynchronously. Texts and text colours are set only inside the callback, so nothing is
     * bound if even the fallback bitmap is unusable.
     */
    private void applyPaletteColors(Bitmap bitmap, String description, String nickName) {
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapUtils.drawableToBitmap(AppProvider.getApplication().getPackageManager().getApplicationIcon(getContext().getApplicationInfo()));
        }
        if (bitmap != null && !bitmap.isRecycled()) {

            final Bitmap originalBitmap = bitmap;
            androidx.palette.graphics.Palette.PaletteAsyncListener listener = new androidx.palette.graphics.Palette.PaletteAsyncListener() {

                @Override
                public void onGenerated(androidx.palette.graphics.Palette palette) {
                    // The dominant swatch is preferred; the vibrant one is tried only if the
                    // palette has none.
                    Palette.Swatch swatch = palette.getDominantSwatch();
                    if (swatch == null) {
                        swatch = palette.getVibrantSwatch();
                    }
                    if (swatch != null) {
                        applyBackgroundColor(swatch.getRgb());

                        if (originalBitmap != null) {
                            // The icon shows the masked copy from applyFadeMask rather than the
                            // downloaded bitmap itself.
                            Bitmap finalBitmap = ColorUtil.applyFadeMask(originalBitmap, 0.2f, true);
                            iconView.setImageBitmap(finalBitmap);
                        }
                        int rgt[] = ColorUtil.toRgbArray(swatch.getRgb());
                        //YUV，国际标准Y = 0.299 R +0.587G +0.114B, 相等就是当前亮度的程度. 满分是255 大于某个范围内，就是亮色，小于就是暗色
                        double res = rgt[0] * 0.299 + rgt[1] * 0.587 + rgt[2] * 0.114;
                        LogUtil.error(LOG_TAG, "RGB: " + swatch.getRgb() + " " + ColorUtil.toHexString(swatch.getRgb()) + " YRGBT: " + res);
                        // The luma Y computed above picks the text colours. For example, swatch
                        // RGB (40, 60, 80) gives 11.96 + 35.22 + 9.12 = 56.3, below 76, so white
                        // text is used. RGB (200, 200, 200) gives 200, so dark text is used.
                        if (res < 76) {
                            nameView.setTextColor(getContext().getResources().getColor(R.color.color_ffffff));
                            descView.setTextColor(getContext().getResources().getColor(R.color.color_ccffffff));
                        } else {
                            nameView.setTextColor(getContext().getResources().getColor(R.color.color_1A1A1A));
                            descView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                        }
                        if (!TextUtils.isEmpty(description)) {
                            descView.setText(description);
                        }
                        if (!TextUtils.isEmpty(nickName)) {
                            nameView.setText(nickName);
                        }
                    } else {
                        // Without any swatch the unmasked bitmap is shown on a white card with the
                        // dark text colours.
                        iconView.setImageBitmap(originalBitmap);
                        nameView.setTextColor(getContext().getResources().getColor(R.color.color_1A1A1A));
                        descView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                        applyBackgroundColor(ResourceUtils.getColor4(R.color.color_ffffff));
                        if (!TextUtils.isEmpty(description)) {
                            descView.setText(description);
                        }
                        if (!TextUtils.isEmpty(nickName)) {
                            nameView.setText(nickName);
                        }
                    }
                }
            };

            // generate runs off the calling thread and invokes the listener later, so the view
            // content changes after show() has returned.
            Palette.from(bitmap).generate(listener);
        }
    }

    /**
     * Paints this view and, if the current layout contains notification_background, that child
     * too, both using the same drawable instance.
     */
    private void applyBackgroundColor(int backgroundColor) {
        GradientDrawable drawable = createBackgroundDrawable(backgroundColor);
        setBackground(drawable);
        if (findViewById(R.id.notification_background) != null) {
            findViewById(R.id.notification_background).setBackground(drawable);
        }
    }

    /**
     * create gradient drawable background with color and radius
     */
    protected GradientDrawable createBackgroundDrawable(int backgroundColor) {
        // Rectangle filled with the given colour, with corners rounded by the dp12 dimension cast
        // to int.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(backgroundColor);
        drawable.setCornerRadius((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp12));
        return drawable;
    }


    @Override
    public boolean isShown() {
        // Reports only this view's own visibility through container; ancestors' visibility is not
        // checked.
        return container.getVisibility() == VISIBLE;
    }


}
