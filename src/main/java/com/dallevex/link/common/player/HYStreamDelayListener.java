/*
 * Callback receiving stream delay statistics together with per-frame timestamp info lists.
 */
package com.dallevex.link.common.player;

import com.dallevex.sdk.live.MediaEvent;

import java.util.List;

public interface HYStreamDelayListener {

    void onStreamDelay(List<MediaEvent.HYStreamDelayStatics> staticArr, List<MediaEvent.HYStreamFrameTsInfo> infoList);

}
