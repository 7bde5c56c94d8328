package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.FullScreenBean;

/**
 * Asks the room screen to switch full screen (code 1001); the bean says to which state and whether
 * the screen may rotate. Posted as an EventCenter, so the screens' onEventCenter handlers get it.
 */
public class FullScreenEvent extends EventCenter<FullScreenBean> {

    public FullScreenEvent(int code, FullScreenBean data) {
        super(code, data);
    }
}
