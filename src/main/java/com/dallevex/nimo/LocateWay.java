/*
 * Source-only annotation holding three int constants: 0, 1 and 2.
 */
package com.dallevex.nimo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LocateWay {
    int WAY_FIRST = 0;
    int WAY_SECOND = 1;
    int WAY_THIRD = 2;
}
