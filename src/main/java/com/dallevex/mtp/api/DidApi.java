package com.dallevex.mtp.api;

/**
 * Gives the unique id of this device.
 */
public interface DidApi {
    String getDid();
}
