/*
 * A badge info request for the user in uid, with a readable key type.
 */
package com.dallevex.nimo.repository.living_room.request;

public class UserBadgeInfoReq {
    public long uid;
    private int keyType;

    public int getKeyType() {
        return keyType;
    }

}
