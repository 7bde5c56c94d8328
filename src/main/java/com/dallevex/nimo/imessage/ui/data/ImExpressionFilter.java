/*
 * Turns chat text that contains colon-delimited emoticon codes into styled text in which each
 * known code shows as an inline image, and counts the codes whose image is a .webp file. Both
 * methods split the text on colons and match each segment between two colons against the inner
 * part of each EmoticonInfo name. Images are read from the shared BitmapPoolUtil pool under keys
 * that start with ImExpressionManager's prefix.
 */
package com.dallevex.nimo.imessage.ui.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.widget.webp.HeightSpan;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.calnorel.wup.nimobase.EmoticonInfo;

import huya.com.libcommon.CommonApplication;

import java.util.List;

public class ImExpressionFilter {

    /**
     * Discards the webp count by passing no callback.
     */
    public static SpannableStringBuilder buildSpannableText(String rawText, List<EmoticonInfo> tagList, int heightSize) {
        return buildSpannableText(rawText, tagList, heightSize, null);
    }

    /**
     * Copies the first segment as is. Each middle segment becomes either a spanned code or plain
     * text with its colon restored. The last segment gets its colon back but loses the padding
     * space. For example, "hi :smile: there" with the tag ":smile:" splits into ["hi ", "smile", "
     * there "] and becomes "hi ", then a spanned ":smile:", then " there".
     */
    public static SpannableStringBuilder buildSpannableText(String rawText, List<EmoticonInfo> tagList, int heightSize, IExpressionCallBack callBack) {

        SpannableStringBuilder holder = new SpannableStringBuilder();
        String[] split = (rawText + " ").split(":"); // 补一个空格，增加末尾分项，防止表情在尾部时无法处理。

        int webpTextCount = 0;  // 文本中的 webp 表情数量。
        // Fewer than three segments means fewer than two colons, so no complete code can exist;
        // this case and an empty tag list both end in the raw copy below.
        if (split.length >= 3 && tagList != null && tagList.size() > 0) {
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    holder.append(split[i]);
                } else if (i == split.length - 1) { // 拆分时末尾的 ":"
                    holder.append(":").append(split[i].substring(0, split[i].length() - 1));
                } else {
                    boolean isEmotion = false;
                    for (EmoticonInfo expression : tagList) {
                        // Drops the first and last character of sName, so ":smile:" is compared as
                        // "smile"; the first matching tag wins.
                        if (!expression.sName.substring(1, expression.sName.length() - 1).equals(split[i])) {
                            continue;
                        }
                        isEmotion = true;
                        SpannableString emoteString = new SpannableString(":" + split[i] + ":");
                        Bitmap drawable = BitmapPoolUtil.getInstance().getBitmap(ImExpressionManager.CACHE_KEY_PREFIX + expression.sUrl);
                        // Tries the emote's own image first, then the shared placeholder; the
                        // placeholder is decoded and pooled only when the pool has no usable copy.
                        if (drawable == null || drawable.isRecycled()) {
                            drawable = BitmapPoolUtil.getInstance().getBitmap(ImExpressionManager.CACHE_KEY_PREFIX + ImExpressionManager.DEFAULT_BITMAP_CACHE_KEY);
                            if (drawable == null || drawable.isRecycled()) {
                                drawable = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.ic_expression_loading);
                                BitmapPoolUtil.getInstance().putBitmap(ImExpressionManager.CACHE_KEY_PREFIX + ImExpressionManager.DEFAULT_BITMAP_CACHE_KEY, drawable);
                            }
                        }
                        HeightSpan span = new HeightSpan(CommonApplication.getContext(), drawable, heightSize);
                        span.setCentered(true);
                        emoteString.setSpan(span, 0, emoteString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.append(emoteString);

                        // webp 数量标记
                        if (!TextUtils.isEmpty(expression.sUrl) && expression.sUrl.endsWith(".webp")) {
                            webpTextCount++;
                        }
                        break;  // 找到匹配到的表情，跳出。
                    }

                    if (!isEmotion) {   // 不是表情，添加拼接
                        holder.append(":" + split[i]); // 添加拆分时的 :

                    } else {    // 是表情，跳过此数组项或拼接最后一项
                        // A matched code used up its closing colon, so the next segment is
                        // appended without one and is never tested as a code itself; the loop's
                        // increment then steps past it.
                        i++;
                        if (i < split.length) {
                            if (i == split.length - 1) {
                                holder.append(split[i].substring(0, split[i].length() - 1));
                            } else if (i < split.length - 1) {
                                holder.append(split[i]);
                            }
                        }
                    }
                }
            }
        }

        if (holder.length() == 0) {
            holder.append(rawText);
        }

        // Called once per build, with zero when no webp emote was found.
        if (callBack != null) {
            callBack.onWebpCount(webpTextCount);
        }
        return holder;
    }

    /**
     * Uses the same split and colon rule as buildSpannableText but builds nothing. The first and
     * last segments are skipped, and every middle segment is checked, including one right after a
     * matched code. A segment adds one only when a matching tag has a .webp URL.
     */
    public static int countWebpExpressions(String rawText, List<EmoticonInfo> tagList) {
        String[] split = (rawText + " ").split(":"); // 补一个空格，增加末尾分项，防止表情在尾部时无法处理。

        int webpTextCount = 0;  // 文本中的 webp 表情数量。
        if (split.length >= 3 && tagList != null && tagList.size() > 0) {
            for (int i = 0; i < split.length; i++) {
                if (i == 0 || i == split.length - 1) {
                    continue;
                } else {
                    for (EmoticonInfo expression : tagList) {
                        if (!expression.sName.substring(1, expression.sName.length() - 1).equals(split[i])) {
                            continue;
                        }
                        // webp 数量标记
                        if (!TextUtils.isEmpty(expression.sUrl) && expression.sUrl.endsWith(".webp")) {
                            webpTextCount++;
                            break;
                        }
                    }
                }
            }
        }

        return webpTextCount;
    }

    public interface IExpressionCallBack {
        void onWebpCount(int count); // webp 表情数量回调。
    }
}
