/*
 * Abstract FrameLayout for floating entrances that have separate portrait and landscape layouts.
 * Subclasses supply the two layout resource ids. inflateLayout inflates one of them into this view
 * on its first call and afterwards only records the orientation flag.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 按横竖屏加载不同布局的悬浮窗基类
 */

public abstract class BaseFloatingLayout extends FrameLayout {

    protected boolean enabled;
    protected View contentView;
    protected boolean landscape;

    public BaseFloatingLayout(@NonNull Context context) {
        super(context);
    }

    public BaseFloatingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseFloatingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 以竖屏模式渲染
     */
    public void inflateDefault() {
        inflateLayout(false);
    }

    /**
     * 按横竖屏模式加载布局，只加载一次
     * @param isLand
     */
    public void inflateLayout(boolean isLand) {
        // Recorded even when inflation is skipped, so after a later call with the other
        // orientation the flag differs from the layout actually inflated.
        this.landscape = isLand;
        if (this.contentView != null) {
            return;
        }

        if (isLand) {
            // With this as root, inflate attaches the layout and returns the root, so contentView
            // refers to this layout itself; its non-null value is what marks inflation as done.
            this.contentView = inflate(getContext(), getLandLayoutId(), this);
        } else {
            this.contentView = inflate(getContext(), getVerticalLayoutID(), this);
        }
    }
    /**
     * 获取竖屏下应该显示的布局Id
     * @return  竖屏模式下的布局Id
     */
    protected abstract int getVerticalLayoutID();

    /**
     * 获取横屏下应该显示的布局id
     * @return 横屏模式下的布局Id
     */
    protected abstract int getLandLayoutId();
}
