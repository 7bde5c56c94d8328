package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import android.os.Handler;
import android.os.Looper;

import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimobase.RichLabel;
import com.calnorel.wup.nimobase.RichText;

/**
 * Loads the images of one rich text into the bitmap pool (scaled to targetSize high), then tells
 * the callback on the main thread, so the caller can build the text with its images. Images that
 * fail to load are skipped: the callback still comes.
 */
public class CallbackTextEffectTask extends MsgBaseTask<RichText> {

    public interface OnImageCacheComplete {
        void onComplete();
    }

    private final OnImageCacheComplete callback;

    public CallbackTextEffectTask(RichText richText, int targetSize) {
        this(richText, targetSize, null);
    }

    public CallbackTextEffectTask(RichText richText, int targetSize, OnImageCacheComplete callback) {
        super(richText, targetSize);
        this.callback = callback;
    }

    @Override
    protected void processNext() {
        String url = pendingUrls.poll();
        if (url != null) {
            loadImage(url);
        } else if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onComplete);
        }
    }

    /**
     * Queues the URLs of the image labels (iType 2).
     */
    @Override
    protected void collectUrls() {
        if (message != null && message.mRichLabel != null) {
            for (RichLabel richLabel : message.mRichLabel.values()) {
                if (richLabel.iType == 2 && richLabel.tPic != null && !CommonUtil.isNullOrEmpty(richLabel.tPic.sUrl)) {
                    pendingUrls.offer(richLabel.tPic.sUrl);
                }
            }
        }
    }
}
