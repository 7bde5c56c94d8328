/*
 * Guards text drawing against IndexOutOfBoundsException. The first time drawing fails this way,
 * every space or whitespace character in the text is replaced with a plain space and the text is
 * set again. Later failures are only logged, and other exceptions are logged as well, so nothing
 * is drawn in that frame.
 */
package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.dallevex.nimo.utils.LogUtil;

public class NiMoTextView extends AppCompatTextView {
    public static final String TAG = "NiMoTextView";
    public static final CharSequence SPACE = " ";

    private boolean spacesReplaced = false;

    public NiMoTextView(Context context) {
        super(context);
    }

    public NiMoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NiMoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (IndexOutOfBoundsException e) {
            CharSequence text = getText();
            // The flag is never reset, so after the first failure later texts are not cleaned;
            // they are only logged.
            if (!spacesReplaced) {
                text = replaceWhitespace(text);
                // 将空白字符替换为普通空格后重新设置文本，只替换一次
                setText(text);
                spacesReplaced = true;
            }
            LogUtil.e("NiMoTextView", "onDraw throw IndexOutOfBoundsException. text = " + text);
        } catch (Exception e) {
            LogUtil.e("NiMoTextView", "onDraw throw Exception. text = " + getText());
        }
    }

    /**
     * 将空白字符替换为普通空格
     */
    public static CharSequence replaceWhitespace(CharSequence text) {
        // Null or empty text is returned unchanged. Any other text comes back as a plain String,
        // so spans are lost. For example, "a", a tab, "b", a no-break space and "c" become "a b
        // c".
        if (!TextUtils.isEmpty(text)) {
            int len = text.length();
            StringBuilder sb = new StringBuilder(len);
            for (int i = 0; i < len; i++) {
                char c = text.charAt(i);
                // 判断是否为空格
                if (Character.isSpaceChar(c) || Character.isWhitespace(c)) {
                    sb.append(SPACE);
                } else {
                    sb.append(c);
                }
            }
            text = sb.toString();
        }
        return text;
    }
}
