/*
 * Paces two streams of notices for display on the main thread. Foldable gifts go to the primary
 * queue, and notices matching the subclass's targetType go to the secondary queue; self-related
 * notices in each queue take its priority lane. Enqueueing into an idle queue posts an immediate
 * message. Each handled message polls one notice and passes it to the callback, then re-posts
 * itself after that queue's delay while items remain, or clears the running flag when the queue is
 * empty. clearAll empties both queues, resets both flags and removes pending messages.
 */
package com.dallevex.nimo.living_room.ui.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.websocket.bean.notice.ChatGiftBean;
import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.login.manager.UserMgr;

public abstract class FoldBaseMrg {

    public static final int QUEUE_PRIMARY = 1;
    public static final int QUEUE_SECONDARY = 2;

    /**
     * Null until setCallBack; notices polled while it is null are consumed without being shown.
     */
    IFoldCallBack callBack;

    public int targetType; // 用于展示的消息类型

    /**
     * Gap between secondary shows; subclasses may replace it from config in their constructors.
     */
    protected int secondaryDelayMillis = 500;
    protected int primaryDelayMillis = 500;
    public int giftType = 3; //礼物消息

    ChatBottomQueue primaryQueue = new ChatBottomQueue(); //礼物fold 队列
    ChatBottomQueue secondaryQueue = new ChatBottomQueue(); //除 primary queue 的其余消息

    protected boolean primaryRunning;
    protected boolean secondaryRunning;

    protected Handler handler;

    public FoldBaseMrg() {
        // Read once per instance from remote config, with 500 as the fallback.
        primaryDelayMillis = ABTestManager.getInstance().getIntConfig("chat_gift_show_time", 500);
        // Bound to the main looper, so handleMessage and the queue draining it does run on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == QUEUE_PRIMARY) {
                    AbsNotice noticeBean = primaryQueue.poll();

                    if (null != noticeBean && null != callBack) {
                        callBack.onNoticeShown(noticeBean, QUEUE_PRIMARY);
                    }

                    // Checking after the poll keeps one message in flight per queue. With the
                    // default delay, three gifts enqueued together show at 0, 500 and 1000 ms,
                    // after which primaryRunning drops.
                    if (primaryQueue.hasPending()) {
                        scheduleMessage(QUEUE_PRIMARY, true);
                    } else {
                        primaryRunning = false;
                    }
                }

