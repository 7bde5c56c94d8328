/*
 * EventCenter event carrying an InformationFeedVo plus the list position it belongs to.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimo_buss.InformationFeedVo;

public class CommunityClickFollowEvent extends EventCenter<InformationFeedVo> {
    /**
     * Stays 0 when the code-only constructor is used.
     */
    public int position;

    public CommunityClickFollowEvent(int eventCode) {
        super(eventCode);
    }

    public CommunityClickFollowEvent(int eventCode, InformationFeedVo data, int position) {
        super(eventCode, data);
        this.position=position;
    }


}
