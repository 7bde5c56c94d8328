// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by any registry): a
// sign-in service. No Twitter account can sign in here, so authorizing always fails.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {

    public TwitterException(String detailMessage) {
        super(detailMessage);
    }
}
