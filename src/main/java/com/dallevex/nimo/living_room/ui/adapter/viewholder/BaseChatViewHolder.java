/*
 * Turns chat text with colon-delimited emoticon codes into spanned text for a TextView.
 * appendEmoticonText splits the content on colons and looks up each inner piece among
 * ExpressionManager's emoticons; on a match it appends the code and covers it with an image span.
 * .webp images load through Glide and attach their span later in a callback guarded by a view tag,
 * while other images come from BitmapPoolUtil at once.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.living_room.ui.widget.glbarrage.expression.ExpressionManager;
import com.dallevex.nimo.living_room.ui.widget.webp.AbsImageSpan;
import com.dallevex.nimo.living_room.ui.widget.webp.IWebPCallBack;
import com.dallevex.nimo.living_room.ui.widget.webp.WebpTarget;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.calnorel.wup.nimobase.EmoticonInfo;

import huya.com.libcommon.CommonApplication;

import java.util.List;

public class BaseChatViewHolder extends BaseLivingRoomViewHolder {
    public BaseChatViewHolder(Context context, View itemView, int type) {
        super(context, itemView, type);
    }

    /**
     * startIndex must equal the builder's length, because spans are placed at startIndex while
     * text is appended at the end, and it advances with every appended character. Example:
     * "hi:smile:yo" with a matching emoticon splits into "hi", "smile", "yo " and yields
     * "hi:smile:yo" with a span from startIndex+2 to startIndex+9.
     */
    protected void appendEmoticonText(String content, final SpannableStringBuilder spannableStringBuilder, int startIndex, long uid, TextView textView) {
        // The trailing space keeps a final empty piece when content ends with a colon, since split
        // drops trailing empty strings; it is cut off the last piece again.
        String[] contents = (content + " ").split(":");
        // A new instance per call, so a later message from the same uid gets a tag of its own.
        final String uidValue = new String(String.valueOf(uid));
        List<EmoticonInfo> emoticons = ExpressionManager.getInstance().emoticons;
        // Fewer than three pieces means at most one colon, so no :code: can occur and the text is
        // appended unchanged.
        if (contents.length < 3 || emoticons == null || emoticons.size() <= 0) {
            spannableStringBuilder.append(content);
            return;
        }


        for (int i = 0; i < contents.length; i++) {
            if (i == 0) {
                spannableStringBuilder.append(contents[i]);
                startIndex += contents[i].length();
                continue;
            }
            // The last piece, if not consumed after a match, is plain text that followed a colon,
            // so the colon is restored and the padding space removed; the +1 counts that colon.
            if (i == contents.length - 1) {
                spannableStringBuilder.append(":").append(contents[i].substring(0, contents[i].length() - 1));
                startIndex += contents[i].substring(0, contents[i].length() - 1).length() + 1;
                continue;
            }
            boolean isExpressions = false;
            for (EmoticonInfo emoticon : emoticons) {
                // The emoticon's sName with its first and last character removed is compared to
                // the text between two colons.
                String id = emoticon.sName.substring(1, emoticon.sName.length() - 1);
                if (id.equals(contents[i])) {
                    isExpressions = true;

                    final int emotionMarkStartIndex = startIndex;
                    final String[] codeStr = new String[1];
                    codeStr[0] = ":" + contents[i] + ":";
                    spannableStringBuilder.append(codeStr[0]);
                    if (emoticon.sUrl.endsWith(".webp")) {
                        // 构建webp key
                        String webpUrl = emoticon.sUrl;
                        StringBuffer stringBuffer = new StringBuffer();

                        String tag = stringBuffer.append(uidValue).append(",").append(webpUrl).append(",").append(true).append(",").append(startIndex).toString();
                        // Records which message the view currently shows; this instance is
                        // checked when the async load finishes.
                        textView.setTag(R.id.text_view_tag, uidValue);

                        // startIndex moves past the code now, while the callback, which runs after
                        // this loop has gone on, keeps the original start in finalStartIndex.
                        int finalStartIndex = startIndex;
                        startIndex = startIndex + codeStr[0].length() ;
                        Log.e("Test",""+startIndex);
                        Glide.with(textView.getContext())
                                .load(webpUrl)
                                .into(new WebpTarget(textView, 23, tag, uidValue, new IWebPCallBack() {
                                    @Override
                                    public void onSpanReady(@NonNull AbsImageSpan imageSpan) {
                                        Object tagNew = textView.getTag(R.id.text_view_tag);
                                        // The view was rebound to another message in the meantime, so
                                        // drop the span.
                                        if (tagNew == null || tagNew != uidValue) {
                                            return;
                                        }
                                        imageSpan.attachView(textView);
                                        // The span lands on the same builder later, so the text is
                                        // set on the view again for the image to show.
                                        spannableStringBuilder.setSpan(imageSpan, finalStartIndex
                                                , finalStartIndex + codeStr[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
                                    }
                                }, true));
                    } else {
                        String url = emoticon.sUrl;

                        // A missing or recycled bitmap is replaced by the shared default, decoded
                        // from ic_loading once and cached under its own key.
                        Bitmap bitmap = BitmapPoolUtil.getInstance().getBitmap(url);
                        if (bitmap == null || bitmap.isRecycled()) {
                            String defaultBitmapKey = "expression_default_bitmap_cache";
                            bitmap = BitmapPoolUtil.getInstance().getBitmap(defaultBitmapKey);
                            if(bitmap == null || bitmap.isRecycled()){
                                bitmap = BitmapFactory.decodeResource(CommonApplication.getContext().getResources(), R.drawable.ic_loading);
                                BitmapPoolUtil.getInstance().putBitmap(defaultBitmapKey, bitmap);
                            }
                        }

                        VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(), bitmap, true);
                        spannableStringBuilder.setSpan(imageSpan, startIndex, startIndex + codeStr[0].length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        startIndex += codeStr[0].length();
                    }

                    // Only the first emoticon whose id matches is used.
                    break;
                }
            }
            // Not an emoticon, so the colon consumed by split is put back.
            if (!isExpressions) {
                spannableStringBuilder.append(":").append(contents[i]);
                startIndex += contents[i].length() + 1;
            } else {
                // After a match the next piece is appended as plain text and skipped, because its
                // leading colon served as the closing colon of the code; e.g. ":a:b:c:" gives
                // ":a:", "b", ":c:".
                if ((i + 1) < contents.length) {
                    if ((i + 1) == contents.length - 1) {
                        spannableStringBuilder.append(contents[i + 1].substring(0, contents[i + 1].length() - 1));
                        startIndex += contents[i + 1].substring(0, contents[i + 1].length() - 1).length();
                        i++;
                    } else if ((i + 1) < contents.length - 1) {
                        spannableStringBuilder.append(contents[i + 1]);
                        startIndex += contents[i + 1].length();
                        i++;
                    }
                }
            }
        }

    }

    /**
     * Left empty, so binding a message at this level changes no view.
     */
    @Override
    public void bindMessage(LivingRoomMessageEvent message) {

    }

}
