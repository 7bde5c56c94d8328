/*
 * A press-to-send button that shrinks while touched and switches its prop icon and label between a
 * normal and an enlarged look. The constructor reads the size dimensions, and onFinishInflate
 * finds the child image and text, so resizing has an effect only after inflation.
 * setActionListener wires tap, long press and touch to one listener. updateProp loads the icon of
 * the gift held by GiftSelected and applies a size, while resetProp returns the button to the
 * normal look.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftsend.listener.IGiftButtonActionListener;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;

/**
   礼物赠送按钮
 */
public class GiftButtonView extends LinearLayout {



    private int normalIconSize;
    private int selectedIconSize;
    private float normalTextSize;
    private float selectedTextSize;
    private ImageView propImage;
    private TextView propText;
    /**
     * The last select value seen by updateProp; the icon is reloaded only when this changes. It
     * starts at 0, and resetProp sets it to Integer.MIN_VALUE so that the next real value reloads
     * the icon.
     */
    private int selectedPropSize;
    private static final float PRESSED_SCALE = 0.8f;
    private static final float NORMAL_SCALE = 1.0f;

    public GiftButtonView(Context context) {
        this(context, null);
    }

    public GiftButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadDimens(context);
    }

    private void loadDimens(Context context) {
        normalIconSize = context.getResources().getDimensionPixelSize(2131166102);
        selectedIconSize = context.getResources().getDimensionPixelSize(2131166103);
        normalTextSize = context.getResources().getDimension(2131166104);
        selectedTextSize = context.getResources().getDimension(2131166105);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        propImage = (ImageView) findViewById(R.id.view_gift_iv_prop);
        propText = (TextView) findViewById(R.id.view_gift_tv_prop);

    }

    /**
     * The button reacts only after this call: a tap maps to onComboClick and a long press to
     * onGiftSend.
     */
    public void setActionListener(@NonNull IGiftButtonActionListener listener) {
        setClickable(true);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onComboClick();
            }
        });

        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onGiftSend();
                // Returning true consumes the long press, so the tap callback does not also fire
                // when the finger lifts.
                return true;
            }
        });
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN shrinks the button to 80% and reports selection; up or cancel
                // reports deselection, then restores the scale. Returning false lets click and
                // long-click handling still receive the events.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    setPressScale(PRESSED_SCALE);
                    listener.onGiftSelectChanged(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    listener.onGiftSelectChanged(false);
                    setPressScale(NORMAL_SCALE);
                }
                return false;
            }
        });

    }

    private void setPressScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    /**
     * 重置选中状态
     */
    public void resetProp() {
        selectedPropSize = Integer.MIN_VALUE;
        setPropSize(0);
    }

    public void updateProp(int size, int select) {
        // Integer.MIN_VALUE is the reset marker, so it is ignored outright, without even resizing.
        if (select == Integer.MIN_VALUE) return;
        if (selectedPropSize != select) {
            selectedPropSize = select;
            // Each link in the chain to the icon must be non-null and the image view must already
            // be inflated; otherwise the old icon stays.
            if (GiftSelected.getInstance().getItemProperty() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource()!=null && propImage != null) {
                ImageLoadManager.getInstance().with(getContext()).url(GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource().sIcon).placeHolder(2131232280).into(propImage);
            }
        }
        setPropSize(size);
    }

    /**
     * A size of 0 selects the normal dimensions and base color; any other value, including a
     * negative one, selects the enlarged ones.
     */
    private void setPropSize(int size) {
        int iconSize;
        float textSize;
        int textColor = ResourceUtils.getColor(2131099999);
        if (size == 0) {
            iconSize = normalIconSize;
            textSize = normalTextSize;
            textColor = ResourceUtils.getColor(2131099999);
        } else {
            iconSize = selectedIconSize;
            textSize = selectedTextSize;
            textColor = ResourceUtils.getColor(2131100317);
        }
        if (propImage != null && propText != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) propImage.getLayoutParams();
            // The layout is rewritten only when the icon width differs from the target. Text size
            // and color change only together with it, so repeated calls with the same size do
            // nothing.
            if (propImage.getWidth() != iconSize || layoutParams.width != iconSize) {
                layoutParams.width = iconSize;
                layoutParams.height = iconSize;
                propImage.setLayoutParams(layoutParams);
                propText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                propText.setTextColor(textColor);
            }
        }
    }
}
