package com.dallevex.nimo.event;

/**
 * Turns the gift banner animation on or off (1044).
 */
public class GiftBannerAnimEvent<T> extends EventCenter<T> {

    public GiftBannerAnimEvent(int code) {
        super(code);
    }

    public GiftBannerAnimEvent(int code, T data) {
        super(code, data);
    }
}
