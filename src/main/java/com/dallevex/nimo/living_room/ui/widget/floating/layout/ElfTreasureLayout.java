/*
 * Shows a floating entry with an icon, a red dot and a countdown text drawn with an outline. The
 * same layout is used in both orientations. A style setter chooses a dark or light background from
 * two flags it also stores in the base class.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.StorkeTextView;

public class ElfTreasureLayout extends BaseFloatingLayout {

    ImageView floatImage;
    ImageView redPoint;
    StorkeTextView countDownText;

    boolean countdownVisible = true;

    public ElfTreasureLayout(Context context) {
        super(context);
        // Each constructor looks the child views up right after the base constructor, so the
        // setters can use them.
        inflateDefault();
    }

    public ElfTreasureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateDefault();
    }

    public ElfTreasureLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateDefault();
    }

    @Override
    public void inflateDefault() {
        // The base step runs first, and then the child views are found inside contentView.
        super.inflateDefault();
        floatImage = (ImageView) contentView.findViewById(R.id.imv_float);
        redPoint = (ImageView) contentView.findViewById(R.id.red_point);
        countDownText = (StorkeTextView) contentView.findViewById(R.id.count_down);
        countDownText.setStroke("#FFDA2121", "#FFDA2121", "#FFFFFFFF", 2.0F, 5);
    }

    public void setCountdown(String countdown) {
        // A null or empty countdown keeps the text already shown.
        if (!TextUtils.isEmpty(countdown)) {
            countDownText.setText(countdown);
        }
    }

    public void setFloatStyle(boolean isSearching, boolean nameSet) {
        // The two arguments are stored in the base fields enabled and landscape. If either is true
        // the background is dark, otherwise it is light.
        enabled = isSearching;
        landscape = nameSet;
        if (enabled || landscape) {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_black);
        } else {
            setBackgroundResource(com.dallevex.nimo.R.drawable.bg_living_float_white);
        }
    }

    public void setPointIcon(boolean point) {
        redPoint.setVisibility(point ? View.VISIBLE : View.GONE);
    }

    public boolean isCountdownVisible() {
        // Starts true, and nothing in this class changes it.
        return countdownVisible;
    }

    @Override
    protected int getLandLayoutId() {
        // Both orientations return the same layout.
        return R.layout.elf_treasure_floating_layout;
    }

    @Override
    protected int getVerticalLayoutID() {
        return R.layout.elf_treasure_floating_layout;
    }
}
