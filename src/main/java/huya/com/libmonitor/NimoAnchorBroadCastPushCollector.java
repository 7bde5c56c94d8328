/*
 * Reports an anchor-broadcast push metric under the "push" namespace with the key
 * "anchorbroadcast", using the inherited mValue as the value. The dimensions are "platform"="adr"
 * plus every entry of the parameter map. setDimensionParams is overridden so that in the push
 * process the base onStart runs before the parameters are handed on. The public string constants
 * are map keys that callers can fill in.
 */
package huya.com.libmonitor;

import android.os.Message;
import android.util.Pair;

import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.EUnit;
import com.duowan.monitor.jce.Metric;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ProcessUtil;

import java.util.ArrayList;
import java.util.Map;

public class NimoAnchorBroadCastPushCollector extends NiMoVideoCollector {
    public static final String TAG = "NimoAnchorBroadCastPushCollector";

    private static final String NIMO_PUSH_KEY = "anchorbroadcast";
    /**
     * Hides the inherited namespace, so reports from this class use "push".
     */
    protected String namespace = "push";


    public static final String ANCHOR_ID = "anchor_id";
    public static final String VERSION_NUM = "version_num";
    public static final String DEVICE_ID = "device_id";
    public static final String UDB_USER_ID = "udb_user_id";
    public static final String PUSH_ID = "push_id";
    public static final String PUSH_BACKGROUND = "push_background";
    public static final String SERVICE_TYPE = "service_type";

    @Override
    public void setDimensionParams(Map<String, String> params) {
        // onStart is called only in the push process; in other processes the parameters are passed
        // on without it.
        if (ProcessUtil.isPushProcess(AppProvider.getContext())) {
            super.onStart();
            super.setDimensionParams(params);
        } else {
            super.setDimensionParams(params);
        }
    }

    @Override
    public void doCollect(Message message) {
        if (!isEnabled) {
            return;
        }
        Metric metricDetail = MonitorSDK.createMetric(namespace, NIMO_PUSH_KEY, mValue, EUnit.DEFAULT);
        // With a null or empty map the metric is sent without any dimensions, not even platform.
        if (dimensionParams != null && dimensionParams.size() > 0) {
            ArrayList<Dimension> dimensions = new ArrayList<>();
            dimensions.add(new Dimension("platform", "adr"));
            for (String key : dimensionParams.keySet()) {
                String value = dimensionParams.get(key);
                final Dimension dimension = new Dimension(key, value);
                dimensions.add(dimension);
            }
            metricDetail.setVDimension(dimensions);
            LogUtil.debugFormatted(TAG,"uploadValue:%s", dimensions.toString());
        }
        MonitorSDK.reportMetric(metricDetail);
    }

    @Override
    protected boolean doFilter(Message message) {
        return message.what == SEND_ANCHOR_PUSH_EVENT;
    }

    @Override
    protected void doDimensionParams(Map<String, String> params) {
        try {
            // The map is kept by reference, so later changes the caller makes to it show up in the
            // next report.
            this.dimensionParams = params;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Pair<Message, Integer> onCollectorMessagePair() {
        return Pair.create(null, SEND_ANCHOR_PUSH_EVENT);
    }

    @Override
    protected String onCollectorName() {
        return "anchorBroadCastPush";
    }
}
