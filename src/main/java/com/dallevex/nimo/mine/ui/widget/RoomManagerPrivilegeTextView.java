package com.dallevex.nimo.mine.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.dallevex.nimo.R;
import com.dallevex.nimo.utils.DensityUtil;

/**
 * Footer of the room manager list telling how many managers the streamer may have: the sentence
 * with the number, in bold accent colour, put before its suffix.
 */
public class RoomManagerPrivilegeTextView extends AppCompatTextView {

    public RoomManagerPrivilegeTextView(Context context) {
        this(context, null);
    }

    public RoomManagerPrivilegeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = DensityUtil.dip2px(context, 16);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(ContextCompat.getColor(context, R.color.common_text_color_light_grey));
    }

    /**
     * The manager list passes the sentence (prefix and suffix joined) and its suffix; the number
     * goes where the suffix starts, e.g. "You can add up to " + "5" + " room managers".
     */
    public void setPrivilegeText(String prefix, String num, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            builder.append(prefix);
        }
        int start = !TextUtils.isEmpty(suffix) && builder.toString().endsWith(suffix)
                ? builder.length() - suffix.length() : builder.length();
        if (!TextUtils.isEmpty(num)) {
            builder.insert(start, num);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorNiMo)),
                    start, start + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, start + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }
}
