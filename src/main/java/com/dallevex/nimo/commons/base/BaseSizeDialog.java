/*
 * Base dialog that sizes, places and animates its window through overridable hooks. The
 * constructor sets the layout from getLayoutId, binds views with ButterKnife and runs setupWindow,
 * while initViews waits for onCreate. Because these hooks run inside the superclass constructor,
 * overrides of getLayoutId, getWidth, getHeight, getGravity, getDimAmount and getAnimationType
 * must not read subclass fields, which are not yet set.
 */
package com.dallevex.nimo.commons.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.dallevex.nimo.commons.ui.R;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialog;
import com.dallevex.nimo.utils.DensityUtil;

public abstract class BaseSizeDialog extends SafeDialog {
    /**
     * 未设置动画
     */
    public static final int ANIM_UNSET = -1;
    /**
     * 没有动画.
     */
    public static final int ANIM_NONE = 0;
    /**
     * 底部弹出.
     */
    public static final int ANIM_BOTTOM = 1;
    /**
     * 右部弹出
     */
    public static final int ANIM_RIGHT = 2;
    /**
     * 渐变.
     */
    public static final int ANIM_ALPHA = 3;

    /**
     * 放大.
     */
    public static final int ANIM_SCALE = 4;
    protected Context context;
    /**
     * Starts at ANIM_UNSET; setupWindow replaces it with getAnimationType's value, or with a
     * default chosen from the gravity when that is still unset.
     */
    private int animationType = ANIM_UNSET;

    public BaseSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setupWindow();
        // Touching outside cancels by default; a subclass can turn this off after calling super.
        setCanceledOnTouchOutside(true);
    }

    public BaseSizeDialog(Context context) {
        this(context, R.style.DialogStyle);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }


    public void setupWindow() {
        int screenHeight = DensityUtil.getScreenHeight(context);
        int screenWidth = DensityUtil.getScreenWidth(context);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams wl = window.getAttributes();
            // Negative sizes are window constants and pass through unchanged (WRAP_CONTENT by
            // default); zero and above are fractions of the screen, so getWidth 0.8 on a
            // 1080-pixel-wide screen gives 864.
            wl.width = (int) (getWidth() < 0 ? getWidth() : screenWidth * getWidth());
            wl.height = (int) (getHeight() < 0 ? getHeight() : screenHeight * getHeight());
            wl.gravity = getGravity();
            wl.dimAmount = getDimAmount();
            onWindowAttributesChanged(wl);
            animationType = getAnimationType();
            // An unset type falls back on gravity: the default BOTTOM gives ANIM_BOTTOM, and any
            // other gravity gives ANIM_SCALE.
            if (animationType == ANIM_UNSET) {
                if (getGravity() != Gravity.BOTTOM) {
                    animationType = ANIM_SCALE;
                } else {
                    animationType = ANIM_BOTTOM;
                }
            }
            applyAnimation(window);
        }
    }

    private void applyAnimation(Window window) {
        // A value outside the listed constants leaves the window animation the theme set.
        switch (animationType) {
            case ANIM_NONE:
                window.setWindowAnimations(0);
                break;
            case ANIM_RIGHT:
                window.setWindowAnimations(R.style.DialogAwayAnimationRightIn);
                break;
            case ANIM_BOTTOM:
                window.setWindowAnimations(R.style.DialogAwayAnimation);
                break;
            case ANIM_ALPHA:
                window.setWindowAnimations(R.style.DialogAwayAnimationAlphaIn);
                break;
            case ANIM_SCALE:
                window.setWindowAnimations(R.style.DialogAwayAnimationScale);
            default:
                break;
        }
    }

    /**
     * 重写这里可以指定动画类型；未设置时，底部对齐使用底部弹出动画，否则使用缩放动画
     */
    protected int getAnimationType() {
        return animationType;
    }


    protected float getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected float getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    /**
     * Dims the background behind the dialog to half by default; override for a lighter or darker
     * backdrop.
     */
    protected float getDimAmount() {
        return 0.5f;
    }

    protected int getGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }
}
