/*
 * Reports a websocket connection metric whose key and value come from the parameter map rather
 * than from the message. doDimensionParams keeps the map and reads its "connect" entry as the
 * metric key and its "value" entry as the numeric value. doCollect then reports that value under
 * "ws", sending every other entry as a dimension. Until doDimensionParams has run, reports use the
 * default key "connect".
 */
package huya.com.libmonitor;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.utils.LogUtil;

import java.util.ArrayList;
import java.util.Map;

public class NiMoWebSocketStatusCollector extends NiMoVideoCollector{
    public static final String TAG = "WebSocketStatusCollector";

    public static String WEBSOCKET_KEY = "connect";
    public static String VALUE = "value";

    /**
     * Declaring namespace here hides the inherited field, so this class's methods use "ws".
     */
    protected String namespace = "ws";

    private String metricKey = WEBSOCKET_KEY;

    @Override
    public void doCollect(Message message) {
        if (!isEnabled) {
            return;
        }
        LogUtil.debugFormatted(TAG,"Current upload type %d", message.what);
        // The message is used only for logging; the report is built entirely from state set by
        // doDimensionParams.
        Metric metricDetail = MonitorSDK.createMetric(namespace, metricKey, mValue, EUnit.DEFAULT);
        if (dimensionParams != null && dimensionParams.size() > 0) {
            ArrayList<Dimension> dimensions = new ArrayList<>();
            for (String key : dimensionParams.keySet()) {
                // The entries that give the metric key and the value are not sent as dimensions.
                if (WEBSOCKET_KEY.equals(key) || VALUE.equals(key)) {
                    continue;
                }
                String value = dimensionParams.get(key);
                final Dimension dimension = new Dimension(key, value);
                dimensions.add(dimension);
            }
            LogUtil.debugFormatted(TAG, "uploadValue:%s", dimensions.toString());
            metricDetail.setVDimension(dimensions);
        }
        MonitorSDK.reportMetric(metricDetail);
    }

    @Override
    protected boolean doFilter(Message message) {
        return message.what == SEND_WEB_SOCKET_EVENT;
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, SEND_WEB_SOCKET_EVENT);
    }

    @Override
    protected void doDimensionParams(Map<String, String> params) {
        try {
            this.dimensionParams = params;
            // The metric key is read from the entry named by WEBSOCKET_KEY, e.g. {"connect":"ok"}
            // makes the key "ok" for this instance.
            metricKey = params.get(WEBSOCKET_KEY);
            // A missing or non-numeric value throws and is swallowed after metricKey has already
            // been updated, so mValue keeps its previous value; a missing "connect" entry leaves
            // metricKey null.
            mValue = Double.parseDouble(params.get(VALUE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String onCollectorName() {
        return "webSocket";
    }
}
