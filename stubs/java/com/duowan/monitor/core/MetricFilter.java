// Stand-in for the metric filter of the monitoring SDK (com.duowan.monitor): sees every detail
// metric before it is reported and may change it; true drops it.
package com.duowan.monitor.core;

import com.duowan.monitor.jce.MetricDetail;

public interface MetricFilter {

    boolean filter(MetricDetail metricDetail);
}
