// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by any registry): a
// sign-in service. An account signs in only by the authorize page's result (TwitterAuthClient).
package com.twitter.sdk.android.core.models;

public class User {

    public final long id;
    public final String screenName;
    public final String profileImageUrl;

    public User(long id, String screenName, String profileImageUrl) {
        this.id = id;
        this.screenName = screenName;
        this.profileImageUrl = profileImageUrl;
    }
}
