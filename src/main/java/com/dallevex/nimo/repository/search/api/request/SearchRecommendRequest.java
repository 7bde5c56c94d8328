/*
 * Holds one int key type, readable through a getter and with no setter.
 */
package com.dallevex.nimo.repository.search.api.request;

public class SearchRecommendRequest {
    private int keyType;

    public int getKeyType() {
        return keyType;
    }

}
