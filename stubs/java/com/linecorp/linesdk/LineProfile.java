// Stand-in for the LINE SDK (com.linecorp.linesdk, not served by Maven Central): a sign-in
// service. There is no LINE app here: the login page opens in a browser, and no result comes back.
package com.linecorp.linesdk;

import android.net.Uri;

public class LineProfile {

    private final String userId;
    private final String displayName;
    private final Uri pictureUrl;

    public LineProfile(String userId, String displayName, Uri pictureUrl) {
        this.userId = userId;
        this.displayName = displayName;
        this.pictureUrl = pictureUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPictureUrl() {
        return pictureUrl;
    }
}
