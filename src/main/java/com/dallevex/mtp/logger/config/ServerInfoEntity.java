/*
 * Carries the server IP and port parsed from the discovery reply to the logger connection.
 */
package com.dallevex.mtp.logger.config;

public class ServerInfoEntity {
    private String ip;
    private int port;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
