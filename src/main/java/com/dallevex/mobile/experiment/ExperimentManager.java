/*
 * Keeps the experiment assignments in one instance, created when the class loads. The base and
 * custom maps merge into one sorted string, such as "a.3,b.1". Each change rebuilds that string,
 * passes it to the statistics SDK and notifies the listener. A metric filter adds it to every
 * monitor metric as dimension "oexp". Mutators are synchronized, so the listener runs while the
 * lock is held.
 */
package com.dallevex.mobile.experiment;

import android.text.TextUtils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.core.MetricFilter;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.statistics.LiveStaticsicsSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * 实验管理
 */

public class ExperimentManager {
    public static final  String EXPERIMENT_KEY = "mExperiment";
    private static final ExperimentManager INSTANCE = new ExperimentManager();
    /**
     * Empty means no experiment; the metric filter then leaves metrics untouched.
     */
    private String          experiment        = "";
    /**
     * Can become null through setBaseExperiments(null); buildExperimentString treats null as
     * empty.
     */
    private Map<String, String> baseExperiments   = new HashMap<>();
    private Map<String, String> customExperiments = new HashMap<>();
    private ExperimentChange listener;

    private ExperimentManager() {
        registerFilter();
    }

    public static ExperimentManager getInstance() {
        return INSTANCE;
    }

    private void registerFilter() {
        MonitorSDK.addMetricFilter(new MetricFilter() {
            @Override
            public boolean filter(MetricDetail metricDetail) {
                // Returns false whether or not it adds the dimension; the metric is changed in
                // place.
                if (TextUtils.isEmpty(experiment)) {
                    return false;
                }
                ArrayList<Dimension> vDimension = metricDetail.getVDimension();
                if (vDimension == null) {
                    vDimension = new ArrayList<>();
                }
                vDimension.add(new Dimension("oexp", experiment));
                metricDetail.vDimension = vDimension;
                return false;
            }
        });
    }

    public String getExperiment() {
        return experiment;
    }

    /**
     * 设置基础实验
     */
    public synchronized void setBaseExperiments(Map<String, String> baseExperiments) {
        if (this.baseExperiments == null && baseExperiments == null) { // double null
            return;
        }
        // A null argument over a non-null map is stored, which empties the experiment string.
        if (baseExperiments != null) {
            if (baseExperiments.equals(this.baseExperiments)) {
                return;
            }
        }
        // Stores the caller's map itself, so the caller's later edits show up at the next rebuild.
        this.baseExperiments = baseExperiments;
        updateExperiment();
    }

    private void updateExperiment() {
        // Rebuilds, then reports, then notifies, so the statistics SDK has the new value before
        // the listener runs.
        this.experiment = buildExperimentString();

        reportExperiment();

        if (listener != null) {
            listener.onExperimentChanged(experiment);
        }
    }

    private void reportExperiment() {
        LiveStaticsicsSdk.setExperiment(experiment);
    }


    public void setExperimentChangeListener(ExperimentChange listener) {
        this.listener = listener;
    }

    /**
     * 添加自定义实验
     */
    public synchronized void putExperiment(String kid, String value) {
        if (TextUtils.isEmpty(kid) || TextUtils.isEmpty(value)) {
            return;
        }
        // An unchanged value returns early, so no duplicate report or notification is made.
        if (value.equals(customExperiments.get(kid))) {
            return;
        }
        customExperiments.put(kid, value);
        updateExperiment();
    }

    /**
     * 移除自定义实验
     */
    public synchronized void removeExperiment(String kid) {
        if (TextUtils.isEmpty(kid)) {
            return;
        }
        // Removing an absent key still triggers a rebuild, report and notification.
        customExperiments.remove(kid);
        this.experiment = buildExperimentString();
        updateExperiment();
    }


    /**
     * 转换成map
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put(EXPERIMENT_KEY, experiment);
        return map;
    }

    private String buildExperimentString() {
        // With no base experiments the result is empty even if custom ones exist.
        if (baseExperiments == null || baseExperiments.size() == 0) {
            return "";
        } else {
            TreeMap<String, String> treeMap = new TreeMap<>();
            treeMap.putAll(baseExperiments);
            // Customs go in after base, so they win on equal keys. TreeMap sorts by key, so base
            // {b:1, a:2} with custom {a:3} gives "a.3,b.1".
            treeMap.putAll(customExperiments);

            StringBuilder stringBuilder = new StringBuilder();
            Set<String> keySet = treeMap.keySet();
            for (String key : keySet) {
                stringBuilder.append(",");
                String value = treeMap.get(key);
                stringBuilder.append(key).append(".").append(value);
            }
            if (stringBuilder.length() > 0) {
                // Drops the comma that led the first entry.
                return stringBuilder.substring(1, stringBuilder.length());
            } else {
                return "";
            }
        }
    }


    public interface ExperimentChange {
        void onExperimentChanged(String experiment);
    }
}
