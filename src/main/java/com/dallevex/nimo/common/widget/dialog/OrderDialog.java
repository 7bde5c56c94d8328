/*
 * Shows an order dialog whose body text colors a given phrase red and turns the regulation phrase
 * into a link. The link opens the community guidance page in WebBrowserActivity, with the URL
 * built from the system language id. Content, date, email and highlight text come from chained
 * setters and are read in createContentView2. A missing date, or a date of "0", hides both the
 * date and its title.
 */
package com.dallevex.nimo.common.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.Constant;

public class OrderDialog extends BaseCommonDialog {

    String content;
    String date;
    String email;
    /**
     * This must occur inside content, because its index is used directly as the span start.
     */
    String highlightText;

    public OrderDialog(Activity context) {
        super(context);
    }

    @Override
    public View createContentView2(Activity context, LayoutInflater inflater) {
        LinearLayout contentView = (LinearLayout) inflater.inflate(R.layout.dialog_order_layout, null);
        TextView orderTitle = (TextView) contentView.findViewById(R.id.order_title);
        TextView tvDate = (TextView) contentView.findViewById(R.id.tv_date);
        TextView tvDateTitle = (TextView) contentView.findViewById(R.id.tv_date_title);
        TextView tvEmail = (TextView) contentView.findViewById(R.id.tv_email);

        // The ClickableSpan below only receives taps with LinkMovementMethod set. Without it the
        // link is drawn but does nothing.
        orderTitle.setMovementMethod(LinkMovementMethod.getInstance());

        if (content != null) {
            // The regulation string must appear in content, because its index anchors the
            // clickable span.
            final int fromIndex = content.indexOf(ResourceUtils.getString5(R.string.convention_regulation));
            SpannableString spanableInfo = new SpannableString(content);
            if (highlightText != null) {
                // For example, content "Read the rules now" with highlightText "rules" gives an
                // index of 9 and a red span from 9 to 14. SPAN_EXCLUSIVE_INCLUSIVE lets text
                // inserted at the span's end take on the color.
                int scaleIndex = content.indexOf(highlightText);//高亮提示语的开始索引
                spanableInfo.setSpan(new ForegroundColorSpan(ResourceUtils.getColor4(R.color.color_ff0000)), scaleIndex, scaleIndex + highlightText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            spanableInfo.setSpan(new ClickableSpan() {

                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The URL is the static article base, then the language id, then
                    // "/community_guidance.html". The title is passed empty.
                    bundle.putString("url", huya.com.libcommon.utils.Constant.WEB_ARTICLE_STATIC_URL +
                            LanguageUtil.getSystemLcid() + "/community_guidance.html");
                    bundle.putString("title", "");
                    Intent intent = new Intent(getActivity(), WebBrowserActivity.class);
                    intent.putExtras(bundle);
                    getActivity().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Replaces the default link look with a purple color resource and an
                    // underline.
                    ds.setColor(ResourceUtils.getColor4(R.color.color_a100ff));
                    ds.setUnderlineText(true);
                }
            }, fromIndex, ResourceUtils.getString5(R.string.convention_regulation).length() + fromIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            orderTitle.setText(spanableInfo);
        }

        // The string "0" is treated as no date, the same as null.
        if (date == null || date.equals("0")) {
            tvDate.setVisibility(View.GONE);
            tvDateTitle.setVisibility(View.GONE);
        } else {
            tvDate.setText(date);
        }

        // A null email leaves whatever text the layout already has.
        if (email != null) {
            tvEmail.setText(email);
        }
        return contentView;
    }

    public OrderDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public OrderDialog setDate(String date) {
        this.date = date;
        return this;
    }

    public OrderDialog setEmail(String email) {
        this.email = email;
        return this;
    }

    public OrderDialog setHighlightText(String highlightText) {
        this.highlightText = highlightText;
        return this;
    }

}
