/*
 * Queues the image URLs of a system chat notice's picture labels and hands the notice to
 * PushRichTextUtil once that queue is drained. collectUrls fills the inherited pendingUrls queue
 * from the rich labels. Each processNext call takes one URL and passes it to loadImage. When the
 * queue yields nothing, retainAfterDownload picks the callback that receives the notice.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.RichLabel;
import com.calnorel.wup.nimobase.SystemChatMessageNotice;

public class SystemNoticeReadyTask extends MsgBaseTask<SystemChatMessageNotice> {

    private static final String TAG = "SystemNoticeReadyTask";

    public SystemNoticeReadyTask(SystemChatMessageNotice msg, int priority) {
        super(msg, priority);
    }

    /**
     * Defaults to false, which routes the finished notice to onNoticeReady. True routes it to
     * onRetainedNoticeReady instead. The field and the setter both write the same value.
     */
    public boolean retainAfterDownload = false;

    public void setRetainAfterDownload(boolean retainAfterDownload) {
        this.retainAfterDownload = retainAfterDownload;
    }

    @Override
    protected void processNext() {
        // poll returns null on an empty queue, and that null is the only signal that every
        // collected URL has been taken.
        String imgUrl = pendingUrls.poll();
        if (imgUrl != null) {
            loadImage(imgUrl);
        } else {
            LogUtil.e(TAG, "download finished");

            if (retainAfterDownload) {
                PushRichTextUtil.getInstance().onRetainedNoticeReady(message);
            } else {
                PushRichTextUtil.getInstance().onNoticeReady(message);
            }
        }
    }

    @Override
    protected void collectUrls() {
        // A null message queues nothing and logs nothing, so the next processNext reports the
        // notice ready at once.
        if (message != null) {
            if (message.tSystemMessage != null && message.tSystemMessage.mRichLabel != null) {
                // only picture labels (type 2) carry an image url to download
                for (RichLabel label : message.tSystemMessage.mRichLabel.values()) {
                    if (label.iType == 2 && label.tPic != null) {
                        // Null or empty URLs are skipped, so a notice without usable picture
                        // labels ends with a queue size of 0.
                        if (!CommonUtil.isNullOrEmpty(label.tPic.sUrl)) {
                            pendingUrls.offer(label.tPic.sUrl);
                        }
                    }
                }
            }
            LogUtil.e(TAG, "urllist size:" + pendingUrls.size());
        }
    }

}
