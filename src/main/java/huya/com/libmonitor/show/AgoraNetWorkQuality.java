/*
 * Stores local network quality for the nimo.show.networkQuality metric, keyed by transmit quality
 * with receive quality as the value. onValueCallBack takes "tx,rx" strings, onInitial empties the
 * store, and onParamDimension writes an entry out as tx_quality and rx_quality.
 */
package huya.com.libmonitor.show;

import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AgoraNetWorkQuality implements IAgoraVideo<String> {
    private static final String NIMO_SHOW_NETWORK_QUALITY = "nimo.show.networkQuality";
    private String TX_QUALITY = "tx_quality";
    private String RV_QUALITY = "rx_quality";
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
                // Both keys are overwritten on each pass, so only the last entry iterated is
                // reported; input "3,1" reports tx_quality 3 and rx_quality 1.
                dimensionParams.put(TX_QUALITY,key);
                dimensionParams.put(RV_QUALITY,valueMap.get(key));
            }
        }
    }

    @Override
    public String onMetricName() {
        return NIMO_SHOW_NETWORK_QUALITY;
    }

    @Override
    public void onValueCallBack(String value) {
        if (valueMap == null){
            valueMap = new ConcurrentHashMap<>();
        }
        if (!CommonUtil.isNullOrEmpty(value)){
            String[] valuesLog = value.split(",");
            valueMap.put(valuesLog[0],valuesLog[1]);
        }
    }
}
