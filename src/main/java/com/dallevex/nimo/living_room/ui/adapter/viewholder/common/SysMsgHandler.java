/*
 * Turns a live-room system message event into styled chat text. buildMessage picks the text by
 * event type, then marks a title part and a content part with the subclass's colours and, for most
 * types, puts the subclass's icon in front. Subclasses supply the colours, the icon and the type-1
 * text through initStyle and getMessageText. initStyle is called only by the context constructor.
 * applyPrefixIcon always runs applyColorSpans before it inserts the icon, so the colour offsets
 * count from the start of the text without the icon.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;
import com.calnorel.wup.nimobase.SystemMessageNotice;
import com.calnorel.wup.nimotransdown.ActivitySignNotice;

import java.util.Map;

/**
 * <p>
 * 系统消息处理器抽象类
 * </p>
 */
public abstract class SysMsgHandler {

    protected Context context;

    /**
     * Colours the title part, the first length characters; secondaryColor colours everything after
     * it.
     */
    protected int primaryColor; // 主色调
    protected int secondaryColor; //  辅色调
    /**
     * Drawn as the prefix icon whenever applyPrefixIcon gets no usable bitmap.
     */
    protected Drawable icon;

    protected abstract void initStyle();

    protected abstract String getMessageText(LivingRoomMessageEvent messageEvent);

    public SysMsgHandler() {
    }

    /**
     * initStyle runs here after context is set, so it can read context; it runs inside the base
     * constructor, before any subclass field initialisers.
     */
    public SysMsgHandler(Context context) {
        this.context = context;
        this.initStyle();
    }

    /**
     * Returns null only for a type-34 event with an empty NAME label; every other path returns a
     * builder, possibly over empty text. length counts the leading title characters and stays 0
     * for type 17 and unknown types, so those get no colour spans.
     */
    public SpannableStringBuilder buildMessage(LivingRoomMessageEvent messageEvent) {
        String messageText ;
        int length = 0 ;
        if (messageEvent.type == 1) {
            messageText = getMessageText(messageEvent);
            String template = ResourceUtils.getString(2131757799);
            messageText = String.format(template, messageText);
            // The title is the template's text before its first "%": a template such as "Notice:
            // %s" gives 8, so the first 8 characters get primaryColor. A template without "%"
            // gives -1, which applyColorSpans ignores.
            length = template.indexOf("%");

        } else if (messageEvent.type == 17) {
            // Shown as sent, with length 0: no colours, but the icon is still added below.
            messageText = ((MessageNotice)messageEvent.getData()).sContent;
        } else if (messageEvent.type == 27) {
            // Picks the entry for the app's language; if the map is missing or that entry is
            // empty, the text stays empty and only the icon is shown.
            String language = LanguageUtil.getAppLanguage();
            Map<String, String> map = ((SystemMessageNotice)messageEvent.getData()).getMSystemMessage();
            messageText = "";
            if (map != null) {
                String message = map.get(language);
                if (!TextUtils.isEmpty(message)) {
                    String template = ResourceUtils.getString(2131757799);
                    messageText = String.format(template, message);
                    length = template.indexOf("%");
                }

            }
        }
        else if(messageEvent.type == 34)
        {
            ActivitySignNotice mActivitySignNotice = (ActivitySignNotice)messageEvent.getData();
            String name = mActivitySignNotice.mLabel.get("NAME");
            if(name.isEmpty())
            {
                return null;
            }

            // Falls back to the "1033" entry when the region's entry is missing or lacks the
            // {$NAME} placeholder.
            String content = mActivitySignNotice.mContent.get(RegionProvider.getLanguageId());
            if(content == null || !content.contains("{$NAME}"))
            {
                content = mActivitySignNotice.mContent.get("1033");
            }
            // The placeholder is removed rather than filled and the name is put in front, so name
            // "Ann" with content "{$NAME} signed in" gives "Ann signed in", with "Ann" as the
            // 3-character title.
            String allContent = name + content.replace("{$NAME}", "");

            SpannableStringBuilder ss = new SpannableStringBuilder(allContent);
            // This type gets colours but never the prefix icon, whatever shouldHideHeader returns.
            applyColorSpans(name.length(), ss);
            LogUtil.d("Xel.getNotice","set"+content);
            return ss;
        }
        else {
            // Unknown types give empty text that still gets the icon below.
            messageText = "";
        }

        // 主标题颜色标记
        SpannableStringBuilder ss = new SpannableStringBuilder(messageText);
        applyPrefixIcon(length, ss, null);
        return ss;
    }

    public void applyColorSpans(int length, SpannableStringBuilder ss) {
        // Does nothing unless 0 < length <= text length, which skips the -1 from a template
        // without "%" and a missing title. EXCLUSIVE_INCLUSIVE lets text added at a span's end
        // join it, while text inserted at index 0 stays outside.
        if (length > 0 && ss != null && length <= ss.length()) {
            ss.setSpan(new ForegroundColorSpan(primaryColor), 0,
                length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            ss.setSpan(new ForegroundColorSpan(secondaryColor), length,
                ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            // Background colours of 0 (the default) leave the parts without one.
            if (titleBackgroundColor != 0) {
                ss.setSpan(new BackgroundColorSpan(titleBackgroundColor), 0,
                    length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (contentBackgroundColor != 0) {
                ss.setSpan(new BackgroundColorSpan(contentBackgroundColor), length,
                    ss.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    /**
     * 增加前缀icon
     */
    public void applyPrefixIcon(int length, SpannableStringBuilder ss, Bitmap iconBitmap) {
        applyColorSpans(length, ss);
        if (shouldHideHeader()) {
            return;
        }
        // A caller's bitmap is used only when it is not null and not recycled; buildMessage always
        // passes null, so its messages get the icon drawable.
        Bitmap bitmap = iconBitmap != null && !iconBitmap.isRecycled()
                ? iconBitmap : BitmapUtils.drawableToBitmap(icon);
        // The space is inserted after the colour spans were set, so they shift one place right and
        // the image span covers only this space.
        ss.insert(0, " ");
        ss.setSpan(new VerticalImageSpan(NiMoApplication.getContext(), bitmap, true),
            0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * Background colours of the title part (before the template's "%") and of the content part;
     * 0 leaves a part without one.
     */
    protected int titleBackgroundColor;
    protected int contentBackgroundColor;

    /**
     * Whether the prefix icon, the header of the message, is left out.
     */
    protected boolean shouldHideHeader() {
        return false;
    }
}
