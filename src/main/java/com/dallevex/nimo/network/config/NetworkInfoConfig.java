/*
 * Contract that exposes host, app key, channel and token as strings, with values chosen by each
 * implementation.
 */
package com.dallevex.nimo.network.config;

public interface NetworkInfoConfig {
    String getHost();
    String getAppKey();
    String getChannel();
    String getToken();
}
