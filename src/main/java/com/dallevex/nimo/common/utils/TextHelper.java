package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.commons.views.widget.CenterAlignImageSpan;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.SystemUI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 文本展示处理
 */
public class TextHelper {

    private static final float offsetSmall = ResourceUtils.getDimension(AppProvider.getContext(), R.dimen.dp8);
    private static final float offsetLarge = ResourceUtils.getDimension(AppProvider.getContext(), R.dimen.dp10);
    //已统计的非常规字符数，用于避免在代理对中间换行
    private static int charCount = 0;
    private static final int ellipsisLength = 4;//为"..."预留的字符数

    /**
     * 通过宽度来控制文字的显示
     *
     * @param oriText     源字符串
     * @param iconWidth   图标的宽度
     * @param textPainter 画笔
     */
    public static String ellipsizeByWidth(String oriText, float iconWidth, Paint textPainter) {
        String showText = "";
        charCount = 0;
        try {
            showText = oriText;
            float textWidth = textPainter.measureText(oriText);
            float cWidth=textWidth / oriText.length();
            //根据最大宽度，计算出显示的字符数
            float allViewWidth = (SystemUI.getDisplayWidth() - ResourceUtils.getDimension(AppProvider.getContext(), R.dimen.dp20)) / 2;

            int dIndex = (int) ((allViewWidth) / cWidth);

            if (showText.contains("\n")) {
                showText = showText.replace("\n", "");
            }

            if (textPainter.measureText(showText) <= allViewWidth) {
                return showText;
            }

            StringBuilder builder = new StringBuilder();
            //字符数不超过文本长度
            if (dIndex > showText.length()) {
                dIndex = showText.length();
            }


            //统计截取部分末尾的非常规字符
            String defaultShow = showText.substring(0, dIndex - 3);
            float width = 0;
            int i = dIndex - 4;
            while (i >= 0) {
                char charText = defaultShow.charAt(i);
                if (isValidChar(charText)) {
                    charCount++;
                    i--;
                } else {
                    break;
                }
            }
            width += textPainter.measureText(defaultShow);
            builder.append(defaultShow);

            //截取
            char aimChar;
            int n = dIndex - 3;
            String linestr;
            while (n < showText.length()) {
                aimChar = showText.charAt(n);
                float charW = textPainter.measureText(String.valueOf(aimChar));
                if (isValidChar(aimChar)) {
                    charCount++;
                    builder.append(aimChar);
                    width += charW;
                    if (width > allViewWidth - offsetSmall && charCount % 2 == 0) {//避免在代理对中间换行
                        builder.append("\n");
                        n++;
                        linestr = showText.substring(n);
                        builder.append(linestr);
                        break;
                    }
                } else {//常规字符
                    width += charW;
                    if (width < allViewWidth - offsetSmall) {
                        builder.append(aimChar);
                    } else {
                        builder.append("\n");
                        linestr = showText.substring(n);
                        builder.append(linestr);
                        break;
                    }
                }
                n++;
            }


            //为控件右侧图标保留位置
            int iconCharNum = (int) ((allViewWidth - iconWidth - offsetLarge) / cWidth);
            showText = builder.toString();
            if (showText.length() > dIndex + iconCharNum) {
                showText = substringByCodePoints(showText, dIndex - ellipsisLength + iconCharNum);
                showText = showText + "...";
            } else {
                charCount = 0;
            }
        } catch (Exception e) {
            LogUtil.warning("TextUtil", "" + e);
        }

        return showText;
    }

