package com.dallevex.nimo.common.websocket.bean;

import com.dallevex.nimo.event.AbsNotice;

/**
 * A pushed first-recharge gift recommendation (uri 20001, data TDFirstPayGuideSGiftRsp); the
 * room's chat fragments answer it with the first-pay guide.
 */
public class FirstPayGift extends AbsNotice<Object> {

    public FirstPayGift(int type, Object data) {
        super(type, data);
    }
}
