/*
 * Base for the user-card popups: a bottom-anchored dialog of wrap-content height whose show()
 * first hides every optional view, then binds the current data, then displays it. Subclasses
 * receive their record through setArguments, which must run before show because bindData reads
 * what it stored. applyBottomMargin lifts a content view off the bottom edge and makes a tap on it
 * close the dialog.
 */
package com.dallevex.nimo.common.widget.usercard.extend;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dallevex.nimo.commons.base.BaseSizeDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public abstract class BaseClickDialog extends BaseSizeDialog {

    public BaseClickDialog(Context context) {
        super(context);
    }

    public BaseClickDialog(Context context, int resId) {
        super(context, resId);
    }

    @Override
    protected float getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected float getWidth() {
        return 0.8f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * The cast needs the view's parent to be a FrameLayout, or it throws ClassCastException. The
     * margin is 11% of the screen height in portrait and of the screen width in landscape, e.g. a
     * 2000 px tall portrait screen gives 220 px.
     */
    protected void applyBottomMargin(View view) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (!CommonUtil.isLandscape(context)) {
            layoutParams.bottomMargin = (int) (DensityUtil.getScreenHeight(context) * 0.11f);
        } else {
            layoutParams.bottomMargin = (int) (DensityUtil.getScreenWidth(context) * 0.11f);
        }
        view.setOnClickListener(this::onClickDismiss);
    }

    private void onClickDismiss(View v) {
        dismiss();
    }

    @Override
    public void show() {
        resetViews();
        bindData();
        super.show();
    }

    public abstract BaseClickDialog setArguments(Object... params);


    protected abstract void resetViews();

    protected abstract void bindData();
}
