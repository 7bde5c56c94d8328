/*
 * Casts an EventCenter's data to the BaseTransDownPacketRsp subtype the caller expects, with no
 * check at compile time.
 */
package com.dallevex.nimo.common.utils;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;
import com.dallevex.nimo.event.EventCenter;

public class TransDownPacketUtils {

    public static <T extends BaseTransDownPacketRsp> T fetchResponse(EventCenter event) {
        return (T) event.getData();
    }
}
