/*
 * Turns chat text into a SpannableStringBuilder where each :name: that matches an emoticon becomes
 * an image span. It also counts matched emoticons whose url ends in .webp. The text gets a
 * trailing space and is split on colons, and the parts between the first and the last are tested
 * as names. Bitmaps come from BitmapPoolUtil by url, falling back to a pooled default and then to
 * a decoded resource. countWebpExpressions gives the count alone.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.expression;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.calnorel.wup.nimobase.EmoticonInfo;

import huya.com.libcommon.CommonApplication;

import java.util.List;

/**
 * 表情替换过滤类
 */
public class ExpressionFilter {
    public interface IExpressionCallBack {
        void onExpressionCount(int count);
    }

    public static SpannableStringBuilder buildExpressionText(String text, List<EmoticonInfo> emoticons) {
        return buildExpressionText(text, emoticons, null);
    }

    public static SpannableStringBuilder buildExpressionText(String text, List<EmoticonInfo> emoticons, IExpressionCallBack iExpressionCallBack) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();

        // The added space keeps a trailing colon from producing an empty last part, which split
        // would drop; later steps cut this space again.
        String msg = text + " ";
        //文本中包含: 表情换成span
        String[] strings = msg.split(":");
        int likeSingValCount = 0;
        // Fewer than three parts means fewer than two colons, so no name can be enclosed and the
        // text is returned as given.
        if (strings.length >= 3 && emoticons != null && emoticons.size() > 0) {
            for (int i = 0; i < strings.length; i++) {
                if (i == 0) {
                    spannableString.append(strings[i]);
                } else if (i != strings.length - 1) {
                    boolean isContainerText = false;
                    for (EmoticonInfo data : emoticons) {
                        // sName loses its first and last characters before the comparison.
                        if (data.sName.substring(1, data.sName.length() - 1).equals(strings[i])) {
                            SpannableString ss = new SpannableString(":" + strings[i] + ":");
                            Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(data.sUrl);
                            if (bitmap == null || bitmap.isRecycled()) {
                                bitmap = BitmapPoolUtil.getInstance().getBitmap(ExpressionManager.DEFAULT_BITMAP_CACHE_KEY);
                                if (bitmap == null || bitmap.isRecycled()) {
                                     bitmap = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.abnormal_pic);
                                     BitmapPoolUtil.getInstance().putBitmapIfAbsent(ExpressionManager.DEFAULT_BITMAP_CACHE_KEY, bitmap);
                                }
                            }

                            ss.setSpan(new VerticalImageSpan(CommonApplication.getContext(), bitmap, true), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.append(ss);
                            if (!TextUtils.isEmpty(data.sUrl) && data.sUrl.endsWith(".webp")) {
                                likeSingValCount = likeSingValCount + 1;
                            }
                            isContainerText = true;
                            break;
                        }
                    }
                    if (!isContainerText) {
                        // With no match, the colon consumed by split is put back before the part.
                        spannableString.append(":").append(strings[i]);
                    } else {
                        // After a match, the following part is appended as plain text and skipped
                        // by i++, so it cannot start another name; if it is the last part, its
                        // trailing space is cut. Example: "hi :smile: there" splits into "hi ",
                        // "smile", " there " and yields "hi ", the span, " there".
                        if (i + 1 < strings.length) {
                            if (i + 1 == strings.length - 1) {
                                spannableString.append(strings[i + 1].substring(0, strings[i + 1].length() - 1));
                            } else if (i + 1 < strings.length - 1) {
                                spannableString.append(strings[i + 1]);
                            }
                        }
                        i++;
                    }
                } else {
                    // The last part gets its colon back and loses the added space. Example:
                    // "a:b:c" yields "a", ":b", ":c".
                    spannableString.append(":").append(strings[i].substring(0, strings[i].length() - 1));
                }
            }
        }
        // Also covers the case where no parsing happened.
        if (spannableString.length() == 0) {
            spannableString.append(text);
        }
        if (iExpressionCallBack != null) {
            // Called even when the count is 0.
            iExpressionCallBack.onExpressionCount(likeSingValCount);
        }

        return spannableString;
    }


    public static int countWebpExpressions(String text, List<EmoticonInfo> emoticons){
        int likeSingValCount = 0;
        // Unlike buildExpressionText, every middle part is tested, including one that follows a
        // matched name, so the two counts can differ when names are adjacent.
        String[] strings = (text + " ").split(":");
        if (strings.length >= 3 && emoticons != null && emoticons.size() > 0) {
            for (int i = 0; i < strings.length; i++) {
                if (i == 0 || i == strings.length - 1) {
                    continue;
                }
                for (EmoticonInfo data : emoticons) {
                    if (data.sName.substring(1, data.sName.length() - 1).equals(strings[i])
                            && !TextUtils.isEmpty(data.sUrl) && data.sUrl.endsWith(".webp")) {
                        likeSingValCount = likeSingValCount + 1;
                        break;
                    }
                }
            }
        }

        return likeSingValCount;
    }
}
