/*
 * Floating lucky-gift button built on BaseFloatingLayout that binds a fixed icon and a red dot
 * after the base inflation. updateBackground records orientation and position in the inherited
 * fields and picks a background. setRedPoint and isRedPointVisible control the dot and report its
 * state.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.living_room.R;

public class LuckyGifitLayout extends BaseFloatingLayout {

    ImageView floatImage;
    ImageView redPoint;

    public LuckyGifitLayout(@NonNull Context context) {
        super(context);
        inflateDefault();
    }

    public LuckyGifitLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateDefault();
    }

    public LuckyGifitLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateDefault();
    }

    @Override
    public void inflateDefault() {
        super.inflateDefault();
        // These lookups need contentView from the base inflateDefault, so the super call must come
        // first.
        floatImage = contentView.findViewById(R.id.imv_float);
        redPoint = contentView.findViewById(R.id.red_point);
        floatImage.setImageResource(R.drawable.lucky_gift_floating_icon);
    }

    public void updateBackground(boolean isLandscape, boolean isTopPosition, boolean fortuneState) {
        landscape = isLandscape;
        enabled = isTopPosition;
        // fortuneState takes precedence over orientation: when it is true, the lucky vertical
        // shape is used even in portrait at the non-top position.
        if (fortuneState) {
            setBackgroundResource(R.drawable.lucky_vertical_item_background_shap);
        } else  if (landscape || enabled) {
            setBackgroundResource(R.drawable.vertical_item_background_shap);
        } else {
            setBackgroundResource(R.drawable.horize_item_background_shap);
        }
    }

    @Override
    protected int getLandLayoutId() {
        return R.layout.lucky_floating_layout;
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.lucky_floating_layout;
    }

    public void setRedPoint(int resId, boolean show){
        // A resId of 0 keeps the current image and only changes the dot's visibility.
        if (resId != 0) {
            redPoint.setImageResource(resId);
        }
        redPoint.setVisibility(show ? VISIBLE : GONE);
    }

    public boolean isRedPointVisible(){
        // Returns false, rather than throwing, if the dot has not been bound.
        return redPoint != null && redPoint.getVisibility() == VISIBLE;
    }
}
