/*
 * Source-retained int constants marking a link user as owner (0) or guest (1).
 */
package com.dallevex.link.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LinkUserRole {
    int ROLE_OWNER = 0;
    int ROLE_GUEST = 1;
}
