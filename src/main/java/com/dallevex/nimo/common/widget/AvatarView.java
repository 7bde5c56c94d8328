/*
 * Shows a circular avatar image with an optional crown image and an oval border behind it, sized
 * from XML attributes or from setter calls. initView inflates the layout, finds the three child
 * views, then applies attribute sizes and colours. The setters change the same fields and reapply
 * them through updateBorder and updatePadding. The two GradientDrawable fields are created once
 * and recoloured in place each time. loadAvatar decides on each call whether the crown or the
 * border is visible, never both.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

/**
 * Description: 自定义头像显示View
 */
public class AvatarView extends FrameLayout {
    // 皇冠图标缩放比例
    public static final float BORDER_SCALE = 1.5f;

    private int crownSize; // 皇冠图标大小
    private int avatarSize; // 头像大小
    private int borderColor; // 边框颜色
    private int borderWidth; // 边框宽度
    private int paddingColor; // 头像padding颜色
    private int avatarPadding; // 头像padding间距
    private int avatarBgColor;
    private boolean crownHidden;  // 皇冠图标是否隐藏
    private GradientDrawable borderDrawable = new GradientDrawable();
    private GradientDrawable avatarBgDrawable = new GradientDrawable();

    private ImageView avatarImage;
    private ImageView crownImage;
    private View borderView;

    public AvatarView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View inflate = inflate(context, R.layout.view_avatar, this);

