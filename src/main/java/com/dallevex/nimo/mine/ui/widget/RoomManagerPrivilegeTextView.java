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
 * Footer of the room manager list telling how many managers the streamer may have: the prefix,
 * the number in bold accent colour, then the suffix.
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

    public void setPrivilegeText(String prefix, String num, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(prefix)) {
            builder.append(prefix);
        }
        if (!TextUtils.isEmpty(num)) {
            int start = builder.length();
            builder.append(num);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.colorNiMo)),
                    start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(suffix)) {
            builder.append(suffix);
        }
        setText(builder);
    }
}
