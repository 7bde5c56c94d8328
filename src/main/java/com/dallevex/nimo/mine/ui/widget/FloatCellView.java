/*
 * Extends ItemCellView with a layout holding two toggle switches, a tips area and an extent area.
 * The shorter constructors chain to the three-argument one, which looks up the children and then
 * rebuilds the tip text: the layout's text, then a space-prefixed string resource coloured
 * #4168FD, then an image span. The float switch state is mirrored in floatSwitchOn, while
 * noPerSwitch is read straight from its toggle.
 */
package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.utils.ResourceUtils;

public class FloatCellView extends ItemCellView {
    public RelativeLayout tipsLayout;
    public RelativeLayout extentLayout;
    public boolean floatSwitchOn = false;
    public ToggleButton noPerSwitch;
    public ToggleButton showAnyPlaceSwitch;
    private TextView tipView;


    /**
     * The child views looked up in the constructor come from this layout.
     */
    @Override
    protected int getLayout() {
        return R.layout.mine_float_cell;
    }

    public FloatCellView(Context context) {
        this(context, null);
    }

    public FloatCellView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatCellView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        noPerSwitch = findViewById(R.id.switch_no_per);
        showAnyPlaceSwitch = findViewById(R.id.switch_show_any_place);
        tipsLayout = findViewById(R.id.lay_tips);
        extentLayout = findViewById(R.id.lay_extent);
        tipView = findViewById(R.id.tv_tip);

        // Starts from the tip text already set in the layout, so the appended parts follow it.
        SpannableStringBuilder builder = new SpannableStringBuilder("");
        builder.append(tipView.getText());
        String links = " " + ResourceUtils.getString(2131757186);
        SpannableString string = new SpannableString(links);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.parseColor("#4168FD"));
        // The colour spans the whole appended string, including its leading space.
        string.setSpan(colorSpan, 0, links.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(string);

        builder.append(TextHelper.setImageSpan("0", 2131232534,
                2131166016,
                2131166016,
                0, 1));

        tipView.setText(builder);
    }

    /**
     * Sets the toggle and the cached flag together; getFloatSwitchState returns the flag, not the
     * toggle's checked state.
     */
    public void setFloatSwitchState(boolean isOn) {
        showAnyPlaceSwitch.setChecked(isOn);
        floatSwitchOn = isOn;
    }

    /**
     * The flag is inverted: true hides the tips area and false shows it.
     */
    public void setTipState(boolean isShow) {
        tipsLayout.setVisibility(isShow ? GONE : VISIBLE);
    }

    public boolean getFloatSwitchState() {
        return floatSwitchOn;
    }

    public void setNoPerSwitchState(boolean isOn) {
        noPerSwitch.setChecked(isOn);
    }

    public boolean getNoPerSwitchState() {
        return noPerSwitch.isChecked();
    }
}
