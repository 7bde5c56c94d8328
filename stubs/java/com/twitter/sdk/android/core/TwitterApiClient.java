// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by any registry): a
// sign-in service. No Twitter account can sign in here, so authorizing always fails.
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
