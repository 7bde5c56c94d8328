// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (network, decoders, renderers) can't run here. It lets the app's code run:
// the engine's signal link; no link is made here, so its status is "not connected" (0) until the
// engine would set it.
package com.dallevex.sdk.live;

public class SignalClient {

    private static volatile String sGuid = "";
    private static volatile int sLinkStatus = 0;

    public static void setGuid(String guid) {
        sGuid = guid == null ? "" : guid;
    }

    public static String getGuid() {
        return sGuid;
    }

    public static int getLinkStatus() {
        return sLinkStatus;
    }
}
