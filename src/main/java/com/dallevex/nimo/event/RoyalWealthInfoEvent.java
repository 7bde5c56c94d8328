/*
 * Wraps one RoyalWealthInfoRsp reference fixed at construction, with no null check, readable
 * through the getter or the package-visible field.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimotransdown.RoyalWealthInfoRsp;

public class RoyalWealthInfoEvent {


    RoyalWealthInfoRsp wealthInfo;

    public RoyalWealthInfoEvent(RoyalWealthInfoRsp wealthInfo) {
        this.wealthInfo = wealthInfo;
    }

    public RoyalWealthInfoRsp getWealthInfo() {
        return wealthInfo;
    }
}
