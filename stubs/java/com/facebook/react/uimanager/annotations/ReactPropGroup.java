// Stand-in for React Native's com.facebook.react.uimanager.annotations.ReactPropGroup: marks a
// view manager's setter of several properties, called with the index of the property's name.
package com.facebook.react.uimanager.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ReactPropGroup {

    String[] names();

    float defaultFloat() default 0.0f;
}
