package com.dallevex.mtp.hyns.api;

/**
 * What the signal channel learned when the app launched.
 */
public interface NSLaunchApi {

    /** The server-assigned guid of this device. */
    String getSguid();

    /** The id of this launch. */
    String getLaunchId();

    /** Told the guid when the signal channel gets it from the server. */
    interface NSGuidListener {
        void onGuid(String guid);
    }

    /** Adds a listener told each guid the channel gets. */
    void addGuidListener(NSGuidListener listener);
}
