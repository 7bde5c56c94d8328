package com.dallevex.mtp.hyns;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface as an API of the network service; {@link NS#get(Class)} builds it with the
 * named protocol.
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface NSApi {
    Class<? extends NSProtocol> protocol();
}
