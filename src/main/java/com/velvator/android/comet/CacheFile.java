package com.velvator.android.comet;

/**
 * One entry of a sandbox's journal: a cached resource's name, url, version, when it was last
 * updated (milliseconds) and its extra data.
 */
public class CacheFile {

    public String name;
    public String url;
    public String version;
    public long updateTime;
    public String extra;

    public CacheFile(String name, String url, String version, long updateTime, String extra) {
        this.name = name;
        this.url = url;
        this.version = version;
        this.updateTime = updateTime;
        this.extra = extra;
    }
}
