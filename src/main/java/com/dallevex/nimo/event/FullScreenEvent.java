package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.FullScreenBean;

/**
 * Asks the room to enter or leave full screen (1001) as the bean says.
 */
public class FullScreenEvent extends EventCenter<FullScreenBean> {

    public FullScreenEvent(int code, FullScreenBean data) {
        super(code, data);
    }
}
