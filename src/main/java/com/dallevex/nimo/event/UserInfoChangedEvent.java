/*
 * Code-only event; its Void payload type means the data argument can only be null.
 */
package com.dallevex.nimo.event;

public class UserInfoChangedEvent extends EventCenter<Void> {

    public UserInfoChangedEvent(int code) {
        super(code);
    }

    public UserInfoChangedEvent(int code, Void data) {
        super(code, data);
    }
}
