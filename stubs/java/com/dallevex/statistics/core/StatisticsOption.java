// Stand-in for the analytics SDK (com.dallevex.statistics), outside code that no registry serves.
// The options the app starts it with.
package com.dallevex.statistics.core;

public class StatisticsOption {

    public final String pro;
    public final String channel;
    public final String appVersion;
    public final String mode;
    public final String platform;
    public final String reportUrl;
    private boolean debug;

    public StatisticsOption(String pro, String channel, String appVersion, String mode, String platform,
                            String reportUrl) {
        this.pro = pro;
        this.channel = channel;
        this.appVersion = appVersion;
        this.mode = mode;
        this.platform = platform;
        this.reportUrl = reportUrl;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
