package com.dallevex.nimo.commons.ui.dialog.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dallevex.nimo.utils.DensityUtil;

import butterknife.ButterKnife;

/**
 * A dialog sized by ratios of the screen. The constructor sets the layout of getLayoutId, binds the
 * subclass's views, sizes the window and then calls initViews; these run during super construction,
 * before subclass fields are initialized, so they must not read them (bound views excepted).
 */
public abstract class EasySizeDialog extends SafeDialog {

    public EasySizeDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        applyWindowAttributes();
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * 获取Dialog的布局文件
     */
    protected abstract int getLayoutId();

    /**
     * Sets up the bound views (listeners, texts).
     */
    protected abstract void initViews();

    private void applyWindowAttributes() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        int maxSize = DensityUtil.getMaxScreenSize(getContext());
        int minSize = DensityUtil.getMinScreenSize(getContext());
        WindowManager.LayoutParams params = window.getAttributes();
        // Negative ratios pass through as LayoutParams constants (-1 MATCH_PARENT, -2
        // WRAP_CONTENT). Other ratios scale minSize for width and maxSize for height.
        params.width = (int) (getWidthRatio() < 0 ? getWidthRatio() : minSize * getWidthRatio());
        params.height = (int) (getHeightRatio() < 0 ? getHeightRatio() : maxSize * getHeightRatio());
        params.gravity = getGravity();
        params.dimAmount = getDimAmount();
        window.setAttributes(params);
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected float getWidthRatio() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected float getHeightRatio() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected float getDimAmount() {
        return 0.5f;
    }
}
