package com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * param marker for js api: the parameter receives every query parameter of the call as one map
 * .
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface JsApiVarargsParam {
}
