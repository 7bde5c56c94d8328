package com.dallevex.nimo.event;

/**
 * Sending a gift failed on the server: the gift, how it was paid and where it was sent from;
 * code is the server's refusal (529: a royal gift the viewer may not send), 0 when not given.
 */
public class GiftCostFailEvent {

    public final int giftId;
    public final int payType;
    public final String source;
    public final int code;

    public GiftCostFailEvent(int giftId, int payType, String source) {
        this(giftId, payType, source, 0);
    }

    public GiftCostFailEvent(int giftId, int payType, String source, int code) {
        this.giftId = giftId;
        this.payType = payType;
        this.source = source;
        this.code = code;
    }
}
