package com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * param marker for js api
 * .
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface JsApiParam {

    /**
     * Give a name to p param
     * @return name of param
     */

    String paramName();
}
