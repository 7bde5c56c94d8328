package com.dallevex.nimo.push.firebase;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A phone with Google Play services: the library's check of the installed Play services (their
 * package and Google's signature, which no package here carries) answers SUCCESS (0).
 */
@Implements(className = "com.google.android.gms.common.GooglePlayServicesUtilLight", isInAndroidSdk = false)
public class PlayServicesPresentShadow {

    @Implementation
    protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return 0;
    }
}
