/*
 * Base for plain dialogs whose subclasses supply a layout and their view setup. The constructor
 * inflates the layout, binds annotated views, runs initViews, and then sizes and positions the
 * window from the overridable ratio, gravity and dim hooks. Subclasses override only what differs
 * from the defaults: wrap-content size, bottom gravity and half dim.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.dallevex.nimo.utils.DensityUtil;

import java.util.Objects;

public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(@NonNull Context context) {
        this(context, 2131820766);
    }

    /**
     * getLayoutId and initViews run inside this constructor, before any subclass field
     * initializers, so their overrides must not rely on subclass fields.
     */
    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
        applyWindowLayout();
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected float getWidthRatio() {
        return -2;
    }

    protected float getHeightRatio() {
        return -2;
    }

    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected float getDimAmount() {
        return 0.5f;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void applyWindowLayout() {
        int screenHeight = DensityUtil.getScreenHeight(context);
        int screenWidth = DensityUtil.getScreenWidth(context);
        WindowManager.LayoutParams lp = Objects.requireNonNull(BaseDialog.this.getWindow()).getAttributes();

        // A negative ratio is passed through as a size constant; the default -2 equals
        // WRAP_CONTENT. Otherwise the ratio scales the screen size, so 0.8 on a 1080-pixel-wide
        // screen gives 864.
        lp.width = (int) (getWidthRatio() < 0 ? getWidthRatio() : screenWidth * getWidthRatio());
        lp.height = (int) (getHeightRatio() < 0 ? getHeightRatio() : screenHeight * getHeightRatio());
        lp.gravity = getGravity();
        lp.dimAmount = getDimAmount();
        BaseDialog.this.onWindowAttributesChanged(lp);
    }

}
