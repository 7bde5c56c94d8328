// Stand-in for the unit enum of the monitoring SDK's JCE protocol (com.duowan.monitor.jce).
package com.duowan.monitor.jce;

public final class EUnit {

    /** No unit given: a count or a plain value. */
    public static final int DEFAULT = 0;
    /** The unit of API call metrics (milliseconds of cost). */
    public static final int API_METRIC_UNIT = 1;

    private EUnit() {
    }
}