    private static String substringByCodePoints(String s, int maxLength) {
        String subText = null;
        try {
            if (s != null) {
                int maxCount = s.codePointCount(0, s.length());
                //substring的时候从maxCount开始，逼近到maxLength
                for (int i = maxCount; i >= 0; i--) {
                    int endIndex = s.offsetByCodePoints(0, i);
                    if (endIndex < maxLength && endIndex <= s.length()) {
                        subText = s.substring(0, endIndex);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.warning("TextUtil", e.getStackTrace().toString());
        }
        return subText == null ? "" : subText;
    }


    /**
     * 文本长度超过 maxLength 时截断并加省略号
     *
     * @param str       源字符串
     * @param maxLength 最大长度
     */

    public static String ellipsizeToLength(String str, int maxLength) {
        String result = str;

        if (!TextUtils.isEmpty(str)) {
            int length = str.length();
            if (length > 1 && length > maxLength) {
                result = str.substring(0, maxLength - 1) + "...";
            }
        }

        return result;
    }

    /**
     * Highlight the text.
     * @param colorString color name support red, green, blue,etc.
     * @return highlight html string
     */
    public static String highlightText(String oriText, String keyWord, String colorString) {
        String result = oriText;
        try {
            if (!TextUtils.isEmpty(oriText)) {
                result = TextUtils.htmlEncode(oriText);
                if (oriText.contains(keyWord)) {
                    String keyWordHighlight = "<font color='" + colorString + "'>" + TextUtils.htmlEncode(keyWord) + "</font>";
                    result = replaceEncoded(oriText, keyWord, keyWordHighlight);
                }
            }
        } catch (Exception e) {
            LogUtil.warning("TextUtil", "" + e.getStackTrace());
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Highlight the text.
     * @param colorString color name support red, green, blue,etc.
     */
    public static void setHighlightText(TextView textView, String oriText, String markerText, String colorString) {
        try {
            if (TextUtils.isEmpty(oriText) || !oriText.contains(markerText)) {
                textView.setText(oriText);
            } else {
                String result = "<font color='" + colorString + "'>" + TextUtils.htmlEncode(markerText) + "</font>";
                textView.setText(Html.fromHtml(replaceEncoded(oriText, markerText, result)));
            }
        } catch (Exception e) {
            LogUtil.warning("TextUtil", "" + e.getStackTrace());
            e.printStackTrace();
        }
    }

    private static String replaceEncoded(String text, String target, String replacement) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int index;
        while (!target.isEmpty() && (index = text.indexOf(target, start)) >= 0) {
            sb.append(TextUtils.htmlEncode(text.substring(start, index))).append(replacement);
            start = index + target.length();
        }
        return sb.append(TextUtils.htmlEncode(text.substring(start))).toString();
    }

    /**
     * Highlight the text.
     */
    public static SpannableString highlightSpan(String oriText, String markText, int color) {

        try {
            if (TextUtils.isEmpty(oriText) || !oriText.contains(markText)) {
                return new SpannableString(oriText);
            }
            SpannableString spannableString = new SpannableString(oriText);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
            spannableString.setSpan(foregroundColorSpan, oriText.indexOf(markText), oriText.indexOf(markText) + markText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            LogUtil.warning("TextUtil", "" + e.getStackTrace());
            e.printStackTrace();
        }

        return new SpannableString(oriText);
    }

    /**
     * Set the image span.
     */
    public static SpannableString setImageSpan(String txt, int imageResourceId, int width, int height, int startIndex, int endIndex) {
        SpannableString spannableString = new SpannableString(txt);
        Resources res = NiMoApplication.getContext().getResources();
        Drawable drawableBg = res.getDrawable(imageResourceId);
        drawableBg.setBounds(0, 0, (int) res.getDimension(width),
                (int) res.getDimension(height));
        CenterAlignImageSpan span = new CenterAlignImageSpan(drawableBg);
        spannableString.setSpan(span, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * under line the content.
     */
    public static SpannableString underlineText(String str, String selectText) {
        SpannableString spannableString = new SpannableString(str);
        try {
            UnderlineSpan highlightSpan = new UnderlineSpan();
            spannableString.setSpan(highlightSpan, str.indexOf(selectText), str.indexOf(selectText) + selectText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Format the time.
     * @param time (second)
     */
    public static String formatTime(long time, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sf.format(new Date(time * 1000L));
    }

    /**
     * 根据时区来设置时间。填充格式可看： java.text.SimpleDateFormat
     * @param time 以”秒“为单位的时间
     */
    public static String formatTimeWithZone(long time, String pattern, TimeZone timeZone, Locale locale) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        if (null == timeZone) {
            timeZone = TimeZone.getTimeZone("GMT");
        }
        if (null == locale) {
            locale = Locale.getDefault();
        }
        SimpleDateFormat sf = new SimpleDateFormat(pattern, locale);
        sf.setTimeZone(timeZone);
        return sf.format(new Date(time * 1000L));
    }

    /**
     * 填充第一个占位符
     * @param text １%1$s
     */
    public static String fillFirstPlaceholder(String text, String position) {
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("%1$s")) {
                return text.replace("%1$s", position);
            }
        }
        return text;
    }

    /**
     * 填充第二处占位符
     * @param text ２%2$s
     */
    public static String fillSecondPlaceholder(String text, String position) {
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("%2$s")) {
                return text.replace("%2$s", position);
            }
        }
        return text;
    }

    /**
     * 判断字符是否为代理字符等非常规字符
     * @param c(char) text
     * @return true:非常规字符，false:常规字符
     */
    public static boolean isValidChar(char c) {
        return !(c == '\u0000' ||
                c == '\t' /* HT character */
                || c == '\n' /* 0A */
                || c == '\r' || (c >= '\u0020' && c <= '\uD7FF') || (c >= '\uE000' && c <= '\uFFFD'));
    }

    /**
     * 自定义的span，实现图片的居中
     */
    private static class CenterAlignImageSpan extends ImageSpan {

        public CenterAlignImageSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            // image to draw
            Drawable b = getDrawable();
            // font metrics of text to be replaced
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            int transY = (((y + fm.descent) + (y + fm.ascent)) / 2)
                    - b.getBounds().bottom / 2;

            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

    }


    /**
     * 先添加整体文本再针对某一部分设置属性
     */
    public static class SpannableBuilderPartMode {

        private SpannableStringBuilder builder;

        public SpannableBuilderPartMode(String content) {
            builder = new SpannableStringBuilder(content);
        }

        public SpannableStringBuilder getSpannable() {
            return builder;
        }

        private void boldText(String subString, Object spannableString) {
            try {
                int begin = builder.toString().indexOf(subString);
                int end = builder.toString().indexOf(subString) + subString.length();
                builder.setSpan(spannableString, begin,
                        end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public SpannableBuilderPartMode append(String text) {
            builder.append(text);
            return this;
        }

        public SpannableBuilderPartMode appendImage(String subString, Drawable drawable, int width, int height) {
            drawable.setBounds(0, 0, width, height);
            CenterAlignImageSpan textAppearanceSpan = new CenterAlignImageSpan(drawable);
            boldText(subString, textAppearanceSpan);
            return this;
        }

        public SpannableBuilderPartMode appendColor(String subString, int color) {
            boldText(subString, new ForegroundColorSpan(color));
            return this;
        }
    }

    /**
     * 依次追加文本并设置属性，少了重复查找
     */
    public static class SpannableBuilderAddMode {

        private SpannableStringBuilder builder;

        public SpannableBuilderAddMode() {
            builder = new SpannableStringBuilder();
        }

        public SpannableStringBuilder getSpannable() {
            return builder;
        }

        private void boldText(String textToBold, Object span) {
            int startIndex = builder.length();
            builder.append(textToBold);
            int endIndex = builder.length();
            builder.setSpan(span, startIndex,
                    endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        public SpannableBuilderAddMode append(String text) {
            builder.append(text);
            return this;
        }

        public SpannableBuilderAddMode appendImage(String subString, Drawable drawable, int width, int height) {
            drawable.setBounds(0, 0, width, height);
            CenterAlignImageSpan textAppearanceSpan = new CenterAlignImageSpan(drawable);
            boldText(subString, textAppearanceSpan);
            return this;
        }

        public SpannableBuilderAddMode appendColor(String subString, int color) {
            boldText(subString, new ForegroundColorSpan(color));
            return this;
        }
    }

    /**
     * Highlights keyWord in oriText in the highlight colour (#FFC000) and returns the styled text
     * for a TextView.
     */
    public static CharSequence highlightText(String oriText, String keyWord) {
        return Html.fromHtml(highlightText(oriText, keyWord, "#FFC000"));
    }

    /**
     * Leads the text with as many spaces as fill indentWidth when drawn with paint, so the first
     * line starts after a view laid over the text's start (e.g. a floating tag).
     */
    public static String indentText(String text, float indentWidth, Paint paint) {
        float spaceWidth = paint.measureText(" ");
        if (text == null || indentWidth <= 0 || spaceWidth <= 0) {
            return text;
        }
        int spaces = (int) Math.ceil(indentWidth / spaceWidth);
        StringBuilder builder = new StringBuilder(spaces + text.length());
        for (int i = 0; i < spaces; i++) {
            builder.append(' ');
        }
        return builder.append(text).toString();
    }
}
