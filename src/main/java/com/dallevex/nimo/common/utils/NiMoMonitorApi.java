/*
 * Converts MonitorReqData records into MonitorSDK metrics, and for one metric name also passes
 * response-info parameters to NiMoApiStaticsCollector. report does the conversion inside a
 * runnable posted to MonitorThread with zero delay, so the calling thread only posts. When
 * metricName matches monitorClientId ignoring case, reportToCollector builds a string map from the
 * path, success and retcode dimensions and the response_time field. It then adds fixed entries and
 * the device's Android ID before handing the map to the collector. The constructor calls
 * NiMoMonitorManager.getInstance() once.
 */
package com.dallevex.nimo.common.utils;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.monitor.utility.MonitorThread;
import com.dallevex.data.MonitorReqData;
import com.dallevex.mtp.api.MonitorApi;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import huya.com.libmonitor.NiMoApiStaticsCollector;
import huya.com.libmonitor.NiMoApiStaticsProperties;
import huya.com.libmonitor.NiMoMonitorManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NiMoMonitorApi implements MonitorApi {

    private final static String TAG = "NiMoMonitorApi";

    /**
     * Compared case-insensitively with MonitorReqData.metricName to choose which metrics also
     * reach the collector.
     */
    private final static String monitorClientId = "hymtp.hyns.monitor.client";

    public NiMoMonitorApi() {
        NiMoMonitorManager.getInstance();
    }

    @Override
    public void post(Runnable action) {
        MonitorThread.post(action);
    }

    @Override
    public void postDelayed(Runnable action, long delayMillis) {
        MonitorThread.postDelayed(action, delayMillis);
    }

    @Override
    public void report(final MonitorReqData data) {
        // A null record is dropped before posting, so the runnable can read data without a null
        // check.
        if (data == null) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                ArrayList<Dimension> dimensions = new ArrayList<>();
                ArrayList<Field> fields = new ArrayList<>();
                ArrayList<Dimension> valuedimension = new ArrayList<>();
                for (MonitorReqData.DimensionWrapper item : data.dimensions) {
                    dimensions.add(new Dimension(item.name, item.value));
                }
                for (MonitorReqData.FieldWrapper item : data.fields) {
                    fields.add(new Field(item.name, item.value));
                }
                for (MonitorReqData.DimensionWrapper item : data.valueDimensions) {
                    valuedimension.add(new Dimension(item.name, item.value));
                }

                // Each list keeps the order of its wrapper list.
                MetricDetail detail = new MetricDetail(data.metricName, data.timestamp, dimensions, fields, valuedimension);
                MonitorSDK.reportMetric(detail);
                // Collector reporting runs after reportMetric on the same monitor thread, so the
                // SDK metric is sent even if the collector step fails.
                if (monitorClientId.equalsIgnoreCase(data.metricName)) {
                    reportToCollector(dimensions, fields, valuedimension);
                }
            }
        }, 0L);
    }

    private void reportToCollector(List<Dimension> dimensions, List<Field> fields, List<Dimension> valuedimension) {
        try {
            // init() is called on every collector report, not once per instance.
            NiMoApiStaticsProperties.getInstance().init();
            Map<String, String> props = new HashMap<>();
            String configDomain;
            for (Dimension item : dimensions) {
                if (item.sName.equals("path")) {
                    // Keeps the text after the last '/', so "/a/b/getUser" becomes "getUser". With
                    // no '/', lastIndexOf returns -1 and the whole value is kept.
                    String configPath = item.sValue.substring(item.sValue.lastIndexOf("/") + 1);
                    String useTag = NiMoApiStaticsProperties.getInstance().getValueInfo(configPath);

                    // A path unknown to NiMoApiStaticsProperties ends the report here, so no
                    // collector params are set and nothing is logged.
                    if (useTag == null) {
                        return;
                    }

                    props.put("path", configPath);
                    props.put("useTag", useTag);
                } else if (item.sName.equals("success")) {
                    props.put("api_retcode", item.sValue);
                    // A success value of "0" maps to api_success "1" and any other value maps to
                    // "0". The raw value is kept as api_retcode.
                    props.put("api_success", item.sValue.equals("0") ? "1" : "0");
                } else if (item.sName.equals("retcode")) {
                    props.put("api_busscode", item.sValue);
                }

                // The loop can add at most five keys: path, useTag, api_retcode, api_success and
                // api_busscode. Once all five are present, the remaining dimensions are skipped.
                if (props.size() == 5)
                    break;
            }

            for (Field item : fields) {
                if (item.sName.equals("response_time")) {
                    // Only the first response_time field is used, and its fValue is stored as a
                    // string.
                    props.put("value", item.fValue + "");
                    break;
                }
            }

            configDomain = "https://wup.example";
            props.put("domain", configDomain);
            props.put("reason", "Use NS XL");
            props.put("device_id", CommonUtil.getAndroidIdFromContext(CommonApplication.getContext()));
            props.put("api_metric", "responseinfo_xl");

            // The collector is looked up by name. If it is absent, params are not set but the
            // debug line is still logged.
            NiMoApiStaticsCollector collector = (NiMoApiStaticsCollector) NiMoMonitorManager.getInstance().getMonitorCollector("NiMoApiStaticsCollector");
            if (collector != null)
                collector.setDimensionParams(props);

            LogUtil.debugFormatted(TAG, "success:%s responseCode:%s apiCode:%s configDomain:%s configPath:%s useTag:%s deltaTime:%s",
                    props.get("api_success"), props.get("api_retcode"), props.get("api_busscode"), configDomain,
                    props.get("path"), props.get("useTag"), props.get("value"));

        } catch (Exception e) {
            // Any exception in building or passing the map is caught and logged at debug level
            // only.
            LogUtil.debugFormatted(TAG, "monitorNimoUpload fail:%s", e.getMessage());
        }
    }
}
