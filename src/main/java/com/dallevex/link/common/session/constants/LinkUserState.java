/*
 * Int constants for a user's link state, numbered idle 0, invited 1 and linked 2.
 */
package com.dallevex.link.common.session.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LinkUserState {
    /**
     * 未邀请中
     */
    int idle = 0;

    /**
     * 已经收到邀请
     */
    int invited = 1;

    /**
     * 连麦中
     */
    int linked = 2;
}
