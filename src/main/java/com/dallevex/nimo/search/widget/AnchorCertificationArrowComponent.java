/*
 * Gives the guide view a hand image that is aligned to the bottom, has large size priority and
 * uses fixed offsets of -12 and 5.
 */
package com.dallevex.nimo.search.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;

/**
 * Pointing hand of the certified-streamer guide, drawn under the badge above the text bubble.
 */
public class AnchorCertificationArrowComponent implements IUiComponent {

    @Override
    public View createView(LayoutInflater inflater) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setImageResource(com.dallevex.nimo.R.drawable.img_guide_left_hand);
        return imageView;
    }

    @Override
    public int getLayoutGravity() {
        return ALIGN_BOTTOM;
    }

    @Override
    public int getPriority() {
        return SIZE_LARGE;
    }

    @Override
    public int getXOffset() {
        // Unlike the text bubble, whose x offset is 0 or -120 depending on its index, the hand
        // keeps this fixed offset for every index.
        return -12;
    }

    @Override
    public int getYOffset() {
        return 5;
    }
}
