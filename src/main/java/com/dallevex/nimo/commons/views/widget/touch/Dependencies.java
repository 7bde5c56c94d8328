package com.dallevex.nimo.commons.views.widget.touch;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds repeated DependsOn annotations. Kept at runtime so it can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Dependencies {
    // Returns the array of required dependencies.
    DependsOn[] value();
}
