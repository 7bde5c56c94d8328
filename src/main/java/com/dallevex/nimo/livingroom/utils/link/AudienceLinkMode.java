/*
 * Source-only int constants for audience link modes; encodeSeats uses the value directly as a slot
 * count.
 */
package com.dallevex.nimo.livingroom.utils.link;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AudienceLinkMode {
    int NONE = 0;
    int NORMAL = 3;
    int NINE_SEATS = 9;
    int SEVEN_SEATS = 7;
}
