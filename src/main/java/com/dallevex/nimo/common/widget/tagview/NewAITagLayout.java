/*
 * Compound tag that shows a number on a two-color gradient badge beside a title, inflated from
 * new_ai_tag_layout. init finds the frame, number and content views and builds two
 * GradientDrawables. One is a black fill for the frame, attached only by setCornerRadii; the other
 * is a top-to-bottom gradient for the number badge. setAiLabel reads the label type and color type
 * from either of two label classes and picks the red or yellow gradient; any other label hides the
 * whole view.
 */
package com.dallevex.nimo.common.widget.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dallevex.nimo.R;
import com.dallevex.nimo.repository.home.bean.CoverLabelBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.nimo_buss.CoverLabelView;

public class NewAITagLayout extends ConstraintLayout {

    GradientDrawable background;
    GradientDrawable textBackground;
    float[] cornerRadii;
    FrameLayout bgLayout;
    TextView numberView;
    TextView contentView;

    public NewAITagLayout(Context context) {
        super(context);
        init(context);
    }

    public NewAITagLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewAITagLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.new_ai_tag_layout, this);
        // Lets children draw outside this layout's bounds and its padding.
        setClipChildren(false);
        setClipToPadding(false);

        bgLayout = findViewById(R.id.flt_bg);
        numberView = findViewById(R.id.tv_num);
        contentView = findViewById(R.id.tv_content);

        background = new GradientDrawable();
        cornerRadii = new float[8];
        // Black fill for the frame, not attached until setCornerRadii is called.
        background.setColor(Color.parseColor("#ff000000"));

        textBackground = new GradientDrawable();
        textBackground.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        float[] textBgRadii = new float[8];
        float radius = DensityUtil.dp2px(context, 4.0f);
        // Only slots 4 to 7, the bottom-right and bottom-left corners, get the 4 dp radius, so the
        // badge keeps square top corners.
        textBgRadii[4] = radius;
        textBgRadii[5] = radius;
        textBgRadii[6] = radius;
        textBgRadii[7] = radius;
        textBackground.setCornerRadii(textBgRadii);

    }

    private void setRedLabel(int number, String title) {
        if (numberView != null) {
            numberView.setText(String.valueOf(number));
        }
        if (textBackground != null) {
            // Runs from the first color at the top to the second at the bottom, because the
            // orientation is TOP_BOTTOM. Both label styles share this one drawable, so the last
            // call decides its colors.
            int[] colorArr = {Color.parseColor("#FF5317"), Color.parseColor("#FF053E")};
            textBackground.setColors(colorArr);

            // A null or empty title keeps whatever text the content view already shows.
            if (!TextUtils.isEmpty(title)) {
                contentView.setText(title);
            }

            numberView.setBackground(textBackground);
        }
    }

    private void setYellowLabel(int number, String title) {
        if (numberView != null && textBackground != null) {
            numberView.setText(String.valueOf(number));

            int[] colorArr = {Color.parseColor("#FFCB18"), Color.parseColor("#FE8301")};
            textBackground.setColors(colorArr);

            if (!TextUtils.isEmpty(title)) {
                contentView.setText(title);
            }

            numberView.setBackground(textBackground);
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
            // The drawable goes on the frame view, not on this layout itself.
            bgLayout.setBackground(background);
        }
    }

    public void setAiLabel(CoverLabelBean coverLabel) {
        // The label type must be non-null. Nothing here sets the view back to VISIBLE, so after it
        // is hidden the caller must show it again before reusing it for a valid label.
        if (coverLabel.getLabelType().equals("B")) {
            if (coverLabel.getColorType() == 1) {
                setRedLabel(coverLabel.getNumber(), coverLabel.getTitle());
            } else if (coverLabel.getColorType() == 2) {
                setYellowLabel(coverLabel.getNumber(), coverLabel.getTitle());
            } else {
                setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rules as the CoverLabelBean overload, for labels of type CoverLabelView.
     */
    public void setAiLabel(CoverLabelView coverLabel) {
        if (coverLabel.getLabelType().equals("B")) {
            if (coverLabel.getColorType() == 1) {
                setRedLabel(coverLabel.getNumber(), coverLabel.getTitle());
            } else if (coverLabel.getColorType() == 2) {
                setYellowLabel(coverLabel.getNumber(), coverLabel.getTitle());
            } else {
                setVisibility(View.GONE);
            }
        } else {
            setVisibility(View.GONE);
        }
    }


}
