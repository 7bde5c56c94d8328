package com.dallevex.mtp.hyns.api;

/**
 * The DNS of the network service: the addresses of a host as its HTTP DNS resolves them.
 */
public interface NSDnsApi {

    /**
     * The IP addresses of host, waiting at most timeoutMs (0: the service's own timeout);
     * refresh asks for a fresh lookup rather than a cached answer. An empty array when none.
     */
    String[] getIpList(String host, long timeoutMs, boolean refresh);
}
