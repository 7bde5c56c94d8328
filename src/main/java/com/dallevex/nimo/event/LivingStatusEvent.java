/*
 * Event carrying a code and an optional LivingRoomBean, passing both straight to the EventCenter
 * constructors without keeping any state of its own.
 */
package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.LivingRoomBean;

public class LivingStatusEvent extends EventCenter<LivingRoomBean> {

    public LivingStatusEvent() {
    }

    public LivingStatusEvent(int code) {
        super(code);
    }

    public LivingStatusEvent(int code, LivingRoomBean data) {
        super(code, data);
    }
}
