package com.dallevex.nimo.network.tracker;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.baseapi.util.LogUtil;

import java.util.ArrayList;
import java.util.Map;

public class ApiCostTimeReport
{
    private static final String metricName =  "api";

    /**
     * When dimensions is null or empty, the metric goes out without dimensions. Null values are
     * copied as they are, in keySet order.
     */
    public static void report(final Map<String, String> dimensions, final String responseMetric, final double value)
    {
        final Metric metric = MonitorSDK.createMetric(metricName, responseMetric, value, EUnit.DEFAULT);
        if (dimensions != null && dimensions.size() > 0)
        {
            final ArrayList<Dimension> ds = new ArrayList<Dimension>();
            for (final String key : dimensions.keySet())
            {
                final String dimValue = dimensions.get(key);
                final Dimension dimension = new Dimension(key, dimValue);
                ds.add(dimension);
            }
            metric.setVDimension(ds);
        }
        // Only this call is guarded. Its exception is logged and not rethrown, while the first
        // MonitorSDK call can still throw.
        try
        {
            MonitorSDK.reportMetric(metric);
        }
        catch (final Exception ex)
        {
            LogUtil.warn("ApiCostTimeReport", "MonitorSDK request failed");
        }
    }

}
