/*
 * Stand-in for Tencent Mars' STN (signalling transport network) engine, com.tencent.mars.stn.StnLogic:
 * native code that no registry serves. Here the long links are the sockets of
 * com.dallevex.hysignal.core.HySignalClient, so the engine's link calls go to that client.
 */
package com.tencent.mars.stn;

import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.api.Request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StnLogic {

    private static final Map<Integer, String[]> CUSTOM_IPS = new ConcurrentHashMap<>();

    private StnLogic() {
    }

    /** Closes the long link with the type id; an unknown id closes nothing. */
    public static void disconnectLonglink(int linkTypeId) {
        LinkType type = LinkType.fromTypeId(linkTypeId);
        if (type != null) {
            HySignalClient.getInstance().disconnectLongLink(type);
        }
    }

    /**
     * The addresses a link should dial instead of the ones it resolves. Kept per link; the links
     * here dial the address that HySignalClient is set to.
     */
    public static void setCustomIPList(int linkTypeId, String[] ipList, int ipType) {
        if (ipList == null) {
            CUSTOM_IPS.remove(linkTypeId);
        } else {
            CUSTOM_IPS.put(linkTypeId, ipList.clone());
        }
    }

    /** Sends the body on the default long link without waiting for an answer. */
    public static void startSendOnlyTask(int channelSelect, int cmdId, String cgi, byte[] body) {
        HySignalClient.getInstance().sendOnly(new Request.Builder()
                .channelSelect(channelSelect)
                .cmdId(cmdId)
                .cgi(cgi)
                .body(body)
                .sendOnly(true)
                .build());
    }
}
