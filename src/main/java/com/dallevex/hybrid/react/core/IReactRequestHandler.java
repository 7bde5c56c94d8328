package com.dallevex.hybrid.react.core;

import java.util.Map;

/**
 * Sends a page's JCE request (its encoded packet in the params) and answers with the encoded
 * response or the error.
 */
public interface IReactRequestHandler {

    void sendRequest(Map<String, Object> params, int timeout, JceCallback callback);

    interface JceCallback {

        void onResponse(byte[] data);

        void onError(JceError error);
    }
}
