/*
 * Holds the latest audio delay per remote peer for the nimo.show.audioLatency metric.
 * onValueCallBack stores "peer,delay" strings, onInitial empties the store, and onParamDimension
 * copies an entry into the dimension map as "value" and "peer_id".
 */
package huya.com.libmonitor.show;

import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AgoraAudioLatency implements IAgoraVideo<String> {
    private static final String NIMO_SHOW_AUDIO_LATENCY = "nimo.show.audioLatency";
    private Map<String,String> valueMap;

    @Override
    public void onInitial() {
        if (valueMap == null){
            valueMap = new ConcurrentHashMap<>();
        }else {
            valueMap.clear();
        }
    }

    @Override
    public void onParamDimension(Map<String, String> dimensionParams,int uploadType) {
        if (valueMap != null) {
            for (String key : valueMap.keySet()) {
                // Later peers overwrite earlier ones on these two keys, leaving only the pair from
                // the last entry iterated.
                dimensionParams.put("value",valueMap.get(key));
                dimensionParams.put("peer_id",key);
            }
        }
    }

    @Override
    public String onMetricName() {
        return NIMO_SHOW_AUDIO_LATENCY;
    }

    @Override
    public void onValueCallBack(String value) {
        if (valueMap == null){
            valueMap = new ConcurrentHashMap<>();
        }
        if (!CommonUtil.isNullOrEmpty(value)){
            // "42,120" stores peer 42 with delay 120; input without a comma throws
            // ArrayIndexOutOfBoundsException.
            String[] valuesLog = value.split(",");
            valueMap.put(valuesLog[0],valuesLog[1]);
        }
    }
}
