// Stand-in for React Native's JavascriptSoftException: a non-fatal JavaScript error.
package com.facebook.react.common;

public class JavascriptSoftException extends JavascriptException {

    public JavascriptSoftException(String jsStackTrace) {
        super(jsStackTrace);
    }
}
