/*
 * Event carrying a code and an optional String payload through the EventCenter constructors.
 */
package com.dallevex.nimo.event;

public class SearchEvent extends EventCenter<String> {

    public SearchEvent() {
    }

    public SearchEvent(int code) {
        super(code);
    }

    public SearchEvent(int code, String data) {
        super(code, data);
    }
}
