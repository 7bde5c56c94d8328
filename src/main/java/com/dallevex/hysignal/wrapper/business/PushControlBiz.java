/*
 * Adds push delivery controls to the push interface: extras, target and push uids, an on/off flag,
 * and per-type switches.
 */
package com.dallevex.hysignal.wrapper.business;

import java.util.Map;
import java.util.Set;

/**
 * description：消息推送控制
 */
public interface PushControlBiz extends PushBiz {

    void setPushExtras(Map<String, String> extras);

    void setTargetUids(Set<Long> uids);

    void setPushUid(long uid);

    void setPushEnabled(boolean enable);

    void removePushUid(long uid);

    /**
     * 启用禁用不同的外投消息
     */
    void setPushSwitches(Map<String, Boolean> switches);
}
