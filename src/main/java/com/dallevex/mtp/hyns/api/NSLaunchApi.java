package com.dallevex.mtp.hyns.api;

/**
 * What the signal channel learned when the app launched.
 */
public interface NSLaunchApi {

    /** The server-assigned guid of this device. */
    String getSguid();

    /** The id of this launch. */
    String getLaunchId();
}
