/*
 * A request type that exposes only keyType, through its getter.
 */
package com.dallevex.nimo.repository.living_room.request;

public class UpdateUploadStatusRequest {
    private int keyType;

    public int getKeyType() {
        return keyType;
    }

}
