/*
 * Supplies one guide-view piece, a plain ImageView showing the left-hand drawable, with fixed
 * placement values that the IUiComponent host reads: gravity 4, priority 48, and offsets of -12
 * horizontally and 5 vertically.
 */
package com.dallevex.nimo.living_room.ui.widget.show.followguide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;
import com.dallevex.nimo.living_room.R;

public class ShowFollowArrowComponent implements IUiComponent {
    @Override
    public View createView(LayoutInflater inflater) {
        // The view takes its context from the inflater it is given, so it belongs to whatever
        // context the host inflates with.
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setImageResource(R.drawable.img_guide_left_hand);
        return imageView;
    }

    @Override
    public int getLayoutGravity() {
        return 4;
    }

    @Override
    public int getPriority() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return -12;
    }

    @Override
    public int getYOffset() {
        return 5;
    }
}
