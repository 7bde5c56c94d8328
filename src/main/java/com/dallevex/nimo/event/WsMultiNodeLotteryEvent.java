package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.MNLBoardcastData;

/**
 * A multi-node lottery broadcast (pushed, uri 1805).
 */
public class WsMultiNodeLotteryEvent {

    public MNLBoardcastData data;
}
