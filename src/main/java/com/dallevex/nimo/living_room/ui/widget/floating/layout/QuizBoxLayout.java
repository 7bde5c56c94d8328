/*
 * Floating quiz button built on BaseFloatingLayout with a fixed quiz icon. setState only stores
 * orientation and position in the inherited fields. The background is chosen from those fields in
 * onAttachedToWindow, so setState must be called before the view is attached to affect the
 * background.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.living_room.R;

public class QuizBoxLayout extends BaseFloatingLayout {

    ImageView floatView;
    public QuizBoxLayout(@NonNull Context context) {
        super(context);
        inflateDefault();
    }

    public QuizBoxLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateDefault();
    }

    public QuizBoxLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateDefault();
    }

    @Override
    public void inflateDefault() {
        super.inflateDefault();
        // Depends on contentView being set by the base inflateDefault call.
        floatView = contentView.findViewById(R.id.float_view);
        floatView.setImageResource(R.drawable.liveroom_quiz_icon);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Landscape or top position gives the vertical shape, otherwise the horizontal one. Later
        // setState calls do not change the background until the next attach.
        if (landscape || enabled) {
            setBackgroundResource(R.drawable.vertical_item_background_shap);
        } else {
            setBackgroundResource(R.drawable.horize_item_background_shap);
        }
    }

    public void setState(boolean isLandscape, boolean topPosition) {
        landscape = isLandscape;
        enabled = topPosition;
    }

    @Override
    protected int getLandLayoutId() {
        return 0;
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.default_ring_float_view;
    }
}
