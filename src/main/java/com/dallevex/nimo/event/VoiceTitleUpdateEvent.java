package com.dallevex.nimo.event;

/**
 * The voice room's title was changed (10003) to the given text.
 */
public class VoiceTitleUpdateEvent extends EventCenter<String> {

    public VoiceTitleUpdateEvent(int code, String title) {
        super(code, title);
    }
}
