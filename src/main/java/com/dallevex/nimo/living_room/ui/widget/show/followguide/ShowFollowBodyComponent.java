/*
 * Supplies the main guide-view piece by inflating the show_follow_guide layout, with gravity 4,
 * priority 16, and an offset of 74 downward and none sideways.
 */
package com.dallevex.nimo.living_room.ui.widget.show.followguide;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;
import com.dallevex.nimo.living_room.R;

public class ShowFollowBodyComponent implements IUiComponent {
    @Override
    public View createView(LayoutInflater inflater) {
        // The layout is inflated with a null parent, so the root's XML layout_* attributes are not
        // applied and the host decides its size and placement.
        return (LinearLayout) inflater.inflate(R.layout.show_follow_guide, null);
    }

    @Override
    public int getLayoutGravity() {
        return 4;
    }

    @Override
    public int getPriority() {
        return 16;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 74;
    }
}
