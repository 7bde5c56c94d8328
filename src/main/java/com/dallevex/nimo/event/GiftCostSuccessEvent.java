/*
 * Wraps a GiftConsumeRsp with its sequence, combo index and timestamp. It answers whether the
 * payment succeeded and whether another response is the same gift with a lower combo score.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.GiftConsumeRsp;

public class GiftCostSuccessEvent {
    // 将要播放动画的 gift
    public GiftConsumeRsp giftRsp;
    // 礼物包序号
    public int sequence;
    // 当前连击计数
    public int comboIndex;
    // 响应时间
    public long timestamp;

    /**
     * Stores its second argument in comboIndex, not sequence. The public constructor passes
     * comboCount here and then sets sequence itself.
     */
    private GiftCostSuccessEvent(GiftConsumeRsp rsp, int sequence, long timestamp) {
        this.giftRsp = rsp;
        this.comboIndex = sequence;
        this.timestamp = timestamp;
    }

    public GiftCostSuccessEvent(GiftConsumeRsp rsp, int sequence, int comboCount, long timestamp) {
        this(rsp, comboCount, timestamp);
        this.sequence = sequence;
    }

    /**
     * Type and count must match, and the score must be strictly lower. For example, equal type and
     * count with scores 3 against 5 gives true. A null rsp or giftRsp throws NullPointerException.
     */
    public boolean isSameGiftLowerScore(GiftConsumeRsp rsp) {
        return rsp.iItemType == giftRsp.iItemType && rsp.iItemCount == giftRsp.iItemCount && rsp.iComboScore < giftRsp.iComboScore;
    }

    public boolean isSpecialPayType() {
        return giftRsp != null && giftRsp.iPayType == 1002;
    }

    /**
     * True when the gift's payment went through (pay code 0).
     */
    public boolean isSuccess() {
        return giftRsp != null && giftRsp.iPayRespCode == 0;
    }
}
