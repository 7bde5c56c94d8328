// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by Maven Central): a sign-in
// service. There is no LINE app here: the login page opens in a browser, and no result comes back.
package com.linecorp.linesdk.api;

import android.content.Context;

public class LineApiClientBuilder {

    private final Context context;
    private final String channelId;

    public LineApiClientBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * A client of the channel. No LINE session is kept here, so logging out has nothing to end.
     */
    public LineApiClient build() {
        return new LineApiClient() {
            @Override
            public void logout() {
            }
        };
    }
}
