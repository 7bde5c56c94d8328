// Stand-in for part of the live media SDK (com.dallevex.sdk), outside code that no registry serves;
// the media engine (capture, encoders, network, renderers) can't run here. It lets the app's code run:
// the event handler of a publisher and of RTC players, with empty defaults.
package com.dallevex.sdk.newapi.Rtc;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.newapi.HYPlayer.IHYPlayerEventHandler;

import java.util.List;

public abstract class IHYRtcEventHandler extends IHYPlayerEventHandler {

    public void onPlayStatusChanged(HYPlayer player, int statusCode) {
    }

    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> cpList, List<MediaEvent.HYStreamFrameTsInfo> infoList) {
    }
}
