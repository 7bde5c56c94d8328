package com.dallevex.nimo.event;

/**
 * For the show room's media screen: mic-link state changes (code) with the user or notice they concern.
 */
public class MediaFragmentEvent<T> extends EventCenter<T> {

    public MediaFragmentEvent(int code) {
        super(code);
    }

    public MediaFragmentEvent(int code, T data) {
        super(code, data);
    }
}
