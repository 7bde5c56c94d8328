/*
 * A text view that scrolls its text as a marquee without needing real focus. Each constructor
 * turns on marquee ellipsizing with a repeat limit of -1, which repeats without end.
 */
package com.dallevex.nimo.living_room.ui.widget.show;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * Passes defStyleAttr 0 so the marquee setup happens in the three-argument constructor.
     */
    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * Reporting focus unconditionally lets the marquee run even when the view does not actually
     * hold focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
