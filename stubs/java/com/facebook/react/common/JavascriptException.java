// Stand-in for React Native's com.facebook.react.common.JavascriptException: an error thrown by
// JavaScript, with its stack.
package com.facebook.react.common;

public class JavascriptException extends RuntimeException {

    private String extraDataAsJson;

    public JavascriptException(String jsStackTrace) {
        super(jsStackTrace);
    }

    public String getExtraDataAsJson() {
        return extraDataAsJson;
    }

    public JavascriptException setExtraDataAsJson(String extraDataAsJson) {
        this.extraDataAsJson = extraDataAsJson;
        return this;
    }
}
