/*
 * Builds a general-purpose dialog from stored settings: title, subtitle, message, sub-message, an
 * optional center image, a checkbox, a bottom info line and positive, negative and close buttons.
 * Each chained setter only records a value. createContentView reads all of them in one pass when
 * it inflates either a subclass layout from getCustomLayoutId or one of two default layouts chosen
 * by Constant.USE_MD_STYLE, so changes made after that pass never reach the views. Subclasses add
 * their own view to the header container through createContentView2 and can adjust the finished
 * tree in onContentInflated. Button, close and checkbox events go to listener fields that are read
 * when the event fires.
 */
package com.dallevex.nimo.common.widget.dialog.base;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

public abstract class BaseCommonDialog extends BaseDialog implements View.OnClickListener {

    private CharSequence title;
    private CharSequence subTitle;
    private CharSequence message;
    private CharSequence subMessage;
    //子消息-对齐方式
    private int subMessageGravity;
    /**
     * Zero means keep the layout's own gravity, the same as for subTitleGravity and
     * messageGravity. Because Gravity.NO_GRAVITY is also zero, it cannot be requested explicitly.
     */
    private int titleGravity = 0;
    private int subTitleGravity = 0;
    private int messageGravity = 0;
    //子消息-文字颜色
    private int subMessageTextColorRes;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence checkBoxText;

    /**
     * Shown only when bottomInfoVisible is true. The text itself is not checked for emptiness.
     */
    private CharSequence bottomInfo;
    /**
     * These are drawable resource ids. Zero or less keeps the layout's background.
     */
    private int positiveBackgroundRes;
    private int negativeBackgroundRes;
    private boolean positiveVisible = true;
    private boolean negativeVisible = true;
    //右上角关闭按钮
    private boolean closeVisible = false;
    private boolean imageVisible = false;
    private boolean checkBoxVisible = false;
    private boolean bottomInfoVisible = false;
    /**
     * The message defaults to visible and falls back to the please_confirm string when no message
     * is set.
     */
    private boolean messageVisible = true;

    /**
     * Both image sources are used only when imageVisible is true, and imageRes wins over imageUrl
     * when both are set.
     */
    private String imageUrl;
    private int imageRes;

    /**
     * The maximum message height in pixels. Zero or less leaves the height unbounded and scrolling
     * off.
     */
    private int maxHeight;
    private DialogButtonClickListener dialogButtonClickListener;
    private CloseButtonClickListener closeButtonClickListener;
    private DialogCheckBoxListener dialogCheckBoxListener;

    public BaseCommonDialog(Activity activity) {
        super(activity);
    }

    //标题
    public BaseCommonDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    //二级标题
    public BaseCommonDialog setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    //信息
    public BaseCommonDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * Set the  max height of TextView
     *
     * @param max Max Height
     */
    public BaseCommonDialog setMaxHeight(int max) {
        this.maxHeight = max;
        return this;
    }

    //二级信息
    public BaseCommonDialog setSubMessage(CharSequence subMessage) {
        this.subMessage = subMessage;
        return this;
    }

    /**
     *  对齐方式
     */
    public BaseCommonDialog setSubMessageGravity(int subMessageGravity) {
        this.subMessageGravity = subMessageGravity;
        return this;
    }

    /**
     * 设置二级TextView字色
     */
    public BaseCommonDialog setSubMessageTextColorRes(int subMessageTextColorRes) {
        // Expects a color resource id, not a color value. It is resolved through the view's
        // resources, and zero or less keeps the layout's color.
        this.subMessageTextColorRes = subMessageTextColorRes;
        return this;
    }

    //positive文案
    public BaseCommonDialog setPositiveText(CharSequence positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    //positiveButton是否显示
    public BaseCommonDialog setPositiveVisible(boolean visible) {
        this.positiveVisible = visible;
        return this;
    }

    //negative文案
    public BaseCommonDialog setNegativeText(CharSequence text) {
        this.negativeText = text;
        return this;
    }

    //negativeButton是否显示
    public BaseCommonDialog setNegativeVisible(boolean visible) {
        this.negativeVisible = visible;
        return this;
    }

    //是否显示checkbox
    public BaseCommonDialog setCheckBoxVisible(boolean visible) {
        this.checkBoxVisible = visible;
        return this;
    }

    //checkbox文案
    public BaseCommonDialog setCheckBoxText(CharSequence text) {
        this.checkBoxText = text;
        return this;
    }

    //title的Gravity
    public BaseCommonDialog setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
        return this;
    }

