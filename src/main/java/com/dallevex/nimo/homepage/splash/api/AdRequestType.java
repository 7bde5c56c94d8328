/*
 * Source-retained annotation grouping four int request-type constants, valued one through four.
 */
package com.dallevex.nimo.homepage.splash.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AdRequestType {

    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;

}
