package com.dallevex.nimo.react.events;

import java.util.Map;

/**
 * An app event for the React pages: its name and values, posted on the event bus and emitted to
 * JavaScript under that name.
 */
public class JsEvent {

    public final String name;
    public final Map<String, Object> params;

    public JsEvent(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }
}
