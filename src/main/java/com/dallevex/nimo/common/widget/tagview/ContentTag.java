/*
 * Bold text tag drawn over a rounded, colored GradientDrawable. init creates the drawable with the
 * red fill, and setType switches that fill between the red and blue constants. setCornerRadii
 * writes the corners and only then attaches the drawable as the background, so no fill shows until
 * setCornerRadii has been called.
 */
package com.dallevex.nimo.common.widget.tagview;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class ContentTag extends AppCompatTextView {
    public static final int TYPE_RED = 1;
    public static final int TYPE_BLUE = 2;

    private int type;
    /**
     * Holds eight values, an x and y radius for each corner in the order top-left, top-right,
     * bottom-right, bottom-left, as GradientDrawable expects.
     */
    float[] cornerRadii;
    GradientDrawable background;

    public ContentTag(Context context) {
        super(context);
        init(context, null);
    }

    public ContentTag(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ContentTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        background = new GradientDrawable();
        background.setColor(ResourceUtils.getColor4(R.color.color_ff6e66));
        cornerRadii = new float[8];
        setTypeface(null, Typeface.BOLD);
    }

    public void setContentText(String content) {
        // Null or empty content leaves the current text in place.
        if (!TextUtils.isEmpty(content))
            setText(content);
    }

    public void setType(int type) {
        this.type = type;
        // Any value other than TYPE_RED or TYPE_BLUE is stored but leaves the fill unchanged.
        if (type == TYPE_RED) {
            background.setColor(ResourceUtils.getColor4(R.color.color_ff6e66));
        } else if (type == TYPE_BLUE) {
            background.setColor(ResourceUtils.getColor4(R.color.color_FF4DC4FF));
        }
    }


    public void setCornerRadii(float topLeftRadius, float topRightRadius, float bottomRightRadius, float bottomLeftRadius) {
        if (null != background && null != cornerRadii) {
            cornerRadii[0] = topLeftRadius;
            cornerRadii[1] = topLeftRadius;
            cornerRadii[2] = topRightRadius;
            cornerRadii[3] = topRightRadius;
            cornerRadii[4] = bottomRightRadius;
            cornerRadii[5] = bottomRightRadius;
            cornerRadii[6] = bottomLeftRadius;
            cornerRadii[7] = bottomLeftRadius;
            background.setCornerRadii(cornerRadii);
            setBackgroundDrawable(background);
        }
    }
}
