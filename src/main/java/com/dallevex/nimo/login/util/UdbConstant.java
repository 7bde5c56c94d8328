package com.dallevex.nimo.login.util;

/**
 * Ids and addresses that the third-party sign-ins register with their platforms.
 */
public class UdbConstant {

    /** The page that the Apple sign-in form posts back to; it answers with the id token cookie. */
    public static final String APP_AUTH_URL = "https://udb3lgn.service.example/open/apple/callback";
    public static final String LOGIN_REDIRECT_URL = "https://udb3lgn.service.example/open/apple/redirect";

    /** OAuth client of the account server, whose id tokens the Google sign-in asks for. */
    public static final String GOOGLE_CLIENT_ID = "udb-oauth-client.apps.googleusercontent.com";

    public static final String INSTAGRAM_CLIENT_ID = "udb-instagram-client";
    public static final String INSTAGRAM_REDIRECT_URI = "https://udb3lgn.service.example/open/ins/redirect";

    public static final String LINE_CHANNEL_ID = "1650000000";
}
