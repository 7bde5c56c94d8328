package com.dallevex.nimo.commons.views.widget.touch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * interfaceId is required. name defaults to empty. Kept at runtime so it can be read by
 * reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProvidesInterface {
    // Returns the name of the provided interface.
    String name() default "";

    // Returns the id of the provided interface.
    int interfaceId();
}
