package com.dallevex.nimo.event;

import com.calnorel.wup.nimotransdown.FanIntimacyRsp;

/**
 * The viewer's intimacy with an anchor's fan club changed (pushed, uri 40023).
 */
public class FanIntimacyInfoEvent {

    private final FanIntimacyRsp intimacyInfo;

    public FanIntimacyInfoEvent(FanIntimacyRsp intimacyInfo) {
        this.intimacyInfo = intimacyInfo;
    }

    public FanIntimacyRsp getIntimacyInfo() {
        return intimacyInfo;
    }
}
