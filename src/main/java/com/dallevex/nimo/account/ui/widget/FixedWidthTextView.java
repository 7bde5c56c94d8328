/*
 * A TextView that, once text has been set through setText and a size recorded, keeps reporting
 * that size instead of measuring the new content. onMeasure records the size from a normal measure
 * pass, and setText filters out repeated text and switches on reuse of the recorded size.
 */
package com.dallevex.nimo.account.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class FixedWidthTextView extends AppCompatTextView {

    /**
     * The size this view last recorded; these are separate from the framework values returned by
     * getMeasuredWidth and getMeasuredHeight.
     */
    private int measuredWidth;
    private int measuredHeight;

    private boolean useFixedSize; //是否使用固定大小
    private String text;

    public FixedWidthTextView(Context context) {
        this(context, null);
    }

    public FixedWidthTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, View.NO_ID);
    }

    public FixedWidthTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        useFixedSize = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After any accepted setText the size is frozen once a size has been measured, so later text
        // does not resize the view. Only the constructor clears useFixedSize.
        if (useFixedSize && (measuredWidth > 0 || measuredHeight > 0)) {
            setMeasuredDimension(measuredWidth, measuredHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // An EXACTLY spec is recorded as given; otherwise the superclass result is kept. For
            // example, wrap_content text measured at 40px wide records 40.
            if (widthMode == MeasureSpec.EXACTLY) {
                measuredWidth = widthSize;
            } else {
                measuredWidth = getMeasuredWidth();
            }
            if (heightMode == MeasureSpec.EXACTLY) {
                measuredHeight = heightSize;
            } else {
                measuredHeight = getMeasuredHeight();
            }
            setMeasuredDimension(measuredWidth, measuredHeight);
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        //避免多余的设置文字动作，如果和之前的不一致，才设置新的文案
        if (text == null || !text.equals(this.text)) {
            super.setText(text, type);
            this.text = text == null ? null : text.toString();
            useFixedSize = true;
        }
    }
}
