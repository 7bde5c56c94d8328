/*
 * Shows a circular avatar image with an optional crown image layered over it, sized from XML
 * attributes. init inflates the layout, reads sizes and flags from the styleable, and sets the
 * initial child sizes. loadAvatar then loads the avatar through Glide with a rounded-corner
 * transform. It resizes the avatar, crown and root views depending on whether a crown URL was
 * given. Only the constructors that take attributes call init, so an instance built from a Context
 * alone has no child views.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

public class AvatarViewV2 extends FrameLayout {

    //头像ImageView 大小
    private int avatarSize;
    //头像ImageView容器大小
    private int imageSize;
    //头像ImageView内部Padding
    private int padding;
    //是否隐藏皇冠
    private boolean hideCrown;
    //头像占位图
    private Drawable placeholder;

    //皇冠Size
    private int crownSize;
    //边框-输出宽度
    private int borderWidth;
    //边框-颜色
    private int borderColor;
    //皇冠大小比例
    private float crownRatio = 1.5f;

    //根布局,最外层，指定整个布局大小
    private View rootView;
    //皇冠ImageView
    private ImageView crownView;
    //头像ImageView
    private ImageView avatarView;
    //头像container,指定ImageView中具体的padding,
    private FrameLayout avatarContainer;

    public AvatarViewV2(@NonNull Context context) {
        super(context);
    }

    public AvatarViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AvatarViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Its children are looked up in the inflated layout: a layout may give this view the id
        // avatar itself (the room card's gift dialog does), which a lookup from here would find first.
        View view = android.view.LayoutInflater.from(context).inflate(R.layout.nm_avatar_layout, this, false);
        addView(view);
        rootView = view.findViewById(R.id.flt_root);
        avatarView = view.findViewById(R.id.avatar);
        avatarContainer = view.findViewById(R.id.flt_avatar);
        crownView = view.findViewById(R.id.crown);

        TypedArray resolve = context.obtainStyledAttributes(attrs, R.styleable.avatar_view);
        // Attributes are read by their position in R.styleable.avatar_view, and each size defaults
        // to 0 when absent.
        avatarSize = resolve.getDimensionPixelSize(1, 0);
        crownSize = resolve.getDimensionPixelSize(4, 0);
        // Without an explicit crown size, the crown is 1.6 times the avatar size, truncated to
        // int. For example, 50px gives 80px.
        if (crownSize == 0) {
            crownSize = (int) (avatarSize * 1.6f);
        }

        //imageView内部Padding
        padding = resolve.getDimensionPixelSize(6, 0);
        //头像imageView wrapLayout
        imageSize = resolve.getDimensionPixelSize(9, 0);
        //控制皇冠的展示逻辑
        hideCrown = resolve.getBoolean(7, false);
        //设置AvatarViewV2初始化的占位图
        placeholder = resolve.getDrawable(8);

        // The same padding is applied on all four sides of the container, which insets the image
        // inside it.
        avatarContainer.setPadding(padding, padding, padding, padding);

        borderWidth = resolve.getDimensionPixelSize(3, 0);
        borderColor = resolve.getColor(2, Color.parseColor("#00000000"));

        crownRatio = resolve.getFloat(12, 1.5f);

        // Until loadAvatar runs, the avatar is an avatarSize square showing the placeholder.
        FrameLayout.LayoutParams avatarLayoutParams = new FrameLayout.LayoutParams(avatarSize, avatarSize);
        avatarView.setLayoutParams(avatarLayoutParams);
        avatarView.setImageDrawable(placeholder);

        // Reuses the crown's inflated params when present. Otherwise it creates 0×0 params, which
        // are overwritten with crownSize just below.
        FrameLayout.LayoutParams crownLayoutParams = obtainLayoutParams(crownView, 0);
        crownLayoutParams.gravity = Gravity.CENTER;
        crownLayoutParams.height = crownLayoutParams.width = crownSize;
        crownView.setLayoutParams(crownLayoutParams);
        // The crown starts hidden: GONE when hideCrown is set, otherwise INVISIBLE.
        updateCrownVisibility();

        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used after recycle.
        resolve.recycle();
    }

    /**
     * A null drawable is ignored. Otherwise the crown image is cleared to a transparent color, but
     * its visibility is left unchanged.
     */
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            if (avatarView != null) {
                avatarView.setImageDrawable(drawable);
                crownView.setImageResource(android.R.color.transparent);
            }
        }
    }


    /**
     * Only stores the value. It takes effect on the next loadAvatar call without a crown.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
    }

    public void setAvatar(String avatarUrl) {
        loadAvatar(avatarUrl, "");
    }

    /**
     * Falls back to avatarSize when no container size was given.
     */
    private int getImageSize() {
        if (imageSize <= 0) {
            return avatarSize;
        }
        return imageSize;
    }

    public float getCrownRatio() {
        return crownRatio;
    }

    public int getAvatarSize() {
        return avatarSize;
    }

    public void loadAvatar(String avatarUrl, String crownUrl) {

        // Half the size gives a full circle. With avatarSize 40, the radius is 20.
        int avatarRadius = avatarSize / 2;

        int border = 0;
        int borderColor = Color.parseColor("#00000000");
        // Border width, border color and the imageSize radius apply only without a crown. With a
        // crown, the transform gets no border and a transparent color. For example, with
        // avatarSize 40, imageSize 50 and no crown, the radius is 25.
        if (TextUtils.isEmpty(crownUrl)) {
            border = this.borderWidth;
            if (imageSize > 0) {
                avatarRadius = imageSize / 2;
            }
            if (this.borderWidth > 0) {
                borderColor = this.borderColor;
            }
        }

        RoundedCornersTransformation transformation = new RoundedCornersTransformation(getContext(),
                avatarRadius,
                borderColor,
                border);

        // A null or empty URL loads the bundled avatar placeholder through the same circular
        // transform.
        if (avatarUrl == null || "".equals(avatarUrl)) {
            Glide.with(this)
                    .load(R.drawable.place_holder_avatar)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .placeholder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .into(avatarView);
        } else {
            Glide.with(this)
                    .load(avatarUrl)
                    .apply(RequestOptions.bitmapTransform(transformation))
                    .placeholder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .into(avatarView);
        }

        // Falls back to new avatarSize-square params only when the view has none yet.
        FrameLayout.LayoutParams avatarLayoutParams = obtainLayoutParams(avatarView, avatarSize);
        FrameLayout.LayoutParams crownLayoutParams = obtainLayoutParams(crownView, avatarSize);

        // With a crown, the avatar is an avatarSize square, the root is avatarSize times
        // crownRatio, and the crown is shown at crownSize.
        if (!TextUtils.isEmpty(crownUrl)) {
            Glide.with(this).load(crownUrl).into(crownView);
            //调整ImageViewSize
            avatarLayoutParams.height = avatarLayoutParams.width = avatarSize;
            applyLayoutParams(avatarLayoutParams, true);
            //调整皇冠的ImageViewSize
            crownLayoutParams.height = crownLayoutParams.width = crownSize;
            crownView.setLayoutParams(crownLayoutParams);
            crownView.setVisibility(VISIBLE);
        } else {
            // Without a crown, the avatar takes getImageSize, and the crown goes back to GONE or
            // INVISIBLE according to hideCrown.
            avatarLayoutParams.width = getImageSize();
            avatarLayoutParams.height = getImageSize();
            applyLayoutParams(avatarLayoutParams, false);
            updateCrownVisibility();
        }
    }

    private void applyLayoutParams(FrameLayout.LayoutParams avatarLayoutParams, boolean hasCrown) {
        if (avatarLayoutParams != null && avatarView != null) {
            avatarView.setLayoutParams(avatarLayoutParams);
            FrameLayout.LayoutParams rootLayoutParams = (FrameLayout.LayoutParams) rootView.getLayoutParams();
            int width = avatarLayoutParams.width;
            // The root shrinks to the avatar width only when there is no crown and hideCrown is
            // set. In every other case it keeps crown space.
            if (!hasCrown && hideCrown) {
                rootLayoutParams.width = width;
                rootLayoutParams.height = width;
            } else {
                // For example, width 40 with ratio 1.5 gives a 60×60 root.
                rootLayoutParams.height = rootLayoutParams.width = (int) (width * crownRatio);
            }
            rootView.setLayoutParams(rootLayoutParams);
        }
    }

    private void updateCrownVisibility() {
        // INVISIBLE keeps the crown's space in layout, while GONE removes it.
        crownView.setVisibility(hideCrown ? GONE : INVISIBLE);
    }


    @NotNull
    private FrameLayout.LayoutParams obtainLayoutParams(ImageView imageV, int size) {
        // Returns the view's own params object, so callers change it in place and must still call
        // setLayoutParams to trigger a new layout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageV.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(size, size);
        }
        return layoutParams;
    }
}
