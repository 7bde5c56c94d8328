/*
 * Describes the app's Instagram OAuth client and builds from it the authorize address of the
 * implicit flow, with response_type token. Builder collects client id, redirect address and scopes
 * and calls the private constructor, which computes authUrl once. Across a Parcel only the three
 * inputs travel, and authUrl is built again on the receiving side.
 */
package com.dallevex.nimo.login.thirdlogin.instagram;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * The app's Instagram OAuth client: its id, the redirect address the sign-in page ends on, the
 * scopes, and the authorize address built from them (implicit flow: the token comes back in the
 * redirect's fragment). Travels to the auth page as the "auth_config" extra.
 */
public class InstagramAuthConfig implements Parcelable {

    public static final String AUTHORIZE_URL = "https://api.instagram.com/oauth/authorize/";

    public final String clientId;
    public final String redirectUri;
    public final String[] scopes;
    public final String authUrl;

    private InstagramAuthConfig(String clientId, String redirectUri, String[] scopes) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        // A missing scope list becomes empty, so the join below yields an empty scope parameter
        // instead of failing on null.
        this.scopes = scopes != null ? scopes : new String[0];
        // Scopes are joined with spaces, which the builder encodes; for example scopes basic and
        // public_content give scope=basic%20public_content.
        this.authUrl = Uri.parse(AUTHORIZE_URL).buildUpon()
                .appendQueryParameter("client_id", clientId)
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("response_type", "token")
                .appendQueryParameter("scope", TextUtils.join(" ", this.scopes))
                .build().toString();
    }

    protected InstagramAuthConfig(Parcel in) {
        // Reads the fields in the order writeToParcel wrote them, then goes through the main
        // constructor so that authUrl is rebuilt.
        this(in.readString(), in.readString(), in.createStringArray());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(clientId);
        dest.writeString(redirectUri);
        dest.writeStringArray(scopes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<InstagramAuthConfig> CREATOR = new Creator<InstagramAuthConfig>() {
        @Override
        public InstagramAuthConfig createFromParcel(Parcel in) {
            return new InstagramAuthConfig(in);
        }

        @Override
        public InstagramAuthConfig[] newArray(int size) {
            return new InstagramAuthConfig[size];
        }
    };

    public static class Builder {
        private final String clientId;
        private String redirectUri;
        private String[] scopes;

        public Builder(String clientId) {
            this.clientId = clientId;
        }

        public Builder setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Builder setScopes(String[] scopes) {
            this.scopes = scopes;
            return this;
        }

        /**
         * A redirectUri or scopes never set reach the constructor as null.
         */
        public InstagramAuthConfig build() {
            return new InstagramAuthConfig(clientId, redirectUri, scopes);
        }
    }
}
