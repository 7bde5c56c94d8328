/*
 * Wraps a single string payload, read through getData and null until set.
 */
package com.dallevex.nimo.repository.home.bean;

public class SplashBean {
    private String data;

    public String getData() {
        return data;
    }

}
