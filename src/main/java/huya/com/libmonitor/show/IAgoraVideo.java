package huya.com.libmonitor.show;

import java.util.Map;

/**
 * One metric of the show (RTC) link that AgoraVideoCollector reports: it starts clean on
 * onInitial, names its metric, adds its dimensions to the collector's and takes each value the
 * collector hands it.
 */
public interface IAgoraVideo<T> {

    void onInitial();

    String onMetricName();

    void onParamDimension(Map<String, String> dimensionParams, int uploadType);

    void onValueCallBack(T value);
}
