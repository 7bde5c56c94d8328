package com.dallevex.nimo.room_list.ui.widget.stick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.dallevex.nimo.room_list.ui.widget.LabelLayoutView;

/**
 * Holds the copy of the label bar that sticks to the top of a category page while the bar in the
 * list has scrolled out of sight. Hidden until shown.
 */
public class StickyLayout extends FrameLayout {
    private LabelLayoutView labelView;

    public StickyLayout(Context context) {
        this(context, null);
    }

    public StickyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * The stuck copy of the label bar, made on first use.
     */
    public LabelLayoutView getLabelView() {
        if (labelView == null) {
            labelView = new LabelLayoutView(getContext());
            labelView.setFromItem(false);
            addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return labelView;
    }

    public void show(LabelLayoutView.LabelState state) {
        getLabelView().bind(state);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
