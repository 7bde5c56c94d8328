package com.dallevex.nimo.commons.views.widget.touch;

import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * May appear more than once on one element. Repeats are stored inside Dependencies and read at
 * runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(Dependencies.class)
public @interface DependsOn {
    // Returns the type of the required dependency.
    Class<?> dependency();
}
