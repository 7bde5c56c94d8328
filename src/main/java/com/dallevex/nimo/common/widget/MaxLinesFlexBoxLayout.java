/*
 * A FlexboxLayout that enforces its own line limit by trimming the computed lines, not through the
 * base class limit. The constructor moves the configured max line into maxLines and sets the base
 * limit to -1, so the base class lays out every line and getFlexLinesInternal cuts off the lines
 * past maxLines.
 */
package com.dallevex.nimo.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class MaxLinesFlexBoxLayout extends FlexboxLayout {

    private int maxLines = -1;

    @Override
    public void setMaxLine(int maxLine) {
        this.maxLines = maxLine;
    }

    @Override
    @Deprecated
    public int getMaxLine() {
        // Always reports -1; getMaxLines returns the stored limit.
        return -1;
    }

    public int getMaxLines(){
        return maxLines;
    }

    public MaxLinesFlexBoxLayout(Context context) {
        this(context, null);
    }

    public MaxLinesFlexBoxLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLinesFlexBoxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // super.getMaxLine returns the value the base constructor read from the attributes, and
        // the overridden setMaxLine then stores it only in maxLines.
        int curMaxLine = super.getMaxLine();
        setMaxLine(curMaxLine);
        super.setMaxLine(-1);
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> flexLines = super.getFlexLinesInternal();
        int flexLinesCount = flexLines.size();

        if (maxLines > 0 && flexLinesCount > maxLines) {
            flexLines.subList(maxLines, flexLinesCount).clear();
        }
        return flexLines;
    }
}
