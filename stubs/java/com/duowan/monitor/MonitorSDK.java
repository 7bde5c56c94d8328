// Stand-in for the monitoring SDK (com.duowan.monitor), outside code that no registry serves.
// It keeps the app's collectors running: as the configuration arrives after init (posted to the
// main thread), it hands each listener an enabled configuration and starts it, builds metrics and runs the metric filters on each report, which it logs in debug
// mode. It uploads nothing (the monitoring servers can't be had).
package com.duowan.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.duowan.monitor.core.UserInfoProvider;
import com.duowan.monitor.jce.Metric;
import com.duowan.monitor.jce.MetricDetail;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MonitorSDK {

    private static final String TAG = "MonitorSDK";

    public static class MonitorConfig {
        final Context context;
        final String appId;
        final String configUrl;
        final String reportUrl;
        final UserInfoProvider userInfoProvider;
        final boolean debug;

        public MonitorConfig(Context context, String appId, String configUrl, String reportUrl,
                             UserInfoProvider userInfoProvider, boolean debug) {
            this.context = context;
            this.appId = appId;
            this.configUrl = configUrl;
            this.reportUrl = reportUrl;
            this.userInfoProvider = userInfoProvider;
            this.debug = debug;
        }
    }

    private static volatile MonitorConfig config;
    private static final Map<String, OnStatusChangeListener> listeners = new ConcurrentHashMap<>();
    private static final List<MetricFilter> filters = new CopyOnWriteArrayList<>();

    private MonitorSDK() {
    }

    public static void init(MonitorConfig monitorConfig) {
        config = monitorConfig;
        for (Map.Entry<String, OnStatusChangeListener> entry : listeners.entrySet()) {
            start(entry.getValue());
        }
    }

    /** Registers the collector under its key; after init it is configured and started at once. */
    public static void addListener(String key, OnStatusChangeListener listener) {
        OnStatusChangeListener old = listeners.put(key, listener);
        if (old != null && old != listener && config != null) {
            old.onStop();
        }
        if (config != null) {
            start(listener);
        }
    }

    private static void start(final OnStatusChangeListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configure(listener);
            }
        });
    }

    private static void configure(OnStatusChangeListener listener) {
        JSONObject json = new JSONObject();
        try {
            json.put("enabled", true);
        } catch (JSONException ignored) {
            // put of a boolean under a non-null key does not fail
        }
        listener.onConfig(json);
        listener.onStart();
    }

    public static void addMetricFilter(MetricFilter filter) {
        filters.add(filter);
    }

    public static Metric createMetric(String namespace, String metricName, double value, int unit) {
        return new Metric(namespace + "." + metricName, value, unit, System.currentTimeMillis());
    }

    public static MetricDetail createMetricDetail(String namespace, String metricName) {
        MetricDetail detail = new MetricDetail();
        detail.sMetricName = namespace + "." + metricName;
        detail.iTS = System.currentTimeMillis();
        return detail;
    }

    public static void reportMetric(Metric metric) {
        if (metric != null) {
            log(metric.sMetricName);
        }
    }

    public static void reportMetric(MetricDetail detail) {
        if (detail == null) {
            return;
        }
        for (MetricFilter filter : filters) {
            if (filter.filter(detail)) {
                return;
            }
        }
        log(detail.sMetricName);
    }

    private static void log(String name) {
        if (config != null && config.debug) {
            Log.d(TAG, "report " + name);
        }
    }
}
