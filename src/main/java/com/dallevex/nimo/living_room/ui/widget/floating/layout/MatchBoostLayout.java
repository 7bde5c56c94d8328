/*
 * Shows a floating entry with a fixed match-boost icon. The background is chosen when the view is
 * attached, from the flag set through setStyleType. Both orientations use one layout.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dallevex.nimo.R;

public class MatchBoostLayout extends BaseFloatingLayout {

    ImageView floatImage;

    public MatchBoostLayout(Context context) {
        super(context);
        inflateDefault();
    }

    public MatchBoostLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateDefault();
    }

    public MatchBoostLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateDefault();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The background is picked here and nowhere else in this class, so a later setStyleType
        // call only shows at the next attach.
        if (enabled) {
            setBackgroundResource(R.drawable.bg_living_float_black);
        } else {
            setBackgroundResource(R.drawable.bg_living_float_white);
        }
    }

    public void setStyleType(boolean hide) {
        // Only stores the flag in the base field enabled. true later means the dark background.
        enabled = hide;
    }

    @Override
    public void inflateDefault() {
        // The icon is set once, right after the base step, when the view is built.
        super.inflateDefault();
        floatImage = (ImageView) contentView.findViewById(com.dallevex.nimo.living_room.R.id.imv_float);
        floatImage.setImageResource(R.drawable.ic_match_boost);
    }

    @Override
    protected int getLandLayoutId() {
        // Both orientations return the same layout.
        return com.dallevex.nimo.living_room.R.layout.match_boost_layout;
    }

    @Override
    protected int getVerticalLayoutID() {
        return com.dallevex.nimo.living_room.R.layout.match_boost_layout;
    }
}
