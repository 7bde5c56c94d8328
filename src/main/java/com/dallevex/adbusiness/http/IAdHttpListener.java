package com.dallevex.adbusiness.http;

/**
 * Outcome of one ad request: the url that was requested and the response body (or, for a request
 * that asks for it, the redirect target); on failure the body or the error text.
 */
public interface IAdHttpListener {

    void onSuccess(String reqUrl, String response);

    void onError(String reqUrl, String response);
}
