/*
 * Base for alert views that inflate a layout into a vertical, centred LinearLayout and then fill a
 * title text and up to three buttons, either from XML attributes or from subclass calls to
 * addButton. Construction runs initView, which inflates getViewLayoutId(), binds titleText and
 * buttonContainer in findViews, and then applies attributes. Subclasses can swap the layout and
 * the view lookup by overriding those two methods. A button tap goes through notifyBtnClicked to
 * the single registered listener along with that button's position. Setting params and reporting
 * the alert type are left to subclasses.
 */
package com.dallevex.nimo.livingroom.widget.status.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dallevex.nimo.R;

/** 提示界面View基类 */
public abstract class StatusView extends LinearLayout implements StatusBase {

  /** 最多展示3个按钮 */
  private static final int MAX_BUTTONS = 3;

  /** 按钮布局 */
  private int btnLayoutId = R.layout.living_alert_button;

  /**
   * Receives this whole view, not the tapped button, plus the button's zero-based position in the
   * container.
   */
  public interface OnBtnClickedListener {
    void onBtnClicked(View v, int index);
  }

  /** 提示信息 */
  protected TextView titleText;

  /** 按钮容器 */
  protected LinearLayout buttonContainer;

  /** 按钮监听 */
  private OnBtnClickedListener btnClickedListener;

  /**
   * Each constructor calls initView, so overrides of getViewLayoutId and findViews run before
   * subclass field initializers.
   */
  protected StatusView(Context context) {
    super(context);
    initView(null);
  }

  protected StatusView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(attrs);
  }

  protected StatusView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(attrs);
  }

  /**
   * Only later addButton calls use it; buttons already created from XML attributes keep the layout
   * they were inflated from.
   */
  protected void setBtnResId(int btnResId) {
    btnLayoutId = btnResId;
  }

  protected void setOnBtnClickedListener(OnBtnClickedListener btnClickedListener) {
    this.btnClickedListener = btnClickedListener;
  }

  private void setButtonIcons(int textLeft, int textright) {
    // -1 means no icon; passing null for both sides clears any drawable already on the title.
    final Drawable leftIcon = textLeft == -1 ? null : getResources().getDrawable(textLeft);
    final Drawable rightIcon = textright == -1 ? null : getResources().getDrawable(textright);
    titleText.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, rightIcon, null);
  }

  /** 添加按钮, 最多存在3个按钮, 超过不再添加并返回null */
  protected Button addButton(CharSequence text, @DrawableRes int bgRes, @DrawableRes int iconRes) {
    // The current child count is both the cap check and this button's index, so the first button
    // reports 0 and a fourth call returns null without adding anything.
    final int index = buttonContainer.getChildCount();
    if (index >= MAX_BUTTONS) {
      return null;
    }
    final Button btn =
        (Button)
            LayoutInflater.from(getContext()).inflate(btnLayoutId, buttonContainer, false);
    btn.setText(text);
    if (-1 != bgRes) {
      btn.setBackgroundResource(bgRes);
    }
    if (-1 != iconRes) {
      btn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(iconRes), null, null, null);
    }
    // The listener is read at click time, so one set after the buttons were added still receives
    // their clicks.
    btn.setOnClickListener(
        new OnClickListener() {
          @Override
          public void onClick(View v) {
            notifyBtnClicked(index);
          }
        });
    buttonContainer.addView(btn);
    return btn;
  }

  private void addButtons(BtnParams... btnParams) {
    for (BtnParams btnParam : btnParams) {
      // Stops at the first missing text: if only the second and third texts are set, no button is
      // added at all. An empty string still counts as text.
      if (btnParam.isTextEmpty()) {
        break;
      }
      addButton(btnParam.text, btnParam.bgResId, btnParam.iconResId);
    }
  }

  private void notifyBtnClicked(int index) {
    if (null != btnClickedListener) {
      btnClickedListener.onBtnClicked(this, index);
    }
  }

  private void initView(AttributeSet attr) {
    setOrientation(VERTICAL);
    setGravity(Gravity.CENTER);
    LayoutInflater.from(getContext()).inflate(getViewLayoutId(), this, true);
    findViews();
    applyAttributes(attr);
  }

  private void applyAttributes(AttributeSet attrs) {
    if (attrs == null) {
      return;
    }
    final TypedArray attr =
        getContext().obtainStyledAttributes(attrs, R.styleable.StatusView);
    final int textLeftIconId = attr.getResourceId(0, -1);
    final int textRightIconId = attr.getResourceId(4, -1);
    final String text = attr.getString(1);
    final String btn1Text = attr.getString(7);
    final String btn2Text = attr.getString(10);
    final String btn3Text = attr.getString(13);
    final int btn1BgId = attr.getResourceId(5, -1);
    final int btn2BgId = attr.getResourceId(8, -1);
    final int btn3BgId = attr.getResourceId(11, -1);
    final int btn1IconId = attr.getResourceId(6, -1);
    final int btn2IconId = attr.getResourceId(9, -1);
    final int btn3IconId = attr.getResourceId(12, -1);
    final int testSize = attr.getDimensionPixelSize(3, -1);
    final int textColor = attr.getColor(2, 0);
    // Read before addButtons runs, so a button layout given in XML applies to the buttons created
    // from attributes.
    btnLayoutId = attr.getResourceId(14, btnLayoutId);
    attr.recycle();

    if (text != null) {
      titleText.setText(text);
    }
    // The size is applied in raw pixels, as returned by getDimensionPixelSize.
    if (-1 != testSize) {
      titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, testSize);
    }
    // A colour of 0 is treated as unset, so a fully transparent colour cannot be set from XML.
    if (textColor != 0) {
      titleText.setTextColor(textColor);
    }
    setButtonIcons(textLeftIconId, textRightIconId);
    addButtons(
        new BtnParams(btn1Text, btn1BgId, btn1IconId),
        new BtnParams(btn2Text, btn2BgId, btn2IconId),
        new BtnParams(btn3Text, btn3BgId, btn3IconId));
  }

  protected void findViews() {
    titleText = findViewById(R.id.living_alert_text);
    buttonContainer = findViewById(R.id.living_alert_btn_container);
  }

  /** 获取AlertView layout id */
  protected int getViewLayoutId() {
    return R.layout.living_alert_view;
  }

  @Override
  public void bindData(Object o) {}

  @Override
  public View getAlert() {
    return this;
  }

  private static class BtnParams {
    private CharSequence text = null;
    private int bgResId = -1;
    private int iconResId = -1;

    BtnParams(CharSequence text, @DrawableRes int bgResId, @DrawableRes int iconResId) {
      this.text = text;
      this.bgResId = bgResId;
      this.iconResId = iconResId;
    }

    /**
     * Only null counts as empty, which is what TypedArray.getString returns for an attribute that
     * is absent.
     */
    private boolean isTextEmpty() {
      return text == null;
    }
  }
}
