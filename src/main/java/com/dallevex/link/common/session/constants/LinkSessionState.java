/*
 * Two int constants for a session's state: idle is 0 and active is 1.
 */
package com.dallevex.link.common.session.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LinkSessionState {
    /**
     * 当前没有连麦通话
     */
    int idle = 0;

    /**
     * 当前正处于连麦通话状态中
     */
    int active = 1;
}
