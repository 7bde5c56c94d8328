package com.dallevex.mtp.hyns.wup;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The name the answer is read from in the WUP packet ("tRsp" when absent) and its type (taken
 * from the method's return type when absent).
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface WupRsp {
    String value();

    Class<?> type() default Void.class;
}
