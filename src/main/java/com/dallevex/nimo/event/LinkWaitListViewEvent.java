package com.dallevex.nimo.event;

/**
 * For the mic-link wait list: a user joined (113), left (114), was accepted (111, 112) or the list was cleared (122).
 */
public class LinkWaitListViewEvent<T> extends EventCenter<T> {

    public LinkWaitListViewEvent(int code) {
        super(code);
    }

    public LinkWaitListViewEvent(int code, T data) {
        super(code, data);
    }
}
