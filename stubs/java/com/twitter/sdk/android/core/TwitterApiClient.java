// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by any registry): a
// sign-in service. An account signs in only by the authorize page's result (TwitterAuthClient).
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterApiClient {

    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return new AccountService(session);
    }
}
