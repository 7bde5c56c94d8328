/*
 * Extends the text dialog so that a SpannableString, when set, replaces the usual title and
 * message. The title view is hidden, and the message shows the styled text in a fixed gray.
 * Without spanned text, the inherited view is returned unchanged.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.utils.ResourceUtils;

public class CommonSpannedTextDialog extends CommonTextDialog {

    private SpannableString spannedText;

    public CommonSpannedTextDialog(Activity mActivity) {
        super(mActivity);
    }

    @Override
    protected View createContentView(Activity mActivity, LayoutInflater mInflater) {
        // Depends on the inherited view containing ln_content, tv_title and tv_message.
        View view = super.createContentView(mActivity, mInflater);

        LinearLayout ln_content = (LinearLayout) view.findViewById(R.id.ln_content);

        // TextUtils.isEmpty already returns true for null, so a null or zero-length spannable
        // leaves the inherited content as it is.
        if (spannedText != null && !TextUtils.isEmpty(spannedText)) {
            ln_content.setVisibility(View.VISIBLE);

            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvTitle.setVisibility(View.GONE);

            TextView tvMsg = (TextView) view.findViewById(R.id.tv_message);
            tvMsg.setTextColor(ResourceUtils.getColor(R.color.color_ff5a5a5a));
            tvMsg.setText(spannedText);

        }

        return view;
    }

    /**
     * Stored only; createContentView reads it when the view is built.
     */
    public BaseCommonDialog setSpannedText(SpannableString spannedText) {
        this.spannedText = spannedText;
        return this;
    }
}
