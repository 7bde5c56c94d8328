package com.dallevex.mtp.hyns.stat;

/**
 * The stat record of one network-service request, taken from and given back to the pool of
 * {@link NSStatManager}.
 */
public class NSStatData {

    /** How the request was carried. */
    public enum DataType {
        wup
    }

    public DataType dataType;

    /** Clears the record before it goes back to the pool. */
    public void reset() {
        dataType = null;
    }
}
