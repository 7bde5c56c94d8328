/*
 * Preloads every picture in a room animation notice's rich text, one at a time through
 * MsgBaseTask. It then posts the notice as a rich-text effect (iType 5) or fans-group effect
 * (iType 6) event; other types are loaded but not posted.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.NewRoomAnimationNotice;
import com.calnorel.wup.nimobase.RichLabel;

public class CommonRichTextEffectTask extends MsgBaseTask<NewRoomAnimationNotice> {

    public static final String TAG = "CommonEffectTask";

    public CommonRichTextEffectTask(NewRoomAnimationNotice t, int targetSize) {
        super(t, targetSize);
    }

    @Override
    protected void processNext() {
        String url = pendingUrls.poll();
        // Each load calls back into processNext, so an empty queue means every URL has been tried,
        // whether loaded or failed.
        if (url != null) {
            loadImage(url);
        } else {
            LogUtil.e(TAG, "download finished");
            if (message.iType == 5) {
                PushRichTextUtil.getInstance().postRichTextEffectEvent(message);
            }else if(message.iType == 6){
                PushRichTextUtil.getInstance().postFansGroupEffectEvent(message);
            }

        }
    }

    @Override
    protected void collectUrls() {
        if (message != null) {
            if (message.tRichText != null) {
                if (message.tRichText.mRichLabel != null) {
                    for (RichLabel richLabel : message.tRichText.mRichLabel.values()) {
                        // Only labels of type 2 with a non-empty picture URL are queued.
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
