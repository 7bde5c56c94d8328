package com.dallevex.nimo.react.server;

import com.duowan.jce.wup.UniPacket;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.wup.UnipacketProtocol;

/**
 * Sends a React page's WUP packet as the page built it (servant, function and values set) and
 * answers the packet the server returns.
 */
@NSApi(protocol = UnipacketProtocol.class)
public interface JceService {

    NSCall<UniPacket> request(UniPacket packet);
}
