/*
 * Builds a settings-style row. The left side shows an optional icon, a title with a notification
 * marker and an optional description. The right side shows a text plus one of a switch, an image
 * or nothing. initView inflates getLayout() into this view, caches the child views, reads the
 * styled attributes and pushes them onto the children, and then applyShowType picks the right-side
 * widget from showType. Later setters update both the cached values and the views; the text
 * setters and setShowType then call updateRightTextVisibility, which hides the right text when
 * both texts together run past 50 characters. The switch state can only be set while showType is
 * TYPE_SWITCH.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.commons.views.widget.NotificationTextView;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

public class ItemCellView extends LinearLayout {

    /**
     * Values for showType, each selecting a branch in applyShowType; any other value, such as the
     * 0 default when the attribute is absent, leaves the inflated layout's visibilities as they
     * are.
     */
    public static final int TYPE_DRAWABLE = 1;
    public static final int TYPE_ARROW = 2;
    public static final int TYPE_SWITCH = 3;
    public static final int TYPE_NONE = 4;

    public LinearLayout cellRoot;
    protected NotificationTextView leftText;
    protected NotificationTextView leftDescription;
    protected ImageView leftDrawable;
    public TextView rightText;
    protected ImageView rightDrawable;
    protected ImageView rightIcon;
    public ToggleButton rightSwitch;

    protected int showType;
    protected int leftTextColor;
    protected int leftDescriptionColor;
    protected int rightTextColor;
    protected int leftDrawableRes;
    protected int rightDrawableRes;
    protected String leftTextValue;
    protected String leftDescriptionValue;
    protected String rightTextValue;

    /**
     * Checked state read from the attributes and applied only when applyShowType handles
     * TYPE_SWITCH; setRightSwitchState does not write it, so a later setShowType(TYPE_SWITCH)
     * restores this value.
     */
    protected boolean switchChecked = false;

    public ItemCellView(Context context) {
        super(context);
        initView(context, null);
    }

    public ItemCellView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs from every constructor, so getLayout() is called before subclass field initializers
     * have run and an override must return a constant. The layout must hold every id looked up
     * here except the description, which is null-checked below.
     */
    protected void initView(Context context, AttributeSet attrs) {
        inflate(context, getLayout(), this);
        cellRoot = findViewById(R.id.mint_cell_root);
        leftText = findViewById(R.id.tv_left_text);
        leftDescription = findViewById(R.id.tv_left_text_description);
        leftDrawable = findViewById(R.id.iv_drawable_left);
        rightText = findViewById(R.id.tv_right_text);
        rightDrawable = findViewById(R.id.iv_drawable_right);
        rightIcon = findViewById(R.id.iv_icon_right);
        rightSwitch = findViewById(R.id.switch_right);
        // Attributes are read by index into the ItemCellView styleable; the colors fall back to
        // one resource color, the left icon to -1 and the right image to a fixed drawable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dallevex.nimo.R.styleable.ItemCellView);
        showType = typedArray.getInt(11, 0);
        leftTextValue = typedArray.getString(4);
        leftDescriptionValue = typedArray.getString(6);
        leftTextColor = typedArray.getColor(5, getContext().getResources().getColor(2131100529));
        leftDescriptionColor = typedArray.getColor(7, getContext().getResources().getColor(2131100529));
        leftDrawableRes = typedArray.getResourceId(3, -1);
        rightTextValue = typedArray.getString(9);
        rightTextColor = typedArray.getColor(10, getContext().getResources().getColor(2131100529));
        rightDrawableRes = typedArray.getResourceId(8, 2131231984);
        switchChecked = typedArray.getBoolean(2, false);
        // Recycled before any value is applied, since every attribute has already been copied into
        // a field.
        typedArray.recycle();
        // -1 is the no-icon sentinel, so an absent attribute collapses the left icon instead of
        // leaving an empty slot.
        if (leftDrawableRes != -1) {
            leftDrawable.setImageResource(leftDrawableRes);
        } else {
            leftDrawable.setVisibility(GONE);
        }
        // Without the attribute, the left title keeps the text and color from the layout.
        if (leftTextValue != null) {
            leftText.setTextColor(leftTextColor);
            leftText.setText(leftTextValue);
        }
        if (leftDescription != null) {
            leftDescription.setTextColor(leftDescriptionColor);
            leftDescription.setText(leftDescriptionValue);
            // An empty or missing description is collapsed so it takes no space under the title.
            if (TextUtils.isEmpty(leftDescriptionValue)) {
                leftDescription.setVisibility(GONE);
            } else {
                leftDescription.setVisibility(VISIBLE);
            }
        }
        rightDrawable.setImageResource(rightDrawableRes);
        if (rightTextValue != null) {
            rightText.setTextColor(rightTextColor);
            rightText.setText(rightTextValue);
        }
        // The extra right icon starts hidden, and no method of this class shows it.
        rightIcon.setVisibility(GONE);
        applyShowType(showType);
    }

    /**
     * A null listener is ignored, so this cannot clear one already set; clicks are taken on
     * cellRoot, not on the whole view.
     */
    public void setOnItemClickListener(final OnItemClickListener event) {
        if (event != null) {
            cellRoot.setOnClickListener(v -> dispatchItemClick(event, v));
        }
    }

    /**
     * The clicked view is dropped, because the listener takes no arguments.
     */
    private static void dispatchItemClick(OnItemClickListener itemClickListener, View lineHolder) {
        itemClickListener.onItemClick();
    }

    /**
     * Only toggles the right-side widgets. TYPE_DRAWABLE and TYPE_NONE leave the right text's
     * visibility unchanged, so after TYPE_ARROW or TYPE_SWITCH has hidden it,
     * updateRightTextVisibility must run to show it again, as setShowType does.
     */
    public void applyShowType(int type) {
        switch (type) {
            case TYPE_SWITCH:
                rightSwitch.setVisibility(VISIBLE);
                rightText.setVisibility(GONE);
                rightDrawable.setVisibility(GONE);
                // Applies the checked state cached from the attributes each time this branch runs.
                rightSwitch.setChecked(switchChecked);
                break;
            case TYPE_ARROW:
                rightSwitch.setVisibility(GONE);
                rightText.setVisibility(GONE);
                rightDrawable.setVisibility(VISIBLE);
                break;
            case TYPE_DRAWABLE:
                rightSwitch.setVisibility(GONE);
                rightDrawable.setVisibility(VISIBLE);
                rightDrawable.setImageResource(rightDrawableRes);
                break;
            case TYPE_NONE:
                rightSwitch.setVisibility(GONE);
                rightDrawable.setVisibility(GONE);
                break;

        }
    }
    
    /**
     * 当左文字内容和右文字内容总长度超过50，隐藏右文字
     */
    protected void updateRightTextVisibility() {
        // The other types hide the right text, so the length check is skipped for them. Example: a
        // 30-character left text and a 25-character right text give 55 > 50, so the text is
        // hidden; 30 and 20 give exactly 50, so it stays visible.
        if (showType == TYPE_DRAWABLE || showType == TYPE_NONE) {
            int itemWidth = 50;
            // If either side is empty there is nothing to crowd, so the right text is shown.
            if(CommonUtil.isEmpty(leftTextValue) || CommonUtil.isEmpty(rightTextValue)) {
                rightText.setVisibility(VISIBLE);
            } else if ((leftTextValue.length() + rightTextValue.length()) > itemWidth) {
                rightText.setVisibility(GONE);
            } else {
                rightText.setVisibility(VISIBLE);
            }

        }
    }

    /**
     * 设置显示类型
     */
    public void setShowType(int type) {
        // Stored before applying so that updateRightTextVisibility sees the new type.
        this.showType = type;
        applyShowType(type);
        updateRightTextVisibility();
    }

    public void setHasNotification(boolean hasNotification) {
        leftText.setHasNotification(hasNotification);
    }

    /**
     * 设置左边内容
     */
    public void setLeftText(String val) {
        // The cached value feeds the length check in updateRightTextVisibility.
        this.leftTextValue = val;
        leftText.setText(val);
        updateRightTextVisibility();
    }

    public void hideLeftNotification() {
        leftText.setHasNotification(false);
    }

    /**
     * 设置左边内容字体颜色
     */
    public void setLeftTextColor(@ColorRes int colorId) {
        this.leftTextColor = colorId;
        leftText.setTextColor(getContext().getResources().getColor(colorId));
    }

    /**
     * 设置右边边内容
     */
    public void setRightText(String val) {
        this.rightTextValue = val;
        rightText.setText(val);
        updateRightTextVisibility();
    }

    /**
     * The displayed text is "s " plus the value, passed through TextHelper.setImageSpan and drawn
     * in a fixed color, while rightTextValue keeps the bare value, so getRightText and the length
     * check ignore the prefix. Example: "120" is cached as "120" and displayed from "s 120".
     */
    public void setSuperNumText(String val) {
        this.rightTextValue = val;
        val = "s " + val;
        rightText.setTextColor(ResourceUtils.getColor(2131099978));
        rightText.setText(TextHelper.setImageSpan(val, 2131232582, 2131165425, 2131165425, 0, 1));
        updateRightTextVisibility();
    }

    /**
     * 获取右边内容
     */
    public String getRightText() {
        // Falls back to whatever the TextView shows when no value was cached, such as text set
        // only in the layout.
        if (CommonUtil.isEmpty(rightTextValue)) {
            return rightText.getText().toString();
        } else {
            return rightTextValue;
        }
    }

    /**
     * 设置右边字体颜色
     */
    public void setRightTextColor(@ColorRes int colorId) {
        this.rightTextColor = colorId;
        rightText.setTextColor(getContext().getResources().getColor(colorId));
    }

    /**
     * 设置左边图片
     */
    public void setLeftDrawable(@DrawableRes int res) {
        // -1 hides the icon, matching the sentinel used in initView; a valid id shows it again
        // even if it was hidden. An id that does not exist makes getResources().getDrawable throw
        // Resources.NotFoundException.
        if (res == -1) {
            leftDrawable.setVisibility(GONE);
            return;
        }
        Drawable drawable = getResources().getDrawable(res);
        if (drawable != null) {
            leftDrawable.setVisibility(VISIBLE);
            leftDrawable.setImageDrawable(drawable);
        } else {
            leftDrawable.setVisibility(GONE);
        }
    }

    /**
     * 设置右边图片
     */
    public void setRightDrawable(@DrawableRes int res) {
        // Same rules as setLeftDrawable; this makes the image visible whatever showType is.
        if (res == -1) {
            rightDrawable.setVisibility(GONE);
            return;
        }
        Drawable drawable = getResources().getDrawable(res);
        if (drawable != null) {
            rightDrawable.setVisibility(VISIBLE);
            rightDrawable.setImageDrawable(drawable);
        } else {
            rightDrawable.setVisibility(GONE);
        }
    }

    /**
     * 设置右边switch的图片
     */
    public void setRightSwitchDrawable(@DrawableRes int res) {
        // Replaces the switch's button graphic and shows the switch regardless of showType; -1
        // hides it.
        if (res == -1) {
            rightSwitch.setVisibility(GONE);
            return;
        }
        Drawable drawable = getResources().getDrawable(res);
        if (drawable != null) {
            rightSwitch.setVisibility(VISIBLE);
            rightSwitch.setButtonDrawable(drawable);
        } else {
            rightSwitch.setVisibility(GONE);
        }
    }

    /**
     * 设置右边Switch按钮状态
     */
    public void setRightSwitchState(boolean on) {
        // Throws IllegalStateException unless showType is TYPE_SWITCH; the other switch methods do
        // not check the type.
        if (showType != TYPE_SWITCH) {
            throw new IllegalStateException("ItemCellView state is not TYPE_SWITCH");
        }
        rightSwitch.setChecked(on);
    }

    /**
     * 设置右边Switch是否可用
     */
    public void setRightSwitchEnable(boolean enable) {
        rightSwitch.setEnabled(enable);
    }

    /**
     * 获取右边Switch按钮状态
     */
    public boolean getRightSwitchState() {
        return rightSwitch.isChecked();
    }

    /**
     * Switch按钮点击状态改变监听
     */
    public void setRightSwitchOnCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        rightSwitch.setOnCheckedChangeListener(listener);
    }

    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Subclasses override this to inflate a different layout, which must carry the same view ids.
     */
    protected int getLayout(){
        return R.layout.mine_cell;
    }
}
