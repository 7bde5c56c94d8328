/*
 * A compound row view that inflates a leading icon, a left text able to show a notification badge,
 * and a right text. Initial values come from XML attributes. Every constructor goes through
 * initViews, so the child view fields are set before any setter can run. The setters update both
 * the cached field and the child view.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dallevex.nimo.commons.views.widget.NotificationTextView;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class AnchorItemCellView extends LinearLayout {

    private NotificationTextView leftTextView;
    private TextView rightTextView;
    private ImageView leftIcon;
    private String leftText;
    private int leftTextColor;
    /**
     * Holds -1 when the attribute is absent, which hides the icon.
     */
    private int leftDrawableRes;
    private String rightText;
    private int rightTextColor;

    public AnchorItemCellView(Context context) {
        super(context);
        initViews(context, null);
    }

    public AnchorItemCellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);

    }

    public AnchorItemCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.anchor_item_cell, this);
        leftTextView = findViewById(R.id.tv_left_text);
        leftIcon = findViewById(R.id.iv_drawable_left);
        rightTextView = findViewById(R.id.tv_right_text);

        // Indices read below are 0 icon, 1 left text, 2 left colour, 3 right text and 4 right
        // colour; attrs is null for the single-argument constructor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.AnchorItemCellView);

        leftText = typedArray.getString(1);
        leftTextColor = typedArray.getColor(2, getContext().getResources().getColor(2131100518));

        leftDrawableRes = typedArray.getResourceId(0, -1);

        rightText = typedArray.getString(3);
        rightTextColor = typedArray.getColor(4, getContext().getResources().getColor(2131100429));
        // Must come after the last read, because a recycled TypedArray may not be used again.
        typedArray.recycle();

        // Without an icon attribute the icon is set to GONE, so it takes no space in the row.
        if (leftDrawableRes != -1) {
            leftIcon.setImageResource(leftDrawableRes);
        } else {
            leftIcon.setVisibility(GONE);
        }

        // Text and colour are applied only when the text attribute is present; otherwise whatever
        // the layout declares stays.
        if (leftText != null) {
            leftTextView.setTextColor(leftTextColor);
            leftTextView.setText(leftText);
        }

        if (rightText != null) {
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setText(rightText);
        }
    }

    /**
     * Besides removing the badge, this reapplies the locale text direction to the left text.
     */
    public void clearNotification() {
        leftTextView.setHasNotification(false);
        CommonUtil.setTextDirectionForLocale(leftTextView);
    }

    public void setHasNotification(boolean hasNotification) {
        leftTextView.setHasNotification(hasNotification);
    }

    public void setLeftText(String text) {
        this.leftText = text;
        leftTextView.setText(text);
    }

    /**
     * Takes a colour resource id and resolves it through ResourceUtils before applying it.
     */
    public void setLeftTextColor(@ColorRes int leftTextColor) {
        this.leftTextColor = leftTextColor;
        leftTextView.setTextColor(ResourceUtils.getColor(leftTextColor));
    }

    public void setRightText(String text) {
        this.rightText = text;
        rightTextView.setText(text);
    }

    /**
     * Falls back to what the TextView currently shows when the cached text is null or empty, for
     * example text set only in the layout.
     */
    public String getRightText() {
        return CommonUtil.isEmpty(rightText) ? rightTextView.getText().toString() : rightText;
    }

    public void setRightTextColor(@ColorRes int rightTextColor) {
        this.rightTextColor = rightTextColor;
        rightTextView.setTextColor(ResourceUtils.getColor(rightTextColor));
    }

    /**
     * An id of zero or less hides the icon; a positive id shows it and loads the image.
     */
    public void setLeftDrawable(@DrawableRes int resId) {
        if (resId > 0) {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageResource(resId);
        } else {
            leftIcon.setVisibility(GONE);
        }
    }
}
