/*
 * Base for dialogs anchored at the bottom of the screen. show() runs the subclass's
 * applyWindowLayout, then bindData, and only then BaseDialog's show. The window is sized from
 * fixed values: a width ratio of 0.8, a height ratio of -2 and bottom gravity. Subclasses call
 * applyBottomMargin on their root view to raise it and to make a tap on it close the dialog.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dallevex.nimo.living_room.ui.widget.dialog.BaseDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;

public abstract class BaseClickDialog extends BaseDialog {


    public BaseClickDialog(@NonNull Context context) {
        super(context);
    }

    // Lifts the content by 11% of the screen height; tapping it dismisses the dialog.
    protected void applyBottomMargin(View rootView) {
        // The root view must already have FrameLayout.LayoutParams. A view with no parent params
        // or another params type makes this cast or the field writes fail.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // Long screens use the real screen height and others the usable height. For example, a
        // height of 2000 px times 0.11 gives a 220 px bottom margin.
        if (DensityUtil.isLongScreen(context)) {
            params.bottomMargin = (int) (DensityUtil.getRealScreenHeight(context) * 0.11f);
        } else {
            params.bottomMargin = (int) (DensityUtil.getScreenHeight(context) * 0.11f);
        }
        rootView.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    protected abstract void applyWindowLayout();

    protected abstract void bindData();

    @Override
    public void show() {
        // The order matters: subclasses hide their optional views here, and bindData then re-shows
        // only the ones the data needs. Swapping the two calls would hide freshly bound content.
        applyWindowLayout();
        bindData();
        super.show();
    }

    public abstract BaseClickDialog setParams(Object... strings);


    @Override
    protected float getWidthRatio() {
        return 0.8f;
    }

    @Override
    protected float getHeightRatio() {
        return -2;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

}
