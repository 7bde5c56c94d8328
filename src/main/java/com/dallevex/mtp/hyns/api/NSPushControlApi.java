package com.dallevex.mtp.hyns.api;

import java.util.Map;
import java.util.Set;

/**
 * What the servers push to this client over the long link: for which users, with which switches
 * and extras.
 */
public interface NSPushControlApi {

    void setPushExtras(Map<String, String> extras);

    void updateParams(Map<String, String> params);

    void setPushUid(long uid);

    void removePushUid(long uid);

    void setPushEnabled(boolean pushEnabled);

    void setTargetUids(Set<Long> uids);

    void setPushSwitches(Map<String, Boolean> switches);
}
