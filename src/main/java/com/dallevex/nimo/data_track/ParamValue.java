/*
 * Two readable label values with spaces and capitals, unlike the keys.
 */
package com.dallevex.nimo.data_track;

public class ParamValue {
    public static final String audienceSize = "Audience size";
    public static final String aiRecommend = "AI recommend";
}