        // Layouts give the AvatarView itself the id avatar too: its own image is its child of that id.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == R.id.avatar) {
                avatarImage = (ImageView) getChildAt(i);
            }
        }
        crownImage = inflate.findViewById(R.id.crown);
        borderView = inflate.findViewById(R.id.view_border);

        // With no attributes, as from the one-argument constructor, no size, colour, padding or
        // border is applied here and the layout's own values stay.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.avatar_view);
            crownHidden = array.getBoolean(7, false);
            avatarSize = array.getDimensionPixelSize(1, 0);
            // avatarSize is read first because the crown's default is derived from it: an avatar
            // of 40 px gives a crown of 60 px when none is set.
            crownSize = array.getDimensionPixelSize(4, (int) (avatarSize * BORDER_SCALE));
            avatarPadding = array.getDimensionPixelSize(6, 0);
            paddingColor = array.getColor(5, ResourceUtils.getColor4(R.color.color_transparent));
            borderWidth = array.getDimensionPixelSize(3, 0);
            borderColor = array.getColor(2, ResourceUtils.getColor4(R.color.color_transparent));
            avatarBgColor = array.getColor(0, ResourceUtils.getColor4(R.color.color_transparent));

            setViewSize(avatarImage, avatarSize);
            // avatarBgDrawable is shared, so when padding is non-zero, updatePadding below
            // recolours it with paddingColor and this colour no longer shows.
            setAvatarBgColor(avatarBgColor);
            // Hiding sets the size to 0 rather than changing visibility, so a later loadAvatar
            // that makes the crown visible still shows nothing, since no other method resizes the
            // crown.
            if (crownHidden) {
                crownSize = 0;
            }
            setViewSize(crownImage, crownSize);

            // A zero padding or border width leaves the layout's own padding and border sizing
            // untouched.
            if (avatarPadding != 0) {
                updatePadding();
            }

            if (borderWidth != 0) {
                updateBorder();
            }
            array.recycle();
        }
    }

    private void setViewSize(View view, int size) {
        // The cast needs FrameLayout layout params on the view; a view whose params are of another
        // type would throw here.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = size;
        layoutParams.height = size;
        view.setLayoutParams(layoutParams);
    }

    /**
     * 设置头像，不显示皇冠图标
     *
     * @param avatarUrl 头像url地址
     */
    public void setAvatar(String avatarUrl) {
        // An empty crown URL takes the no-crown branch of loadAvatar, so the border is shown.
        loadAvatar(avatarUrl, "");
    }

    /**
     * 设置头像及皇冠图标
     *
     * @param avatarUrl 头像url地址
     * @param crownUrl  皇冠图标url地址
     */
    public void loadAvatar(String avatarUrl, String crownUrl) {
        ImageLoadManager.getInstance().with(getContext())
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(avatarUrl)
                .asCircle()
                .into(avatarImage);

        // Null and empty URLs are treated alike. Crown and border are exclusive: a crown hides the
        // border with GONE, while no crown leaves the crown INVISIBLE so it still takes its space.
        if (crownUrl != null && !"".equals(crownUrl)) {
            ImageLoadManager.getInstance().with(getContext())
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .url(crownUrl)
                    .into(crownImage);
            crownImage.setVisibility(VISIBLE);
            borderView.setVisibility(GONE);
        } else {
            crownImage.setVisibility(INVISIBLE);
            borderView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置头像边框颜色及宽度，头像padding间隙颜色及间隔
     *
     * @param boderColor   边框颜色
     * @param paddingColor padding颜色
     * @param boderWidth   边框宽度
     * @param padding      padding间距
     */
    public void setBorderAndPadding(int boderColor, int paddingColor, int boderWidth, int padding) {
        // Both calls convert through ResourceUtils, so all four arguments are resource ids, not
        // raw colours or pixels.
        setBorderColorAndWidth(boderColor, boderWidth);
        setPaddingAndColor(paddingColor, padding);
    }

    /**
     * 设置头像边框颜色和宽度
     *
     * @param color 颜色
     * @param width 边框宽度
     */
    public void setBorderColorAndWidth(int color, int width) {
        // color and width are converted as resource ids, unlike setBorder and setBorderWidth,
        // which take pixels directly.
        borderColor = ResourceUtils.getColor4(color);
        borderWidth = ResourceUtils.getDimensionPixelSize3(width);
        updateBorder();
    }

    /**
     * 设置头像边框宽度
     *
     * @param width 边框宽度
     */
    public void setBorder(int width) {
        borderWidth = width;
        updateBorder();
    }

    public void updateBorder() {
        // The border view is the avatar size plus the width on each side: a 40 px avatar with a 2
        // px border gives a 44 px oval.
        setViewSize(borderView, avatarSize + 2 * borderWidth);
        borderDrawable.setShape(GradientDrawable.OVAL);
        borderDrawable.setColor(borderColor);
        borderView.setBackground(borderDrawable);
    }

    /**
     * 设置头像padding颜色和间距
     *
     * @param color   颜色
     * @param padding padding间距
     */
    public void setPaddingAndColor(int color, int padding) {
        paddingColor = ResourceUtils.getColor4(color);
        avatarPadding = ResourceUtils.getDimensionPixelSize3(padding);
        updatePadding();
    }

    public void updatePadding() {
        // Padding insets the image inside its own oval background, so the gap shows paddingColor
        // as a ring.
        avatarImage.setPadding(avatarPadding, avatarPadding, avatarPadding, avatarPadding);
        setAvatarBgColor(paddingColor);
    }

    private void setAvatarBgColor(int color) {
        avatarBgDrawable.setShape(GradientDrawable.OVAL);
        avatarBgDrawable.setColor(color);
        avatarImage.setBackground(avatarBgDrawable);
    }

    /**
     * 设置头像大小
     *
     * @param size 头像大小
     */
    public void setAvatarSize(int size) {
        // The layout size and avatarSize change together, so updateBorder uses the new size.
        avatarSize = size;
        setViewSize(avatarImage, size);
    }

    /**
     * 获取头像大小
     */
    public int getAvatarSize() {
        // Stays 0 until set by attributes or setAvatarSize.
        return avatarSize;
    }

    /**
     * Sets the border width in pixels; 0 leaves no border.
     */
    public void setBorderWidth(int width) {
        borderWidth = width;
        updateBorder();
    }
}
