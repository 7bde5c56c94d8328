/*
 * A field annotation kept at runtime, whose testUrl HostUrlManager parses to map the field's URL
 * host and path to test values.
 */
package com.dallevex.nimo.network.host;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于测试和生产环境域名差别处理
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface TestEnvironment {
    String testUrl();
}
