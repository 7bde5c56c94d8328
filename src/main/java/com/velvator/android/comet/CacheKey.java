package com.velvator.android.comet;

/**
 * What names one cached resource: its name, the url it comes from, its version and extra data
 * kept with it. An entry of the cache matches the key when name and version are the same.
 */
public class CacheKey {

    private final String name;
    private final String url;
    private final String version;
    private final String extra;

    public CacheKey(String name, String url, String version, String extra) {
        this.name = name;
        this.url = url;
        this.version = version;
        this.extra = extra;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public String getExtra() {
        return extra;
    }

    public boolean matches(CacheFile cacheFile) {
        return cacheFile != null && name != null && name.equals(cacheFile.name)
                && (version == null ? cacheFile.version == null : version.equals(cacheFile.version));
    }

    @Override
    public String toString() {
        return "CacheKey{" + name + "@" + version + " " + url + "}";
    }
}
