/*
 * A hook with a single onConnected call for when a service connection is made.
 */
package com.dallevex.nimo.common.webview.web;

public interface ServiceConnectCallBack {

    public void onConnected();
}