    //positive的背景
    public BaseCommonDialog setPositiveBackgroundRes(int positiveBackgroundRes) {
        this.positiveBackgroundRes = positiveBackgroundRes;
        return this;
    }

    //negative的背景
    public BaseCommonDialog setNegativeBackgroundRes(int negativeBackgroundRes) {
        this.negativeBackgroundRes = negativeBackgroundRes;
        return this;
    }

    //subTitle的Gravity
    public BaseCommonDialog setSubTitleGravity(int subTitleGravity) {
        this.subTitleGravity = subTitleGravity;
        return this;
    }

    //message的Gravity
    public BaseCommonDialog setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
        return this;
    }

    //message是否显示
    public BaseCommonDialog setMessageVisible(boolean messageVisible) {
        this.messageVisible = messageVisible;
        return this;
    }

    //关闭按钮是否显示
    public BaseCommonDialog setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
        return this;
    }

    //中间图片是否显示
    public BaseCommonDialog setImageVisible(boolean imageVisible) {
        this.imageVisible = imageVisible;
        return this;
    }

    //底部信息是否显示
    public BaseCommonDialog setBottomInfoVisible(boolean bottomInfoVisible) {
        this.bottomInfoVisible = bottomInfoVisible;
        return this;
    }

    //底部信息内容
    public BaseCommonDialog setBottomInfo(CharSequence text) {
        this.bottomInfo = text;
        return this;
    }

    /**
     * The URL is loaded through ImageLoadManager only when no imageRes is set.
     */
    public BaseCommonDialog setImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    public BaseCommonDialog setImageRes(int res) {
        this.imageRes = res;
        return this;
    }


    @Override
    protected View createContentView(Activity activity, LayoutInflater inflater) {
        final View view;
        // A subclass layout must contain every view id looked up below, because the results are
        // used without null checks.
        if (getCustomLayoutId() != -1) {
            view = inflater.inflate(getCustomLayoutId(), null);
        } else {
            view = inflater.inflate(Constant.USE_MD_STYLE ? R.layout.dialog_base_common_md : R.layout.dialog_base_common, null);
        }

        FrameLayout layout = view.findViewById(R.id.fl_header_container);
        LinearLayout bottomLayout = view.findViewById(R.id.ln_bottom);
        TextView positiveButton = view.findViewById(R.id.btn_positive);
        TextView negativeButton = view.findViewById(R.id.btn_negative);
        ImageView closeButton = view.findViewById(R.id.iv_close);
        ImageView centerImage = view.findViewById(R.id.iv_center);
        TextView bottomInfoView = view.findViewById(R.id.tv_bottom_info);
        final LinearLayout contentLayout = view.findViewById(R.id.ln_content);
        final TextView messageView = view.findViewById(R.id.tv_message);
        final TextView titleView = view.findViewById(R.id.tv_title);
        final TextView subTitleView = view.findViewById(R.id.tv_subTitle);
        final TextView subMessageView = view.findViewById(R.id.tv_sub_message);
        CheckBox checkBox = view.findViewById(R.id.checkbox);

        //md风格文案过长时纵向布局
        if (Constant.USE_MD_STYLE) {
            // Since && binds tighter than ||, either button text longer than 10 characters stacks
            // the buttons vertically, and a null text counts as short. For example, a positive
            // text of 18 characters with a negative text of 6 gives VERTICAL.
            if (positiveText != null && positiveText.length() > 10 ||
                    negativeText != null && negativeText.length() > 10) {
                bottomLayout.setOrientation(LinearLayout.VERTICAL);
            } else {
                bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
            }
        } else {
            // The non-MD layout always uses a horizontal row, whatever the text length.
            bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        }

        // With only the positive button left, equal dp34 margins on both sides center it in the
        // row. The params are edited in place before the first layout.
        if (!negativeVisible) {
            //设置positiveButton水平居中
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            layoutParams.setMarginStart((int) ResourceUtils.getDimension(activity, R.dimen.dp34));
            layoutParams.setMarginEnd((int) ResourceUtils.getDimension(activity, R.dimen.dp34));
        }

        positiveButton.setVisibility(positiveVisible ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the close icon's space in the layout, unlike GONE used for the text
        // buttons.
        closeButton.setVisibility(closeVisible ? View.VISIBLE : View.INVISIBLE);
        positiveButton.setText(TextUtils.isEmpty(positiveText) ? ResourceUtils.getString(R.string.confirm) : positiveText);
        negativeButton.setText(TextUtils.isEmpty(negativeText) ? ResourceUtils.getString(R.string.cancel) : negativeText);

        // Resource ids are positive, so this check skips the unset default of zero.
        if (positiveBackgroundRes > 0) {
            positiveButton.setBackgroundResource(positiveBackgroundRes);
        }

        if (negativeBackgroundRes > 0) {
            negativeButton.setBackgroundResource(negativeBackgroundRes);
        }

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        checkBox.setVisibility(checkBoxVisible ? View.VISIBLE : View.GONE);
        checkBox.setText(TextUtils.isEmpty(checkBoxText) ? "" : checkBoxText);
        // The listener field is read on each change, so a DialogCheckBoxListener set after
        // inflation is still notified. The initial checked state is never reported, because
        // nothing calls setChecked here.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(dialogCheckBoxListener != null){
                    dialogCheckBoxListener.onCheckedChanged(isChecked);
                }
            }
        });
        if (bottomInfoVisible) {
            bottomInfoView.setVisibility(View.VISIBLE);
            bottomInfoView.setText(bottomInfo);
        } else {
            bottomInfoView.setVisibility(View.GONE);
        }

        if (titleGravity != 0) {
            titleView.setGravity(titleGravity);
        }

        if (subTitleGravity != 0) {
            subTitleView.setGravity(subTitleGravity);
        }

        if (messageGravity != 0) {
            messageView.setGravity(messageGravity);
        }

        messageView.setVisibility(messageVisible ? View.VISIBLE : View.GONE);

        // ScrollingMovementMethod lets the text scroll inside the capped height. If the message is
        // a SpannableStringBuilder, LinkMovementMethod replaces it further down, and that method
        // also scrolls.
        if (maxHeight > 0) {
            messageView.setMaxHeight(maxHeight);
            messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        // When all four texts are empty, the whole content block is hidden and the sub-message
        // gravity and color settings are skipped. The message view still gets its fallback text
        // below, but it stays hidden along with its parent.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subTitle) && TextUtils.isEmpty(message) && TextUtils.isEmpty(subMessage)) {
            contentLayout.setVisibility(View.GONE);
        } else {
            // When the title has text, its visibility is not set here, so it keeps the layout's
            // value.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }

            if (TextUtils.isEmpty(subTitle)) {
                subTitleView.setVisibility(View.GONE);
            } else {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(subTitle);
            }

            if (TextUtils.isEmpty(subMessage)) {
                subMessageView.setVisibility(View.GONE);
            } else {
                subMessageView.setVisibility(View.VISIBLE);
                subMessageView.setText(subMessage);
                //需要加这玩意才能添加跳转等效果
                if (subMessage instanceof SpannableStringBuilder) {
                    subMessageView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }

            // Gravity values are positive, so zero keeps the layout's gravity.
            if (subMessageGravity > 0) {
                subMessageView.setGravity(subMessageGravity);
            }

            if (subMessageTextColorRes > 0) {
                subMessageView.setTextColor(subMessageView.getContext().getResources().getColor(subMessageTextColorRes));
            }
        }

        // An empty message shows the please_confirm string rather than a blank line. This text is
        // set even when messageVisible hides the view.
        messageView.setText(TextUtils.isEmpty(message) ? ResourceUtils.getString(R.string.please_confirm) : message);

        if (message instanceof SpannableStringBuilder) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // Posted because line counts are valid only after layout. A message or title that wraps to
        // more than one line is aligned start-top only when no explicit gravity was set for it, so
        // a caller's gravity always wins.
        messageView.post(new Runnable() {
            @Override
            public void run() {
                if (messageView.getLineCount() > 1 && messageGravity == 0) {
                    messageView.setGravity(Gravity.START | Gravity.TOP);
                }

                if (titleView.getLineCount() > 1 && titleGravity == 0) {
                    titleView.setGravity(Gravity.START | Gravity.TOP);
                }
            }
        });

        if (imageVisible) {
            centerImage.setVisibility(View.VISIBLE);

            // If imageVisible is true but neither source is set, the view stays visible with
            // whatever drawable the layout gives it.
            if (imageRes != 0) {
                centerImage.setImageResource(imageRes);
            } else if (!TextUtils.isEmpty(imageUrl)) { //imgRes为优先
                ImageLoadManager.getInstance().with(activity).url(imageUrl).into(centerImage);
            }
        } else {
            centerImage.setVisibility(View.GONE);
        }

        // The subclass view is added to fl_header_container. A null return adds nothing.
        View contentView = createContentView2(activity, inflater);

        if (contentView != null) {
            layout.addView(contentView);
        }

        // Runs last, after every built-in view is filled, so overrides see the final state and can
        // change it.
        onContentInflated(view);
        return view;
    }

    public BaseCommonDialog setDialogButtonClickListener(DialogButtonClickListener dialogButtonClickListener) {
        this.dialogButtonClickListener = dialogButtonClickListener;
        return this;
    }

    public BaseCommonDialog setCloseButtonClickListener(CloseButtonClickListener closeButtonClickListener) {
        this.closeButtonClickListener = closeButtonClickListener;
        return this;
    }

    public BaseCommonDialog setDialogCheckBoxListener(DialogCheckBoxListener dialogCheckBoxListener) {
        this.dialogCheckBoxListener = dialogCheckBoxListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Listeners are read at click time, and a missing listener makes the click a no-op. The
        // dialog is passed along so the listener can act on it, since onClick never dismisses it
        // here.
        switch (v.getId()) {
            case R.id.btn_negative:
                if (this.dialogButtonClickListener != null) {
                    this.dialogButtonClickListener.onNegativeClick(BaseCommonDialog.this, v);
                }
                break;
            case R.id.btn_positive:
                if (this.dialogButtonClickListener != null) {
                    this.dialogButtonClickListener.onPositiveClick(BaseCommonDialog.this, v);
                }

                break;
            case R.id.iv_close:
                if (this.closeButtonClickListener != null) {
                    this.closeButtonClickListener.onCloseButtonClick(BaseCommonDialog.this, v);
                }
                break;
        }
    }

    /**
     * @return -1, do not use custom layout
     */
    protected int getCustomLayoutId() {
        return -1;
    }

    /**
     * Called inside createContentView after the built-in views are set up. It may return null.
     */
    public abstract View createContentView2(Activity activity, LayoutInflater inflater);

    /**
     * Empty by default. It receives the root view that createContentView returns.
     */
    protected void onContentInflated(View contentView) {

    }

    public interface DialogButtonClickListener {
        void onNegativeClick(BaseCommonDialog dialog, View v);

        void onPositiveClick(BaseCommonDialog dialog, View v);
    }

    public interface CloseButtonClickListener {
        void onCloseButtonClick(BaseCommonDialog dialog, View v);
    }

    public interface DialogCheckBoxListener {
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * Returns this dialog as a BaseCommonDialog, so a chain that ends here still gives the
     * common dialog.
     */
    @Override
    public BaseCommonDialog setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Returns this dialog as a BaseCommonDialog, so the button listeners can be chained after it.
     */
    @Override
    public BaseCommonDialog setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    /**
     * 按钮样式：位 1 显示确定按钮，位 2 显示取消按钮（3 两个都显示）
     */
    public BaseCommonDialog setButtonStyle(int style) {
        // For example, a style of 0 hides both buttons, and only the low two bits count, so 5 acts
        // like 1. The result of setNegativeVisible is returned so the chain continues.
        setPositiveVisible((style & 1) != 0);
        return setNegativeVisible((style & 2) != 0);
    }
}
