package com.dallevex.nimo.search.widget;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimo.commons.views.widget.guideView.IUiComponent;
import com.dallevex.nimo.search.R;

/**
 * Text bubble of the certified-streamer guide in the search results. The index (1 to 4) is the
 * streamer's place in the row the guide points at: the bubble of the two right-hand places is
 * shifted left so it stays on screen.
 */
public class AnchorCertificationBodyComponent implements IUiComponent {

    private int index = 1;

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        TextView textView = new TextView(inflater.getContext());
        float density = inflater.getContext().getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(Color.WHITE);
        textView.setText(R.string.search_anchor_certification_guide);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFF6C4CE6);
        background.setCornerRadius(8 * density);
        textView.setBackground(background);
        return textView;
    }

    @Override
    public int getLayoutGravity() {
        return ALIGN_BOTTOM;
    }

    @Override
    public int getPriority() {
        return SIZE_SMALL;
    }

    @Override
    public int getXOffset() {
        return index > 2 ? -120 : 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
