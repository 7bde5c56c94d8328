package com.dallevex.nimo.network.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so moduleName can be read by reflection; unset means "QA".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
/**
 * 需要方法携带moduleName字段值
 */
public @interface ModuleParam {
    String moduleName() default "QA";
}
