/*
 * Holds three numeric video state codes: 4, 5 and 6.
 */
package com.dallevex.adbusiness.toolbox.video;

public interface AdVideoState {
    int VIDEO_STATE_CODE_4 = 4;
    int VIDEO_STATE_CODE_5 = 5;
    int VIDEO_STATE_CODE_6 = 6;
}