                if (msg.what == QUEUE_SECONDARY) {
                    AbsNotice noticeBean = secondaryQueue.poll();
                    if (null != noticeBean && null != callBack) {
                        callBack.onNoticeShown(noticeBean, QUEUE_SECONDARY);
                    }

                    if (secondaryQueue.hasPending()) {
                        scheduleMessage(QUEUE_SECONDARY, true);
                    } else {
                        secondaryRunning = false;
                    }
                }
            }
        };
    }

    /**
     * Sets the running flag before posting, which the enqueue methods rely on to avoid starting a
     * second chain; queueType values other than the two constants do nothing.
     */
    protected void scheduleMessage(int queueType, boolean shouldDelay) {
        if (queueType == QUEUE_PRIMARY) {
            primaryRunning = true;
            Message msg = Message.obtain();
            msg.what = queueType;
            if (shouldDelay) {
                handler.sendMessageDelayed(msg, primaryDelayMillis);
            } else {
                handler.sendMessage(msg);
            }
        } else if (queueType == QUEUE_SECONDARY) {
            secondaryRunning = true;
            Message msg = Message.obtain();
            msg.what = queueType;
            if (shouldDelay) {
                handler.sendMessageDelayed(msg, secondaryDelayMillis);
            } else {
                handler.sendMessage(msg);
            }
        }
    }

    protected boolean enqueueTargetNotice(AbsNotice noticeBean) {
        boolean targetType = isTargetNotice(noticeBean);
        if (targetType) {
            // Sampled before adding, so only a notice arriving into an empty, idle queue starts a
            // chain; later ones are shown by the chain already running.
            boolean hasPending = secondaryQueue.hasPending();
            // isRelevant picks the priority lane, letting self-related notices move ahead of other
            // queued target notices.
            secondaryQueue.enqueue(noticeBean, isRelevant(noticeBean));
            if (!hasPending && !secondaryRunning) {
                scheduleMessage(QUEUE_SECONDARY, false);
            }
        }

        return targetType;
    }

    public boolean isTargetNotice(AbsNotice noticeBean) {
        int currentType = noticeBean.type;
        return targetType == currentType;
    }

    public boolean isFoldable(AbsNotice noticeBean) {
        // True when either enqueue path would accept the notice.
        return isTargetNotice(noticeBean) || isFoldGift(noticeBean);
    }

    protected boolean enqueueGiftNotice(AbsNotice noticeBean) {
        boolean foldGiftNotice = isFoldGift(noticeBean);

        if (foldGiftNotice) {
            boolean pending = primaryQueue.hasPending();
            primaryQueue.enqueue(noticeBean, isSelfGift(noticeBean));
            if (!pending && !primaryRunning) {
                scheduleMessage(QUEUE_PRIMARY, false);
            }
        }

        return foldGiftNotice;
    }

    /**
     * 判断是否是可以展示的消息
     * 礼物 iIsShow 为 1 或者发送者为自己
     */
    public boolean isDisplayable(AbsNotice noticeBean) {
        boolean displayable = false;
        if (isTargetNotice(noticeBean)) {
            displayable = isSelfRelevant(noticeBean);
        } else if (isFoldGift(noticeBean)) {
            ChatGiftBean giftNotice = (ChatGiftBean) noticeBean.getData();
            displayable = giftNotice.getPacket().iIsShow == 1 || (giftNotice.getPacket() != null && giftNotice.getPacket().getLSenderUid() == UserMgr.getInstance().getUid());
        }
        return displayable;
    }

    public boolean isFoldGift(AbsNotice noticeBean) {
        boolean foldGift = false;
        // Needs the gift type, a ChatGiftBean payload and iIsFold equal to 1; any other notice
        // returns false.
        if (noticeBean.type == giftType && noticeBean.getData() != null && noticeBean.getData() instanceof ChatGiftBean) {
            ChatGiftBean chatGiftBean = (ChatGiftBean) noticeBean.getData();
            foldGift = chatGiftBean.getPacket().iIsFold == 1;
        }
        return foldGift;
    }

    private boolean isSelfGift(AbsNotice noticeBean) {
        // Reached only after isFoldGift passed, so the payload is a ChatGiftBean; the current
        // user's gifts go to the primary queue's priority lane.
        ChatGiftBean chatGiftBean = (ChatGiftBean) noticeBean.getData();
        return chatGiftBean != null && chatGiftBean.getPacket().getLSenderUid() == UserMgr.getInstance().getUid();
    }

    protected abstract boolean isSelfRelevant(AbsNotice papayaNoticeRsp);

    public abstract boolean enqueueNotice(AbsNotice noticeBean);

    public abstract boolean isRelevant(AbsNotice noticeBean);

    public void setCallBack(IFoldCallBack callBack) {
        this.callBack = callBack;
    }

    public void clearAll() {
        if (null != secondaryQueue) {
            secondaryQueue.clear();
            secondaryRunning = false;
        }

        if (null != primaryQueue) {
            primaryQueue.clear();
            primaryRunning = false;
        }

        if (null != handler) {
            // A null token removes every pending message of both kinds, so no chain resumes after
            // the flags are reset.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Compares the caller's timestamp with the event's own timestamp, allowing 100 ms beyond the
     * queue's delay. For example, with a 500 ms delay, a gift stamped 1000 counts as elapsed from
     * timestamp 1601 on. Notices of neither kind count as elapsed at once.
     */
    public boolean isDelayElapsed(AbsNotice noticeBean, long timestamp) {
        boolean fold;

        if (isFoldGift(noticeBean)) {
            // Both timed branches cast to LivingRoomMessageEvent, so foldable notices passed here
            // must be of that class.
            fold = (timestamp - ((LivingRoomMessageEvent)noticeBean).timestamp) > primaryDelayMillis + 100;
        } else if (isTargetNotice(noticeBean)) {
            fold = (timestamp - ((LivingRoomMessageEvent)noticeBean).timestamp) > secondaryDelayMillis + 100;
        } else {
            fold = true;
        }

        return fold;
    }
}
