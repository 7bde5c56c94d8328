/*
 * Holds an avatar string and a long user id, with getters and setters. The fields are
 * package-private, so classes in this package can also read and write them directly.
 */
package com.dallevex.nimo.repository.living_room.bean;

public class AnchorSeat {
    String sAvatar;
    long lUID;

    public String getsAvatar() {
        return sAvatar;
    }

    public void setsAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public long getlUID() {
        return lUID;
    }

    public void setlUID(long lUID) {
        this.lUID = lUID;
    }
}
