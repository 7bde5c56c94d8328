package com.dallevex.adbusiness.toolbox.video;

/**
 * Play states of a video ad with the event code its reports send (AdVideoState codes for the
 * states that end or break a play).
 */
public enum AdVideoStateEnum {
    STATE_START_PLAY(1),
    STATE_RESUME_PLAY(2),
    STATE_BREAK_PLAY(AdVideoState.VIDEO_STATE_CODE_4),
    STATE_FINISH_PLAY(AdVideoState.VIDEO_STATE_CODE_5);

    private final int originalCode;

    AdVideoStateEnum(int originalCode) {
        this.originalCode = originalCode;
    }

    public int getOriginalCode() {
        return originalCode;
    }
}
