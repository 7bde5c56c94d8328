// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by Maven Central): a sign-in
// service. There is no LINE app here: the login page opens in a browser, and no result comes back.
package com.linecorp.linesdk.api;

public interface LineApiClient {

    /** Ends the channel's LINE session on this device. */
    void logout();
}
