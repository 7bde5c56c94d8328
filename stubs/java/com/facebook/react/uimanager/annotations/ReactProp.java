// Stand-in for React Native's com.facebook.react.uimanager.annotations.ReactProp: marks a view
// manager's setter of one property of a JavaScript component (the engine that calls it can't run
// here; see the React stand-in).
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactProp {

    String name();

    String customType() default "__default_type__";

    int defaultInt() default 0;
}
