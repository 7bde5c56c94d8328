/*
 * Holds the string key that identifies login-state events.
 */
package com.dallevex.nimo;


public class EventConstant {

    public static final String LOGIN_STATE_EVENT = "login_state";
}
