package com.dallevex.hybrid.react.controller;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @ClassName: Callback
 * @PackageName: com.dallevex.hybrid.react.controller
 * @Description: 方法注解，声明原始方法名与别名
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Callback {
    /**
     *
     * @return 原始方法名
     */
    String name();

    /**
     *
     * @return 别名
     */
    String alias();
}
