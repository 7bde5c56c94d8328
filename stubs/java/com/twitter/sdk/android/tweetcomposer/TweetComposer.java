// Stand-in for Twitter Kit's tweet composer (com.twitter.sdk.android:tweet-composer), outside code
// that no registry serves. Builds the same kind of intent: a share to the installed Twitter app with
// the text, link and image, or, without the app, the web tweet intent page.
package com.twitter.sdk.android.tweetcomposer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URL;
import java.util.List;

/**
 * Builds the intent as Twitter Kit's builder does, but has no show(); callers start the
 * createIntent() result themselves.
 */
public class TweetComposer {

    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String WEB_INTENT = "https://twitter.com/intent/tweet?text=%s&url=%s";

    public static class Builder {
        private final Context context;
        private String text;
        private URL url;
        private Uri imageUri;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context;
        }

        /**
         * Twitter Kit's text(), url() and image() reject null and a second call; these three
         * setters accept both, and the last value wins.
         */
        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder url(URL url) {
            this.url = url;
            return this;
        }

        public Builder image(Uri imageUri) {
            this.imageUri = imageUri;
            return this;
        }

        public Intent createIntent() {
            Intent intent = createTwitterIntent();
            return intent != null ? intent : createWebIntent();
        }

        private Intent createTwitterIntent() {
            StringBuilder body = new StringBuilder();
            if (!TextUtils.isEmpty(text)) {
                body.append(text);
            }
            if (url != null) {
                if (body.length() > 0) {
                    body.append(' ');
                }
                body.append(url.toString());
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, body.toString());
            if (imageUri != null) {
                intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                intent.setType("image/jpeg");
            } else {
                intent.setType("text/plain");
            }
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> matches = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info : matches) {
                if (info.activityInfo.packageName.startsWith(TWITTER_PACKAGE)) {
                    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                    return intent;
                }
            }
            return null;
        }

        private Intent createWebIntent() {
            String urlText = url == null ? "" : url.toString();
            String tweetUrl = String.format(WEB_INTENT, Uri.encode(text == null ? "" : text), Uri.encode(urlText));
            return new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));
        }
    }
}
