/*
 * Turns the latest API-call parameter map into a MonitorSDK metric report for each message that
 * passes the filter. doDimensionParams stores the map and parses its value entry into mValue.
 * doCollect later builds a metric in the api namespace from that value, copies the success and
 * return codes into the metric and sends the other entries as dimensions. Both methods work on the
 * inherited dimensionParams and mValue fields, so each report uses the most recently set map.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

public class NiMoApiStaticsCollector extends NiMoVideoCollector {
    public static final String TAG = "NiMoApiStaticsCollector";

    public static final String API_METRIC = "api_metric";
    public static final String SUCCESS = "api_success";
    public static final String RESPONSE_CODE = "api_retcode";
    public static final String URL_DOMAIN = "domain";
    public static final String URL_PATH = "path";
    public static final String API_STATICS_KEY = "responseinfo";
    public static final String API_STATICS_XL_KEY = "responseinfo_xl";
    public static final String API_STATICS_VALUE = "value";
    public static final String USE_TAG = "useTag";
    public static final String REASON = "reason";
    public static final String API_DEVICE_ID = "device_id";
    //业务码  自定义
    public static final String BUSSINESS_CODE = "api_busscode";

    //超时
    public static final String API_TIME_OUT = "timeout";

    public static final String API_UN_KNOWN = "unKnown";

    public static final String API_UN_KNOWN_HOST = "unKnownHost";

    protected String namespace = "api";

    @Override
    public void doCollect(Message msg) {
        // Nothing is reported while the collector is disabled, or while no non-empty map has been
        // set.
        if (!isEnabled) return;
        Metric metric;
        if (dimensionParams != null && dimensionParams.size() > 0) {
            String metricName = dimensionParams.get(API_METRIC);
            // An empty metric name is only logged; the metric is still created and reported with
            // it.
            if (TextUtils.isEmpty(metricName)) {
                LogUtil.debug(TAG, "metricName can not null!");
            }
            metric = MonitorSDK.createMetric(namespace, metricName, mValue, EUnit.API_METRIC_UNIT);
            ArrayList<Dimension> uploadValue = new ArrayList<>();
            uploadValue.add(new Dimension("platform", "adr"));
            // Entries under api_success and api_retcode must hold integer strings, since
            // Integer.parseInt throws otherwise. They are still sent as dimensions too; only the
            // value entry is left out. For example, {api_metric=login, api_success=1, value=85}
            // gives iSuccess 1, metric value 85 and the dimensions platform=adr, api_metric=login
            // and api_success=1.
            for (String key : dimensionParams.keySet()) {
                if (SUCCESS.equals(key)) {
                    metric.iSuccess = Integer.parseInt(dimensionParams.get(key));
                }
                if (RESPONSE_CODE.equals(key)) {
                    metric.iRetCode = Integer.parseInt(dimensionParams.get(key));
                }
                if (API_STATICS_VALUE.equals(key)) {
                    continue;
                }
                String value = dimensionParams.get(key);

                Dimension valueTmp = new Dimension(key,value);
                uploadValue.add(valueTmp);
            }
            LogUtil.debugFormatted(TAG, "uploadValue:%s", uploadValue.toString());
            metric.setVDimension(uploadValue);
            MonitorSDK.reportMetric(metric);
        }
    }

    @Override
    protected boolean doFilter(Message message) {
        return message.what == SEND_API_STATIC_EVENT;
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, SEND_API_STATIC_EVENT);
    }

    @Override
    protected void doDimensionParams(Map<String, String> dimensionParams) {
        try {
            // The map is stored before parsing. A non-numeric value is caught and logged, but the
            // new map still applies and mValue keeps its previous number. A missing or empty value
            // also leaves mValue unchanged.
            this.dimensionParams = dimensionParams;
            String value = dimensionParams.get(API_STATICS_VALUE);
            if (!CommonUtil.isNullOrEmpty(value)) {
                this.mValue = Double.parseDouble(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String onCollectorName() {
        return "apiStatic";
    }
}
