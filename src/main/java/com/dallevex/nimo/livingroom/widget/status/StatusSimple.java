/*
 * Simple tip alert with a title and one button, built on StatusView. The constructors add a single
 * button, and setParams copies text, styles, background, icon and the click listener from an
 * AlertSimpleParam into the title and that button. A click on the button at index 0 calls the
 * listener with 0. AlertSimpleParam is only built through its static factories, which choose one
 * of three looks; the large look also pads the view from the bottom so its content sits midway on
 * the screen.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusView;

import huya.com.libcommon.utils.SystemUI;

public class StatusSimple extends StatusView {
    private OnOperateListener operateListener = null;

    public StatusSimple(Context context) {
        super(context);
        setupDefaults();
    }

    public StatusSimple(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupDefaults();
    }

    public StatusSimple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDefaults();
    }

    @Override
    public TypeDef getAlertType() {
        return TypeDef.TipsSimple;
    }

    @Override
    public void setParams(StatusParamBase p) {
        // Any parameter other than AlertSimpleParam throws ClassCastException here; null skips all
        // updates.
        AlertSimpleParam params = (AlertSimpleParam) p;
        TextView text = this.titleText;
        if (params != null) {
            text.setText(params.textRes);
            // With no tipStyle, as from createOrangeButton, the title keeps the size, spacing and
            // colour set by earlier calls.
            if (params.tipStyle != null) {
                // setTextSize with a plain number uses sp units, so 12 means 12sp.
                text.setTextSize(params.tipStyle.textSize);
                text.setLineSpacing(0, params.tipStyle.lineSpacing);
                text.setTextColor(getResources().getColor(params.tipStyle.textColorRes));
            }
            // Index 0 is the button added by setupDefaults.
            Button btn = (Button) buttonContainer.getChildAt(0);
            if (btn != null) {
                btn.setText(params.buttonTextRes);
                if (params.buttonStyle != null) {
                    btn.setBackgroundResource(params.buttonStyle.backgroundRes);
                    btn.setTextColor(getResources().getColor(params.buttonStyle.textColor));
                    btn.setMinWidth(getResources().getDimensionPixelSize(params.buttonStyle.minWidthRes));
                }
            }
            setOperation(params.listener);
            // A resource id of 0 or less means none, so the background, and likewise the icon
            // below, is cleared.
            if (params.hasBackground()) {
                setBackgroundResource(params.backgroundRes);
            } else {
                setBackgroundResource(0);
            }
            if (params.hasIcon()) {
                text.setCompoundDrawablesWithIntrinsicBounds(0, params.iconRes, 0, 0);
            } else {
                text.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            // Padding is computed only while the bottom padding is still 0, so after the first
            // centred call, later calls keep that padding.
            if (params.centered && getPaddingBottom() == 0) {
                // Measuring with unspecified specs gives the content's natural height. For
                // example, a screen maximum of 2000 px and content of 400 px give (2000-400)>>1 =
                // 800 px of bottom padding, which with bottom gravity leaves the content midway.
                measure(0, 0);
                // The context must be an Activity, or this cast throws.
                int screenHeight = SystemUI.getScreenMaxSize((Activity)getContext());
                int contentHeight = getMeasuredHeight();
                int bottomPadding = (screenHeight - contentHeight) >> 1;
                setGravity(Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM);
                setPadding(0, 0, 0, bottomPadding);
            }
        }
    }

    protected void setOperation(final OnOperateListener listener) {
        operateListener = listener;
        // Each call replaces the button listener; only index 0 forwards, always passing 0 rather
        // than a code.
        super.setOnBtnClickedListener(new OnBtnClickedListener() {
            @Override
            public void onBtnClicked(View v, int index) {
                if (index == 0) {
                    if (operateListener != null) {
                        operateListener.onOperate(0);
                    }
                }
            }
        });
    }

    private void setupDefaults() {
        // Adds the one button that setParams later styles; its label starts empty.
        addButton("", R.drawable.living_selector_white_alpha_round_corner_s_btn, -1);
    }

    /**
     * Generic callback, used raw in this file, so the argument type is not checked.
     */
    public interface OnOperateListener<T> {
        void onOperate(T t);
    }

    private static class TipTextParam {
        public int textSize;
        public int textColorRes;
        public float lineSpacing;

        public TipTextParam(int textSize, int textColorRes, float lineSpacing) {
            this.textSize = textSize;
            this.textColorRes = textColorRes;
            this.lineSpacing = lineSpacing;
        }
    }

    private static class BtnTextParam {
        public int textColor;
        public int backgroundRes;
        public int minWidthRes;

        public BtnTextParam(int textColor, int backgroundRes, int minWidthRes) {
            this.textColor = textColor;
            this.backgroundRes = backgroundRes;
            this.minWidthRes = minWidthRes;
        }
    }

    public static class AlertSimpleParam implements StatusParamBase {
        private AlertSimpleParam(int textRes, int buttonTextRes, OnOperateListener l, int backgroundRes, int iconRes) {
            this.textRes = textRes;
            this.iconRes = iconRes;
            this.buttonTextRes = buttonTextRes;
            this.backgroundRes = backgroundRes;
            this.listener = l;
        }

        private int textRes;
        private int iconRes;
        private int buttonTextRes;
        private int backgroundRes;
        private OnOperateListener listener;
        private TipTextParam tipStyle;
        private BtnTextParam buttonStyle;
        private boolean centered = false;

        /**
         * Default look: a 12sp title in white_transparency_70_percent with normal line spacing,
         * and a color_ffffffff button on the white round-corner selector at least dp70 wide; the
         * background and icon are as passed.
         */
        public static AlertSimpleParam create(int textRes, int buttonTextRes, OnOperateListener l, int backgroundRes, int iconRes) {
            AlertSimpleParam param = new AlertSimpleParam(textRes, buttonTextRes, l, backgroundRes, iconRes);
            param.tipStyle = new TipTextParam(12,
                          R.color.white_transparency_70_percent,
                        1);
            param.buttonStyle = new BtnTextParam(R.color.color_ffffffff,
                    R.drawable.living_selector_white_alpha_round_corner_s_btn,
                    R.dimen.dp70);
            return param;
        }

        /**
         * Picks the orange-button look or the large centred look; neither sets an icon.
         */
        public static AlertSimpleParam createTips(int textRes, int buttonTextRes, OnOperateListener l, boolean orangeButton) {
            AlertSimpleParam param;
            if (orangeButton) {
                param = createOrangeButton(textRes, buttonTextRes, l);
            } else {
                param = createLarge(textRes, buttonTextRes, l);
            }
            return param;
        }

        private static AlertSimpleParam createOrangeButton(int textRes, int buttonTextRes, OnOperateListener l) {
            AlertSimpleParam param = new AlertSimpleParam(textRes, buttonTextRes, l, R.drawable.common_background_alert_view_tips, 0);
            // Only the button is styled here; tipStyle stays null and the background is the alert
            // tips drawable.
            param.buttonStyle = new BtnTextParam(R.color.color_f5ffa200, R.drawable.living_selector_orange_alpha_round_corner_s_btn, R.dimen.dp70);
            return param;
        }

        private static AlertSimpleParam createLarge(int textRes, int buttonTextRes, OnOperateListener l) {
            AlertSimpleParam param = new AlertSimpleParam(textRes, buttonTextRes, l, 0, 0);
            // Centred layout with 15sp color_ffffff text at 1.3x line spacing, no background, and
            // a button on the orange round-corner selector at least dp100 wide.
            param.centered = true;
            param.tipStyle = new TipTextParam(15, R.color.color_ffffff, 1.3f);
            param.buttonStyle = new BtnTextParam(R.color.common_color_ffffff,
                    R.drawable.living_selector_orange_alpha_round_corner_btn,
                    R.dimen.dp100);
            return param;
        }

        public boolean hasIcon() {
            return  iconRes > 0;
        }

        public boolean hasBackground() {
            return backgroundRes > 0;
        }

        public boolean isCentered() {
            return centered;
        }
    }
}
