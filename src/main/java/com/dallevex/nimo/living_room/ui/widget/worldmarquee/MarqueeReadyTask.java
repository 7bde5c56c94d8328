/*
 * Preloads the marquee's prefix icon and rich-text pictures through MsgBaseTask, then queues the
 * notice on PushRichTextUtil's marquee queue and posts an event so the marquee can show it.
 */
package com.dallevex.nimo.living_room.ui.widget.worldmarquee;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.event.LivingWorldMarqueeMsgEvent;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.calnorel.wup.nimobase.MarqueeNotice;
import com.calnorel.wup.nimobase.RichLabel;

public class MarqueeReadyTask extends MsgBaseTask<MarqueeNotice> {

    private static final String TAG = "LivingWorldMarquee";

    public MarqueeReadyTask(MarqueeNotice marqueeNotice, int marqueeImgHeight) {
        super(marqueeNotice, marqueeImgHeight);
    }

    @Override
    protected void processNext() {
        String url = pendingUrls.poll();
        if (url != null) {
            loadImage(url);
        } else {
            // The notice is queued before the event, so a subscriber reacting to the event finds
            // it there.
            PushRichTextUtil.getInstance().marqueeQueue.offer(message);
            EventBusManager.post(new LivingWorldMarqueeMsgEvent());
        }
    }

    @Override
    protected void collectUrls() {
        if (message != null) {
            // The prefix icon is queued first, so it is fetched before any label picture.
            if (!CommonUtil.isNullOrEmpty(message.sPreIcon)) {
                pendingUrls.offer(message.sPreIcon);
            }
            if (message.tRichText != null) {
                if (message.tRichText.mRichLabel != null) {
                    for (RichLabel richLabel : message.tRichText.mRichLabel.values()) {
                        // Labels of type 2 with a non-empty URL are the only ones fetched.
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
