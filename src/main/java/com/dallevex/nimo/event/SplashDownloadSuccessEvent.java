/*
 * Event carrying a code and an optional Boolean payload; it declares no no-argument constructor.
 */
package com.dallevex.nimo.event;

public class SplashDownloadSuccessEvent extends EventCenter<Boolean> {

    public SplashDownloadSuccessEvent(int code) {
        super(code);
    }

    public SplashDownloadSuccessEvent(int code, Boolean data) {
        super(code, data);
    }
}
