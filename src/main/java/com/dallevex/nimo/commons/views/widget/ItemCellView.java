/*
 * Builds one settings-style row from an inflated layout: a left label with an optional description
 * and icon, and a right side that can hold text, a drawable, an extra icon and a toggle.
 * Construction reads the ItemCellView XML attributes into fields, fills the child views, and then
 * calls applyShowType to choose which right-side widgets are shown. The text setters keep leftText
 * and rightText cached and call refreshRightTextVisibility, which hides the right text in arrow
 * and plain rows when the two texts together are too long. setRightSwitchState depends on the
 * showType field, which only the XML attribute or setShowType sets.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dallevex.nimo.commons.views.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class ItemCellView extends LinearLayout {

    /**
     * These constants are the values accepted by the cellType attribute, applyShowType and
     * setShowType. Any other value, including the XML default of 0, matches no case, so the
     * layout's own visibilities stay in place.
     */
    public static final int TYPE_ARROW = 1;//设置样式，左侧为文字，右侧为箭头（跳转）
    public static final int TYPE_TEXT = 2;//设置样式，左侧为文字，右侧仅显示图标，隐藏右侧文字
    public static final int TYPE_SWITCH = 3;//设置样式，左侧为文字，右侧为可点击的ToggleButton（开关）
    public static final int TYPE_PLAIN = 4;//设置样式，左侧为文字，右侧不显示图标和开关

    /**
     * Holds the child views that bindViews looks up. Any layout returned by getLayout must use the
     * same ids and view types, or the casts in bindViews fail.
     */
    public LinearLayout cellRoot;
    protected NotificationTextView leftTextView;
    protected NotificationTextView leftDescView;
    protected ImageView leftDrawableView;
    public TextView rightTextView;
    protected ImageView rightDrawableView;
    protected ImageView rightIconView;
    protected ImageView rightStartIconView;
    public ToggleButton rightSwitchView;

    protected int showType;
    protected int leftTextColor;
    protected int leftDescColor;
    protected int leftDescMaxLines;
    protected int rightTextColor;
    /**
     * -1 means that no left drawable is set, and the left image view is then hidden.
     */
    protected int leftDrawableResId;
    protected int rightDrawableResId;

    /**
     * Plain-string copies of the displayed texts; refreshRightTextVisibility measures their
     * lengths, and getRightText reads rightText.
     */
    protected String leftText;
    protected String leftDesc;
    protected String rightText;
    /**
     * Initial toggle state from XML. applyShowType applies it each time TYPE_SWITCH is chosen, so
     * that call resets the toggle to this value rather than to its current state.
     */
    protected boolean switchOpen = false;
    protected boolean singleLine = true;


    public ItemCellView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    /**
     * getLayout is called from the constructor, so an override runs before any subclass fields are
     * initialized and must not depend on them.
     */
    protected int getLayout() {
        return R.layout.mine_cell;
    }

    public ItemCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public ItemCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    protected void initAttributes(Context context, AttributeSet attrs) {
        // The layout must be inflated and bound before any attribute is applied, because every
        // later step writes to the child views.
        inflate(context, getLayout(), this);
        bindViews();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemCellView);
        // When cellType is absent it defaults to 0, which matches no type constant.
        showType = ta.getInt(R.styleable.ItemCellView_cellType, 0);
        leftText = ta.getString(R.styleable.ItemCellView_cellLeftText);
        leftDesc = ta.getString(R.styleable.ItemCellView_cellLeftTextDesc);
        leftTextColor = ta.getColor(R.styleable.ItemCellView_cellLeftTextColor, getContext().getResources().getColor(R.color.common_text_level3));
        leftDescColor = ta.getColor(R.styleable.ItemCellView_cellLeftTextDescColor, getContext().getResources().getColor(R.color.common_text_level3));
        leftDescMaxLines = ta.getInteger(R.styleable.ItemCellView_cellLeftTextDescMaxLines, 2);
        leftDrawableResId = ta.getResourceId(R.styleable.ItemCellView_cellLeftDrawable, -1);
        rightText = ta.getString(R.styleable.ItemCellView_cellRightText);
        rightTextColor = ta.getColor(R.styleable.ItemCellView_cellRightTextColor, getContext().getResources().getColor(R.color.common_text_level3));
        // When no right drawable is given, the row falls back to the arrow drawable.
        rightDrawableResId = ta.getResourceId(R.styleable.ItemCellView_cellRightDrawable, R.drawable.ic_arrow_more_home);

        switchOpen = ta.getBoolean(R.styleable.ItemCellView_cellIsSwitchOpen, false);
        singleLine = ta.getBoolean(R.styleable.ItemCellView_cellSingleLine, true);
        // All attributes are copied into fields first, because the TypedArray must not be read
        // after recycle.
        ta.recycle();

        if (leftDrawableResId != -1) {
            leftDrawableView.setImageResource(leftDrawableResId);
        } else {
            leftDrawableView.setVisibility(GONE);
        }

        if (leftText != null) {
            leftTextView.setTextColor(leftTextColor);
            leftTextView.setText(leftText);
        }

        // The description view is null-checked, unlike the other children, so a layout without
        // that id still works.
        if (leftDescView != null) {
            leftDescView.setTextColor(leftDescColor);
            leftDescView.setText(leftDesc);
            leftDescView.setMaxLines(leftDescMaxLines);
            if (TextUtils.isEmpty(leftDesc)) {
                leftDescView.setVisibility(GONE);
            } else {
                leftDescView.setVisibility(VISIBLE);
            }
        }
        // The right drawable is loaded even when the show type will hide it. TYPE_ARROW loads it
        // again from rightDrawableResId.
        rightDrawableView.setImageResource(rightDrawableResId);

        if (rightText != null) {
            rightTextView.setTextColor(rightTextColor);
            rightTextView.setText(rightText);
        }
        // The extra right icon always starts hidden; setRightIconLayout is the way to show it.
        rightIconView.setVisibility(GONE);
        // The 50-character right-text rule is not applied here. It first takes effect when
        // setShowType or one of the text setters runs.
        applyShowType(showType);

        // For multi-line left text, 16dp top and bottom margins and a 10dp end margin are added so
        // that wrapped lines do not touch the edges or the right side. The cast assumes the
        // label's parent is a LinearLayout.
        if (!singleLine) {
            leftTextView.setSingleLine(false);
            LayoutParams p = (LayoutParams) leftTextView.getLayoutParams();
            p.bottomMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp16);
            p.topMargin = ResourceUtils.getDimensionPixelSize3(R.dimen.dp16);
            p.setMarginEnd(ResourceUtils.getDimensionPixelSize3(R.dimen.dp10));
            leftTextView.setLayoutParams(p);
            leftTextView.requestLayout();
        }
    }

    protected void bindViews() {
        cellRoot = (LinearLayout) findViewById(R.id.mint_cell_root);
        leftTextView = (NotificationTextView) findViewById(R.id.tv_left_text);
        leftDescView = (NotificationTextView) findViewById(R.id.tv_left_text_description);
        leftDrawableView = (ImageView) findViewById(R.id.iv_drawable_left);
        rightTextView = (TextView) findViewById(R.id.tv_right_text);
        rightDrawableView = (ImageView) findViewById(R.id.iv_drawable_right);
        rightIconView = (ImageView) findViewById(R.id.iv_icon_right);
        rightSwitchView = (ToggleButton) findViewById(R.id.switch_right);
        rightStartIconView = (ImageView) findViewById(R.id.tv_right_start_icon);
    }

    /**
     * visibility takes a View visibility constant and start is a margin in pixels. The margin is
     * applied only when the icon has LinearLayout parameters.
     */
    public void setRightIconLayout(int visibility, int start) {
        if (rightIconView != null) {
            rightIconView.setVisibility(visibility);
            if (rightIconView.getLayoutParams() != null && rightIconView.getLayoutParams() instanceof LayoutParams) {
                LayoutParams p = (LayoutParams) rightIconView.getLayoutParams();
                p.setMarginStart(start);
                rightIconView.setLayoutParams(p);
            }
        }
    }

    /**
     * A null listener is ignored and leaves any earlier listener in place. Clicks are caught on
     * cellRoot, not on this view.
     */
    public void setOnItemClickListener(final OnItemClickListener clickListener) {
        if (clickListener != null) {
            cellRoot.setOnClickListener(view -> dispatchItemClick(clickListener, view));
        }
    }

    private static void dispatchItemClick(OnItemClickListener clickListener, View view) {
        clickListener.onItemClick();
    }

    /**
     * Only changes visibility and does not store showType. TYPE_ARROW reloads rightDrawableResId,
     * which replaces any drawable set through setRightDrawable. TYPE_TEXT hides the right text.
     * TYPE_PLAIN leaves the right text's visibility unchanged.
     */
    public void applyShowType(int showType) {
        switch (showType) {
            case TYPE_ARROW:
                rightSwitchView.setVisibility(GONE);
                rightDrawableView.setVisibility(VISIBLE);
                rightDrawableView.setImageResource(rightDrawableResId);
                break;
            case TYPE_TEXT:
                rightSwitchView.setVisibility(GONE);
                rightTextView.setVisibility(GONE);
                rightDrawableView.setVisibility(VISIBLE);
                break;
            case TYPE_SWITCH:
                rightSwitchView.setVisibility(VISIBLE);
                rightTextView.setVisibility(GONE);
                rightDrawableView.setVisibility(GONE);
                rightSwitchView.setChecked(switchOpen);
                break;
            case TYPE_PLAIN:
                rightSwitchView.setVisibility(GONE);
                rightDrawableView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Runs only for TYPE_ARROW and TYPE_PLAIN. For example, a left text of 20 characters and a
     * right text of 31 characters total 51, so the right text is hidden; a total of exactly 50
     * keeps it visible. If either text is empty, the right text is shown.
     */
    protected void refreshRightTextVisibility() {
        if (showType == TYPE_ARROW || showType == TYPE_PLAIN) {
            if (!CommonUtil.isNullOrEmpty(leftText) // 左侧文本不为空
                    && !CommonUtil.isNullOrEmpty(rightText) // 右侧文本不为空
                    && leftText.length() + rightText.length() > 50) { // 两个文本长度之和大于50
                rightTextView.setVisibility(GONE);
            } else {
                rightTextView.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * Stores the type before applying it, so that setRightSwitchState and
     * refreshRightTextVisibility see the new type.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        applyShowType(showType);
        refreshRightTextVisibility();
    }

    public void setHasNotification(boolean hasNotification) {
        leftTextView.setHasNotification(hasNotification);
    }

    public void setLeftText(String text) {
        leftText = text;
        leftTextView.setText(leftText);
        refreshRightTextVisibility();
    }

    /**
     * A null value is ignored here, while setLeftText accepts it. The view keeps any spans, but
     * only the string copy is used for the length check.
     */
    public void setLeftTextCharSequence(CharSequence text) {
        if (text == null)
            return;
        leftText = text.toString();
        leftTextView.setText(text);
        refreshRightTextVisibility();
    }

    public void setRightTextCharSequence(CharSequence text) {
        if (text == null)
            return;
        rightText = text.toString();
        rightTextView.setText(text);
        refreshRightTextVisibility();
    }

    /**
     * A null value is ignored, while an empty string hides the description. Nothing happens when
     * the layout has no description view.
     */
    public void setLeftDesText(String text) {
        if (text == null)
            return;
        if (leftDescView != null) {
            leftDescView.setTextColor(leftDescColor);
            leftDesc = text;
            leftDescView.setText(leftDesc);
            if (TextUtils.isEmpty(leftDesc)) {
                leftDescView.setVisibility(GONE);
            } else {
                leftDescView.setVisibility(VISIBLE);
            }
        }
    }

    public void updateLeftTextState() {
        CommonUtil.setTextDirectionForLocale(leftTextView);
    }

    /**
     * Takes a color resource id and resolves it here; the XML path stores an already resolved
     * color in the same field.
     */
    public void setLeftTextColor(int resColor) {
        leftTextColor = resColor;
        int color = getContext().getResources().getColor(resColor);
        leftTextView.setTextColor(color);
    }

    public void setLeftTextSize(float size) {
        leftTextView.setTextSize(size);
    }


    public void setRightText(String text) {
        rightText = text;
        rightTextView.setText(rightText);
        refreshRightTextVisibility();
    }

    public void setRightTextSize(float size) {
        rightTextView.setTextSize(size);
    }

    /**
     * When warpContent is true, the width is capped at 240dp and the length rule runs. Otherwise,
     * width is used as a pixel maximum and the right text's visibility is not recomputed.
     */
    public void setRightTextWithWidth(String text, boolean warpContent, int width) {
        rightText = text;
        rightTextView.setText(rightText);
        if (warpContent) {
            rightTextView.setMaxWidth(DensityUtil.dpToPx(getContext(), 240.0F));
            refreshRightTextVisibility();
        } else {
            rightTextView.setMaxWidth(width);
        }
    }

    /**
     * Always applies the color resource color_FF6D66 to the right text, and caches the plain text
     * so the length check can use it.
     */
    public void setSuperNumText(SpannableString spannableString) {
        rightText = spannableString.toString();
        rightTextView.setTextColor(ResourceUtils.getColor4(R.color.color_FF6D66));
        rightTextView.setText(spannableString);
        refreshRightTextVisibility();
    }

    /**
     * Falls back to the text shown in the view when the cached field is null or empty, for example
     * when the right text came only from the layout.
     */
    public String getRightText() {
        if (CommonUtil.isNullOrEmpty(rightText)) {
            return rightTextView.getText().toString();
        }
        return rightText;
    }

    public void setRightTextColor(int resColor) {
        rightTextColor = resColor;
        int color = getContext().getResources().getColor(resColor);
        rightTextView.setTextColor(color);
    }

    /**
     * Passing -1, or a resource that resolves to a null drawable, hides the icon. Any other id
     * shows the icon. rightDrawableResId is not changed here, so a later TYPE_ARROW overrides it.
     */
    public void setLeftDrawable(int resId) {
        if (resId == -1) {
            leftDrawableView.setVisibility(GONE);
        } else {
            Drawable left = getResources().getDrawable(resId);
            if (left != null) {
                leftDrawableView.setVisibility(VISIBLE);
                leftDrawableView.setImageDrawable(left);
            } else {
                leftDrawableView.setVisibility(GONE);
            }
        }

    }

    public void setRightStartDrawable(int resId) {
        if (resId == -1) {
            rightStartIconView.setVisibility(GONE);
        } else {
            Drawable left = getResources().getDrawable(resId);
            if (left != null) {
                rightStartIconView.setVisibility(VISIBLE);
                rightStartIconView.setImageDrawable(left);
            } else {
                rightStartIconView.setVisibility(GONE);
            }
        }
    }

    public void setRightDrawable(int resId) {
        if (resId == -1) {
            rightDrawableView.setVisibility(GONE);
        } else {
            Drawable right = getResources().getDrawable(resId);
            if (right != null) {
                rightDrawableView.setVisibility(VISIBLE);
                rightDrawableView.setImageDrawable(right);
            } else {
                rightDrawableView.setVisibility(GONE);
            }
        }

    }

    /**
     * Replaces the toggle's button image and makes the toggle visible whatever the current show
     * type is.
     */
    public void setRightSwitchDrawable(int resId) {
        if (resId == -1) {
            rightSwitchView.setVisibility(GONE);
        } else {
            Drawable right = getResources().getDrawable(resId);
            if (right != null) {
                rightSwitchView.setVisibility(VISIBLE);
                rightSwitchView.setButtonDrawable(right);
            } else {
                rightSwitchView.setVisibility(GONE);
            }
        }

    }

    /**
     * Throws IllegalStateException unless showType, set from XML or by setShowType, is
     * TYPE_SWITCH.
     */
    public void setRightSwitchState(boolean checked) {
        if (showType != TYPE_SWITCH) {
            throw new IllegalStateException("ItemCellView state is not TYPE_SWITCH");
        }
        rightSwitchView.setChecked(checked);
    }

    public void setRightSwitchEnable(boolean enable) {
        rightSwitchView.setEnabled(enable);
    }

    public boolean getRightSwitchState() {
        return rightSwitchView.isChecked();
    }

    /**
     * CompoundButton calls this listener on programmatic state changes as well, including the
     * setChecked calls in applyShowType and setRightSwitchState.
     */
    public void setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        rightSwitchView.setOnCheckedChangeListener(listener);
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}
