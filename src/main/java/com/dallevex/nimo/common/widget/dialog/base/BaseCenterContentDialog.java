/*
 * Builds a centered dialog with an optional title, a middle view supplied by a subclass and up to
 * three buttons: positive, negative and close. The chained setters only store text and visibility
 * flags. createContentView reads those flags once, when it inflates dialog_base_center_common, so
 * a setter affects the views only if it is called before the content view is built. Clicks on the
 * three buttons arrive in onClick, which forwards them by view id to whichever listener is set at
 * the moment of the click.
 */
package com.dallevex.nimo.common.widget.dialog.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.utils.ResourceUtils;

public abstract class BaseCenterContentDialog extends BaseDialog implements View.OnClickListener {

    private CharSequence title;
    private CharSequence confirmText;
    private boolean positiveVisible = true;
    private CharSequence cancelText;
    private boolean negativeVisible = true;
    /**
     * The close icon starts hidden, while both text buttons start shown.
     */
    private boolean closeVisible = false;

    private DialogButtonClickListener dialogButtonClickListener;
    private CloseButtonClickListener closeButtonClickListener;

    public BaseCenterContentDialog(Activity activity) {
        super(activity);
    }

    /**
     * A null or empty title hides the title view instead of leaving an empty line.
     */
    public BaseCenterContentDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    //确定文案
    public BaseCenterContentDialog setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    //positiveButton是否显示
    public BaseCenterContentDialog setPositiveVisible(boolean positiveVisible) {
        this.positiveVisible = positiveVisible;
        return this;
    }

    //取消文案
    public BaseCenterContentDialog setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    //negativeButton是否显示
    public BaseCenterContentDialog setNegativeVisible(boolean negativeVisible) {
        this.negativeVisible = negativeVisible;
        return this;
    }

    //关闭按钮是否显示
    public BaseCenterContentDialog setCloseVisible(boolean closeVisible) {
        this.closeVisible = closeVisible;
        return this;
    }

    @Override
    protected View createContentView(Activity activity, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_base_center_common, null);

        TextView positiveButton = view.findViewById(R.id.btn_positive);
        TextView negativeButton = view.findViewById(R.id.btn_negative);
        ImageView closeButton = view.findViewById(R.id.iv_close);
        FrameLayout centerLayout = view.findViewById(R.id.fl_center);
        TextView titleView = view.findViewById(R.id.tv_title);

        // With only the positive button left, equal start and end margins of dp34 keep it centered
        // in the button row. The layout params are edited in place while the view is still
        // detached, before its first layout.
        if (!negativeVisible) {
            //设置positiveButton水平居中
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
            layoutParams.setMarginStart((int) ResourceUtils.getDimension(activity, R.dimen.dp34));
            layoutParams.setMarginEnd((int) ResourceUtils.getDimension(activity, R.dimen.dp34));
        }

        positiveButton.setVisibility(positiveVisible ? View.VISIBLE : View.GONE);
        negativeButton.setVisibility(negativeVisible ? View.VISIBLE : View.GONE);
        // The close icon uses INVISIBLE rather than GONE, so it keeps its space in the layout when
        // hidden.
        closeButton.setVisibility(closeVisible ? View.VISIBLE : View.INVISIBLE);
        // Null or empty button text falls back to the confirm and cancel string resources.
        positiveButton.setText(TextUtils.isEmpty(confirmText) ? ResourceUtils.getString(R.string.confirm) : confirmText);
        negativeButton.setText(TextUtils.isEmpty(cancelText) ? ResourceUtils.getString(R.string.cancel) : cancelText);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        // The line count is only known after layout, so this check is posted. A title that wraps
        // to two or more lines switches to start-top alignment, while a single line keeps the
        // layout's gravity.
        titleView.post(new Runnable() {
            @Override
            public void run() {
                if (titleView.getLineCount() > 1) {
                    titleView.setGravity(Gravity.START | Gravity.TOP);
                }
            }
        });

        // A null center view leaves the fl_center container empty.
        View contentView = createCenterView(activity, inflater);
        if (contentView != null) {
            centerLayout.addView(contentView);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The listener fields are read at click time, so setting them after the view is built
        // still works. With no listener set, a click does nothing here, and onClick never
        // dismisses the dialog itself.
        switch (v.getId()) {
            case R.id.btn_negative:
                if (this.dialogButtonClickListener != null) {
                    this.dialogButtonClickListener.onNegativeClick(this, v);
                }
                break;
            case R.id.btn_positive:
                if (this.dialogButtonClickListener != null) {
                    this.dialogButtonClickListener.onPositiveClick(this, v);
                }
                break;
            case R.id.iv_close:
                if (this.closeButtonClickListener != null) {
                    this.closeButtonClickListener.onCloseButtonClick(this, v);
                }
                break;
        }
    }

    public BaseCenterContentDialog setDialogButtonClickListener(DialogButtonClickListener dialogButtonClickListener) {
        this.dialogButtonClickListener = dialogButtonClickListener;
        return this;
    }

    public BaseCenterContentDialog setCloseButtonClickListener(CloseButtonClickListener closeButtonClickListener) {
        this.closeButtonClickListener = closeButtonClickListener;
        return this;
    }

    /**
     * Called inside createContentView, after the title and buttons are filled in. It may return
     * null.
     */
    public abstract View createCenterView(Activity activity, LayoutInflater inflater);

    public interface DialogButtonClickListener {
        void onNegativeClick(BaseCenterContentDialog dialog, View v);

        void onPositiveClick(BaseCenterContentDialog dialog, View v);
    }

    public interface CloseButtonClickListener {
        void onCloseButtonClick(BaseCenterContentDialog dialog, View v);
    }
}
