/*
 * Converts pushed room notices into event-bus events for the live-room UI. Each notice's localized
 * rich text is turned into a SpannableStringBuilder with colored text and image spans from the
 * bitmap pool. The process-wide singleton holds a static pendingCount that each post method
 * decrements once, a marquee queue, and a lazily built thread pool for notice tasks.
 * hasCachedImages reports whether every image URL already has a live pooled bitmap. parseRichText
 * skips images that are not pooled, so calling it before they load leaves the raw placeholder text
 * visible.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.WupParser;
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan;
import com.dallevex.nimo.event.FansGroupLevelEffectEvent;
import com.dallevex.nimo.event.OperationBannerEvent;
import com.dallevex.nimo.event.RichTextEffectEvent;
import com.dallevex.nimo.utils.BitmapPoolUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.AvatarBanner;
import com.calnorel.wup.nimobase.MarqueeNotice;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.calnorel.wup.nimobase.RichLabel;
import com.calnorel.wup.nimobase.RichText;
import com.calnorel.wup.nimobase.RoomMsgBannerNotice;

import huya.com.libcommon.CommonApplication;

import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushRichTextUtil {
    private static final String TAG = "LivingWorldMarquee";

    /**
     * Created lazily by getInstance; only the first call builds it, and later calls return that
     * object.
     */
    private static PushRichTextUtil instance;
    public LinkedList<MarqueeNotice> marqueeQueue = new LinkedList<>();
    /**
     * Static and shared by every notice type: each post method lowers it by one, even when nothing
     * is posted, and release sets it back to zero.
     */
    public static int pendingCount = 0;
    /**
     * Null until the first postTask and again after release; postTask rebuilds it when null or
     * shut down.
     */
    private ExecutorService executor = null;

    private PushRichTextUtil() {
    }

    public static PushRichTextUtil getInstance() {
        if (instance == null) {
            synchronized (PushRichTextUtil.class) {
                if (instance == null) {
                    instance = new PushRichTextUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Picks the banner text for the current language, or the "1033" entry if that is empty; with
     * no text in either, no event is posted but pendingCount has still dropped.
     */
    public void postOperationBannerEvent(RoomMsgBannerNotice notice) {
        pendingCount--;
        String content = notice.mBannerContent.get(LanguageUtil.getLanguageId());
        if (TextUtils.isEmpty(content)) {
            content = notice.mBannerContent.get("1033");
        }
        if (!TextUtils.isEmpty(content)) {
            OperationBannerEvent event = new OperationBannerEvent();
            event.a = notice.sBannerName;
            event.b = content;
            event.c = notice.sBannerVBgUrlApp;
            event.d = notice.sBannerHBgUrlApp;
            event.f = notice.iJumpType;
            event.g = notice.sJumpUrl;
            event.h = notice.lRoomId;
            event.i = notice.lAnchorId;
            event.j = notice.iBusinessType;
            event.k = notice.iDurationS;
            event.l = notice.iBannerType;
            event.m = notice.iWeight;
            event.n = parseRichText(notice.tRichText);
            event.q = notice.mHorizontalPadding;
            event.r = notice.mVerticalPadding;
            event.e = notice.sNewAppVerticalUrl;
            // Only banner type 3 carries extra bytes to decode; the AvatarBanner is attached only
            // when the parser returns that type, so a failed parse leaves event.p unset.
            if (notice.iBannerType == 3 && notice.vExtraData != null) {
                Object jce = WupParser.parseStruct(AvatarBanner.class, notice.vExtraData);
                if (jce instanceof AvatarBanner) {
                    event.p = (AvatarBanner) jce;
                }
            }

            EventBusManager.postIfSubscribed(event);
            LogUtil.e(TAG, "postOperationBannerEvent mContent:" + event.n);
        }
    }


    /**
     * The content field may be null when the notice has no usable text, because parseRichText
     * returns null then.
     */
    public void postRichTextEffectEvent(NewRoomAnimationNotice notice) {
        pendingCount--;
        RichTextEffectEvent event = new RichTextEffectEvent();
        event.type = notice.iType;
        event.timestamp = notice.lRoomId;
        event.animation = notice.tAdrAnimContent;
        event.text = notice.sTextBgColor;
        event.content = parseRichText(notice.tRichText);

        EventBusManager.postIfSubscribed(event);
    }

    /**
     * pendingCount is lowered before the try, so a notice that fails here still counts as handled.
     */
    public void postFansGroupEffectEvent(NewRoomAnimationNotice notice) {
        pendingCount--;
        try {
            FansGroupLevelEffectEvent event = new FansGroupLevelEffectEvent();
            event.iType = notice.iType;
            event.roomId = notice.lRoomId;
            event.tAdrAnimContent = notice.tAdrAnimContent;
            event.textBgColor = notice.sTextBgColor;
            event.spannableString = parseRichText(notice.tRichText);
            // Bad or mismatched sData JSON throws here; the catch only logs, so no event is posted
            // for that notice.
            event.badge = new Gson().fromJson(notice.sData, FansGroupLevelEffectEvent.Badge.class);
            EventBusManager.postIfSubscribed(event);
        } catch (Exception e) {
            LogUtil.e(TAG, "postFansGroupEffectEvent fail");
        }
    }

    /**
     * Starts from true and sets false for any image label (type 2) with a non-empty URL whose
     * pooled bitmap is missing or recycled. A null text, a null label map, no image labels, or
     * images with empty URLs all give true.
     */
    public boolean hasCachedImages(RichText mRichText) {
        boolean noUrlIsNull = true;
        if (mRichText != null && mRichText.mRichLabel != null) {
            for (RichLabel label : mRichText.mRichLabel.values()) {
                if (label.iType == 2) {
                    if (label.tPic != null && !CommonUtil.isEmpty(label.tPic.sUrl)) {
                        Bitmap mBitmap = BitmapPoolUtil.getInstance().getBitmap(label.tPic.sUrl);
                        if (mBitmap == null || mBitmap.isRecycled()) {
                            noUrlIsNull = false;
                        }
                    }
                }
            }
        }
        LogUtil.e(TAG, "richtext hasCached:" + noUrlIsNull);
        return noUrlIsNull;
    }

    /**
     * Returns null when there is no content map or no text for either the current language or the
     * "1033" fallback. Otherwise each label key replaces its {$key} placeholder in the text.
     */
    public SpannableStringBuilder parseRichText(RichText mRichText) {
        if (mRichText != null && mRichText.mContent != null) {
            String content = mRichText.mContent.get(LanguageUtil.getLanguageId());
            if (TextUtils.isEmpty(content)) {
                content = mRichText.mContent.get("1033");
            }
            LogUtil.e(TAG, "parse richtext mContent:" + content);
            if (!TextUtils.isEmpty(content)) {
                SpannableStringBuilder builder = new SpannableStringBuilder(content);
                Map<String, RichLabel> mRichLabels = mRichText.mRichLabel;
                if (mRichLabels != null && mRichLabels.size() > 0) {
                    Set<String> keySet = mRichLabels.keySet();
                    // The matcher is rebuilt on the current builder for each key, so positions
                    // already shifted by earlier text replacements are found fresh. Only the first
                    // match of each key is handled.
                    for (String key : keySet) {
                        // Placeholders in the content have the form {$key}
                        Pattern pattern = Pattern.compile("\\{\\$" + key + "\\}");
                        Matcher matcher = pattern.matcher(builder);
                        boolean isFind = matcher.find();
                        if (isFind) {
                            int start = matcher.start();
                            int end = matcher.end();
                            RichLabel richLabel = mRichLabels.get(key);
                            if (richLabel != null) {
                                if (richLabel.iType == 1 && richLabel.tText != null && richLabel.tText.mText != null) {
                                    String labelContent = richLabel.tText.mText.get(LanguageUtil.getLanguageId());
                                    if (TextUtils.isEmpty(labelContent)) {
                                        labelContent = richLabel.tText.mText.get("1033");
                                    }
                                    if (!TextUtils.isEmpty(labelContent)) {
                                        // Example: "Hi {$a}!" with text label a = "Bob" gives
                                        // start 3, end 7, then "Hi Bob!" with the color span over
                                        // 3..6.
                                        builder = builder.replace(start, end, labelContent);
                                        builder.setSpan(new ForegroundColorSpan(richLabel.tText.iFontColor),
                                                start, start + labelContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                } else if (richLabel.iType == 2 && richLabel.tPic != null && !CommonUtil.isEmpty(richLabel.tPic.sUrl)) {
                                    Bitmap mBitmap = BitmapPoolUtil.getInstance().getBitmap(richLabel.tPic.sUrl);
                                    if (mBitmap != null && !mBitmap.isRecycled()) {
                                        VerticalImageSpan imageSpan = new VerticalImageSpan(CommonApplication.getContext(),
                                                mBitmap, true);
                                        // The placeholder characters stay in the text and the
                                        // image span draws over them; without a live bitmap the
                                        // literal {$key} remains.
                                        builder.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                            }
                        }
                    }
                }
                return builder;
            }
        }
        return null;
    }

    /**
     * Null tasks are ignored. The pool has five threads. If execute rejects the task, it runs
     * synchronously on the calling thread instead, so the task still runs.
     */
    public void postTask(MsgBaseTask task) {
        if (task != null) {
            if (executor == null || executor.isShutdown()) {
                executor = Executors.newFixedThreadPool(5, Executors.defaultThreadFactory());
            }
            try {
                executor.execute(task);
            } catch (RejectedExecutionException e) {
                LogUtil.e(TAG, "marquee thread pool RejectedExecutionException");
                task.run();
            }
        }
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones. With executor set to null, the
     * next postTask builds a fresh pool.
     */
    public void release() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
        }
        pendingCount = 0;
        executor = null;
        marqueeQueue.clear();
        LogUtil.e(TAG, "shutdown");
    }

    /**
     * A system chat notice whose images are in the pool: posted to the subscribers that show it.
     */
    public void onNoticeReady(com.calnorel.wup.nimobase.SystemChatMessageNotice notice) {
        EventBusManager.post(notice);
    }

    /**
     * Like onNoticeReady, but the notice stays (sticky) for a subscriber that registers later.
     */
    public void onRetainedNoticeReady(com.calnorel.wup.nimobase.SystemChatMessageNotice notice) {
        EventBusManager.postSticky(notice);
    }
}
