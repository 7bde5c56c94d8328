// Stand-in for Twitter Kit (com.twitter.sdk.android:twitter-core, not served by any registry): a
// sign-in service. An account signs in only by the authorize page's result (TwitterAuthClient).
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {

    final Context context;
    final TwitterAuthConfig twitterAuthConfig;

    private TwitterConfig(Context context, TwitterAuthConfig twitterAuthConfig) {
        this.context = context;
        this.twitterAuthConfig = twitterAuthConfig;
    }

    public static class Builder {
        private final Context context;
        private TwitterAuthConfig twitterAuthConfig;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.twitterAuthConfig = authConfig;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(context, twitterAuthConfig);
        }
    }
}
