package com.dallevex.nimo.libpayment.listener;

/**
 * Answer of a payment server call: the response code (200 on success, the server's code
 * otherwise, 110 for a network failure) and the data, which may be null.
 */
public interface ResponseListener<T> {

    void onResponse(int responseCode, T response);
}
