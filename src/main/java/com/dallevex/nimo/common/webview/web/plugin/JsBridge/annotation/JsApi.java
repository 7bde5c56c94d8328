package com.dallevex.nimo.common.webview.web.plugin.JsBridge.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * method marker for js api
 * .
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsApi {

    /**
     * The url (without its query) that a page loads to call this api
     * @return uri of the api
     */
    String uri();
}
