/*
 * Marks a method with a delay that is 0 unless given, kept at runtime so reflection can read it.
 */
package com.dallevex.nimo.network.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Skip {
    long delay() default 0;
}
