/*
 * Event carrying a code and an optional Boolean payload; both constructors require the code.
 */
package com.dallevex.nimo.event;

public class VideoQualityEvent extends EventCenter<Boolean> {

    public VideoQualityEvent(int code) {
        super(code);
    }

    public VideoQualityEvent(int code, Boolean data) {
        super(code, data);
    }
}
