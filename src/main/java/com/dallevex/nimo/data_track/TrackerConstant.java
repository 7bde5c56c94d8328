/*
 * Two string constants whose text equals their own field names.
 */
package com.dallevex.nimo.data_track;

public class TrackerConstant {
    public static final String marketUpload = "marketUpload";
    public static final String marketUploadParams = "marketUploadParams";
}
