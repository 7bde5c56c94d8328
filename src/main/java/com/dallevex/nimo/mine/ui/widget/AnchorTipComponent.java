/*
 * Supplies a guide-overlay component: it inflates the anchor tip layout and returns fixed
 * placement values to the IUiComponent consumer, namely gravity 2, priority 32, no x offset and a
 * y offset of -10.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;
import com.dallevex.nimo.mine.R;

public class AnchorTipComponent implements IUiComponent {

    @Override
    public View createView(LayoutInflater inflater) {
        // Inflated with a null root, so layout params from a parent are not applied to the
        // returned view.
        return (LinearLayout) inflater.inflate(R.layout.anchor_tip_guide, null);
    }

    @Override
    public int getLayoutGravity() {
        return 2;
    }

    @Override
    public int getPriority() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -10;
    }
}
