package com.dallevex.nimo.commons.views.widget.touch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Tiles are centered, and each one gets an equal weighted share of leftover space along the
 * layout's orientation.
 */
public class QuickTileLayout extends LinearLayout {
    public QuickTileLayout(Context context) {
        this(context, null);
    }

    public QuickTileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This results in a center gravity such that the tiles distribute along the width of
        // the layout evenly.
        setGravity(Gravity.CENTER);
    }

    /**
     * The other addView overloads route through here, so every child gets these params.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Force the child elements to be layed out as squares with equal weight in both X and Y
        // directions.
        LayoutParams weightedParams = new LayoutParams(params.height, params.height);
        // The requested width is dropped and the height is used for both sides: a 48 px tall tile
        // starts 48 x 48 before weight adds its equal share.
        weightedParams.weight = 1.0f;
        super.addView(child, index, weightedParams);
    }
}
