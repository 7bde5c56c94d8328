/*
 * Holds a test URL and a production URL and, on each getUrl call, returns the test one while
 * CommonManager's debug flag is on and the production one otherwise.
 */
package com.dallevex.nimo.network.host;

import com.dallevex.nimo.baseapi.manager.CommonManager;

public class ServerUrl {
    private final String testUrl;
    private final String prodUrl;

    public ServerUrl(String testUrl, String prodUrl) {
        this.testUrl = testUrl;
        this.prodUrl = prodUrl;
    }

    public String getUrl() {
        if (CommonManager.getDebugEnabled()) {
            return testUrl;
        }

        return prodUrl;
    }
}
