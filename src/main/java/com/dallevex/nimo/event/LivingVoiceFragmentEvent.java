/*
 * Generic code-plus-payload holder with an extra GiftItem. The code starts at -1, and data and the
 * gift item start null.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.GiftItem;

public class LivingVoiceFragmentEvent<T> {
    private int code = -1;

    public LivingVoiceFragmentEvent() {

    }

    public LivingVoiceFragmentEvent(int code) {
        this(code, null);
    }

    private T data;

    public LivingVoiceFragmentEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public GiftItem getGiftItem() {
        return giftItem;
    }

    public void setGiftItem(GiftItem giftItem) {
        this.giftItem = giftItem;
    }

    /**
     * No constructor sets this field, so callers fill it with setGiftItem after building the
     * event.
     */
    private GiftItem giftItem;
}
