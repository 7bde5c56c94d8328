/*
 * Holds four int constants, 0 to 3, in an annotation type kept only in source.
 */
package com.dallevex.nimo.userinfo.info;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginWay {
    int WAY_0 = 0;
    int WAY_1 = 1;
    int WAY_2 = 2;
    int WAY_3 = 3;
}
