package com.dallevex.data;

import java.util.ArrayList;

/**
 * One monitoring report as the SDKs hand it to the app's monitor: the metric's name and time,
 * its dimensions, its numeric fields and its value dimensions. The lists start empty, and the
 * time is when the report was made.
 */
public class MonitorReqData {

    public String metricName = "";
    public long timestamp = System.currentTimeMillis();
    public ArrayList<DimensionWrapper> dimensions = new ArrayList<>();
    public ArrayList<FieldWrapper> fields = new ArrayList<>();
    public ArrayList<DimensionWrapper> valueDimensions = new ArrayList<>();

    public static class DimensionWrapper {
        public String name;
        public String value;

        public DimensionWrapper(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    public static class FieldWrapper {
        public String name;
        public double value;

        public FieldWrapper(String name, double value) {
            this.name = name;
            this.value = value;
        }
    }
}
