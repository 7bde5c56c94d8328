/*
 * Supplies the nimo.show.join metric name and one timestamp, passed in as text, as the "value"
 * dimension.
 */
package huya.com.libmonitor.show;

import com.dallevex.nimo.utils.CommonUtil;

import java.util.Map;

public class AgoraJoinVideo implements IAgoraVideo<String> {
    private static final String NIMO_SHOW_JOIN = "nimo.show.join";
    private String timeStamp;

    @Override
    public void onInitial() {

    }

    @Override
    public void onParamDimension(Map<String, String> dimensionParams,int uploadType) {
        // timeStamp stays null until onValueCallBack gets a non-empty value, so that call must
        // come first or a null is written.
        dimensionParams.put("value", timeStamp);
    }

    @Override
    public void onValueCallBack(String value) {
        if (!CommonUtil.isNullOrEmpty(value)){
            String[] valuesLog = value.split(",");
            timeStamp = valuesLog[0];
        }
    }

    @Override
    public String onMetricName() {
        return NIMO_SHOW_JOIN;
    }
}
