package com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist;

/**
 * Bundle keys of the player's events and requests. Page keys (DemandBusinessConstant.Key) extend
 * this and keep clear of these strings.
 */
public interface KeyEvent {
    /**
     * The request code of an event handed to {@link OnAssistPlayEventHandler}.
     */
    String INT_EVENT_CODE = "int_event_code";
    String INT_DATA = "int_data";
    String BOOL_DATA = "bool_data";
    String SERIALIZABLE_DATA = "serializable_data";
    String INT_ARG1 = "int_arg1";
    String INT_ARG2 = "int_arg2";
    String INT_ARG3 = "int_arg3";
}
