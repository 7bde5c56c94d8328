package com.dallevex.nimo.network.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime for reflection; serverName falls back to "nimoui" when not given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
/**
 * 需要方法携带serverName，functionName字段值
 */
public @interface UdbParam {
    String serverName() default "nimoui";

    String functionName() default "";
}
