package com.dallevex.hysignal.listener;

/**
 * Told the guid that the launch request got from the server.
 */
public interface HySignalGuidListener {
    void onGuid(String guid);
}
