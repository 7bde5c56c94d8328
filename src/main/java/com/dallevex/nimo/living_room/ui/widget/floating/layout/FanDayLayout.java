/*
 * Shows a floating ring entry with one fixed image. Every constructor calls inflateDefault right
 * after super, which binds float_view and sets its image. On attach, the background follows the
 * landscape and enabled flags the same way BoxGiftLayout.updateBackground does. updateState only
 * stores these flags, so a change shows at the next attach.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.living_room.R;

public class FanDayLayout extends BaseFloatingLayout {

    ImageView floatView;

    public FanDayLayout(@NonNull Context context) {
        super(context);
        inflateDefault();
    }

    public FanDayLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateDefault();
    }

    public FanDayLayout(@NonNull Context context,
                        @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateDefault();
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.default_ring_float_view;
    }

    @Override
    protected int getLandLayoutId() {
        return 0;
    }

    @Override
    public void inflateDefault() {
        super.inflateDefault();
        floatView = (ImageView) contentView.findViewById(R.id.float_view);
        floatView.setImageResource(2131232372);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.landscape || this.enabled) {
            setBackgroundResource(R.drawable.ic_floating_gift_box_bg);
        } else {
            setBackgroundResource(R.drawable.ic_floating_normal_top_bg);
        }
    }

    /**
     * The order is landscape first, then enabled, which is the reverse of
     * BoxGiftLayout.updateBackground's pip, land.
     */
    public void updateState(boolean landscape, boolean enabled) {
        this.landscape = landscape;
        this.enabled = enabled;
    }

}
