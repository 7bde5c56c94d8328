/*
 * Builds an account request with no parameters of its own and a key type chosen by the caller.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

public class CommonRequest extends AccountBaseRequest {

    int keyType;

    @Override
    public int getKeyType() {
        return keyType;
    }

    /**
     * The key type is fixed at construction and is never changed afterwards.
     */
    public CommonRequest(int keyType) {
        this.keyType = keyType;
    }
}
