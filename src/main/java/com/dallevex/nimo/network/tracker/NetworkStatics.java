/*
 * Holds the string keys and fixed values used to build API metric dimensions; the timeout,
 * unknown-host and unknown strings replace the business code for failed calls.
 */
package com.dallevex.nimo.network.tracker;

public class NetworkStatics
{
    public static final String collectorTag = "NiMoApiStaticsCollector";
    public static final String apiSuccessKey = "api_success";
    public static final String pathKey = "path";
    public static final String reasonKey = "reason";
    public static final String domainKey = "domain";
    public static final String useTagKey = "useTag";
    public static final String apiMetricKey = "api_metric";
    public static final String apiRetcodeKey = "api_retcode";
    public static final String apiBusscodeKey = "api_busscode";
    public static final String valueKey = "value";
    public static final String timeoutCode = "timeout";
    public static final String unknownHostCode = "unKnownHost";
    public static final String unknownCode = "unKnown";
    public static final String deviceIdKey = "device_id";
    /**
     * Same value as ApiCostTimeTracker.responseMetric.
     */
    public static final String responseInfoMetric = "responseinfo";
    public static final String responseInfoXlMetric = "responseinfo_xl";
    /**
     * An instance field, unlike the static constants around it.
     */
    protected String defaultMetric = "api";
}
