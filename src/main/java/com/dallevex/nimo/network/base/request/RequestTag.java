/*
 * Pairs a key with a value and a settable timestamp, and equals treats two tags as the same when
 * either their keys or their values match.
 */
package com.dallevex.nimo.network.base.request;

public class RequestTag {
    public String key;
    public String value;
    private long timestamp;

    public RequestTag(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RequestTag)) {
            return false;
        }

        RequestTag other = (RequestTag) obj;

        // For example, ("a","x") equals both ("a","y") and ("b","x"). A null key or value never
        // matches, and the timestamp plays no part.
        return ((key != null && key.equals(other.key))
                || (value != null && value.equals(other.value)));
    }

    /**
     * Constant, since two tags may be equal through either the key or the value alone.
     */
    @Override
    public int hashCode() {
        return 0;
    }
}
