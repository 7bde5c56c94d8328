/*
 * Builds a notification-style dialog from values given to chained setters: an optional picture, a
 * title, a message and a positive button whose label may start with an icon. createContentView
 * reads these fields when it fills the inflated layout, so they must be set before that runs.
 * Clicks on the close image and on the positive button go through onClick to a
 * DialogButtonClickListener, whose default handlers dismiss the dialog. With no listener set,
 * clicks do nothing.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.DensityUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

/**
 * notification coin dialog
 */
public class NotificationCoinDialog extends BaseDialog implements View.OnClickListener {

    /**
     * -1 means no picture, and createContentView then hides the picture view.
     */
    private int picResId = -1;
    private String title;
    private String message;
    /**
     * -1 means no icon, and the button then shows plain buttonText.
     */
    private int buttonIconResId = -1;
    private String buttonText;
    /**
     * When true, the close image is hidden and never gets a click listener, so onCloseClick cannot
     * fire.
     */
    private boolean closeHidden;
    private DialogButtonClickListener buttonClickListener;
    /**
     * When non-null, this takes priority over both buttonIconResId and buttonText.
     */
    private SpannableStringBuilder spannableButtonText;
    /**
     * When non-null, this takes priority over the plain message.
     */
    private SpannableStringBuilder spannableMessage;

    public NotificationCoinDialog(Activity context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. If no listener is set, both clicks are ignored and the dialog
        // stays open.
        int id = v.getId();
        if (id == R.id.img_dnc_close) {
            if (buttonClickListener != null) {
                buttonClickListener.onCloseClick(this, v);
            }
        } else if (id == R.id.btn_dnc_positive) {
            if (buttonClickListener != null) {
                buttonClickListener.onPositiveClick(this, v);
            }
        }
    }

    @Override
    protected View createContentView(Activity context, LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.dialog_notification_coin, null, false);
        final ImageView closeView = contentView.findViewById(R.id.img_dnc_close);
        TextView positiveButton = contentView.findViewById(R.id.btn_dnc_positive);
        TextView titleView = contentView.findViewById(R.id.tv_dnc_title);
        TextView msgViewe = contentView.findViewById(R.id.tv_dnc_msg);
        ImageView picView = contentView.findViewById(R.id.img_dnc_pic);

        if (closeHidden) {
            closeView.setVisibility(View.GONE);
        } else {
            closeView.setOnClickListener(this);
        }

        // A null or empty title sets the title view to GONE rather than leaving a blank row.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }

        if (spannableMessage != null) {
            msgViewe.setText(spannableMessage);
        } else {
            msgViewe.setText(message);
        }

        if (picResId != -1) {
            picView.setVisibility(View.VISIBLE);
            picView.setImageResource(picResId);
        } else {
            picView.setVisibility(View.GONE);
        }

        // The button label is chosen in this order: spannable text, then icon plus text, then
        // plain text. The icon path loads asynchronously, so the label is only set once the loader
        // calls back.
        if (spannableButtonText != null) {
            positiveButton.setText(spannableButtonText);
        } else if (buttonIconResId != -1) {
            ImageLoadManager.getInstance()
                    .with(getActivity())
                    .res(buttonIconResId)
                    .asBitmap(new RequestConfig.BitmapListener() {
                        @Override
                        public void onSuccess(Object out) {
                            applyBitmap((Bitmap) out);
                        }

                        @Override
                        public void onFail(String errorMessage, Drawable exception) {
                            // If the icon fails to load, the button falls back to the plain label.
                            positiveButton.setText(buttonText);
                        }

                        public void applyBitmap(Bitmap out) {
                            // Passes 16dp, converted to pixels for the current screen, to
                            // BitmapUtils.scaleBitmap.
                            out = BitmapUtils.scaleBitmap(out, DensityUtil.dpToPx(NiMoApplication.getContext(), 16f));
                            // The leading '*' is a placeholder that the image span covering index
                            // 0 to 1 draws over. For example, "Claim" becomes "* Claim", and the
                            // '*' is shown as the icon. This also overwrites the buttonText field.
                            buttonText = "* " + buttonText;
                            SpannableStringBuilder spannableString = new SpannableStringBuilder(buttonText);
                            spannableString.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), out, true),
                                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            positiveButton.setText(spannableString);
                        }
                    });

        } else {
            positiveButton.setText(buttonText);
        }
        // The positive button gets the click listener whichever label path was taken, including
        // while the icon is still loading.
        positiveButton.setOnClickListener(this);
        // Makes the title bold through a fake-bold flag on its paint instead of a bold typeface.
        titleView.getPaint().setFakeBoldText(true);

        return contentView;
    }

    public NotificationCoinDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotificationCoinDialog setSpannableMessage(SpannableStringBuilder message) {
        this.spannableMessage = message;
        return this;
    }

    public NotificationCoinDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public NotificationCoinDialog setPicResId(int picResId) {
        this.picResId = picResId;
        return this;
    }

    public NotificationCoinDialog setSpannableButtonText(SpannableStringBuilder buttonText) {
        this.spannableButtonText = buttonText;
        return this;
    }

    public NotificationCoinDialog setButtonIconResId(int buttonIconResId) {
        this.buttonIconResId = buttonIconResId;
        return this;
    }

    public NotificationCoinDialog setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    public NotificationCoinDialog setCloseHidden(boolean closeHidden) {
        this.closeHidden = closeHidden;
        return this;
    }

    public NotificationCoinDialog setButtonClickListener(DialogButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
        return this;
    }


    /**
     * Both callbacks dismiss by default, so a subclass overrides only the one it needs. Calling
     * super keeps the dismiss.
     */
    public static abstract class DialogButtonClickListener {

        public void onPositiveClick(NotificationCoinDialog dialog, View v) {
            dialog.dismiss();
        }

        public void onCloseClick(NotificationCoinDialog dialog, View v) {
            dialog.dismiss();
        }
    }
}
