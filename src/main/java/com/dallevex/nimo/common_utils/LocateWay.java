/*
 * Integer constants 0 to 2 for locate options; the annotation is kept in source only.
 */
package com.dallevex.nimo.common_utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LocateWay {
    int LOCATE_WAY_FIRST = 0;
    int LOCATE_WAY_SECOND = 1;
    int LOCATE_WAY_THIRD = 2;
}
