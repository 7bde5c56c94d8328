/*
 * Preloads each picture in a room banner notice's rich text through MsgBaseTask, then hands the
 * notice to PushRichTextUtil as an operation banner event once every URL has been tried.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.RichLabel;
import com.calnorel.wup.nimobase.RoomMsgBannerNotice;

public class OperationBannerReadyTask extends MsgBaseTask<RoomMsgBannerNotice> {

    private static final String TAG = "OperationBannerReadyTask";

    public OperationBannerReadyTask(RoomMsgBannerNotice t, int targetSize) {
        super(t, targetSize);
    }

    @Override
    protected void processNext() {
        String url = pendingUrls.poll();
        if (url != null) {
            loadImage(url);
        } else {
            LogUtil.e(TAG, "download finished");
            // Posted whatever the loads' outcomes; with a null message nothing is queued and this
            // runs at once.
            PushRichTextUtil.getInstance().postOperationBannerEvent(message);
        }
    }

    @Override
    protected void collectUrls() {
        if (message != null) {
            if (message.tRichText != null) {
                if (message.tRichText.mRichLabel != null) {
                    for (RichLabel richLabel : message.tRichText.mRichLabel.values()) {
                        // Labels of type 2 with a non-empty picture URL are the only ones queued.
                        if (richLabel.iType == 2) {
                            //图片
                            if (richLabel.tPic != null && !CommonUtil.isNullOrEmpty(richLabel.tPic.sUrl)) {
                                pendingUrls.offer(richLabel.tPic.sUrl);
                            }
                        }
                    }
                }
            }
            LogUtil.e(TAG, "urllist size:" + pendingUrls.size());
        }
    }
}
