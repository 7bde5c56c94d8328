package com.dallevex.nimo.event;

import com.calnorel.wup.nimo_buss.RedDotNoticeInfoForWeb;

/**
 * The fan-club first recharge succeeded (red-dot notice of module type 8).
 */
public class FansFirstChargeSuccessEvent {

    private final RedDotNoticeInfoForWeb noticeInfo;

    public FansFirstChargeSuccessEvent(RedDotNoticeInfoForWeb noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public RedDotNoticeInfoForWeb getNoticeInfo() {
        return noticeInfo;
    }
}
