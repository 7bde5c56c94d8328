package com.dallevex.adbusiness.http;

/**
 * IAdHttpListener whose callbacks do nothing until overridden.
 */
public abstract class AdHttpSimpleListener implements IAdHttpListener {

    @Override
    public void onSuccess(String reqUrl, String response) {
    }

    @Override
    public void onError(String reqUrl, String response) {
    }
}
