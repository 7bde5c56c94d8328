package com.dallevex.nimo.commons.views.widget.guideView;

import android.view.LayoutInflater;
import android.view.View;

/**
 * Value groups below are fixed codes returned by the getters; each group uses its own range.
 */
public interface IUiComponent {
    //component size
    int SIZE_SMALL = 16;
    int SIZE_LARGE = 48;
    int SIZE_MEDIUM = 32;
    //component layout gravity
    int ALIGN_START = 1;
    int ALIGN_TOP = 3;
    int ALIGN_BOTTOM = 4;
    int ALIGN_END = 2;
    int ALIGN_CENTER = 5;
    //component priority
    int PRIORITY_LOW = 0;
    int PRIORITY_NORMAL = 1;
    int PRIORITY_HIGH = 2;

    //display type of guide view
    int MODE_SINGLE = 1;
    int MODE_TRIPLE = 3;
    int MODE_QUAD = 4;
    int MODE_FIVE = 5;

    /**
     * create the ui component
     *
     * @return a view instance
     */
    View createView(LayoutInflater inflater);

    /**
     * ui component's position offset
     */
    int getXOffset();

    int getYOffset();

    /**
     * ui component's layout gravity
     */
    int getLayoutGravity();

    /**
     * ui component's layout priority
     */
    int getPriority();
}
