/*
 * Reports web-view load timing under the "webview" namespace with the metric key "loadtime".
 * Callers supply a parameter map; doCollect turns its "value" entry into the report's numeric
 * field and every other entry, plus "platform"="adr", into dimensions. DurationType groups string
 * constants that callers can use as duration_type values, and the public key constants name the
 * map entries.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

public class NimoWebViewCollector extends NiMoVideoCollector {
    public static final String TAG = "NimoWebViewCollector";

    private static final String NIMO_WEB_VIEW_PUSH_KEY = "loadtime";
    /**
     * Hides the inherited namespace, so this class reports under "webview".
     */
    protected String namespace = "webview";

    public static final String WAY = "way";
    public static final String COUNTRY_CODE = "country_code";
    public static final String UID = "_uid";
    public static final String KEY_PAGE_TYPE = "page_type";
    public static final String KEY_DURATION_TYPE = "duration_type";
    public static final String VALUE = "value";
    public static final String URL = "url";
    public static final String VERSION = "version";


    @Override
    public void doCollect(Message message) {
        if (!isEnabled) {
            return;
        }
        MetricDetail metricDetail = MonitorSDK.createMetricDetail(namespace, NIMO_WEB_VIEW_PUSH_KEY);
        if (dimensionParams != null && dimensionParams.size() > 0) {
            ArrayList<Dimension> dimensions = new ArrayList<>();
            dimensions.add(new Dimension("platform", "adr"));
            for (String key : dimensionParams.keySet()) {
                String value = dimensionParams.get(key);
                // For example, {"value":"350","page_type":"home"} yields the field value 350.0 and
                // the dimensions platform=adr and page_type=home.
                if (VALUE.equals(key)) {
                    //如果是分 value 字段
                    try {
                        ArrayList<Field> fields = new ArrayList<>();
                        Field field = new Field();
                        field.sName = VALUE;
                        // A non-numeric value is printed and skipped, so the report goes out with
                        // dimensions but no field; a map with no "value" entry sets no field
                        // either.
                        field.fValue = Float.parseFloat(value);
                        fields.add(field);
                        metricDetail.setVFiled(fields);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else {
                    final Dimension dimension = new Dimension(key, value);
                    dimensions.add(dimension);
                }
            }
            metricDetail.setVDimension(dimensions);
            LogUtil.debugFormatted(TAG, "uploadValue:%s", dimensions.toString());
        }
        // The report is sent even when the map is null or empty, carrying neither a field nor
        // dimensions.
        MonitorSDK.reportMetric(metricDetail);
    }

    @Override
    protected boolean doFilter(Message message) {
        return message.what == SEND_WEBVIEW_EVENT;
    }

    @Override
    protected void doDimensionParams(Map<String, String> params) {
        try {
            // The map is stored by reference, so later edits to the caller's map change what the
            // next doCollect sends.
            this.dimensionParams = params;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, SEND_WEBVIEW_EVENT);
    }

    @Override
    protected String onCollectorName() {
        return "webViewCollector";
    }

    /**
     * An annotation type whose members are constants, so the strings can be reached as
     * DurationType.START_TO_LOAD and so on; callers use them as plain string values.
     */
    public @interface DurationType {
        String START_TO_LOAD = "start_to_load";
        String LOAD_TO_DOM_LOADED = "start_to_domLoaded";
        String DOM_LOADED_TO_LOAD_END = "domLoaded_to_loadEnd";
        String PENDING_TO_LOAD_END = "pending_to_loadEnd";
        String PENDING_TO_COMPLETE = "pending_to_complete";
        String PENDING_TO_START = "pending_to_start";
    }
}
