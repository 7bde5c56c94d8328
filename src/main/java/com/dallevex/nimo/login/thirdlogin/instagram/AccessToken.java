/*
 * Holds an Instagram access token with the user it belongs to and moves both between screens as a
 * Parcelable. writeToParcel writes the token, then a 1 or 0 marking whether a user follows, then
 * the user's id, name and picture; the Parcel constructor reads in exactly that order, so the two
 * must change together.
 */
package com.dallevex.nimo.login.thirdlogin.instagram;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The token of an Instagram sign-in and the user it belongs to; the auth page hands it back to
 * the caller as the "auth_data" extra.
 */
public class AccessToken implements Parcelable {

    private final String accessToken;
    private final User user;

    public AccessToken(String accessToken, User user) {
        this.accessToken = accessToken;
        this.user = user;
    }

    protected AccessToken(Parcel in) {
        accessToken = in.readString();
        // A flag of 0 means no user strings were written, so none are read and user stays null.
        user = in.readInt() != 0 ? new User(in.readString(), in.readString(), in.readString()) : null;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public User getUser() {
        return user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        // The flag lets a null user make the round trip: without it the reader could not tell
        // whether three strings follow.
        dest.writeInt(user != null ? 1 : 0);
        if (user != null) {
            dest.writeString(user.id);
            dest.writeString(user.userName);
            dest.writeString(user.profilePicture);
        }
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<AccessToken> CREATOR = new Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel in) {
            return new AccessToken(in);
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };

    public static class User {
        private final String id;
        private final String userName;
        private final String profilePicture;

        public User(String id, String userName, String profilePicture) {
            this.id = id;
            this.userName = userName;
            this.profilePicture = profilePicture;
        }

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getProfilePicture() {
            return profilePicture;
        }
    }
}
