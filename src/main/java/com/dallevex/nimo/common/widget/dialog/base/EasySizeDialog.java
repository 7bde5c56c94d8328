/*
 * Wraps an existing Dialog: it sets the dialog's content from getLayoutRes, binds views with
 * ButterKnife, then sizes and positions the window from overridable hooks. All of this runs in the
 * constructor. Subclass overrides of getLayoutRes and the sizing hooks therefore run before the
 * subclass's own fields are initialised and must not depend on them.
 */
package com.dallevex.nimo.common.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.dallevex.nimo.utils.DensityUtil;

import java.util.Objects;

public abstract class EasySizeDialog {

    protected Context context;
    private Dialog dialog;

    public EasySizeDialog(Context context, Dialog dialog) {
        this.dialog = dialog;
        this.context = context;
        // The content is set before binding so that the views to bind already exist in the dialog.
        dialog.setContentView(getLayoutRes());
        ButterKnife.bind(dialog);
        applyWindowAttributes();
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 获取Dialog的布局文件
     */
    protected abstract int getLayoutRes();

    private void applyWindowAttributes() {
        int maxSize = DensityUtil.getMaxScreenSize(context);
        int minSize = DensityUtil.getMinScreenSize(context);
        WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        // A negative ratio passes through unchanged as a layout constant such as WRAP_CONTENT.
        // Otherwise the width scales from getMinScreenSize and the height from getMaxScreenSize,
        // so a width ratio of 0.8 on a value of 1080 gives 864.
        params.width = (int) (getWidthRatio() < 0 ? getWidthRatio() : minSize * getWidthRatio());
        params.height = (int) (getHeightRatio() < 0 ? getHeightRatio() : maxSize * getHeightRatio());
        params.gravity = getGravity();
        params.dimAmount = getDimAmount();
        dialog.onWindowAttributesChanged(params);
    }

    protected int getGravity() {
        // By default the window is anchored to the bottom, with wrap-content size and a dim of
        // 0.5.
        return Gravity.BOTTOM;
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
