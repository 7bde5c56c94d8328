package com.dallevex.nimo.entity.common;

/**
 * A toast that the server or a web page asks to show in the middle of the screen: its text and
 * how long to show it (in seconds; the showing side converts it).
 */
public class ToastInfo {
    public String showMsg;
    public int showTime;
}
