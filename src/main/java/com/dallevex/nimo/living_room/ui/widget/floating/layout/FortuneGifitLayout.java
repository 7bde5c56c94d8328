/*
 * Floating fortune-gift button built on BaseFloatingLayout. After the base inflation it binds an
 * icon, a red dot and an outlined countdown text from the content view. setFortuneState switches
 * between a ready icon with no countdown and a masked icon with a visible countdown, whose text
 * comes from setCountdown. updateBackground records orientation and position in the inherited
 * fields and picks one of two background shapes.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.StorkeTextView;

public class FortuneGifitLayout extends BaseFloatingLayout {

    ImageView floatImage;
    ImageView redPoint;
    StorkeTextView countDownView;
    /**
     * Starts true, but the icon and countdown only change when setFortuneState is called.
     */
    boolean fortuneState = true;
    public FortuneGifitLayout(@NonNull Context context) {
        super(context);
        inflateDefault();
    }

    public FortuneGifitLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateDefault();
    }

    public FortuneGifitLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateDefault();
    }

    @Override
    public void inflateDefault() {
        super.inflateDefault();
        // These lookups rely on contentView being available after the base inflateDefault call, so
        // the super call must come first.
        floatImage = contentView.findViewById(R.id.imv_float);
        redPoint = contentView.findViewById(R.id.red_point);
        countDownView = contentView.findViewById(R.id.count_down);
        countDownView.setStroke("#FFDA2121", "#FFDA2121", "#FFFFFFFF", 2, 5);
    }

    public void setFortuneState(boolean state) {
        fortuneState = state;
        if (fortuneState) {
            floatImage.setImageResource(R.drawable.fortune_gift_icon);
            countDownView.setVisibility(GONE);
        } else {
            floatImage.setImageResource(R.drawable.fortune_gift_mask_view);
            countDownView.setVisibility(VISIBLE);
        }
    }

    public void setCountdown(String time) {
        // Null or empty text is ignored, and the previous countdown stays on screen.
        if (!TextUtils.isEmpty(time)){
            countDownView.setText(time);
        }
    }

    public void updateBackground(boolean isLandscape, boolean isTopPosition) {
        landscape = isLandscape;
        enabled = isTopPosition;
        // Landscape or top position uses the vertical shape. Only portrait in the non-top position
        // uses the horizontal one.
        if (landscape || enabled) {
            setBackgroundResource(R.drawable.vertical_item_background_shap);
        } else {
            setBackgroundResource(R.drawable.horize_item_background_shap);
        }
    }

    public void setPointIcon(boolean isVisible){
        redPoint.setVisibility(isVisible ? VISIBLE : GONE);
    }

    public boolean isFortuneState(){
        return fortuneState;
    }

    @Override
    protected int getLandLayoutId() {
        // Both orientation hooks return the same layout, so orientation does not change the
        // inflated content.
        return R.layout.fortune_floating_layout;
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.fortune_floating_layout;
    }
}
